/*
 * Provides the merge and decode logic for the GroupInfoBundle and CommitBundle messages. Each
 * decoder collects values by field number from the MessageDecoder into nullable locals, then
 * throws if a required field never arrived. CommitBundle carries a nested GroupInfoBundle at field
 * 3, which its merge combines through plus.
 */
package com.dorrotra.kalium.protobuf.mls

import pbandk.ByteArr
import pbandk.InvalidProtocolBufferException
import pbandk.Message
import pbandk.MessageDecoder

/**
 * A null or different message type returns the receiver unchanged; otherwise the argument's known
 * fields replace the receiver's, and both unknown-field maps are combined.
 */
internal fun GroupInfoBundle.protoMergeImpl(plus: Message?): GroupInfoBundle = (plus as? GroupInfoBundle)?.let {
    it.copy(
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun GroupInfoBundle.Companion.decodeWithImpl(u: MessageDecoder): GroupInfoBundle {
    var groupInfoType: GroupInfoType? = null
    var ratchetTreeType: RatchetTreeType? = null
    var groupInfo: ByteArr? = null

    // Fields may come in any order; if a field number repeats, the later value overwrites the
    // earlier one.
    val unknownFields = u.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> groupInfoType = _fieldValue as GroupInfoType
            2 -> ratchetTreeType = _fieldValue as RatchetTreeType
            3 -> groupInfo = _fieldValue as ByteArr
        }
    }

    // All three fields are required, so a bundle missing any of them is rejected rather than built
    // with defaults.
    if (groupInfoType == null) {
        throw InvalidProtocolBufferException.missingRequiredField("group_info_type")
    }
    if (ratchetTreeType == null) {
        throw InvalidProtocolBufferException.missingRequiredField("ratchet_tree_type")
    }
    if (groupInfo == null) {
        throw InvalidProtocolBufferException.missingRequiredField("group_info")
    }
    return GroupInfoBundle(groupInfoType!!, ratchetTreeType!!, groupInfo!!, unknownFields)
}

internal fun CommitBundle.protoMergeImpl(plus: Message?): CommitBundle = (plus as? CommitBundle)?.let {
    it.copy(
        welcome = plus.welcome ?: welcome,
        groupInfoBundle = groupInfoBundle.plus(plus.groupInfoBundle),
        unknownFields = unknownFields + plus.unknownFields
    )
} ?: this

internal fun CommitBundle.Companion.decodeWithImpl(u: MessageDecoder): CommitBundle {
    var commit: ByteArr? = null
    var welcome: ByteArr? = null
    var groupInfoBundle: GroupInfoBundle? = null

    val unknownFields = u.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            1 -> commit = _fieldValue as ByteArr
            2 -> welcome = _fieldValue as ByteArr
            3 -> groupInfoBundle = _fieldValue as GroupInfoBundle
        }
    }

    // Only commit and the group info bundle are checked; welcome may stay null.
    if (commit == null) {
        throw InvalidProtocolBufferException.missingRequiredField("commit")
    }
    if (groupInfoBundle == null) {
        throw InvalidProtocolBufferException.missingRequiredField("group_info_bundle")
    }
    return CommitBundle(commit!!, welcome, groupInfoBundle!!, unknownFields)
}
