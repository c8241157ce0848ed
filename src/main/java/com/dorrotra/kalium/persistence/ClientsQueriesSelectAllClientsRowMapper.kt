/*
 * Constructs a Client from twelve values in the order the cursor mappers deliver them. Its type
 * fits their mapper parameter, so it serves as the Client-producing mapper.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity
import kotlinx.datetime.Instant

internal object ClientsQueriesSelectAllClientsRowMapper : (QualifiedIDEntity, String, DeviceTypeEntity?, Boolean, Boolean, ClientTypeEntity?, Instant?, String?, String?, Instant?, Map<String, String>?, Boolean) -> Client {
  /**
   * The values are forwarded to Client by name. So is_valid, fourth, and is_verified, fifth, keep
   * their meaning regardless of the order they appear in the constructor call.
   */
  public override fun invoke(
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_valid: Boolean,
    is_verified: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    label: String?,
    model: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean
  ): Client = Client(
    user_id = user_id,
    id = id,
    device_type = device_type,
    is_verified = is_verified,
    is_valid = is_valid,
    client_type = client_type,
    registration_date = registration_date,
    label = label,
    model = model,
    last_active = last_active,
    mls_public_keys = mls_public_keys,
    is_mls_capable = is_mls_capable
  )
}
