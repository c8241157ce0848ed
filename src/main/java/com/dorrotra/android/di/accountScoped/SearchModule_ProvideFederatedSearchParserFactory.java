/*
 * Supplies a FederatedSearchParser by reading a SearchScope from its provider and passing it to
 * SearchModule.provideFederatedSearchParser. Both get() and the static helper share that one
 * module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.search.FederatedSearchParser;
import com.dorrotra.kalium.logic.feature.search.SearchScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideFederatedSearchParserFactory implements Factory<FederatedSearchParser> {
  private final SearchModule module;

  private final Provider<SearchScope> searchScopeProvider;

  public SearchModule_ProvideFederatedSearchParserFactory(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    this.module = module;
    this.searchScopeProvider = searchScopeProvider;
  }

  /**
   * Each call asks searchScopeProvider again and runs the module method again, with no memoisation
   * in this class.
   */
  @Override
  public FederatedSearchParser get() {
    return provideFederatedSearchParser(module, searchScopeProvider.get());
  }

  public static SearchModule_ProvideFederatedSearchParserFactory create(SearchModule module,
      Provider<SearchScope> searchScopeProvider) {
    return new SearchModule_ProvideFederatedSearchParserFactory(module, searchScopeProvider);
  }

  /**
   * A null from the module is rejected by checkNotNullFromProvides with a NullPointerException
   * instead of being returned.
   */
  public static FederatedSearchParser provideFederatedSearchParser(SearchModule instance,
      SearchScope searchScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideFederatedSearchParser(searchScope));
  }
}
