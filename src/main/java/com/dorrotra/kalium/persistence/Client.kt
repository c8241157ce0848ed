/*
 * Holds one row of client data as a data class, and its nested Adapter bundles the SQLDelight
 * column adapters that turn the stored text or numeric values into the typed values exposed here.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity
import kotlinx.datetime.Instant

public data class Client(
    public val user_id: QualifiedIDEntity,
    public val id: String,
    public val device_type: DeviceTypeEntity?,
    public val is_valid: Boolean,
    public val is_verified: Boolean,
    public val client_type: ClientTypeEntity?,
    public val registration_date: Instant?,
    public val label: String?,
    public val model: String?,
    public val last_active: Instant?,
    public val mls_public_keys: Map<String, String>?,
    public val is_mls_capable: Boolean
) {
    /**
     * Both Instant columns are stored as Long, and the other adapted columns are stored as String,
     * including the whole map of MLS public keys as a single column.
     */
    public class Adapter(
        public val user_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        public val device_typeAdapter: ColumnAdapter<DeviceTypeEntity, String>,
        public val client_typeAdapter: ColumnAdapter<ClientTypeEntity, String>,
        public val registration_dateAdapter: ColumnAdapter<Instant, Long>,
        public val last_activeAdapter: ColumnAdapter<Instant, Long>,
        public val mls_public_keysAdapter: ColumnAdapter<Map<String, String>, String>
    )
}
