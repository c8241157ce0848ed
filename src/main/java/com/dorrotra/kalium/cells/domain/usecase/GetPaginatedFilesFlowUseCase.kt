/*
 * Pages through a lookup of one folder's children, keeping each non-recycled node in a growing
 * list and emitting a copy after each page. The flow is cold, so each collection starts again at
 * offset 0.
 */
package com.dorrotra.kalium.cells.domain.usecase

import com.dorrotra.kalium.cells.domain.cellsCall
import com.dorrotra.kalium.cells.domain.model.CellNode
import com.dorrotra.kalium.cells.domain.model.toModel
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.cells.sdk.kmp.model.RestLookupRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestLookupScope
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeLocator
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The files and folders of a conversation's folder (of the server's root for no conversation),
 * page by page: each page fetched adds to the list emitted; deleted (recycled) nodes left out.
 */
class GetPaginatedFilesFlowUseCase internal constructor(private val nodeServiceApi: () -> NodeServiceApi) {
    operator fun invoke(conversationId: String?): Flow<Either<CoreFailure, List<CellNode>>> = flow {
        val nodes = mutableListOf<CellNode>()
        var offset = 0
        // Stops on an empty page or when offset reaches total, and a missing total stops after one
        // page. With a total of 120, pages of 50, 50 and 20 give three emits.
        do {
            val request = RestLookupRequest(
                scope = RestLookupScope(root = conversationId?.let { RestNodeLocator(path = it) }),
                limit = PAGE_SIZE, offset = offset
            )
            // A failed lookup emits its Left and ends the flow; lists already emitted stand.
            val page = when (val result = cellsCall { nodeServiceApi().lookup(request) }) {
                is Either.Left -> return@flow emit(result)
                is Either.Right -> result.value
            }
            val received = page.nodes.orEmpty()
            nodes += received.filter { it.isRecycled != true }.map { it.toModel() }
            // Offset counts every node received, recycled ones too, so it follows the server's
            // list rather than the kept one.
            offset += received.size
            // A copy, so later pages never change a list a collector holds.
            emit(Either.Right(nodes.toList()))
        } while (received.isNotEmpty() && offset < (page.pagination?.total ?: 0))
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
