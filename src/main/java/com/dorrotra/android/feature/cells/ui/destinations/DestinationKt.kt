/*
 * Declares an empty class with no members or behaviour in this package.
 */
package com.dorrotra.android.feature.cells.ui.destinations

class DestinationKt
