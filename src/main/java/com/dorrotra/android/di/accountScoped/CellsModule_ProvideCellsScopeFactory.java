/*
 * Builds the CellsScope that the other CellsModule factories depend on, from a CoreLogic and the
 * account QualifiedID. Both are pulled from providers on every get(), and the resulting scope is
 * checked for null before it is returned.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideCellsScopeFactory implements Factory<CellsScope> {
  private final CellsModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * The account this scope is built for; its value is read at request time, not captured at
   * construction.
   */
  private final Provider<QualifiedID> accountIdProvider;

  public CellsModule_ProvideCellsScopeFactory(CellsModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> accountIdProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public CellsScope get() {
    // CoreLogic is resolved before the account id, matching the parameter order of the module
    // method.
    return provideCellsScope(module, coreLogicProvider.get(), accountIdProvider.get());
  }

  public static CellsModule_ProvideCellsScopeFactory create(CellsModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> accountIdProvider) {
    return new CellsModule_ProvideCellsScopeFactory(module, coreLogicProvider, accountIdProvider);
  }

  public static CellsScope provideCellsScope(CellsModule instance, CoreLogic coreLogic,
      QualifiedID accountId) {
    // A null scope would otherwise reach every factory that takes a CellsScope; here it fails with
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideCellsScope(coreLogic, accountId));
  }
}
