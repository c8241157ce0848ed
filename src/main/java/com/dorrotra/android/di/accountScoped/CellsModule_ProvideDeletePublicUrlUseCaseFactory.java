/*
 * Makes DeletePublicLinkUseCase available to Dagger. On each get() a CellsScope is requested and
 * handed to CellsModule.provideDeletePublicUrlUseCase, whose result must not be null. The names
 * say "Url" while the type says "Link".
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.publiclink.DeletePublicLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideDeletePublicUrlUseCaseFactory implements Factory<DeletePublicLinkUseCase> {
  private final CellsModule module;

  /**
   * Lazy source of the scope; nothing is resolved when the factory is built.
   */
  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideDeletePublicUrlUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public DeletePublicLinkUseCase get() {
    return provideDeletePublicUrlUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideDeletePublicUrlUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    // Same as calling the constructor; the arguments are stored as given.
    return new CellsModule_ProvideDeletePublicUrlUseCaseFactory(module, cellsScopeProvider);
  }

  public static DeletePublicLinkUseCase provideDeletePublicUrlUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeletePublicUrlUseCase(cellsScope));
  }
}
