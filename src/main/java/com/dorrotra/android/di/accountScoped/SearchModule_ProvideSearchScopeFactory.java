/*
 * Creates the SearchScope that the search use-case factories in this package take as input, from
 * the current account's QualifiedID and the CoreLogic instance. Both values come from providers
 * when get() runs, and SearchModule.provideSearchScope combines them.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.search.SearchScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchScopeFactory implements Factory<SearchScope> {
  private final SearchModule module;

  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Both providers are only stored here and are not read until get() is called.
   */
  public SearchModule_ProvideSearchScopeFactory(SearchModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.currentAccountProvider = currentAccountProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Java evaluates the arguments left to right, so currentAccountProvider is read before
   * coreLogicProvider on every call, and a new scope is requested from the module each time.
   */
  @Override
  public SearchScope get() {
    return provideSearchScope(module, currentAccountProvider.get(), coreLogicProvider.get());
  }

  public static SearchModule_ProvideSearchScopeFactory create(SearchModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    return new SearchModule_ProvideSearchScopeFactory(module, currentAccountProvider, coreLogicProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null module result.
   */
  public static SearchScope provideSearchScope(SearchModule instance, QualifiedID currentAccount,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchScope(currentAccount, coreLogic));
  }
}
