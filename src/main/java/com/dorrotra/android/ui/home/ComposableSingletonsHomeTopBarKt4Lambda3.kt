/*
 * One shared callback that takes a ConversationFilter, ignores it and returns Unit.
 */
package com.dorrotra.android.ui.home

import com.dorrotra.kalium.logic.data.conversation.ConversationFilter

internal object ComposableSingletonsHomeTopBarKt4Lambda3 : (ConversationFilter) -> Unit {
    override fun invoke(it: ConversationFilter): Unit = Unit
}
