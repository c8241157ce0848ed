/*
 * Callback taking a QualifiedID and String; invoke discards both and returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.kalium.logic.data.id.QualifiedID

internal object NoOpOnSavedMessageClick : (QualifiedID, String) -> Unit {
    override fun invoke(id: QualifiedID, value: String) {
    }
}
