/*
 * Builds SearchUserViewModel instances for Dagger from seven stored providers. These cover user
 * search, search by handle, contact mapping, federated query parsing, handle validation, the
 * federation-permission check and the SavedStateHandle. Each get() resolves all seven in that
 * fixed order and passes them through newInstance to the view model constructor. Unlike the other
 * view model factories in this package family, the SavedStateHandle is the last argument here.
 */
package com.dorrotra.android.ui.home.conversations.search;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.mapper.ContactMapper;
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase;
import com.dorrotra.kalium.logic.feature.search.FederatedSearchParser;
import com.dorrotra.kalium.logic.feature.search.IsFederationSearchAllowedUseCase;
import com.dorrotra.kalium.logic.feature.search.SearchByHandleUseCase;
import com.dorrotra.kalium.logic.feature.search.SearchUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserViewModel_Factory implements Factory<SearchUserViewModel> {
  /**
   * Supplies the SearchUsersUseCase argument.
   */
  private final Provider<SearchUsersUseCase> searchUserUseCaseProvider;

  private final Provider<SearchByHandleUseCase> searchByHandleUseCaseProvider;

  private final Provider<ContactMapper> contactMapperProvider;

  /**
   * Provides the FederatedSearchParser instance; its behaviour is defined outside this class.
   */
  private final Provider<FederatedSearchParser> federatedSearchParserProvider;

  private final Provider<ValidateUserHandleUseCase> validateUserHandleProvider;

  private final Provider<IsFederationSearchAllowedUseCase> isFederationSearchAllowedProvider;

  /**
   * Last in every parameter list of this class, matching the view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers in the same order as newInstance expects, without resolving any.
   */
  public SearchUserViewModel_Factory(Provider<SearchUsersUseCase> searchUserUseCaseProvider,
      Provider<SearchByHandleUseCase> searchByHandleUseCaseProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<FederatedSearchParser> federatedSearchParserProvider,
      Provider<ValidateUserHandleUseCase> validateUserHandleProvider,
      Provider<IsFederationSearchAllowedUseCase> isFederationSearchAllowedProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.searchUserUseCaseProvider = searchUserUseCaseProvider;
    this.searchByHandleUseCaseProvider = searchByHandleUseCaseProvider;
    this.contactMapperProvider = contactMapperProvider;
    this.federatedSearchParserProvider = federatedSearchParserProvider;
    this.validateUserHandleProvider = validateUserHandleProvider;
    this.isFederationSearchAllowedProvider = isFederationSearchAllowedProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchUserViewModel get() {
    // Resolves every provider on each call and builds a new view model. Position matters: for
    // example, the fifth argument must be the ValidateUserHandleUseCase and the seventh the
    // SavedStateHandle. Reordering the constructor parameters would require changing this call and
    // newInstance together.
    return newInstance(searchUserUseCaseProvider.get(), searchByHandleUseCaseProvider.get(), contactMapperProvider.get(), federatedSearchParserProvider.get(), validateUserHandleProvider.get(), isFederationSearchAllowedProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same as the constructor; providers are kept unresolved.
   */
  public static SearchUserViewModel_Factory create(
      Provider<SearchUsersUseCase> searchUserUseCaseProvider,
      Provider<SearchByHandleUseCase> searchByHandleUseCaseProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<FederatedSearchParser> federatedSearchParserProvider,
      Provider<ValidateUserHandleUseCase> validateUserHandleProvider,
      Provider<IsFederationSearchAllowedUseCase> isFederationSearchAllowedProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchUserViewModel_Factory(searchUserUseCaseProvider, searchByHandleUseCaseProvider, contactMapperProvider, federatedSearchParserProvider, validateUserHandleProvider, isFederationSearchAllowedProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, bypassing the providers.
   */
  public static SearchUserViewModel newInstance(SearchUsersUseCase searchUsersUseCase,
      SearchByHandleUseCase searchByHandleUseCase, ContactMapper contactMapper,
      FederatedSearchParser federatedSearchParser,
      ValidateUserHandleUseCase validateUserHandleUseCase,
      IsFederationSearchAllowedUseCase isFederationSearchAllowedUseCase,
      SavedStateHandle savedStateHandle) {
    return new SearchUserViewModel(searchUsersUseCase, searchByHandleUseCase, contactMapper, federatedSearchParser, validateUserHandleUseCase, isFederationSearchAllowedUseCase, savedStateHandle);
  }
}
