/*
 * Supplies a shared semantics block that turns on testTagsAsResourceId, so test tags show up to UI
 * automation as resource ids.
 */
package com.dorrotra.android.ui.newauthentication.login.password

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block that exposes test tags as resource ids.
 */
internal object TestTagsAsResourceIdSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * testTagsAsResourceId is experimental in Compose UI, so it needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
