/*
 * Yields an IsFederationSearchAllowedUseCase: a SearchScope comes from its provider and goes to
 * SearchModule.provideIsFederationSearchAllowedUseCase. create() only wraps the constructor, and
 * get() delegates to the static helper.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.search.IsFederationSearchAllowedUseCase;
import com.dorrotra.kalium.logic.feature.search.SearchScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideIsFederationSearchAllowedUseCaseFactory implements Factory<IsFederationSearchAllowedUseCase> {
  private final SearchModule module;

  private final Provider<SearchScope> searchScopeProvider;

  public SearchModule_ProvideIsFederationSearchAllowedUseCaseFactory(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    this.module = module;
    this.searchScopeProvider = searchScopeProvider;
  }

  /**
   * This class keeps no cached result, so repeated calls re-read searchScopeProvider and re-enter
   * the module.
   */
  @Override
  public IsFederationSearchAllowedUseCase get() {
    return provideIsFederationSearchAllowedUseCase(module, searchScopeProvider.get());
  }

  public static SearchModule_ProvideIsFederationSearchAllowedUseCaseFactory create(
      SearchModule module, Provider<SearchScope> searchScopeProvider) {
    return new SearchModule_ProvideIsFederationSearchAllowedUseCaseFactory(module, searchScopeProvider);
  }

  /**
   * Callable without a factory instance when the module and scope are already at hand;
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static IsFederationSearchAllowedUseCase provideIsFederationSearchAllowedUseCase(
      SearchModule instance, SearchScope searchScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsFederationSearchAllowedUseCase(searchScope));
  }
}
