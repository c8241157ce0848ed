/*
 * Accepts a checked flag and returns Unit with no side effects.
 */
package com.dorrotra.android.ui.common

internal object WireLabelledCheckboxLambda4 : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
    }
}
