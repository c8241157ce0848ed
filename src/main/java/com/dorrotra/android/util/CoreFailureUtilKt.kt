/*
 * Maps a CoreFailure to user-facing error text. Both functions share one three-way branch: no
 * network, server miscommunication, and everything else as unknown. uiText returns unresolved
 * string resources, and dialogErrorStrings resolves a title and message pair now.
 */
@file:JvmName("CoreFailureUtilKt")

package com.dorrotra.android.util

import android.content.res.Resources
import com.dorrotra.android.R
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure

fun CoreFailure.uiText(): UIText = when (this) {
    is NetworkFailure.NoNetworkConnection ->
        UIText.StringResource(R.string.error_no_network_message)
    is NetworkFailure.ServerMiscommunication ->
        UIText.StringResource(R.string.error_server_miscommunication_message)
    else ->
        UIText.StringResource(R.string.error_unknown_message)
}

/**
 * Strings are resolved eagerly through the given Resources, so the result follows that Resources'
 * current configuration.
 */
fun CoreFailure.dialogErrorStrings(resources: Resources): DialogErrorStrings = when (this) {
    is NetworkFailure.NoNetworkConnection ->
        DialogErrorStrings(
            resources.getString(R.string.error_no_network_title),
            resources.getString(R.string.error_no_network_message)
        )
    is NetworkFailure.ServerMiscommunication ->
        DialogErrorStrings(
            resources.getString(R.string.error_server_miscommunication_title),
            resources.getString(R.string.error_server_miscommunication_message)
        )
    else ->
        DialogErrorStrings(
            resources.getString(R.string.error_unknown_title),
            resources.getString(R.string.error_unknown_message)
        )
}
