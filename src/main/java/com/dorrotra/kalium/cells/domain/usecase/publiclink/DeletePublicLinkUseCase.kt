/*
 * Deletes one public link by its uuid and reports only success or failure.
 */
package com.dorrotra.kalium.cells.domain.usecase.publiclink

import com.dorrotra.kalium.cells.domain.cellsCall
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map

/** Withdraws a public link: its URL opens nothing any more. */
class DeletePublicLinkUseCase internal constructor(private val nodeServiceApi: () -> NodeServiceApi) {
    /**
     * map with an empty lambda drops the response body, turning success into Unit.
     */
    suspend operator fun invoke(linkUuid: String): Either<CoreFailure, Unit> =
        cellsCall { nodeServiceApi().deletePublicLink(linkUuid) }.map { }
}
