/*
 * Holds one stored user row as an immutable value whose properties are already converted to domain
 * types such as QualifiedIDEntity, Instant and enum-like entities. The nested Adapter groups the
 * SQLDelight ColumnAdapter instances that translate those domain types to and from the String or
 * Long forms kept in the database. Columns without an adapter, such as name, email or the Boolean
 * flags, are stored as their Kotlin type directly.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant

/**
 * Being a data class, equality and copy cover all nineteen properties, so two rows differing only
 * in, say, defederated are unequal.
 */
data class User(
    val qualified_id: QualifiedIDEntity,
    val name: String?,
    val handle: String?,
    val email: String?,
    val phone: String?,
    val accent_id: Int,
    val team: String?,
    val connection_status: ConnectionEntity.State,
    val preview_asset_id: QualifiedIDEntity?,
    val complete_asset_id: QualifiedIDEntity?,
    val user_availability_status: UserAvailabilityStatusEntity,
    val user_type: UserTypeEntity,
    val bot_service: BotIdEntity?,
    val deleted: Boolean,
    val incomplete_metadata: Boolean,
    val expires_at: Instant?,
    val defederated: Boolean,
    val supported_protocols: Set<SupportedProtocolEntity>?,
    val active_one_on_one_conversation_id: QualifiedIDEntity?,
) {
    /**
     * In each adapter the first type is the property type and the second the stored one. For
     * example, accent_idAdapter maps the Int accent_id to a Long column.
     * supported_protocolsAdapter packs a whole Set into a single String.
     */
    class Adapter(
        val qualified_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val accent_idAdapter: ColumnAdapter<kotlin.Int, Long>,
        val connection_statusAdapter: ColumnAdapter<ConnectionEntity.State, String>,
        val preview_asset_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val complete_asset_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val user_availability_statusAdapter: ColumnAdapter<UserAvailabilityStatusEntity, String>,
        val user_typeAdapter: ColumnAdapter<UserTypeEntity, String>,
        val bot_serviceAdapter: ColumnAdapter<BotIdEntity, String>,
        val expires_atAdapter: ColumnAdapter<Instant, Long>,
        val supported_protocolsAdapter: ColumnAdapter<Set<SupportedProtocolEntity>, String>,
        val active_one_on_one_conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    )
}
