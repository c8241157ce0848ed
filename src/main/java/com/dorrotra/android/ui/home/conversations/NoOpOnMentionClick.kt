/*
 * Callback taking a String and QualifiedID; invoke ignores both and returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.kalium.logic.data.id.QualifiedID

internal object NoOpOnMentionClick : (String, QualifiedID) -> Unit {
    override fun invoke(value: String, id: QualifiedID) {
    }
}
