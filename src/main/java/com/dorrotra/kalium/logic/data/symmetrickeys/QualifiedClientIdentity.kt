package com.dorrotra.kalium.logic.data.symmetrickeys

import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Represents a *client in a user* in a qualified domain
 * */
data class QualifiedClientIdentity(
    val userId: QualifiedID,
    val clientId: PlainId
)
