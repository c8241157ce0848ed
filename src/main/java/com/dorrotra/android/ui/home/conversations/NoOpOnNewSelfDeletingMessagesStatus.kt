/*
 * Callback for a SelfDeletionTimer whose invoke discards the timer and returns without effect.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.kalium.logic.data.message.SelfDeletionTimer

internal object NoOpOnNewSelfDeletingMessagesStatus : (SelfDeletionTimer) -> Unit {
    override fun invoke(timer: SelfDeletionTimer) {
    }
}
