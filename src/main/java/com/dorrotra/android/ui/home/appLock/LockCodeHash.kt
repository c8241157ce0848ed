package com.dorrotra.android.ui.home.appLock

import java.security.MessageDigest

/** What the app keeps of a lock code: its SHA-256, in hex; the code itself is never stored. */
fun lockCodeHash(code: String): String =
    MessageDigest.getInstance("SHA-256").digest(code.toByteArray()).joinToString("") { "%02x".format(it) }
