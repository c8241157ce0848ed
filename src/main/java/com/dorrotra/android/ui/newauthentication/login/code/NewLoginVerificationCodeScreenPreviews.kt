/*
 * Builds an IDE preview of the verification-code login content, drawn on the auth background
 * layout with fixed sample state so it renders without any other screen logic.
 */
package com.dorrotra.android.ui.newauthentication.login.code

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout
import com.dorrotra.android.ui.authentication.verificationcode.DEFAULT_VERIFICATION_CODE_LENGTH
import com.dorrotra.android.ui.authentication.verificationcode.VerificationCodeState
import com.dorrotra.android.ui.common.preview.EdgeToEdgePreview

@Preview
@Composable
fun LoginVerificationCodePreview() = EdgeToEdgePreview(false) {
    WireAuthBackgroundLayout {
        // The sample state is an empty text field, the default code length, a blank email and no
        // invalid-code flag; every callback is a no-op, so the preview ignores input.
        LoginVerificationCodeContent(
            verificationCodeTextState = TextFieldState(),
            verificationCodeState = VerificationCodeState(
                codeLength = DEFAULT_VERIFICATION_CODE_LENGTH,
                emailUsed = "",
                isCurrentCodeInvalid = false,
            ),
            isOnPremEnvironment = false,
            onResendCodeClick = {},
            onCodeChange = {},
            isVerificationCodeFlow = true,
            onNextClick = {},
        )
    }
}
