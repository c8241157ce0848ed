/*
 * Binds the accept, cancel, ignore and send connection-request use cases for ViewModels. It
 * resolves the current account's session from CoreLogic and reads that session's connection scope.
 * Each request use case is one property of that scope, so all four are obtained for the same
 * injected account ID.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.connection.AcceptConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.CancelConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.ConnectionScope
import com.dorrotra.kalium.logic.feature.connection.IgnoreConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.SendConnectionRequestUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ConnectionModule {

    @Provides
    fun provideAcceptConnectionRequestUseCase(connectionScope: ConnectionScope): AcceptConnectionRequestUseCase =
        connectionScope.acceptConnectionRequest

    @Provides
    fun provideCancelConnectionRequestUseCase(connectionScope: ConnectionScope): CancelConnectionRequestUseCase =
        connectionScope.cancelConnectionRequest

    /**
     * The parameters are listed as account ID then CoreLogic, the reverse of the sibling modules.
     * Dagger matches parameters by type, so the order has no effect.
     */
    @Provides
    fun provideConnectionScope(currentAccount: QualifiedID, coreLogic: CoreLogic): ConnectionScope =
        coreLogic.getSessionScope(currentAccount).connection

    @Provides
    fun provideIgnoreConnectionRequestUseCase(connectionScope: ConnectionScope): IgnoreConnectionRequestUseCase =
        connectionScope.ignoreConnectionRequest

    @Provides
    fun provideSendConnectionRequestUseCase(connectionScope: ConnectionScope): SendConnectionRequestUseCase =
        connectionScope.sendConnectionRequest
}
