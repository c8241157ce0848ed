/*
 * Supplies SetWireCellForConversationUseCase by passing a CellsScope to
 * CellsModule.provideEnableCellUseCase. The factory and method names say "EnableCell", while the
 * produced type carries the name above.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.SetWireCellForConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideEnableCellUseCaseFactory implements Factory<SetWireCellForConversationUseCase> {
  private final CellsModule module;

  /**
   * Requested anew on each get().
   */
  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideEnableCellUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public SetWireCellForConversationUseCase get() {
    // Returns the module's result for the scope that was just obtained.
    return provideEnableCellUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideEnableCellUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideEnableCellUseCaseFactory(module, cellsScopeProvider);
  }

  public static SetWireCellForConversationUseCase provideEnableCellUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Rejects null with NullPointerException, so injection sites never receive a missing use case.
    return Preconditions.checkNotNullFromProvides(instance.provideEnableCellUseCase(cellsScope));
  }
}
