package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.datetime.Instant

/**
 * Sends a confirmation for the messages of a conversation between `afterDateTime` and `untilDateTime`.
 */
interface SendConfirmationUseCase {
    /**
     * Returns Unit on the right on success, otherwise a CoreFailure on the left.
     */
    suspend operator fun invoke(
        conversationId: QualifiedID,
        afterDateTime: Instant,
        untilDateTime: Instant,
    ): Either<CoreFailure, Unit>

}
