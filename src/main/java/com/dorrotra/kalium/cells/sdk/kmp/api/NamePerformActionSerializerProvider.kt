/*
 * Builds a kotlinx.serialization enum serializer for NodeServiceApi.NamePerformAction each time it
 * is invoked, using six serial names matched to values() by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object NamePerformActionSerializerProvider: Function0<KSerializer<Any>> {
  /**
   * The first constant serializes as delete, the sixth as compress.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): KSerializer<Any> = createAnnotatedEnumSerializer("com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi.NamePerformAction", NodeServiceApi.NamePerformAction.values(), arrayOf("delete", "restore", "copy", "move", "extract", "compress"), arrayOf(null, null, null, null, null, null), null) as KSerializer<Any>
}
