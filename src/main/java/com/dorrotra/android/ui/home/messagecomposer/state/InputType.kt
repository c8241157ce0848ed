package com.dorrotra.android.ui.home.messagecomposer.state

/** What the composer's text is for: a new message, or an edit of [Editing.messageId]; both may show the text field expanded. */
sealed interface InputType {
    val isTextExpanded: Boolean

    data class Composing(override val isTextExpanded: Boolean) : InputType
    data class Editing(override val isTextExpanded: Boolean, val messageId: String = "") : InputType
}
