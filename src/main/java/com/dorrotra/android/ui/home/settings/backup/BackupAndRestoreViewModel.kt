package com.dorrotra.android.ui.home.settings.backup

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.backup.CreateBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BackupAndRestoreViewModel @Inject constructor(
    private val importBackupUseCase: RestoreBackupUseCase,
    private val createBackupUseCase: CreateBackupUseCase,
    private val verifyBackupUseCase: VerifyBackupUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val kaliumFileSystem: KaliumFileSystem,
    private val fileManager: FileManager,
    private val userDataStore: UserDataStore,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel()
