/*
 * Builds a GetNodesUseCase by resolving a CellsScope and handing it to
 * CellsModule.provideObserveFilesUseCase. The instance path, get(), and the static path both end
 * in the same null-checked module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.GetNodesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideObserveFilesUseCaseFactory implements Factory<GetNodesUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideObserveFilesUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public GetNodesUseCase get() {
    // The provider is resolved before the module method runs, so a failure while building the
    // scope surfaces here.
    return provideObserveFilesUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideObserveFilesUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideObserveFilesUseCaseFactory(module, cellsScopeProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds a module and a scope.
   */
  public static GetNodesUseCase provideObserveFilesUseCase(CellsModule instance,
      CellsScope cellsScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveFilesUseCase(cellsScope));
  }
}
