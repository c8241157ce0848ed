/*
 * Creates a public link on the server for a node, labelled with the given file name, and maps the
 * answer to a PublicLink.
 */
package com.dorrotra.kalium.cells.domain.usecase.publiclink

import com.dorrotra.kalium.cells.domain.cellsCall
import com.dorrotra.kalium.cells.domain.model.PublicLink
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.cells.sdk.kmp.model.RestPublicLinkRequest
import com.dorrotra.kalium.cells.sdk.kmp.model.RestShareLink
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map

/** Shares a file or folder by a public link, labelled with its name. */
class CreatePublicLinkUseCase internal constructor(private val nodeServiceApi: () -> NodeServiceApi) {
    /**
     * A response without a link URL gives an empty URL string; a failed call stays a Left,
     * unchanged.
     */
    suspend operator fun invoke(nodeUuid: String, fileName: String): Either<CoreFailure, PublicLink> =
        cellsCall { nodeServiceApi().createPublicLink(nodeUuid, RestPublicLinkRequest(RestShareLink(label = fileName))) }
            .map { PublicLink(it.uuid!!, it.linkUrl.orEmpty()) }
}
