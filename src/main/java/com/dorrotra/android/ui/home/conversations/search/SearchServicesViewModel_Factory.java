/*
 * Builds SearchServicesViewModel instances for Dagger. It keeps three providers, for the
 * all-services observer, the contact mapper and the search-by-name use case. Each get() resolves
 * them in that order and passes them through newInstance to the view model constructor.
 */
package com.dorrotra.android.ui.home.conversations.search;

import com.dorrotra.android.mapper.ContactMapper;
import com.dorrotra.kalium.logic.feature.service.ObserveAllServicesUseCase;
import com.dorrotra.kalium.logic.feature.service.SearchServicesByNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchServicesViewModel_Factory implements Factory<SearchServicesViewModel> {
  /**
   * Supplies the ObserveAllServicesUseCase argument despite the field name.
   */
  private final Provider<ObserveAllServicesUseCase> getAllServicesProvider;

  private final Provider<ContactMapper> contactMapperProvider;

  private final Provider<SearchServicesByNameUseCase> searchServicesByNameProvider;

  /**
   * Only stores the providers; resolution waits until get().
   */
  public SearchServicesViewModel_Factory(
      Provider<ObserveAllServicesUseCase> getAllServicesProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<SearchServicesByNameUseCase> searchServicesByNameProvider) {
    this.getAllServicesProvider = getAllServicesProvider;
    this.contactMapperProvider = contactMapperProvider;
    this.searchServicesByNameProvider = searchServicesByNameProvider;
  }

  @Override
  public SearchServicesViewModel get() {
    // A new view model per call, built from whatever the providers return at that moment. The
    // argument order must follow the constructor.
    return newInstance(getAllServicesProvider.get(), contactMapperProvider.get(), searchServicesByNameProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static SearchServicesViewModel_Factory create(
      Provider<ObserveAllServicesUseCase> getAllServicesProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<SearchServicesByNameUseCase> searchServicesByNameProvider) {
    return new SearchServicesViewModel_Factory(getAllServicesProvider, contactMapperProvider, searchServicesByNameProvider);
  }

  /**
   * Path for callers that already have the three dependencies.
   */
  public static SearchServicesViewModel newInstance(
      ObserveAllServicesUseCase observeAllServicesUseCase, ContactMapper contactMapper,
      SearchServicesByNameUseCase searchServicesByNameUseCase) {
    return new SearchServicesViewModel(observeAllServicesUseCase, contactMapper, searchServicesByNameUseCase);
  }
}
