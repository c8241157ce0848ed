/*
 * For Android services' components, provides the current session flow from CoreLogic's global
 * scope; UseCaseModule binds the same type for ViewModels.
 */
package com.dorrotra.android.di

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

@Module
@InstallIn(ServiceComponent::class)
class ServiceModule {

    @Provides
    fun provideCurrentSessionFlowUseCase(coreLogic: CoreLogic): CurrentSessionFlowUseCase =
        coreLogic.getGlobalScope().currentSessionFlow
}
