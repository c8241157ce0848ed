/*
 * Declares a class with no members, built with an internal argument-less constructor.
 */
package com.dorrotra.kalium.logic.feature.search

class SearchByHandleUseCase internal constructor()
