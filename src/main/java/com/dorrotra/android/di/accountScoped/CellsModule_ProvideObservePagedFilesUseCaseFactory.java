/*
 * Yields a GetPaginatedFilesFlowUseCase for injection by combining the stored CellsModule with a
 * CellsScope obtained on demand. The factory holds only these two references and keeps no result
 * between calls.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.GetPaginatedFilesFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideObservePagedFilesUseCaseFactory implements Factory<GetPaginatedFilesFlowUseCase> {
  private final CellsModule module;

  /**
   * Kept as a Provider rather than a resolved scope, so no scope is built until get() is first
   * called.
   */
  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideObservePagedFilesUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public GetPaginatedFilesFlowUseCase get() {
    return provideObservePagedFilesUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideObservePagedFilesUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideObservePagedFilesUseCaseFactory(module, cellsScopeProvider);
  }

  public static GetPaginatedFilesFlowUseCase provideObservePagedFilesUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Fails with a NullPointerException if provideObservePagedFilesUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideObservePagedFilesUseCase(cellsScope));
  }
}
