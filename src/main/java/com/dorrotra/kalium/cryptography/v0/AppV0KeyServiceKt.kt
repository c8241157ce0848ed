/*
 * Private helpers that hex-encode at most the first 16 bytes of an array, compute a SHA-256
 * digest, and mask strings, including each part of a slash-separated string.
 */
package com.dorrotra.kalium.cryptography.v0

import java.security.MessageDigest

private val HEX = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

private fun ByteArray.toHexFirst16(): String {
    val n = kotlin.math.min(16, size)
    val sb = StringBuilder(n * 2)
    for (i in 0 until n) {
        val b = this[i].toInt() and 0xff
        sb.append(HEX[b ushr 4]).append(HEX[b and 0xf])
    }
    return sb.toString()
}

private fun sha256(data: ByteArray): ByteArray =
    MessageDigest.getInstance("SHA-256").digest(data)

/**
 * Masks by length: "ab" becomes "**", "abcd" becomes "a**d", and "abcdefg" keeps three leading and
 * two trailing characters as "abc***fg".
 */
private fun obf(s: String): String {
    if (s.isEmpty()) return ""
    if (s.length <= 2) return "**"
    if (s.length <= 4) return s.first() + "**" + s.last()
    return s.take(3) + "***" + s.takeLast(2)
}

private fun obfTriple(triple: String): String =
    triple.split('/').joinToString("/") { obf(it) }
