package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Update operation for namespace values.
 */
@Serializable
data class RestNamespaceValuesOperation(
    @Required
    @SerialName("Operation")
    val operation: MetaUpdateOp = MetaUpdateOp.PUT,
    
    @SerialName("Values")
    val propertyValues: List<String>,
)
