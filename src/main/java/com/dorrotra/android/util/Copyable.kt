/*
 * Contract for objects that supply copy text resolved through Android Resources.
 */
package com.dorrotra.android.util

import android.content.res.Resources

interface Copyable {
    fun textToCopy(resources: Resources): String
}
