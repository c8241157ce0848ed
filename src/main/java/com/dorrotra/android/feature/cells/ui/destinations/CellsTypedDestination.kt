/*
 * Sealed parent for cell destinations, typed by their navigation argument class.
 */
package com.dorrotra.android.feature.cells.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface CellsTypedDestination<T : Any?> : DestinationSpec<T>
