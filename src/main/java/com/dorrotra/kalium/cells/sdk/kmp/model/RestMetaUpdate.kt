/*
 * Pairs a metadata operation with user metadata for serialization; Operation must appear in
 * decoded input despite defaulting to PUT.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestMetaUpdate(
    @Required
    @SerialName("Operation")
    val operation: RestMetaUpdateOp = RestMetaUpdateOp.PUT,
    @SerialName("UserMeta")
    val userMeta: RestUserMeta,
)
