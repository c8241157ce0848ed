/*
 * An injectable singleton with an empty body and no dependencies.
 */
package com.dorrotra.android.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SwitchAccountObserver @Inject constructor()
