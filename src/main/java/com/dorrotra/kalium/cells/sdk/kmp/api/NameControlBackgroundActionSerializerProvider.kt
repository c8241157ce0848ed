/*
 * Provides, on each invoke, an enum serializer for NodeServiceApi.NameControlBackgroundAction
 * mapping its constants in values() order to delete, restore, copy, move, extract and compress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object NameControlBackgroundActionSerializerProvider: Function0<KSerializer<Any>> {
  /**
   * The six nulls give no per-constant annotations; the cast erases the enum type.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): KSerializer<Any> = createAnnotatedEnumSerializer("com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi.NameControlBackgroundAction", NodeServiceApi.NameControlBackgroundAction.values(), arrayOf("delete", "restore", "copy", "move", "extract", "compress"), arrayOf(null, null, null, null, null, null), null) as KSerializer<Any>
}
