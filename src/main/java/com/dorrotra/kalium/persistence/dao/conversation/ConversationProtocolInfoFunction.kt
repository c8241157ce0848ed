/*
 * Exposes ConversationMapper.mapProtocolInfo as a callable object that forwards six protocol
 * fields and returns the mapper's ProtocolInfo.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import kotlinx.datetime.Instant

internal class ConversationProtocolInfoFunction(private val receiver: ConversationMapper) {
    /**
     * All six parameter types differ, so a misordered argument fails to compile.
     */
    operator fun invoke(
        protocol: ConversationEntity.Protocol,
        mlsGroupId: String?,
        groupState: ConversationEntity.GroupState,
        epoch: Long,
        lastUpdateDate: Instant,
        cipherSuite: ConversationEntity.CipherSuite
    ): ConversationEntity.ProtocolInfo = receiver.mapProtocolInfo(protocol,
        mlsGroupId,
        groupState,
        epoch,
        lastUpdateDate,
        cipherSuite)
}
