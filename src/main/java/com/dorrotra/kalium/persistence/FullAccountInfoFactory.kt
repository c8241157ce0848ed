/*
 * Builds an Accounts value from eight decoded row values, with parameter types matching the mapper
 * that FullAccountInfoCursorMapper expects.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ManagedByEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

internal object FullAccountInfoFactory : (
        QualifiedIDEntity, 
        String?, 
        String?, 
        String?, 
        String, 
        LogoutReason?, 
        Boolean, 
        ManagedByEntity?
) -> Accounts {
  /**
   * Values go to the Accounts constructor in declaration order, so both lists must stay aligned.
   */
  override operator fun invoke(
    id: QualifiedIDEntity, 
    name: String?, 
    handle: String?, 
    email: String?, 
    server_config_id: String, 
    logout_reason: LogoutReason?, 
    isPersistentWebSocketEnabled: Boolean, 
    managedBy: ManagedByEntity?
  ): Accounts = Accounts(id, name, handle, email, server_config_id, logout_reason,
      isPersistentWebSocketEnabled, managedBy)
}
