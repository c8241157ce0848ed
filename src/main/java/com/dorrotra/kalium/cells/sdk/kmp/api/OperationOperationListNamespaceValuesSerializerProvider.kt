/*
 * Creates an enum serializer for NodeServiceApi.OperationOperationListNamespaceValues, mapping its
 * two constants in values() order to the serial names PUT and DELETE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object OperationOperationListNamespaceValuesSerializerProvider: Function0<KSerializer<Any>> {
  /**
   * A new serializer per invoke; the cast to KSerializer<Any> is unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): KSerializer<Any> = createAnnotatedEnumSerializer("com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi.OperationOperationListNamespaceValues", NodeServiceApi.OperationOperationListNamespaceValues.values(), arrayOf("PUT", "DELETE"), arrayOf(null, null), null) as KSerializer<Any>
}
