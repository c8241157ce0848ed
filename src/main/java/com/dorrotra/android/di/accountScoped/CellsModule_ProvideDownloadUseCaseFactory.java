/*
 * Lets Dagger inject DownloadCellFileUseCase, building it from a CellsScope through
 * CellsModule.provideDownloadUseCase and refusing a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideDownloadUseCaseFactory implements Factory<DownloadCellFileUseCase> {
  private final CellsModule module;

  /**
   * Held as a Provider, so the scope is obtained on each request.
   */
  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideDownloadUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public DownloadCellFileUseCase get() {
    // No result is cached, so every call reaches the module again.
    return provideDownloadUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideDownloadUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideDownloadUseCaseFactory(module, cellsScopeProvider);
  }

  /**
   * Static form for a caller that already has the scope; a null result becomes a
   * NullPointerException.
   */
  public static DownloadCellFileUseCase provideDownloadUseCase(CellsModule instance,
      CellsScope cellsScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadUseCase(cellsScope));
  }
}
