/*
 * A single shared Boolean callback that ignores its argument and does nothing.
 */
package com.dorrotra.android.ui.common

internal object WireLabelledCheckboxLambda1 : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
    }
}
