/*
 * Holds the two password fields for a password-protected guest link and makes the link once the
 * password passes validation and both fields match. Validity is recomputed from the fields on
 * every read, so both the button state and the final check in onGenerateLink use the current text.
 * A successful request sets created, which the screen watches to go back.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.GenerateRandomPasswordUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import com.dorrotra.android.ui.navArgs
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** A guest link that asks for a password: typed (twice) or generated, strong enough, then the link is made. */
@HiltViewModel
class CreatePasswordGuestLinkViewModel @Inject constructor(
    private val generateGuestRoomLink: GenerateGuestRoomLinkUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val generateRandomPasswordUseCase: GenerateRandomPasswordUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Fixed at construction from the navigation arguments.
     */
    private val conversationId: QualifiedID = savedStateHandle.navArgs<CreatePasswordGuestLinkNavArgs>().conversationId

    val passwordState = TextFieldState()
    val confirmPasswordState = TextFieldState()

    /** Set once the link is made: the screen goes back to the guest access. */
    var created by mutableStateOf(false)
        private set
    var failed by mutableStateOf(false)
        private set

    /** A strong password and its confirmation typed are the same. */
    val isPasswordValid: Boolean
        get() = passwordState.text.toString().let { validatePassword(it).isValid && it == confirmPasswordState.text.toString() }

    /**
     * Writes the same value into both fields so they match. The value is still checked by
     * validatePassword in isPasswordValid.
     */
    fun onGenerateRandomPassword() {
        val password = generateRandomPasswordUseCase()
        passwordState.setTextAndPlaceCursorAtEnd(password)
        confirmPasswordState.setTextAndPlaceCursorAtEnd(password)
    }

    fun onGenerateLink() = viewModelScope.launch {
        // This guard also covers direct calls: with an invalid password nothing is sent, and
        // failed and created keep their values.
        if (!isPasswordValid) return@launch
        val result = generateGuestRoomLink(conversationId, passwordState.text.toString())
        // Both flags come from the same result, so after a request exactly one of them is true.
        failed = result is Either.Left
        created = result is Either.Right
    }
}
