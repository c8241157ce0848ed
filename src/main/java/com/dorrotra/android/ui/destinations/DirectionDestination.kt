/*
 * Common type for destinations that take no navigation arguments, typed as Unit.
 */
package com.dorrotra.android.ui.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
