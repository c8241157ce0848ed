/*
 * Gives view models the current account's service use cases. provideServiceScope looks up the
 * session scope for the bound QualifiedID through CoreLogic and takes its service member. The four
 * other providers each return one property of the ServiceScope that Dagger hands them. Nothing is
 * cached by this module, so each injection calls the providers again.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.service.GetServiceByIdUseCase
import com.dorrotra.kalium.logic.feature.service.ObserveAllServicesUseCase
import com.dorrotra.kalium.logic.feature.service.ObserveIsServiceMemberUseCase
import com.dorrotra.kalium.logic.feature.service.SearchServicesByNameUseCase
import com.dorrotra.kalium.logic.feature.service.ServiceScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ServicesModule {

    @Provides
    fun provideGetServiceByIdUseCase(serviceScope: ServiceScope): GetServiceByIdUseCase =
        serviceScope.getServiceById

    @Provides
    fun provideObserveAllServicesUseCase(serviceScope: ServiceScope): ObserveAllServicesUseCase =
        serviceScope.observeAllServices

    @Provides
    fun provideObserveIsServiceMemberUseCase(serviceScope: ServiceScope): ObserveIsServiceMemberUseCase =
        serviceScope.observeIsServiceMember

    @Provides
    fun provideSearchServicesByNameUseCase(serviceScope: ServiceScope): SearchServicesByNameUseCase =
        serviceScope.searchServicesByName

    /**
     * Needs both CoreLogic and a QualifiedID bound in ViewModelComponent. If either lacks a
     * binding, Dagger fails at compile time.
     */
    @Provides
    fun provideServiceScope(currentAccount: QualifiedID, coreLogic: CoreLogic): ServiceScope =
        coreLogic.getSessionScope(currentAccount).service
}
