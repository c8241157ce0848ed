/*
 * Provides a RefreshCellAssetStateUseCase to the dependency graph, resolving a CellsScope per
 * request and delegating construction to CellsModule.provideRefreshAssetUseCase. The module
 * reference is fixed at construction and reused by every get().
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.RefreshCellAssetStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideRefreshAssetUseCaseFactory implements Factory<RefreshCellAssetStateUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideRefreshAssetUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public RefreshCellAssetStateUseCase get() {
    // The scope lookup comes first and is a precondition for the module call, since the module
    // method takes the resolved scope as its only argument.
    return provideRefreshAssetUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideRefreshAssetUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideRefreshAssetUseCaseFactory(module, cellsScopeProvider);
  }

  public static RefreshCellAssetStateUseCase provideRefreshAssetUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshAssetUseCase(cellsScope));
  }
}
