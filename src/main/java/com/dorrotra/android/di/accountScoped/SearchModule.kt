/*
 * Supplies the current account's search helpers to view models. provideSearchScope fetches the
 * account's session scope from CoreLogic and takes its search member. The four other providers
 * each return one property of that SearchScope, which Dagger passes in. Nothing is scoped, so
 * every injection of one of these types runs the chain again.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.search.FederatedSearchParser
import com.dorrotra.kalium.logic.feature.search.IsFederationSearchAllowedUseCase
import com.dorrotra.kalium.logic.feature.search.SearchByHandleUseCase
import com.dorrotra.kalium.logic.feature.search.SearchScope
import com.dorrotra.kalium.logic.feature.search.SearchUsersUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class SearchModule {

    /**
     * FederatedSearchParser is bound the same way as the use cases, as a property of SearchScope,
     * so a view model can take it as a constructor parameter.
     */
    @Provides
    fun provideFederatedSearchParser(searchScope: SearchScope): FederatedSearchParser =
        searchScope.federatedSearchParser

    @Provides
    fun provideIsFederationSearchAllowedUseCase(searchScope: SearchScope): IsFederationSearchAllowedUseCase =
        searchScope.isFederationSearchAllowed

    @Provides
    fun provideSearchByHandleUseCase(searchScope: SearchScope): SearchByHandleUseCase =
        searchScope.searchByHandle

    @Provides
    fun provideSearchScope(currentAccount: QualifiedID, coreLogic: CoreLogic): SearchScope =
        coreLogic.getSessionScope(currentAccount).search

    @Provides
    fun provideSearchUsersUseCase(searchScope: SearchScope): SearchUsersUseCase =
        searchScope.searchUsers
}
