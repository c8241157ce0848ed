package com.dorrotra.android.ui.authentication.verificationcode

/** A verification code step: how long the code is, the email it was sent to, and whether the last one was wrong. */
data class VerificationCodeState(
    val codeLength: Int = DEFAULT_VERIFICATION_CODE_LENGTH,
    val emailUsed: String = "",
    val isCurrentCodeInvalid: Boolean = false
)

const val DEFAULT_VERIFICATION_CODE_LENGTH = 6
