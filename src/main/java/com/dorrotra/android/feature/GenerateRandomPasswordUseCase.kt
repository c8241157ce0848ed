package com.dorrotra.android.feature

import java.security.SecureRandom
import javax.inject.Inject

/**
 * A random password that the password rules take: sixteen characters with at least one lowercase
 * and one uppercase letter, one digit and one special character, in a random order.
 */
class GenerateRandomPasswordUseCase @Inject constructor() {
    operator fun invoke(): String {
        val random = SecureRandom()
        val required = GROUPS.map { it[random.nextInt(it.length)] }
        val all = GROUPS.joinToString("")
        val rest = List(LENGTH - required.size) { all[random.nextInt(all.length)] }
        return (required + rest).shuffled(random).joinToString("")
    }

    private companion object {
        const val LENGTH = 16
        val GROUPS = listOf("abcdefghijklmnopqrstuvwxyz", "ABCDEFGHIJKLMNOPQRSTUVWXYZ", "0123456789", "!@#$%^&*()-_=+")
    }
}
