/*
 * Declares a backup use case with no members, which BackupScope builds anew on each read of its
 * getter.
 */
package com.dorrotra.kalium.logic.feature.backup

class CreateObfuscatedCopyUseCase internal constructor()
