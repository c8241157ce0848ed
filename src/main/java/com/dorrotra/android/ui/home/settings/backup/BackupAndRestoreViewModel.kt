/*
 * Runs backup and restore as a state machine that the screen renders. Each action sets a busy
 * state at once, works on the IO dispatcher, then sets the resulting state. A created backup is
 * copied out by saveBackup, and a chosen file must pass verification before restoreBackup runs.
 * backupFile carries the file between these steps.
 */
package com.dorrotra.android.ui.home.settings.backup

import android.net.Uri
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.backup.CreateBackupResult
import com.dorrotra.kalium.logic.feature.backup.CreateBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupResult
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupResult
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Backs the account's conversations up into a file the user saves, under a password; and
 * restores such a file the user picks, with its password.
 */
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
) : ViewModel() {

    /**
     * Compose snapshot state, so the screen recomposes on each assignment. Results from work land
     * on viewModelScope's main dispatcher after the IO step returns.
     */
    var state by mutableStateOf<BackupAndRestoreState>(BackupAndRestoreState.Idle)
        private set
    val passwordTextState = TextFieldState()
    val password: String get() = passwordTextState.text.toString()
    /**
     * Set by a successful createBackup or by a verified chosen file. saveBackup and restoreBackup
     * dereference it with !!, so they must follow such a success.
     */
    private var backupFile: File? = null

    fun startCreatingBackup() {
        // Clearing first keeps a password typed for an earlier backup or restore out of this one.
        passwordTextState.clearText()
        state = BackupAndRestoreState.SettingPassword
    }

    /** The backup's password must be as strong as an account's. */
    val isBackupPasswordValid: Boolean get() = validatePasswordUseCase(password).isValid

    fun createBackup() = work(BackupAndRestoreState.Creating) {
        // Success keeps the made file for saveBackup, and any failure ends in CreationFailed.
        when (val result = createBackupUseCase(password)) {
            is CreateBackupResult.Success -> BackupAndRestoreState.Created.also { backupFile = result.backupFile }
            is CreateBackupResult.Failure -> BackupAndRestoreState.CreationFailed
        }
    }

    /** Saves the backup made into the document the user picked. */
    fun saveBackup(destination: Uri) = work(BackupAndRestoreState.Creating) {
        fileManager.copyToUri(backupFile!!, destination)
        // Stored in whole seconds by integer division, for example 12_345 ms becomes 12.
        userDataStore.setLastBackupDateSeconds(System.currentTimeMillis() / MILLIS_PER_SECOND)
        BackupAndRestoreState.Saved
    }

    /** Takes the document the user picked as the backup to restore, if it is one. */
    fun chooseBackupFile(source: Uri) {
        passwordTextState.clearText()
        work(BackupAndRestoreState.Restoring) {
            // Every pick is copied to the same temp path, so verification and restore read a local
            // file rather than the picked URI.
            val file = File(kaliumFileSystem.tempFilePath("restore.backup")).also { fileManager.copyToPath(source, it.path) }
            // Both failure kinds map to IncompatibleBackup, so an invalid file shows the
            // incompatible-version message.
            when (verifyBackupUseCase(file)) {
                VerifyBackupResult.Success -> BackupAndRestoreState.EnteringRestorePassword().also { backupFile = file }
                VerifyBackupResult.Failure.IncompatibleBackup -> BackupAndRestoreState.RestoreFailed(RestoreBackupResult.Failure.IncompatibleBackup)
                VerifyBackupResult.Failure.InvalidBackupFile -> BackupAndRestoreState.RestoreFailed(RestoreBackupResult.Failure.IncompatibleBackup)
            }
        }
    }

    fun restoreBackup() = work(BackupAndRestoreState.Restoring) {
        when (val result = importBackupUseCase(backupFile!!, password)) {
            RestoreBackupResult.Success -> BackupAndRestoreState.Restored
            // Returns to the prompt with the error flag. backupFile and the typed text are kept,
            // so the user can retry without picking again.
            RestoreBackupResult.Failure.InvalidPassword -> BackupAndRestoreState.EnteringRestorePassword(wrongPassword = true)
            is RestoreBackupResult.Failure -> BackupAndRestoreState.RestoreFailed(result)
        }
    }

    /**
     * The busy state is set synchronously, so the screen changes before the step starts. The
     * step's result replaces it when done.
     */
    private fun work(during: BackupAndRestoreState, step: suspend () -> BackupAndRestoreState) {
        state = during
        viewModelScope.launch { state = withContext(dispatcherProvider.io()) { step() } }
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1000
    }
}

/**
 * Each value maps to one layout in BackupAndRestoreScreen. EnteringRestorePassword defaults to no
 * error for the first prompt, and RestoreFailed carries the failure to word.
 */
sealed interface BackupAndRestoreState {
    data object Idle : BackupAndRestoreState
    data object SettingPassword : BackupAndRestoreState
    data object Creating : BackupAndRestoreState
    data object Created : BackupAndRestoreState
    data object CreationFailed : BackupAndRestoreState
    data object Saved : BackupAndRestoreState
    data class EnteringRestorePassword(val wrongPassword: Boolean = false) : BackupAndRestoreState
    data object Restoring : BackupAndRestoreState
    data object Restored : BackupAndRestoreState
    data class RestoreFailed(val failure: RestoreBackupResult.Failure) : BackupAndRestoreState
}
