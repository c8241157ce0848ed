/*
 * Obtains a DeleteCellAssetUseCase for injection by resolving a CellsScope and passing it to
 * CellsModule.provideDeleteCellAssetUseCase, then checking the result for null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.DeleteCellAssetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideDeleteCellAssetUseCaseFactory implements Factory<DeleteCellAssetUseCase> {
  /**
   * One module instance serves every request made through this factory.
   */
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideDeleteCellAssetUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public DeleteCellAssetUseCase get() {
    // The scope is fetched first; if its provider throws, the module method is never called.
    return provideDeleteCellAssetUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideDeleteCellAssetUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideDeleteCellAssetUseCaseFactory(module, cellsScopeProvider);
  }

  /**
   * Callable without a factory instance; fails with NullPointerException when the module yields
   * null.
   */
  public static DeleteCellAssetUseCase provideDeleteCellAssetUseCase(CellsModule instance,
      CellsScope cellsScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteCellAssetUseCase(cellsScope));
  }
}
