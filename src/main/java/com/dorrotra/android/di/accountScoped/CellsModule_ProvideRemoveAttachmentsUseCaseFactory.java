/*
 * Creates a RemoveAttachmentDraftsUseCase by pairing the stored CellsModule with a CellsScope
 * obtained at request time. This is the plural counterpart to the single-draft removal factory and
 * calls provideRemoveAttachmentsUseCase, not the singular method.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.RemoveAttachmentDraftsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideRemoveAttachmentsUseCaseFactory implements Factory<RemoveAttachmentDraftsUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideRemoveAttachmentsUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public RemoveAttachmentDraftsUseCase get() {
    // The scope provider is consulted on every call, so the factory holds no result across
    // requests.
    return provideRemoveAttachmentsUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideRemoveAttachmentsUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideRemoveAttachmentsUseCaseFactory(module, cellsScopeProvider);
  }

  public static RemoveAttachmentDraftsUseCase provideRemoveAttachmentsUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Throws NullPointerException when the module method yields null, so null never reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveAttachmentsUseCase(cellsScope));
  }
}
