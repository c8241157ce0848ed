/*
 * Supplies a KaliumFileSystem built from a CoreLogic and the current account's QualifiedID. get()
 * fetches both from their providers and hands them to UseCaseModule.fileSystemProvider. The
 * constructor and create() only store the module and the two providers, and all construction
 * happens in the static helper.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_FileSystemProviderFactory implements Factory<KaliumFileSystem> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_FileSystemProviderFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public KaliumFileSystem get() {
    // Both values are fetched anew per call, CoreLogic first; if the account provider yields a
    // different ID, the next get() builds with that ID.
    return fileSystemProvider(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_FileSystemProviderFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_FileSystemProviderFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static KaliumFileSystem fileSystemProvider(UseCaseModule instance, CoreLogic coreLogic,
      QualifiedID currentAccount) {
    // Any null file system returned by the module raises a NullPointerException here, before it is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.fileSystemProvider(coreLogic, currentAccount));
  }
}
