/*
 * Exposes pbandk encoding and decoding of protobuf messages as ByteArray extension functions.
 */
package com.dorrotra.kalium.protobuf

import pbandk.Message
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

fun <T : Message> T.encodeToByteArray(): ByteArray = this.encodeToByteArray()

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T =
    decodeFromByteArray(arr)
