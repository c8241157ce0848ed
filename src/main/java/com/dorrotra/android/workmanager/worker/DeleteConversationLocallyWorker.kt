/*
 * A WorkManager job that reads an account id and a conversation id from its input data, which the
 * companion's inputData builds. It then asks that account's session scope to delete the
 * conversation locally and maps the boolean answer to success or failure.
 */
package com.dorrotra.android.workmanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.dorrotra.android.notification.NotificationChannelsManager
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Removes the conversation its input names from the account's database (the SDK's DeleteConversationLocallyUseCase). */
class DeleteConversationLocallyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val coreLogic: CoreLogic,
    private val notificationChannelsManager: NotificationChannelsManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val userId = inputData.userId() ?: return Result.failure()
        // Both value and domain must be present. A missing domain returns failure from inside the
        // let, and a missing value falls through to the elvis.
        val conversationId = inputData.getString(CONVERSATION_ID)
            ?.let { QualifiedID(it, inputData.getString(CONVERSATION_DOMAIN) ?: return Result.failure()) }
            ?: return Result.failure()
        // A false answer ends the work with failure, which WorkManager does not retry, unlike
        // Result.retry.
        return if (coreLogic.getSessionScope(userId).deleteConversationLocally(conversationId)) Result.success() else Result.failure()
    }

    companion object {
        /**
         * These keys differ from the account keys that toWorkData writes, so putAll and the two
         * putString calls in inputData do not overwrite each other.
         */
        const val CONVERSATION_ID = "conversation_id"
        const val CONVERSATION_DOMAIN = "conversation_domain"

        /** The input naming the account [userId] and its conversation [conversationId]. */
        fun inputData(userId: QualifiedID, conversationId: QualifiedID): Data = Data.Builder()
            .putAll(userId.toWorkData()).putString(CONVERSATION_ID, conversationId.value)
            .putString(CONVERSATION_DOMAIN, conversationId.domain).build()
    }
}
