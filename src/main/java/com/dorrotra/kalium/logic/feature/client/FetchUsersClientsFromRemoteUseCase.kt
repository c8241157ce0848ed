/*
 * A member-less class, which ClientScope builds afresh on each read of
 * fetchUsersClientsFromRemote.
 */
package com.dorrotra.kalium.logic.feature.client

class FetchUsersClientsFromRemoteUseCase internal constructor()
