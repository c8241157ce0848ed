package com.dorrotra.crypto.uniffi

/**
 * A commit produced from an operation altering the state of the group or a newly accepted external add proposal
 *
 * @property welcome Welcome message if the commit added new clients otherwise `null`
 * @property commit Commit message
 * @property groupInfo Fresh GroupInfo
 */
data class CommitBundle(
    var welcome: kotlin.ByteArray?,
    var commit: kotlin.ByteArray,
    var groupInfo: GroupInfoBundle
) {
    /**
     * The empty companion gives extensions a receiver. The generated equals compares welcome and
     * commit by array reference.
     */
    companion object
}
