/*
 * Default row mapper that packs the twelve decoded client columns into a Client, passing each
 * argument unchanged and in the order the cursor mapper supplies them.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity

import kotlinx.datetime.Instant

private class ClientsQueriesConversationRecipets2 : Function12<QualifiedIDEntity, String, DeviceTypeEntity?, Boolean, Boolean, ClientTypeEntity?, Instant?, String?, String?, Instant?, Map<String, String>?, Boolean, Client> {
  /**
   * Arguments are passed by position, and several share a type. Swapping two adjacent Boolean or
   * String? values would still compile but fill the wrong Client fields.
   */
  public override fun invoke(
    user_id: QualifiedIDEntity,
    id: String,
    device_type: DeviceTypeEntity?,
    is_verified: Boolean,
    is_valid: Boolean,
    client_type: ClientTypeEntity?,
    registration_date: Instant?,
    model: String?,
    label: String?,
    last_active: Instant?,
    mls_public_keys: Map<String, String>?,
    is_mls_capable: Boolean
  ): Client = Client(
    user_id,
    id,
    device_type,
    is_verified,
    is_valid,
    client_type,
    registration_date,
    model,
    label,
    last_active,
    mls_public_keys,
    is_mls_capable
  )
}
