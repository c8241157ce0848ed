/*
 * Gives the screenshot-censoring config use case of an account chosen at creation, which need not
 * be the current one.
 */
package com.dorrotra.android.di

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.ObserveScreenshotCensoringConfigUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ObserveScreenshotCensoringConfigUseCaseProvider @AssistedInject constructor(
    private val coreLogic: CoreLogic,
    @Assisted private val userId: QualifiedID
) {
    /**
     * A getter, so each read looks up that account's session scope again.
     */
    val observeScreenshotCensoringConfig: ObserveScreenshotCensoringConfigUseCase
        get() = coreLogic.getSessionScope(userId).observeScreenshotCensoringConfig

    @AssistedFactory
    interface Factory {
        /**
         * Only the user ID is passed; Dagger supplies CoreLogic.
         */
        fun create(userId: QualifiedID): ObserveScreenshotCensoringConfigUseCaseProvider
    }
}
