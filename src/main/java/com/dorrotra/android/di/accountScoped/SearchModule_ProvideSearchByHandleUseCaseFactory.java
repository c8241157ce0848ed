/*
 * Produces a SearchByHandleUseCase by handing the SearchScope from its provider to
 * SearchModule.provideSearchByHandleUseCase. The instance and static entry points meet in the same
 * module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.search.SearchByHandleUseCase;
import com.dorrotra.kalium.logic.feature.search.SearchScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchByHandleUseCaseFactory implements Factory<SearchByHandleUseCase> {
  private final SearchModule module;

  private final Provider<SearchScope> searchScopeProvider;

  public SearchModule_ProvideSearchByHandleUseCaseFactory(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    this.module = module;
    this.searchScopeProvider = searchScopeProvider;
  }

  /**
   * The scope is fetched anew from searchScopeProvider on every call, and the module method runs
   * every time.
   */
  @Override
  public SearchByHandleUseCase get() {
    return provideSearchByHandleUseCase(module, searchScopeProvider.get());
  }

  public static SearchModule_ProvideSearchByHandleUseCaseFactory create(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    return new SearchModule_ProvideSearchByHandleUseCaseFactory(module, searchScopeProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException, so a null
   * use case never leaves here.
   */
  public static SearchByHandleUseCase provideSearchByHandleUseCase(SearchModule instance,
      SearchScope searchScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchByHandleUseCase(searchScope));
  }
}
