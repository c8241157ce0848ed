/*
 * Groups a conversation's protocol with its MLS settings: an optional group id, the group state,
 * the epoch, the last keying-material update instant and the cipher suite.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant

data class SelectProtocolInfoByQualifiedId(
    val protocol: ConversationEntity.Protocol,
    val mls_group_id: String?,
    val mls_group_state: ConversationEntity.GroupState,
    val mls_epoch: Long,
    val mls_last_keying_material_update_date: Instant,
    val mls_cipher_suite: ConversationEntity.CipherSuite
)
