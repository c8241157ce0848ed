/*
 * Holds the details step's five text fields and checks them when the user taps Continue. The
 * checks run in a fixed order, and only the first problem found is kept in error, which the screen
 * reads to mark its fields. The name and the password are worked out from the fields each time
 * they are read, and the code step uses them when it creates the account.
 */
package com.dorrotra.android.ui.authentication.create.details

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordResult
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Why the details step cannot go on. */
enum class CreateAccountDetailsError { NameMissing, TeamNameMissing, PasswordTooWeak, PasswordsNotMatching }

/** The account creation's details: first and last name, the team's name for a team, and the password twice. */
@HiltViewModel
class CreateAccountDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val validatePasswordUseCase: ValidatePasswordUseCase
) : ViewModel() {
    /**
     * Owned here so the typed text outlives the screen's composition; the screen only binds its
     * fields to them.
     */
    val firstNameTextState = TextFieldState()
    val lastNameTextState = TextFieldState()
    val teamNameTextState = TextFieldState()
    val passwordTextState = TextFieldState()
    val confirmPasswordTextState = TextFieldState()

    /**
     * Set only by onDetailsContinue; null means no problem is shown.
     */
    var error by mutableStateOf<CreateAccountDetailsError?>(null)
        private set

    /**
     * Both parts are trimmed, then the joined result is trimmed again, so first "  Ana " with an
     * empty last name gives "Ana", not "Ana ".
     */
    val name: String get() = "${firstNameTextState.text.trim()} ${lastNameTextState.text.trim()}".trim()
    /**
     * Not trimmed, so leading or trailing spaces are part of the password that is checked and
     * sent.
     */
    val password: String get() = passwordTextState.text.toString()

    /** Whether the details are complete and the password strong enough and typed twice alike. */
    fun onDetailsContinue(needsTeamName: Boolean): Boolean {
        // The first matching branch wins. Blank first name with a weak password reports only
        // NameMissing; a weak password typed twice alike reports PasswordTooWeak, because strength
        // is checked before matching.
        error = when {
            firstNameTextState.text.isBlank() -> CreateAccountDetailsError.NameMissing
            // A blank team name counts only when the caller asks for one; the personal flow passes
            // false and skips this check.
            needsTeamName && teamNameTextState.text.isBlank() -> CreateAccountDetailsError.TeamNameMissing
            validatePasswordUseCase(password) != ValidatePasswordResult.Valid -> CreateAccountDetailsError.PasswordTooWeak
            // Compares the untrimmed texts, so "abc " and "abc" do not match.
            password != confirmPasswordTextState.text.toString() -> CreateAccountDetailsError.PasswordsNotMatching
            else -> null
        }
        // A success also clears any earlier error, because error is reassigned on every call.
        return error == null
    }
}
