/*
 * Encodes and decodes a fixed three-entry CBOR map: key 0 holds the version, key 1 holds the mac,
 * and key 2 holds the message. The mac under key 1 is either a bare byte string (v2) or a
 * one-entry map {0: bstr} (v3). encode appends bytes to a list in a fixed key order. tryDecode
 * walks the same order with a single cursor shared by local closures, and any exception or rule
 * violation turns into null. readVersion reads only the version prefix, and decodePlaintextV2
 * filters tryDecode's result down to v2. Debug logging shows at most the first 16 bytes of mac and
 * message in hex.
 */
package com.dorrotra.kalium.cryptography.v0

import com.dorrotra.kalium.cryptography.kaliumLogger
import com.dorrotra.kalium.logger.KaliumLogLevel

/**
 * KNP v2/v3 CBOR envelope codec.
 * v2 (plaintext): { 0:2, 1:h'', 2:h'<message>' }
 * v3 (encrypted): { 0:3, 1:{ 0:h'<mac>' }, 2:h'<message>' }
 *
 * This codec intentionally implements only the minimal subset needed:
 * - uint
 * - byte strings with 1-, 2- or 4-byte length
 */
object KNPEnvelope {
    const val VERSION_PLAINTEXT = 2
    const val VERSION_ENCRYPTED = 3

    /**
     * Because this is a data class over ByteArray fields, equals and hashCode compare the arrays
     * by reference, not by content.
     */
    data class Decoded(val version: Int, val mac: ByteArray, val message: ByteArray)

    // Hex encoding helpers for diagnostics
    private val HEX = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    /**
     * Emits two lowercase hex digits per byte, high nibble first, so byte 0xA3 becomes "a3" and
     * the output is at most 32 characters.
     */
    private fun ByteArray.toHexFirst16(): String {
        val n = kotlin.math.min(16, size)
        val out = StringBuilder(n * 2)
        for (i in 0 until n) {
            val v = this[i].toInt() and 0xFF
            out.append(HEX[v ushr 4]).append(HEX[v and 0x0F])
        }
        return out.toString()
    }

    /**
     * Any version other than 3 writes the mac as a bare byte string. For example, encodePlaintext
     * of a 3-byte message yields A3 00 02 01 40 02 43 followed by the message, 10 bytes in all.
     */
    fun encode(version: Int, mac: ByteArray, message: ByteArray): ByteArray {
        // For plaintext version require empty mac
        if (version == VERSION_PLAINTEXT) {
            require(mac.isEmpty()) { "encodePlaintextEnvelope: version=2 requires empty mac" }
        }
        val out = mutableListOf<Byte>()
        // 0xA3 is CBOR major type 5 (map) with 3 entries, and keys 0, 1 and 2 follow as
        // single-byte unsigned ints.
        out.add(0xA3.toByte())
        out.add(0x00)
        out.add(encodeUnsigned(version))
        out.add(0x01)
        if (version == VERSION_ENCRYPTED) {
            // Header 1: CBOR map{ 0: mac }
            out.add(0xA1.toByte())
            out.add(0x00)
            writeBstr(out, mac)
        } else {
            // v2: mac is empty byte string
            writeBstr(out, mac)
        }
        out.add(0x02)
        writeBstr(out, message)
        val encoded = out.toByteArray()
        // The hex strings are built only when the logger's level ordinal is not above DEBUG's
        // ordinal.
        if (kaliumLogger.logLevel.ordinal <= KaliumLogLevel.DEBUG.ordinal) {
            kaliumLogger.d("KNPEnvelope.encode version=$version, len=${encoded.size}, mac[16]=${mac.toHexFirst16()}, message[16]=${message.toHexFirst16()}")
        }
        return encoded
    }
    fun tryDecode(bytes: ByteArray): Decoded? {
        var i = 0
        // Each reader returns a (value, bytesConsumed) pair, and these closures advance the shared
        // cursor i, so calls must follow the wire order.
        fun parseUint(): Int {
            val r = readUint(bytes, i)
            i += r.second
            return r.first
        }

        fun parseBstr(): ByteArray {
            val r = readBstr(bytes, i)
            i += r.second
            return r.first
        }
        // runCatching turns any thrown exception, including out-of-range indexing, into null.
        // Because it is inline, the `return null` statements below return from tryDecode itself.
        return runCatching {
            // This local require shadows the standard one: it demands the exact byte at the cursor
            // and then steps past it.
            fun require(b: Int) {
                if (i >= bytes.size || bytes[i].toInt().and(0xFF) != b) {
                    throw IllegalArgumentException()
                }
                i++
            }
            // outer map
            require(0xA3)
            require(0x00)
            val version = parseUint()
            if (version != VERSION_PLAINTEXT && version != VERSION_ENCRYPTED) {
                // Not a KNP envelope (or unsupported version)
                return null
            }
            require(0x01)
            // header map or bstr
            val mac = if (i < bytes.size && bytes[i].toInt().and(0xFF) == 0xA1) {
                i++
                require(0x00)
                parseBstr()
            } else {
                parseBstr()
            }
            if (version == VERSION_PLAINTEXT && mac.isNotEmpty()) {
                // v2 must have empty mac
                return null
            }
            require(0x02)
            val message = parseBstr()
            // An empty message is rejected, so encodePlaintext(byteArrayOf()) produces bytes that
            // tryDecode will not accept.
            if (message.isEmpty()) {
                return null
            }
            val d = Decoded(version, mac, message)
            if (kaliumLogger.logLevel.ordinal <= KaliumLogLevel.DEBUG.ordinal) {
                kaliumLogger.d("KNPEnvelope.tryDecode version=${d.version}, len=${bytes.size}, mac[16]=${d.mac.toHexFirst16()}, message[16]=${d.message.toHexFirst16()}")
            }
            d
        }.getOrNull()
    }

    /**
     * Only the first two bytes and the version uint are checked, and the rest of the input is
     * never examined. For example, A3 00 03 gives 3, and a value such as 7 is returned as is.
     */
    fun readVersion(bytes: ByteArray): Int? {
        return runCatching {
            var i = 0

            fun parseUint(): Int {
                val r = readUint(bytes, i)
                i += r.second
                return r.first
            }

            fun require(b: Int) {
                if (i >= bytes.size || bytes[i].toInt().and(0xFF) != b) {
                    throw IllegalArgumentException()
                }
                i++
            }
            // outer map
            require(0xA3)
            require(0x00)
            parseUint()
        }.getOrNull()
    }

    // Utility: decode strict v2 plaintext envelope
    data class DecodedPlaintextV2(val mac: ByteArray, val message: ByteArray)
    /**
     * The mac in the result is always empty, because tryDecode already rejects a v2 envelope with
     * a non-empty mac.
     */
    fun decodePlaintextV2(bytes: ByteArray): DecodedPlaintextV2? {
        return when (val d = tryDecode(bytes)) {
            null -> null
            else -> if (d.version != VERSION_PLAINTEXT) {
                null
            } else {
                DecodedPlaintextV2(d.mac, d.message)
            }
        }
    }

    // Helpers: supply empty or non-empty mac; both yield message embedded under key 2
    fun encodePlaintext(message: ByteArray): ByteArray = encode(VERSION_PLAINTEXT, byteArrayOf(), message)
    fun encodeEncrypted(mac: ByteArray, message: ByteArray): ByteArray = encode(VERSION_ENCRYPTED, mac, message)
    /**
     * Only values below 24 fit in one byte; 24 to 255 throw IllegalStateException and larger
     * values throw IllegalArgumentException.
     */
    private fun encodeUnsigned(n: Int): Byte {
        // Only the immediate encoding (0-23) is supported
        if (n < 24) return n.toByte()
        if (n < 256) throw IllegalStateException("encodeUnsigned: multi-byte encoding not supported in this helper")
        throw IllegalArgumentException("encodeUnsigned: value too large")
    }

    /**
     * Values 24 to 255 take the 0x18 prefix plus one byte, so 100 becomes 18 64.
     */
    private fun encodeUnsignedBytes(n: Int): ByteArray {
        return when {
            n < 24 -> byteArrayOf(n.toByte())
            n < 256 -> byteArrayOf(0x18, n.toByte())
            else -> throw IllegalArgumentException("encodeUnsigned: value too large")
        }
    }

    /**
     * The header is major type 2 (0x40) with the shortest length form: 10 bytes gives 0x4A, 32
     * bytes gives 58 20, and 300 bytes gives 59 01 2C, each followed by the raw data.
     */
    private fun writeBstr(out: MutableList<Byte>, data: ByteArray) {
        val len = data.size
        when {
            len <= 23 -> out.add((0x40 or len).toByte())
            len <= 0xFF -> {
                out.add(0x58)
                out.add((len and 0xFF).toByte())
            }
            len <= 0xFFFF -> {
                out.add(0x59)
                out.add(((len ushr 8) and 0xFF).toByte())
                out.add((len and 0xFF).toByte())
            }
            else -> {
                out.add(0x5A)
                out.add(((len ushr 24) and 0xFF).toByte())
                out.add(((len ushr 16) and 0xFF).toByte())
                out.add(((len ushr 8) and 0xFF).toByte())
                out.add((len and 0xFF).toByte())
            }
        }
        data.forEach { out.add(it) }
    }

    /**
     * The top three bits are the major type, which must be 0, and the low five bits are the
     * additional info. For example, 0x03 gives (3, 1), and 18 40 gives (64, 2).
     */
    private fun readUint(buf: ByteArray, i: Int): Pair<Int, Int> {
        if (i >= buf.size) {
            throw IllegalArgumentException()
        }
        val first = buf[i].toInt().and(0xFF)
        val major = first shr 5
        val ai = first and 0x1F
        if (major != 0) {
            // expect major type 0 for uint
            throw IllegalArgumentException("readUint: major type mismatch, expected 0")
        }
        return when {
            ai < 24 -> Pair(ai, 1)
            ai == 24 -> {
                if (i + 1 > buf.size) {
                    throw IllegalArgumentException()
                }
                Pair(buf[i + 1].toInt().and(0xFF), 2)
            }
            ai == 25 -> {
                if (i + 2 > buf.size) {
                    throw IllegalArgumentException()
                }
                Pair((buf[i + 1].toInt().and(0xFF) shl 8) or buf[i + 2].toInt().and(0xFF), 3)
            }
            else -> throw IllegalArgumentException("readUint: unsupported additional info")
        }
    }

    /**
     * For example, 0x43 means a 3-byte string with a 1-byte header, so the result is a copy of the
     * next 3 bytes and a consumed count of 4. Likewise, 58 20 means 32 bytes with a 2-byte header.
     */
    private fun readBstr(buf: ByteArray, i: Int): Pair<ByteArray, Int> {
        if (i >= buf.size) {
            throw IllegalArgumentException()
        }
        val first = buf[i].toInt().and(0xFF)
        val major = first shr 5
        val ai = first and 0x1F
        if (major != 2) {
            // expect major type 2 for byte string
            throw IllegalArgumentException("readBstr: major type mismatch, expected 2")
        }
        var len: Int
        var headerLen = 1
        when {
            ai in 0..23 -> {
                len = ai
            }
            ai == 24 -> {
                if (i + 1 >= buf.size) {
                    throw IllegalArgumentException()
                }
                len = buf[i + 1].toInt().and(0xFF)
                headerLen = 2
            }
            ai == 25 -> {
                if (i + 2 > buf.size) {
                    throw IllegalArgumentException()
                }
                len = (buf[i + 1].toInt().and(0xFF) shl 8) or buf[i + 2].toInt().and(0xFF)
                headerLen = 3
            }
            ai == 26 -> {
                // 4-byte length
                if (i + 4 > buf.size) {
                    throw IllegalArgumentException()
                }
                // The four length bytes are combined big-endian in a Long and then narrowed to
                // Int.
                len = (
                    (buf[i + 1].toLong().and(0xFF) shl 24) or
                        (buf[i + 2].toLong().and(0xFF) shl 16) or
                        (buf[i + 3].toLong().and(0xFF) shl 8) or
                        buf[i + 4].toLong().and(0xFF)
                    ).toInt()
                headerLen = 5
            }
            else -> {
                throw IllegalArgumentException("readBstr: unsupported length encoding")
            }
        }
        val start = i + headerLen
        // The total consumed count is header plus payload, which leaves the caller's cursor on the
        // next map key.
        if (start + len > buf.size) {
            throw IllegalArgumentException()
        }
        return Pair(buf.copyOfRange(start, start + len), headerLen + len)
    }
}
