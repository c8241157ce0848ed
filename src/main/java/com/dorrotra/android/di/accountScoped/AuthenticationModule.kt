/*
 * Supplies ViewModels with authentication use cases for one account. The injected QualifiedID
 * selects the session in CoreLogic, and that session's authentication scope is bound. The
 * second-factor code request is then read from that scope.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.auth.AuthenticationScope
import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class AuthenticationModule {

    /**
     * Dagger needs a QualifiedID binding reachable from the ViewModel graph for this provider;
     * without one, Hilt fails at compile time.
     */
    @Provides
    fun provideAuthenticationScope(coreLogic: CoreLogic, currentAccount: QualifiedID): AuthenticationScope =
        coreLogic.getSessionScope(currentAccount).authentication

    @Provides
    fun provideRequest2FACodeUseCase(scope: AuthenticationScope): RequestSecondFactorVerificationCodeUseCase =
        scope.requestSecondFactorVerificationCode
}
