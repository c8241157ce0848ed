/*
 * Reads one public link by uuid and maps the server's answer to a PublicLink.
 */
package com.dorrotra.kalium.cells.domain.usecase.publiclink

import com.dorrotra.kalium.cells.domain.cellsCall
import com.dorrotra.kalium.cells.domain.model.PublicLink
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map

/** A public link as the server keeps it. */
class GetPublicLinkUseCase internal constructor(private val nodeServiceApi: () -> NodeServiceApi) {
    /**
     * A response without a uuid keeps the one asked for; a missing URL becomes an empty string.
     */
    suspend operator fun invoke(linkUuid: String): Either<CoreFailure, PublicLink> =
        cellsCall { nodeServiceApi().getPublicLink(linkUuid) }.map { PublicLink(it.uuid ?: linkUuid, it.linkUrl.orEmpty()) }
}
