package com.dorrotra.android.migration.util

import android.content.Context
import java.io.File
import javax.inject.Inject

/**
 * Where the old app kept the crypto box of each account: a folder named after the account's user id
 * in the app's files folder, whose file `identity` holds the 32 bytes of the client's Proteus
 * identity key.
 */
class ScalaCryptoBoxDirectoryProvider @Inject constructor(
    private val applicationContext: Context
) {
    fun userDirectory(userId: String): File = File(applicationContext.filesDir, "cryptobox/$userId")
}
