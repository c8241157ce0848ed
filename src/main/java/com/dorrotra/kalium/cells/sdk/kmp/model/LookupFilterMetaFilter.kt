/*
 * Describes one metadata filter, a namespace and a term joined by an operation; when no operation
 * is given it defaults to Must, while namespace and term default to null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LookupFilterMetaFilter(@SerialName(value = "Namespace") val namespace: kotlin.String? = null, @SerialName(value = "Operation") val operation: LookupFilterMetaFilterOp? = LookupFilterMetaFilterOp.Must, @SerialName(value = "Term") val term: kotlin.String? = null)
