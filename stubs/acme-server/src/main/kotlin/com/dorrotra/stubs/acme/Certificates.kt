/*
 * Part of the ACME stand-in (AcmeServer.kt): the X.509 certificates it makes, DER-encoded by hand:
 * Ed25519 keys, signed with the stand-in authority's own Ed25519 key.
 */
package com.dorrotra.stubs.acme

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

internal class CertificateAuthority {
    /**
     * A new Ed25519 key pair is made for each instance and kept only in memory, so every restart
     * gives a new authority whose certificate cannot verify leaves issued before the restart; a
     * real certificate authority signs with a key that lasts across restarts.
     */
    private val keys: KeyPair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
    private val name = name("Dorrotra stand-in ACME authority")
    private var serial = BigInteger.ONE

    /** The authority's own certificate, self-signed. */
    val certificate: ByteArray = sign(tbs(serial, name, keys.public.encoded, emptyList())) // Java encodes the key as its SubjectPublicKeyInfo

    /** A certificate for [publicKey] (raw Ed25519), naming [displayName] and the [uris] that identify its holder. */
    @Synchronized
    fun issue(displayName: String, publicKey: ByteArray, uris: List<String>): ByteArray {
        serial = serial.add(BigInteger.ONE)
        val spki = der(0x30, der(0x30, ED25519), der(0x03, byteArrayOf(0) + publicKey))
        return sign(tbs(serial, name(displayName), spki, uris))
    }

    private fun tbs(serial: BigInteger, subject: ByteArray, spki: ByteArray, uris: List<String>): ByteArray {
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val validity = der(0x30, time(now.minusMinutes(1)), time(now.plusDays(VALID_DAYS)))
        val extensions = if (uris.isEmpty()) ByteArray(0) else der(
            0xa3, der(0x30, der(0x30, oid(SUBJECT_ALT_NAME), der(0x04, der(0x30, *uris.map { der(0x86, it.toByteArray()) }.toTypedArray()))))
        )
        return der(0x30, der(0xa0, der(0x02, BigInteger.TWO.toByteArray())), der(0x02, serial.toByteArray()),
            der(0x30, ED25519), name, validity, subject, spki, extensions)
    }

    private fun sign(tbs: ByteArray): ByteArray {
        val signature = Signature.getInstance("Ed25519").apply { initSign(keys.private); update(tbs) }.sign()
        return der(0x30, tbs, der(0x30, ED25519), der(0x03, byteArrayOf(0) + signature))
    }

    private fun name(commonName: String) = der(0x30, der(0x31, der(0x30, oid(COMMON_NAME), der(0x0c, commonName.toByteArray()))))

    private fun time(at: ZonedDateTime) = der(0x17, at.format(DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'")).toByteArray())

    companion object {
        private const val VALID_DAYS = 90L
        private const val COMMON_NAME = "2.5.4.3"
        private const val SUBJECT_ALT_NAME = "2.5.29.17"
        private val ED25519 = oid("1.3.101.112")

        fun pem(der: ByteArray): String =
            "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END CERTIFICATE-----\n"

        /** A DER element: its tag, its length, the contents given. */
        fun der(tag: Int, vararg contents: ByteArray): ByteArray {
            val body = contents.fold(ByteArray(0)) { all, part -> all + part }
            val out = ByteArrayOutputStream().apply { write(tag) }
            if (body.size < 0x80) out.write(body.size) else {
                val length = BigInteger.valueOf(body.size.toLong()).toByteArray().dropWhile { it == 0.toByte() }
                out.write(0x80 or length.size)
                length.forEach { out.write(it.toInt()) }
            }
            out.write(body)
            return out.toByteArray()
        }

        fun oid(dotted: String): ByteArray {
            val arcs = dotted.split('.').map(String::toLong)
            val out = ByteArrayOutputStream().apply { write((arcs[0] * 40 + arcs[1]).toInt()) }
            arcs.drop(2).forEach { arc ->
                val groups = generateSequence(arc) { (it shr 7).takeIf { rest -> rest > 0 } }.map { (it and 0x7f).toInt() }.toList().reversed()
                groups.forEachIndexed { i, group -> out.write(if (i < groups.size - 1) group or 0x80 else group) }
            }
            return der(0x06, out.toByteArray())
        }
    }
}
