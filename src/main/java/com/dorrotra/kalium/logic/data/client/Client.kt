/*
 * Turns client records from the backend and from the account's database into the Client model, and
 * its enums back into database enums. The backend mapping matches names case-insensitively and
 * never throws on bad input. The database mapping and toDao use valueOf by name, so each enum here
 * needs a same-named constant on the other side.
 */
package com.dorrotra.kalium.logic.data.client

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.network.api.authenticated.client.ClientDTO
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity
import kotlinx.datetime.Instant

/** A client (device) of a user. */
data class Client(
    val id: ClientId,
    val type: ClientType?,
    val registrationTime: Instant?,
    val deviceType: DeviceType?,
    val label: String?,
    val model: String?
)

enum class ClientType { Temporary, Permanent, LegalHold }

enum class DeviceType { Phone, Tablet, Desktop, LegalHold, Unknown }

/**
 * For example, type "PERMANENT" gives Permanent, deviceClass "watch" gives Unknown, and an
 * unparsable time gives a null registration time.
 */
internal fun ClientDTO.toModel() = Client(
    PlainId(id),
    ClientType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) },
    runCatching { Instant.parse(time) }.getOrNull(),
    DeviceType.entries.firstOrNull { it.name.equals(deviceClass, ignoreCase = true) } ?: DeviceType.Unknown,
    label,
    model
)

/** A client as the account's database keeps it. */
internal fun com.dorrotra.kalium.persistence.Client.toModel() = Client(
    PlainId(id),
    client_type?.let { ClientType.valueOf(it.name) },
    registration_date,
    device_type?.let { DeviceType.valueOf(it.name) },
    label,
    model
)

/**
 * valueOf throws IllegalArgumentException if the entity enum lacks this name.
 */
internal fun ClientType.toDao() = ClientTypeEntity.valueOf(name)
internal fun DeviceType.toDao() = DeviceTypeEntity.valueOf(name)
