/*
 * Models one NewClient table row: an id plus an optional device type, registration instant and
 * model.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter

import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity

import kotlinx.datetime.Instant

public data class NewClient(
    val id: String,
    val device_type: DeviceTypeEntity?,
    val registration_date: Instant?,
    val model: String?,
) {
    /**
     * Converts device type to stored text and the registration instant to a stored long.
     */
    public class Adapter(
        public val device_typeAdapter: ColumnAdapter<DeviceTypeEntity, String>,
        public val registration_dateAdapter: ColumnAdapter<Instant, Long>,
    )
}
