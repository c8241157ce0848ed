/*
 * Hands out a RemoveAttachmentDraftUseCase by pulling a CellsScope and passing it to
 * CellsModule.provideRemoveAttachmentUseCase. It works on one draft, unlike the plural factory
 * beside it, which uses a different module method and result type.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.RemoveAttachmentDraftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideRemoveAttachmentUseCaseFactory implements Factory<RemoveAttachmentDraftUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideRemoveAttachmentUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public RemoveAttachmentDraftUseCase get() {
    // Each invocation resolves the scope anew, and the factory adds no caching of its own.
    return provideRemoveAttachmentUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideRemoveAttachmentUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideRemoveAttachmentUseCaseFactory(module, cellsScopeProvider);
  }

  public static RemoveAttachmentDraftUseCase provideRemoveAttachmentUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // A null from provideRemoveAttachmentUseCase is reported as a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveAttachmentUseCase(cellsScope));
  }
}
