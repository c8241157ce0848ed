/*
 * Observes the paged image messages of one conversation and maps them to UI image assets. The
 * mapping runs on the IO dispatcher.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.UIAssetMapper
import com.dorrotra.android.ui.home.conversations.model.UIImageAsset
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.time.TimeZoneProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.ObservePaginatedAssetImageMessages
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The conversation's images, newest first. */
class ObserveImageAssetMessagesFromConversationUseCase @Inject constructor(
    private val getAssetMessages: ObservePaginatedAssetImageMessages,
    private val assetMapper: UIAssetMapper,
    private val dispatchers: DispatcherProvider,
    private val timeZoneProvider: TimeZoneProvider
) {
    /**
     * mapNotNull drops every message the mapper cannot turn into an image asset. A list of five
     * with one unmappable message yields four.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<List<UIImageAsset>> =
        getAssetMessages(conversationId).map { it.mapNotNull(assetMapper::toUIImageAsset) }.flowOn(dispatchers.io())
}
