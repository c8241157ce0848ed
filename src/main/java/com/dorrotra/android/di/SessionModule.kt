/*
 * Binds the current account's ID and its UserDataStore for ViewModels.
 */
package com.dorrotra.android.di

import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class SessionModule {

    /**
     * Looked up through UserDataStoreProvider's getOrCreate, keyed by the current account's ID.
     */
    @Provides
    fun provideCurrentAccountUserDataStore(
        currentAccount: QualifiedID,
        userDataStoreProvider: UserDataStoreProvider
    ): UserDataStore =
        userDataStoreProvider.getOrCreate(currentAccount)

    /**
     * Asked anew for every ViewModel. With no current session it throws IllegalStateException, so
     * every provider that depends on the unqualified QualifiedID fails too.
     */
    @Provides
    fun provideCurrentSession(coreLogic: CoreLogic): QualifiedID =
        when (val result = coreLogic.getGlobalScope().currentSession()) {
            is CurrentSessionResult.Success -> result.accountInfo.userId
            is CurrentSessionResult.Failure -> throw IllegalStateException("No current session: " + result)
        }
}
