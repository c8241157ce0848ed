/*
 * Starts a server delete action for one node under a job id made here, then polls that job until
 * it ends or the poll budget runs out. A failed call at either step comes back as its own Left.
 */
package com.dorrotra.kalium.cells.domain.usecase

import com.dorrotra.kalium.cells.domain.cellsCall
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.cells.sdk.kmp.model.JobsTaskStatus
import com.dorrotra.kalium.cells.sdk.kmp.model.RestActionParameters
import com.dorrotra.kalium.cells.sdk.kmp.model.RestNodeLocator
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import java.util.UUID
import kotlinx.coroutines.delay

/** Moves a file or folder (with what it holds) to the recycle bin, and waits for the server's job to finish. */
class DeleteCellAssetUseCase internal constructor(private val nodeServiceApi: () -> NodeServiceApi) {
    suspend operator fun invoke(uuid: String): Either<CoreFailure, Unit> {
        // A random id names the job, so the status polls below read this delete only.
        val job = UUID.randomUUID().toString()
        val parameters = RestActionParameters(listOf(RestNodeLocator(uuid = uuid)))
        return cellsCall { nodeServiceApi().performAction(NodeServiceApi.NamePerformAction.delete, parameters, job) }.flatMap {
            // At most 50 checks with 100 ms after each, so about 5 seconds of waiting plus call
            // time.
            repeat(JOB_POLLS) {
                // These returns leave invoke itself, which the inline flatMap and repeat allow;
                // any status but Finished or Error goes on polling.
                when (val info = cellsCall { nodeServiceApi().backgroundActionInfo(NodeServiceApi.NameBackgroundActionInfo.delete, job) }) {
                    is Either.Left -> return info
                    is Either.Right -> when (info.value.status) {
                        JobsTaskStatus.Finished -> return Either.Right(Unit)
                        JobsTaskStatus.Error -> return Either.Left(CoreFailure.Unknown(IllegalStateException("Delete job ended with an error")))
                        else -> Unit
                    }
                }
                delay(JOB_POLL_INTERVAL_MS)
            }
            // Reached when all polls saw neither Finished nor Error.
            Either.Right(Unit)
        }
    }

    private companion object {
        const val JOB_POLLS = 50
        const val JOB_POLL_INTERVAL_MS = 100L
    }
}
