/*
 * A row pairing a String key with a String value; neither is nullable.
 */
package com.dorrotra.kalium.persistence

data class Metadata(
    val key: String,
    val stringValue: String
)
