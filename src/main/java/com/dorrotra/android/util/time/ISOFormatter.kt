/*
 * Injectable with no arguments; the class declares no members.
 */
package com.dorrotra.android.util.time

import javax.inject.Inject

class ISOFormatter @Inject constructor()
