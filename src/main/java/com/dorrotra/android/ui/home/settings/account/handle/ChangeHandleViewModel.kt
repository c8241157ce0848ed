/*
 * Holds the text field and error for changing the self user's handle. The field is filled once
 * from the fetched self user. Each save hands the field and both use cases to setHandle, and its
 * nullable error is stored and, when null, lets the caller leave the screen.
 */
package com.dorrotra.android.ui.home.settings.account.handle

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.authentication.create.username.CreateAccountUsernameError
import com.dorrotra.android.ui.authentication.create.username.setHandle
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The self user's handle, shown as it is; a new one is checked here, then set on the backend. */
@HiltViewModel
class ChangeHandleViewModel @Inject constructor(
    private val updateHandle: SetUserHandleUseCase,
    private val validateHandle: ValidateUserHandleUseCase,
    private val getSelf: GetSelfUserUseCase
) : ViewModel() {
    val textState = TextFieldState()

    /**
     * Null means there is nothing to show. Only saves write it, so a successful save clears an
     * earlier error.
     */
    var error by mutableStateOf<CreateAccountUsernameError?>(null)
        private set

    init {
        // A null self user or a null handle leaves the field empty.
        viewModelScope.launch { getSelf()?.handle?.let(textState::setTextAndPlaceCursorAtEnd) }
    }

    /** Sets the handle; [onSaved] goes back. */
    fun onSaveClicked(onSaved: () -> Unit) {
        // onSaved runs inside also, before the result is assigned to error.
        viewModelScope.launch { error = setHandle(textState, validateHandle, updateHandle).also { if (it == null) onSaved() } }
    }
}
