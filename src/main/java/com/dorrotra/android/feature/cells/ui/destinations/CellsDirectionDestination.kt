/*
 * Groups argument-free cell destinations that serve as their own navigation Direction.
 */
package com.dorrotra.android.feature.cells.ui.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

sealed interface CellsDirectionDestination :
    CellsTypedDestination<Unit>, DirectionDestinationSpec
