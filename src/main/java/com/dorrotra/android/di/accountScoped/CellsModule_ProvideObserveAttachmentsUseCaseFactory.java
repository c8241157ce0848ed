/*
 * Supplies an ObserveAttachmentDraftsUseCase to Dagger by taking a CellsScope from its provider
 * and passing it to CellsModule.provideObserveAttachmentsUseCase. Nothing is cached here, so each
 * get() repeats both steps.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.ObserveAttachmentDraftsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideObserveAttachmentsUseCaseFactory implements Factory<ObserveAttachmentDraftsUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideObserveAttachmentsUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public ObserveAttachmentDraftsUseCase get() {
    // The scope is fetched again on every call rather than once in the constructor, so the binding
    // behind cellsScopeProvider decides whether successive use cases share one scope.
    return provideObserveAttachmentsUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideObserveAttachmentsUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideObserveAttachmentsUseCaseFactory(module, cellsScopeProvider);
  }

  public static ObserveAttachmentDraftsUseCase provideObserveAttachmentsUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveAttachmentsUseCase(cellsScope));
  }
}
