/*
 * Runs the three account-creation steps as one destination, switching between them with a saved
 * step value instead of the navigator. Each step reads and writes its own view model: the email
 * step asks for a code and moves on only from the view model's callback, the details step moves on
 * when its check returns true, and the code step collects the email, name, password and team name
 * from the other two view models. Back on the later steps returns to the previous step, and
 * leaving the flow clears the back stack.
 */
package com.dorrotra.android.ui.authentication.create.email

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.create.code.CreateAccountCodeViewModel
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.authentication.create.common.CreateAccountNavArgs
import com.dorrotra.android.ui.authentication.create.details.CreateAccountDetailsError
import com.dorrotra.android.ui.authentication.create.details.CreateAccountDetailsViewModel
import com.dorrotra.android.ui.authentication.login.LoginErrorDialog
import com.dorrotra.android.ui.authentication.login.toLoginDialogErrorData
import com.dorrotra.android.ui.common.dialogs.EmailAlreadyInUseClaimedDomainDialog
import com.dorrotra.android.ui.common.visbility.VisibilityState
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.android.util.uiText

/**
 * Creating an account, in three steps on this screen: the email (the backend sends an activation
 * code to it), the details (name, a team's name, password), then the code, which creates the account.
 */
@Composable
fun CreateAccountEmailScreen(
    navigator: Navigator,
    navArgs: CreateAccountNavArgs,
    emailViewModel: CreateAccountEmailViewModel = hiltViewModel(),
    detailsViewModel: CreateAccountDetailsViewModel = hiltViewModel(),
    codeViewModel: CreateAccountCodeViewModel = hiltViewModel()
) {
    // rememberSaveable keeps the current step when the activity is recreated, so the user lands
    // back on the same step.
    var step by rememberSaveable { mutableStateOf(Step.Email) }
    // Decides the texts, whether the team-name field is shown and checked, and whether a team name
    // is sent with the code.
    val isTeam = navArgs.flowType == CreateAccountFlowType.CreateTeam
    when (step) {
        // Only the email step leaves the destination on back; the later steps go back one step by
        // changing step.
        Step.Email -> WireScreen(title = stringResource(R.string.create_account_email_title), onNavigateBack = navigator::navigateBack) {
            Text(
                text = stringResource(if (isTeam) R.string.create_team_email_text else R.string.create_personal_account_email_text),
                style = typography().body01, color = colorsScheme().onBackground
            )
            // Marked whenever the view model holds any email error; emailErrorText turns that
            // error into its text.
            WireTextField(
                emailViewModel.emailTextState, stringResource(R.string.create_account_email_label), "createAccountEmailInput",
                stringResource(R.string.create_account_email_placeholder), keyboardType = KeyboardType.Email,
                isError = emailViewModel.error != null, errorText = emailViewModel.error?.let { emailErrorText(it) }
            )
            // The step changes only inside the callback, which the view model calls once the
            // backend has sent the code.
            WirePrimaryButton(text = stringResource(R.string.label_continue), onClick = { emailViewModel.onEmailContinue { step = Step.Details } })
            // Dismissing it replaces the dialog's state with a default VisibilityState().
            EmailAlreadyInUseClaimedDomainDialog(emailViewModel.claimedDomainDialog) { emailViewModel.claimedDomainDialog = VisibilityState() }
        }

        Step.Details -> WireScreen(
            title = stringResource(if (isTeam) R.string.create_team_details_text else R.string.create_personal_account_details_text),
            onNavigateBack = { step = Step.Email }
        ) {
            // Read once so every field on this step compares against the same error.
            val error = detailsViewModel.error
            // Only the first name can be marked as missing; the last-name field below is never
            // flagged.
            WireTextField(detailsViewModel.firstNameTextState, stringResource(R.string.create_account_details_first_name_label), "firstNameInput",
                stringResource(R.string.create_account_details_first_name_placeholder), isError = error == CreateAccountDetailsError.NameMissing)
            WireTextField(detailsViewModel.lastNameTextState, stringResource(R.string.create_account_details_last_name_label), "lastNameInput",
                stringResource(R.string.create_account_details_last_name_placeholder))
            if (isTeam) {
                WireTextField(detailsViewModel.teamNameTextState, stringResource(R.string.create_account_details_team_name_label), "teamNameInput",
                    stringResource(R.string.create_account_details_team_name_placeholder), isError = error == CreateAccountDetailsError.TeamNameMissing)
            }
            // The password field itself is never marked; a weak password and a mismatch are both
            // shown on the confirmation field.
            WireTextField(detailsViewModel.passwordTextState, stringResource(R.string.login_password_label), "newPasswordInput", password = true)
            Text(text = stringResource(R.string.create_account_details_password_description), style = typography().subline01, color = colorsScheme().secondaryText)
            WireTextField(detailsViewModel.confirmPasswordTextState, stringResource(R.string.create_account_details_confirm_password_label),
                "confirmPasswordInput", password = true,
                isError = error == CreateAccountDetailsError.PasswordsNotMatching || error == CreateAccountDetailsError.PasswordTooWeak,
                errorText = when (error) {
                    CreateAccountDetailsError.PasswordsNotMatching -> stringResource(R.string.create_account_details_password_not_matching_error)
                    CreateAccountDetailsError.PasswordTooWeak -> stringResource(R.string.create_account_details_password_error)
                    else -> null
                })
            // isTeam is passed as needsTeamName, so the team name is required only when creating a
            // team.
            WirePrimaryButton(text = stringResource(R.string.label_continue), onClick = { if (detailsViewModel.onDetailsContinue(isTeam)) step = Step.Code })
        }

        // The title and field label reuse existing verification-code strings.
        Step.Code -> WireScreen(title = stringResource(R.string.enterprise_login_verification_code_title), onNavigateBack = { step = Step.Details }) {
            // LaunchedEffect(Unit) starts once when this step enters composition and is cancelled
            // when the step leaves. snapshotFlow emits the current code text and then each change,
            // and every emission calls onCodeChange.
            LaunchedEffect(Unit) { snapshotFlow { codeViewModel.codeTextState.text.toString() }.collect { codeViewModel.onCodeChange() } }
            // The email is read from the email view model's field, so it shows the trimmed text as
            // it stands now.
            Text(text = stringResource(R.string.create_account_code_text, emailViewModel.email), style = typography().body01, color = colorsScheme().onBackground)
            WireTextField(
                codeViewModel.codeTextState, stringResource(R.string.enterprise_login_verification_code_title), "activationCodeInput",
                keyboardType = KeyboardType.NumberPassword, isError = codeViewModel.isCodeInvalid,
                errorText = if (codeViewModel.isCodeInvalid) stringResource(R.string.create_account_code_error) else null
            )
            WirePrimaryButton(
                text = stringResource(R.string.label_continue),
                onClick = {
                    val teamName = detailsViewModel.teamNameTextState.text.toString().takeIf { isTeam }
                    codeViewModel.onCodeContinue(emailViewModel.email, detailsViewModel.name, detailsViewModel.password, teamName) {
                        // The view model picks the destination; clearing the back stack keeps back
                        // from returning into the creation steps.
                        navigator.navigate(it, clearBackStack = true)
                    }
                }
            )
            // Shown whenever the code view model holds an error, mapped to the login dialog's
            // data; dismissing it calls onErrorDismiss.
            codeViewModel.error?.let { LoginErrorDialog(it.toLoginDialogErrorData(), codeViewModel::onErrorDismiss) }
        }
    }
}

/**
 * Maps each email error to its message; a generic failure shows the string resource taken from its
 * UIText.
 */
@Composable
private fun emailErrorText(error: CreateAccountEmailError): String = when (error) {
    CreateAccountEmailError.InvalidEmail -> stringResource(R.string.create_account_email_invalid_error)
    CreateAccountEmailError.AlreadyInUse -> stringResource(R.string.create_account_email_already_in_use_error)
    is CreateAccountEmailError.Generic -> stringResource((error.failure.uiText() as UIText.StringResource).resId)
}

/**
 * The steps in order; back on Details returns to Email, and back on Code returns to Details.
 */
private enum class Step { Email, Details, Code }
