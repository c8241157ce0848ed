package com.dorrotra.kalium.logic.feature.backup

import java.io.File
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * A backup file: a header (magic, format version, salt, nonce) and the encoded BackupData,
 * encrypted with AES-256-GCM under a key derived from the password by PBKDF2 (HMAC-SHA256).
 */
internal object BackupFile {
    private val MAGIC = "DRBK".toByteArray()
    const val VERSION: Short = 1
    private const val SALT_SIZE = 16
    private const val NONCE_SIZE = 12
    private const val HEADER_SIZE = 4 + 2 + SALT_SIZE + NONCE_SIZE
    private const val ITERATIONS = 100_000
    private const val KEY_BITS = 256
    private const val TAG_BITS = 128

    fun write(file: File, backupData: ByteArray, password: String) {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also(random::nextBytes)
        val nonce = ByteArray(NONCE_SIZE).also(random::nextBytes)
        val header = ByteBuffer.allocate(HEADER_SIZE).put(MAGIC).putShort(VERSION).put(salt).put(nonce).array()
        file.writeBytes(header + cipher(Cipher.ENCRYPT_MODE, password, salt, nonce, header).doFinal(backupData))
    }

    /** The file's format version, or null when it is no backup at all. */
    fun version(file: File): Short? {
        val header = file.inputStream().use { it.readNBytes(HEADER_SIZE) }
        if (header.size < HEADER_SIZE || !header.copyOfRange(0, MAGIC.size).contentEquals(MAGIC)) return null
        return ByteBuffer.wrap(header, MAGIC.size, 2).short
    }

    /** The encoded BackupData, or null when the password is not the one the backup was made with. */
    fun read(file: File, password: String): ByteArray? {
        val bytes = file.readBytes()
        val header = bytes.copyOfRange(0, HEADER_SIZE)
        val salt = header.copyOfRange(6, 6 + SALT_SIZE)
        val nonce = header.copyOfRange(6 + SALT_SIZE, HEADER_SIZE)
        return try {
            cipher(Cipher.DECRYPT_MODE, password, salt, nonce, header).doFinal(bytes, HEADER_SIZE, bytes.size - HEADER_SIZE)
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    private fun cipher(mode: Int, password: String, salt: ByteArray, nonce: ByteArray, header: ByteArray): Cipher {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_BITS)).encoded
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, nonce))
            updateAAD(header)
        }
    }
}
