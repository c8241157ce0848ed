package com.dorrotra.android.ui.calling.ongoing.incallreactions

/** The emojis a participant can send to everyone in a call. */
object InCallReactions {
    val defaultReactions = listOf("👍", "🎉", "❤️", "😂", "😮", "👏", "🤔", "😢", "👎")
}
