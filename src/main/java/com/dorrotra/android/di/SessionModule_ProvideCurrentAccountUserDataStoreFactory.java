/*
 * Builds the UserDataStore for the current account. get() draws the account's QualifiedID and a
 * UserDataStoreProvider from their providers and passes both to
 * SessionModule.provideCurrentAccountUserDataStore. The static helper holds the only call into the
 * module and the null check, so create() followed by get() and a direct static call produce the
 * same kind of result.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideCurrentAccountUserDataStoreFactory implements Factory<UserDataStore> {
  private final SessionModule module;

  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  public SessionModule_ProvideCurrentAccountUserDataStoreFactory(SessionModule module,
      Provider<QualifiedID> currentAccountProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider) {
    this.module = module;
    this.currentAccountProvider = currentAccountProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public UserDataStore get() {
    // Java evaluates the arguments left to right, so the account ID is fetched first; if that
    // provider throws, the store provider is never asked.
    return provideCurrentAccountUserDataStore(module, currentAccountProvider.get(), userDataStoreProvider.get());
  }

  public static SessionModule_ProvideCurrentAccountUserDataStoreFactory create(SessionModule module,
      Provider<QualifiedID> currentAccountProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider) {
    return new SessionModule_ProvideCurrentAccountUserDataStoreFactory(module, currentAccountProvider, userDataStoreProvider);
  }

  public static UserDataStore provideCurrentAccountUserDataStore(SessionModule instance,
      QualifiedID currentAccount, UserDataStoreProvider userDataStoreProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers never receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentAccountUserDataStore(currentAccount, userDataStoreProvider));
  }
}
