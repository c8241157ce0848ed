package com.dorrotra.kalium.logic.data.auth

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.network.api.unauthenticated.login.AccessTokenDTO

/** What a sign-in gives: the user and the access token of the session. */
data class AccountTokens(val userId: QualifiedID, val accessToken: String)

internal fun AccessTokenDTO.toAccountTokens() = AccountTokens(QualifiedID(user.id, user.domain), accessToken)
