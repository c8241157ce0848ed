package com.dorrotra.android.ui.authentication.create.username

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleResult
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.user.SetUserHandleResult
import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Why the handle was not taken: not a valid handle, taken by another user, or another failure. */
enum class CreateAccountUsernameError { Invalid, Taken, Failed }

/** The new account's handle, checked here, then set on the backend. */
@HiltViewModel
class CreateAccountUsernameViewModel @Inject constructor(
    private val validateUserHandleUseCase: ValidateUserHandleUseCase,
    private val setUserHandleUseCase: SetUserHandleUseCase
) : ViewModel() {
    val textState = TextFieldState()

    var error by mutableStateOf<CreateAccountUsernameError?>(null)
        private set

    /** Sets the handle; [onSuccess] goes on. */
    fun onContinue(onSuccess: () -> Unit) {
        viewModelScope.launch { error = setHandle(textState, validateUserHandleUseCase, setUserHandleUseCase).also { if (it == null) onSuccess() } }
    }
}

/** The handle typed into [textState], checked here, then set on the backend: why it was not taken, or null once it is set. */
internal suspend fun setHandle(textState: TextFieldState, validate: ValidateUserHandleUseCase, set: SetUserHandleUseCase): CreateAccountUsernameError? {
    val handle = textState.text.trim().toString()
    if (validate(handle) != ValidateUserHandleResult.Valid) return CreateAccountUsernameError.Invalid
    return when (set(handle)) {
        SetUserHandleResult.Success -> null
        SetUserHandleResult.Failure.HandleExists -> CreateAccountUsernameError.Taken
        SetUserHandleResult.Failure.InvalidHandle -> CreateAccountUsernameError.Invalid
        is SetUserHandleResult.Failure.Generic -> CreateAccountUsernameError.Failed
    }
}
