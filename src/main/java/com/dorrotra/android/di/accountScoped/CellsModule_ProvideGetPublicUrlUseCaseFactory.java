/*
 * Provides GetPublicLinkUseCase. get() asks its provider for a CellsScope, and
 * CellsModule.provideGetPublicUrlUseCase builds the use case from it, which must not be null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.publiclink.GetPublicLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideGetPublicUrlUseCaseFactory implements Factory<GetPublicLinkUseCase> {
  /**
   * The module object whose method builds the use case; it is reused on every request.
   */
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideGetPublicUrlUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public GetPublicLinkUseCase get() {
    // Each call goes back to both the provider and the module.
    return provideGetPublicUrlUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideGetPublicUrlUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideGetPublicUrlUseCaseFactory(module, cellsScopeProvider);
  }

  public static GetPublicLinkUseCase provideGetPublicUrlUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPublicUrlUseCase(cellsScope));
  }
}
