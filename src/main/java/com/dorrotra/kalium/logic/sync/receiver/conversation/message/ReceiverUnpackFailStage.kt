/*
 * Lists the failure stages; each is logged as its lowercased name, e.g. "proto_parse".
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

internal enum class ReceiverUnpackFailStage {
    BASE64,
    KNP_DECODE,
    PROTO_PARSE,
    PROTEUS_DECRYPT,
    UNKNOWN
}
