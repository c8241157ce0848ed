/*
 * Makes CellUploadManager injectable by obtaining a CellsScope and asking
 * CellsModule.provideCellUploadManager for the manager built from it.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.CellUploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideCellUploadManagerFactory implements Factory<CellUploadManager> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideCellUploadManagerFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public CellUploadManager get() {
    // Nothing is stored between calls, so whether callers share one manager depends on what the
    // module method returns, not on this factory.
    return provideCellUploadManager(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideCellUploadManagerFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideCellUploadManagerFactory(module, cellsScopeProvider);
  }

  /**
   * Static, so it can be called with a scope that is already resolved; a null manager becomes a
   * NullPointerException.
   */
  public static CellUploadManager provideCellUploadManager(CellsModule instance,
      CellsScope cellsScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideCellUploadManager(cellsScope));
  }
}
