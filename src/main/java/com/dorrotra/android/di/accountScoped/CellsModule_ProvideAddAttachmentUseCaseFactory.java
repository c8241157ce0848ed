/*
 * Makes AddAttachmentDraftUseCase available to Dagger by passing a CellsScope from its provider to
 * CellsModule.provideAddAttachmentUseCase. A null result is refused. The factory and method names
 * say "AddAttachment", while the type produced is the draft use case.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.AddAttachmentDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideAddAttachmentUseCaseFactory implements Factory<AddAttachmentDraftUseCase> {
  private final CellsModule module;

  /**
   * Looked up on each get(); whether that gives a shared CellsScope depends on its own binding.
   */
  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideAddAttachmentUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public AddAttachmentDraftUseCase get() {
    return provideAddAttachmentUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideAddAttachmentUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideAddAttachmentUseCaseFactory(module, cellsScopeProvider);
  }

  public static AddAttachmentDraftUseCase provideAddAttachmentUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddAttachmentUseCase(cellsScope));
  }
}
