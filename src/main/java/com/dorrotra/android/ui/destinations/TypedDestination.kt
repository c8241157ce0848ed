/*
 * Ties a destination spec to its argument type T without adding any members.
 */
package com.dorrotra.android.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface TypedDestination<T> : DestinationSpec<T>
