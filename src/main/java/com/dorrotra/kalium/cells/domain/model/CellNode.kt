package com.dorrotra.kalium.cells.domain.model

import com.dorrotra.kalium.cells.sdk.kmp.model.RestNode
import com.dorrotra.kalium.cells.sdk.kmp.model.TreeNodeType

/** A file or folder of the Cells server. */
data class CellNode(val uuid: String, val path: String, val isFolder: Boolean, val size: Long?) {
    val name: String get() = path.substringAfterLast('/')
}

/** A public link to a node: anyone with its URL can open the node. */
data class PublicLink(val uuid: String, val url: String)

internal fun RestNode.toModel() = CellNode(uuid, path, type == TreeNodeType.COLLECTION, size?.toLongOrNull())
