/*
 * Pairs a name with a handle, and either one may be null.
 */
package com.dorrotra.kalium.persistence

data class SelectNamesAndHandle(
    val name: String?,
    val handle: String?
)
