/*
 * Exposes the current account's debug use cases to view models. providesDebugScope resolves the
 * account's session scope from CoreLogic and takes its debug member, and each other provider reads
 * one property off that DebugScope. None of the providers has a scope annotation, so Dagger calls
 * them again on every injection, and the session scope is looked up once for each request for any
 * of these types.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.debug.BreakSessionUseCase
import com.dorrotra.kalium.logic.feature.debug.ChangeProfilingUseCase
import com.dorrotra.kalium.logic.feature.debug.DebugScope
import com.dorrotra.kalium.logic.feature.debug.DisableEventProcessingUseCase
import com.dorrotra.kalium.logic.feature.debug.ObserveDatabaseLoggerStateUseCase
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class DebugModule {

    @Provides
    fun provideBreakSessionUseCase(debugScope: DebugScope): BreakSessionUseCase =
        debugScope.breakSession

    @Provides
    fun provideChangeProfilingUseCase(debugScope: DebugScope): ChangeProfilingUseCase =
        debugScope.changeProfiling

    @Provides
    fun provideDisableEventProcessing(debugScope: DebugScope): DisableEventProcessingUseCase =
        debugScope.disableEventProcessing

    @Provides
    fun provideObserveDatabaseLoggerState(debugScope: DebugScope): ObserveDatabaseLoggerStateUseCase =
        debugScope.observeDatabaseLoggerState

    @Provides
    fun provideSendFCMTokenToAPIUseCase(debugScope: DebugScope): SendFCMTokenUseCase =
        debugScope.sendFCMToken

    /**
     * The QualifiedID bound in ViewModelComponent selects which account's session is used. Dagger
     * fails the build if that QualifiedID, or CoreLogic, has no binding.
     */
    @Provides
    fun providesDebugScope(coreLogic: CoreLogic, currentAccount: QualifiedID): DebugScope =
        coreLogic.getSessionScope(currentAccount).debug
}
