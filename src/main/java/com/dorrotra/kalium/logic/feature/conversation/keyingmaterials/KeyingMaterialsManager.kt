/*
 * A manager type with no members, constructible only inside this module.
 */
package com.dorrotra.kalium.logic.feature.conversation.keyingmaterials

class KeyingMaterialsManager internal constructor()
