/*
 * A no-op checkbox callback that discards each checked value it receives.
 */
package com.dorrotra.android.ui.common

internal object WireLabelledCheckboxLambda2 : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
    }
}
