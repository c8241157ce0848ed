package com.dorrotra.android.ui.userprofile.qr

/** The own handle whose link the QR code draws. */
data class SelfQrCodeNavArgs(val handle: String)
