/*
 * An injectable class that takes no constructor parameters.
 */
package com.dorrotra.android.mapper

import javax.inject.Inject

class OtherAccountMapper @Inject constructor()
