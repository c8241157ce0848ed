package com.dorrotra.kalium.logic.data.message

import kotlin.time.Duration

/** Whether the messages the self user sends delete themselves, and after how long. */
sealed interface SelfDeletionTimer {
    data object Disabled : SelfDeletionTimer
    data class Enabled(val duration: Duration) : SelfDeletionTimer
}
