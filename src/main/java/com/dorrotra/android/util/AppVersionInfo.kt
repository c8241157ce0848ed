/*
 * Plain holder for the five fields AppVersionMgr parses from the update server; the numbers stay 0
 * and the names null until set, and toString prints all five inside braces.
 */
package com.dorrotra.android.util

/**
 * App version info
 */

class AppVersionInfo {
    var mLastVerNumber = 0
    var mLastVerName: String? = null
    var mLastVerUrl: String? = null
    var mMinVerNumber = 0
    var mMinVerName: String? = null

    override fun toString(): String {
        return "{ " +
                "mLastVerNumber=" + mLastVerNumber + ", " +
                "mLastVerName=" + mLastVerName + ", " +
                "mLastVerUrl=" + mLastVerUrl + ", " +
                "mMinVerNumber=" + mMinVerNumber + ", " +
                "mMinVerName=" + mMinVerName + " " +
                "}"
    }
}
