/*
 * Renders the backup and restore flow from the view model's state, where each state picks its
 * text, password field and buttons. Two system document pickers supply the target for a created
 * backup and the source to restore. Picking a target calls saveBackup and picking a source calls
 * chooseBackupFile, while a cancelled picker yields null and changes nothing.
 */
package com.dorrotra.android.ui.home.settings.backup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.kalium.logic.feature.backup.CreateBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupResult

@Composable
fun BackupAndRestoreScreen(
    navigator: Navigator,
    viewModel: BackupAndRestoreViewModel = hiltViewModel()
) {
    // The MIME type and the suggested name go to the system's create-document picker. After a
    // cancel the state stays Created, so the save button remains.
    val saveBackup = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE)) { uri ->
        uri?.let(viewModel::saveBackup)
    }
    val chooseBackup = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let(viewModel::chooseBackupFile)
    }
    WireScreen(
        title = stringResource(R.string.backup_and_restore_screen_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_backup_info), style = typography().body01, color = colorsScheme().onBackground)
        when (val state = viewModel.state) {
            // Idle and every end state show the outcome line plus both start buttons, so a new
            // backup or restore can begin from any of them.
            BackupAndRestoreState.Idle, BackupAndRestoreState.Saved, BackupAndRestoreState.Restored,
            BackupAndRestoreState.CreationFailed, is BackupAndRestoreState.RestoreFailed -> {
                BackupOutcome(state)
                WirePrimaryButton(stringResource(R.string.settings_backup_create), viewModel::startCreatingBackup)
                // Any file type may be picked, because chooseBackupFile checks afterwards whether
                // it is a backup.
                WirePrimaryButton(stringResource(R.string.settings_backup_restore), { chooseBackup.launch(arrayOf("*/*")) })
            }
            BackupAndRestoreState.SettingPassword -> {
                Text(stringResource(R.string.backup_dialog_create_backup_set_password_message), style = typography().body01, color = colorsScheme().onBackground)
                BackupPasswordField(viewModel)
                // Enabled only while isBackupPasswordValid holds. That getter reads the shared
                // text state, so it is recomputed as the user types.
                WirePrimaryButton(
                    stringResource(R.string.backup_dialog_create_backup_now), viewModel::createBackup,
                    state = if (viewModel.isBackupPasswordValid) WireButtonState.Default else WireButtonState.Disabled
                )
            }
            // Also shown while saveBackup copies the file, since that work runs under Creating
            // too.
            BackupAndRestoreState.Creating -> Text(stringResource(R.string.backup_label_saving_conversations), color = colorsScheme().onBackground)
            // The suggested name is "backup." followed by the library's backup file extension.
            BackupAndRestoreState.Created -> WirePrimaryButton(
                stringResource(R.string.backup_dialog_create_backup_save),
                { saveBackup.launch("backup.${CreateBackupUseCase.BACKUP_FILE_EXTENSION}") }
            )
            is BackupAndRestoreState.EnteringRestorePassword -> {
                Text(stringResource(R.string.backup_dialog_restore_backup_password_message), style = typography().body01, color = colorsScheme().onBackground)
                // The wrong-password message appears only after restoreBackup reported
                // InvalidPassword.
                BackupPasswordField(viewModel, if (state.wrongPassword) stringResource(R.string.backup_label_wrong_password) else null)
                // Only an empty field disables restoring. Unlike creation, no strength check
                // applies.
                WirePrimaryButton(
                    stringResource(R.string.backup_label_verify_input), viewModel::restoreBackup,
                    state = if (viewModel.password.isEmpty()) WireButtonState.Disabled else WireButtonState.Default
                )
            }
            // Also shown while a picked file is copied and verified.
            BackupAndRestoreState.Restoring -> Text(stringResource(R.string.backup_dialog_restoring_backup_title), color = colorsScheme().onBackground)
        }
    }
}

/**
 * Both prompts share one text state, which the view model clears before each new flow.
 */
@Composable
private fun BackupPasswordField(viewModel: BackupAndRestoreViewModel, error: String? = null) = WireTextField(
    state = viewModel.passwordTextState,
    label = stringResource(R.string.backup_label_enter_password),
    testTag = "backupPasswordInput",
    password = true,
    errorText = error
)

/** How the last backup or restore ended. */
@Composable
private fun BackupOutcome(state: BackupAndRestoreState) {
    // Idle, like any state not listed, returns early and shows nothing.
    val text = when (state) {
        BackupAndRestoreState.Saved -> R.string.backup_label_conversation_successfully_saved
        BackupAndRestoreState.Restored -> R.string.backup_label_conversation_restored
        BackupAndRestoreState.CreationFailed -> R.string.backup_dialog_create_error_subtitle
        is BackupAndRestoreState.RestoreFailed -> when (state.failure) {
            RestoreBackupResult.Failure.InvalidUserId -> R.string.backup_dialog_restore_wrong_user_error_message
            RestoreBackupResult.Failure.IncompatibleBackup -> R.string.backup_dialog_restore_incompatible_version_error_message
            // Needed for the when to be exhaustive. The shown view model sends InvalidPassword
            // back to EnteringRestorePassword rather than to RestoreFailed.
            RestoreBackupResult.Failure.InvalidPassword -> R.string.backup_label_wrong_password
        }
        else -> return
    }
    Text(stringResource(text), style = typography().body01, color = colorsScheme().onBackground)
}

/**
 * Passed to the create-document picker as the type of the saved backup.
 */
private const val BACKUP_MIME_TYPE = "application/octet-stream"
