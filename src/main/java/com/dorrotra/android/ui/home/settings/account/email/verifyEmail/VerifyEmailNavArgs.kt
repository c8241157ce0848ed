package com.dorrotra.android.ui.home.settings.account.email.verifyEmail

/** The email the account is changing to, which the verification code was sent to. */
data class VerifyEmailNavArgs(val newEmail: String)
