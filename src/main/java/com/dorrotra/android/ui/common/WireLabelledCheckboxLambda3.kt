/*
 * A singleton Boolean handler with an empty body that changes nothing.
 */
package com.dorrotra.android.ui.common

internal object WireLabelledCheckboxLambda3 : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
    }
}
