/*
 * Serializable request body holding a single email address, written under the key "email".
 */
package com.dorrotra.kalium.network.api.unauthenticated.domainregistration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DomainRegistrationRequest(@SerialName("email") val email: String)
