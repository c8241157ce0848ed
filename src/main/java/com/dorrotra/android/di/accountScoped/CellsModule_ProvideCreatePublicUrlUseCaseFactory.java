/*
 * Provides CreatePublicLinkUseCase from a CellsScope through
 * CellsModule.provideCreatePublicUrlUseCase. The factory and method names say "Url" while the
 * returned type says "Link", but all three belong to the same binding.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.publiclink.CreatePublicLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideCreatePublicUrlUseCaseFactory implements Factory<CreatePublicLinkUseCase> {
  private final CellsModule module;

  /**
   * The only dependency besides the module; it is resolved on each request.
   */
  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideCreatePublicUrlUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public CreatePublicLinkUseCase get() {
    // Each call runs the module method again with a newly requested scope.
    return provideCreatePublicUrlUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideCreatePublicUrlUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideCreatePublicUrlUseCaseFactory(module, cellsScopeProvider);
  }

  public static CreatePublicLinkUseCase provideCreatePublicUrlUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Throws NullPointerException on a null result from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideCreatePublicUrlUseCase(cellsScope));
  }
}
