/*
 * Sends a create request for a single collection node at the joined path, and returns the single
 * node the server sends back as a CellNode, or the failure cellsCall reports.
 */
package com.dorrotra.kalium.cells.domain.usecase

import com.dorrotra.kalium.cells.domain.cellsCall
import com.dorrotra.kalium.cells.domain.model.CellNode
import com.dorrotra.kalium.cells.domain.model.toModel
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.cells.sdk.kmp.model.RestCreateRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestIncomingNode
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeLocator
import com.dorrotra.kalium.cells.sdk.kmp.model.TreeNodeType
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map

/** Creates a folder of that name in a conversation's folder (in the server's root for no conversation). */
class CreateFolderUseCase internal constructor(private val nodeServiceApi: () -> NodeServiceApi) {
    suspend operator fun invoke(conversationId: String?, name: String): Either<CoreFailure, CellNode> {
        // listOfNotNull drops a null conversation id: ("c1", "docs") gives c1/docs, and (null,
        // "docs") gives docs. A name containing '/' adds further segments.
        val path = listOfNotNull(conversationId, name).joinToString("/")
        val request = RestCreateRequest(listOf(RestIncomingNode(RestNodeLocator(path = path), TreeNodeType.COLLECTION)), recursive = true)
        // Expects exactly one node back: nodes!! and single() throw, rather than returning Left,
        // if the list is null or does not hold exactly one node.
        return cellsCall { nodeServiceApi().create(request) }.map { it.nodes!!.single().toModel() }
    }
}
