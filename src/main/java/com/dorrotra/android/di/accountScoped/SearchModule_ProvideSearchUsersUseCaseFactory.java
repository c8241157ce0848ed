/*
 * Hands out a SearchUsersUseCase built by SearchModule.provideSearchUsersUseCase from the
 * SearchScope its provider yields. get() and the static helper run the same module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.search.SearchScope;
import com.dorrotra.kalium.logic.feature.search.SearchUsersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchUsersUseCaseFactory implements Factory<SearchUsersUseCase> {
  private final SearchModule module;

  private final Provider<SearchScope> searchScopeProvider;

  public SearchModule_ProvideSearchUsersUseCaseFactory(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    this.module = module;
    this.searchScopeProvider = searchScopeProvider;
  }

  /**
   * Nothing is stored between calls, so each one re-reads searchScopeProvider and invokes the
   * module again.
   */
  @Override
  public SearchUsersUseCase get() {
    return provideSearchUsersUseCase(module, searchScopeProvider.get());
  }

  public static SearchModule_ProvideSearchUsersUseCaseFactory create(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    return new SearchModule_ProvideSearchUsersUseCaseFactory(module, searchScopeProvider);
  }

  /**
   * Usable directly with a module and a scope in hand; a null return makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static SearchUsersUseCase provideSearchUsersUseCase(SearchModule instance,
      SearchScope searchScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchUsersUseCase(searchScope));
  }
}
