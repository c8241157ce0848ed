/*
 * Supplies a kotlinx.serialization enum serializer for NodeServiceApi.NameBackgroundActionInfo
 * whose constants use the serial names delete, restore, copy, move, extract and compress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object NameBackgroundActionInfoSerializerProvider: Function0<KSerializer<Any>> {
  /**
   * Names map to values() by position, and each invoke builds a new serializer, cast to
   * KSerializer<Any>.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): KSerializer<Any> = createAnnotatedEnumSerializer("com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi.NameBackgroundActionInfo", NodeServiceApi.NameBackgroundActionInfo.values(), arrayOf("delete", "restore", "copy", "move", "extract", "compress"), arrayOf(null, null, null, null, null, null), null) as KSerializer<Any>
}
