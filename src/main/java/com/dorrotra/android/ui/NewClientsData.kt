/*
 * Converts a NewClientResult into UI data and maps each new client through
 * NewClientInfo.fromClient. CurrentUser holds only the client list and user id, while OtherUser
 * also carries that account's optional name and handle.
 */
package com.dorrotra.android.ui

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.NewClientResult

sealed class NewClientsData(open val clientsInfo: List<NewClientInfo>,
                            open val userId: QualifiedID) {
  data class CurrentUser(override val clientsInfo: List<NewClientInfo>,
                         override val userId: QualifiedID) : NewClientsData(clientsInfo, userId)


  /**
   * Name and handle are nullable and are copied from the result unchanged.
   */
  data class OtherUser(override val clientsInfo: List<NewClientInfo>,
                       override val userId: QualifiedID,
                       val userName: String?,
                       val userHandle: String?) : NewClientsData(clientsInfo, userId)


  companion object {
    fun fromUseCaseResul(result: NewClientResult): NewClientsData? {
      // Only InCurrentAccount and InOtherAccount produce data; any other result kind yields null,
      // which callers must handle.
      return when (result) {
        is NewClientResult.InCurrentAccount -> CurrentUser(result.newClients.map { NewClientInfo.fromClient(it) },
                                                           result.userId)
        is NewClientResult.InOtherAccount -> OtherUser(result.newClients.map { NewClientInfo.fromClient(it) },
                                                       result.userId,
                                                       result.userName,
                                                       result.userHandle)
        else -> null
      }
    }
  }
}
