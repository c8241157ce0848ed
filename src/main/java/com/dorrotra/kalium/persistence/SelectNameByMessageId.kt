/*
 * Wraps one nullable name string, compared by value as a data class.
 */
package com.dorrotra.kalium.persistence

data class SelectNameByMessageId(
    val name: String?
)
