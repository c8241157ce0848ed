/*
 * Declares a Hilt view model for the debug page. It receives a copy use case, a dispatcher
 * provider and a file manager, and defines no members of its own.
 */
package com.dorrotra.android.ui.debug

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.backup.CreateObfuscatedCopyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExportObfuscatedCopyViewModelImpl @Inject constructor(
    private val createUnencryptedCopy: CreateObfuscatedCopyUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val fileManager: FileManager
) : ViewModel()
