/*
 * Wraps an IV and cipher bytes in a fixed CBOR layout, and reads that layout back. The layout is
 * map(3) with keys 0 (version), 1 (a one-entry map whose key 0 holds the IV) and 2 (cipher).
 * encode emits these bytes in that order. tryDecode walks the same sequence with one cursor, idx,
 * which its local helpers share and advance. Any deviation in tryDecode yields null instead of an
 * exception.
 */
package com.dorrotra.kalium.cryptography.v0

import com.dorrotra.kalium.cryptography.kaliumLogger
import com.dorrotra.kalium.logger.KaliumLogLevel

/**
 * 明文 Envelope，使用 CBOR 做最小包装：
 * map(3) { 0: 版本, 1: map(1) { 0: iv }, 2: cipher }
 */
object PlaintextEnvelopeV0 {
    const val VERSION: Int = 0
    const val IV_LENGTH_BYTES: Int = 12

    /**
     * Being a data class with ByteArray fields, equals and hashCode compare array references, not
     * contents.
     */
    data class Decoded(val iv: ByteArray, val cipher: ByteArray)

    /**
     * Returns null if the layout does not match, the version is not 0, the IV is not 12 bytes or
     * the cipher is empty. The helpers throw IllegalArgumentException, which the catch turns into
     * null. Bytes after the cipher are not checked.
     */
    fun tryDecode(bytes: ByteArray): Decoded? {
        var idx = 0

        fun requireNext(b: Int) {
            if (idx >= bytes.size || (bytes[idx].toInt() and 0xff) != b) throw IllegalArgumentException()
            idx += 1
        }

        /**
         * Accepts only unsigned ints held in the initial byte, 0x00 to 0x17 (values 0 to 23). For
         * example 0x18 followed by a value byte throws.
         */
        fun readUint(): Int {
            if (idx >= bytes.size) throw IllegalArgumentException()
            val n = bytes[idx].toInt() and 0xff
            idx += 1
            // 我们只需要读取小整数（如 v=0）
            if (n > 0x17) throw IllegalArgumentException()
            return n
        }

        fun readBstr(): ByteArray {
            if (idx >= bytes.size) throw IllegalArgumentException()
            val first = bytes[idx]
            idx += 1
            // The top three bits must be 0x40, CBOR major type 2 (byte string). For example 0x4c
            // gives major 0x40 and length 12.
            val major = (first.toInt() and 0xe0)
            if (major != 0x40) throw IllegalArgumentException()
            val ai = first.toInt() and 0x1f
            // 0 to 23 is the inline length; 24, 25 and 26 read 1, 2 or 4 big-endian length bytes.
            // Other values, including 27 and indefinite 31, throw.
            val len = when (ai) {
                in 0..23 -> ai
                24 -> {
                    if (idx >= bytes.size) throw IllegalArgumentException()
                    (bytes[idx].toInt() and 0xff).also { idx += 1 }
                }
                25 -> {
                    if (idx + 1 >= bytes.size) throw IllegalArgumentException()
                    (((bytes[idx].toInt() and 0xff) shl 8) or (bytes[idx + 1].toInt() and 0xff)).also { idx += 2 }
                }
                26 -> {
                    if (idx + 3 >= bytes.size) throw IllegalArgumentException()
                    (
                        ((bytes[idx].toLong() and 0xffL) shl 24) or
                            ((bytes[idx + 1].toLong() and 0xffL) shl 16) or
                            ((bytes[idx + 2].toLong() and 0xffL) shl 8) or
                            (bytes[idx + 3].toLong() and 0xffL)
                        ).toInt().also { idx += 4 }
                }
                else -> throw IllegalArgumentException()
            }
            // Checks that the declared length fits in the remaining input before copying, so a
            // truncated string throws instead of reading past the end.
            if (idx + len > bytes.size) throw IllegalArgumentException()
            val out = bytes.copyOfRange(idx, idx + len)
            idx += len
            return out
        }

        return try {
            // map(3)
            requireNext(0xa3)
            // 0: version
            requireNext(0x00)
            val version = readUint()
            // This return exits tryDecode itself with null, not just the try block.
            if (version != VERSION) return null

            // 1: map(1) { 0: iv }
            requireNext(0x01)
            requireNext(0xa1)
            requireNext(0x00)
            val iv = readBstr()
            if (iv.size != IV_LENGTH_BYTES) return null

            // 2: cipher
            requireNext(0x02)
            val cipher = readBstr()
            if (cipher.isEmpty()) return null

            // The hex strings are built only inside this branch, so nothing is formatted unless
            // the level ordinal is at or below DEBUG's.
            if (kaliumLogger.logLevel.ordinal <= KaliumLogLevel.DEBUG.ordinal) {
                // Gives two lowercase hex chars for each of the first 16 bytes at most. For
                // example, byte 0x0a becomes "0a".
                fun hex16(b: ByteArray): String {
                    val n = minOf(16, b.size)
                    val hexChars = "0123456789abcdef".toCharArray()
                    val sb = StringBuilder(n * 2)
                    var i = 0
                    while (i < n) {
                        val x = b[i].toInt() and 0xff
                        sb.append(hexChars[x ushr 4])
                        sb.append(hexChars[x and 0x0f])
                        i += 1
                    }
                    return sb.toString()
                }
                kaliumLogger.d(
                    "PlaintextEnvelopeV0.tryDecode len=${bytes.size}, iv[16]=${hex16(iv)}, cipher[16]=${hex16(cipher)}"
                )
            }
            Decoded(iv = iv, cipher = cipher)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Produces bytes that tryDecode accepts, unless cipher is empty: that still encodes but
     * decodes to null.
     */
    fun encode(iv: ByteArray, cipher: ByteArray): ByteArray {
        require(iv.size == IV_LENGTH_BYTES) { "AES-GCM 的 IV 必须为 12 字节" }
        val out = mutableListOf<Byte>()

        fun writeBstr(data: ByteArray) {
            val len = data.size
            // Chooses the shortest length header. For example, a 12-byte IV gets the single byte
            // 0x4c, and a 300-byte cipher gets 0x59 0x01 0x2c.
            when {
                len <= 23 -> out.add((0x40 or len).toByte())
                len <= 0xff -> {
                    out.add(0x58)
                    out.add((len and 0xff).toByte())
                }
                len <= 0xffff -> {
                    out.add(0x59)
                    out.add(((len ushr 8) and 0xff).toByte())
                    out.add((len and 0xff).toByte())
                }
                else -> {
                    out.add(0x5a)
                    out.add(((len ushr 24) and 0xff).toByte())
                    out.add(((len ushr 16) and 0xff).toByte())
                    out.add(((len ushr 8) and 0xff).toByte())
                    out.add((len and 0xff).toByte())
                }
            }
            for (b in data) out.add(b)
        }

        // map(3)
        out.add(0xa3.toByte())
        // 0: version
        out.add(0x00)
        // VERSION 0 fits in the initial byte, which matches readUint's 0 to 23 range.
        out.add(VERSION.toByte())

        // 1: map(1) { 0: iv }
        out.add(0x01)
        out.add(0xa1.toByte())
        out.add(0x00)
        writeBstr(iv)

        // 2: cipher
        out.add(0x02)
        writeBstr(cipher)

        val result = out.toByteArray()
        if (kaliumLogger.logLevel.ordinal <= KaliumLogLevel.DEBUG.ordinal) {
            fun hex16(b: ByteArray): String {
                val n = minOf(16, b.size)
                val hexChars = "0123456789abcdef".toCharArray()
                val sb = StringBuilder(n * 2)
                var i = 0
                while (i < n) {
                    val x = b[i].toInt() and 0xff
                    sb.append(hexChars[x ushr 4])
                    sb.append(hexChars[x and 0x0f])
                    i += 1
                }
                return sb.toString()
            }
            kaliumLogger.d(
                "PlaintextEnvelopeV0.encode len=${result.size}, iv[16]=${hex16(iv)}, cipher[16]=${hex16(cipher)}"
            )
        }
        return result
    }
}
