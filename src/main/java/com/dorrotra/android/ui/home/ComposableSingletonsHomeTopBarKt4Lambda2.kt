/*
 * One shared no-op () -> Unit, usable as a callback that ignores calls.
 */
package com.dorrotra.android.ui.home

internal object ComposableSingletonsHomeTopBarKt4Lambda2 : () -> Unit {
    override fun invoke(): Unit = Unit
}
