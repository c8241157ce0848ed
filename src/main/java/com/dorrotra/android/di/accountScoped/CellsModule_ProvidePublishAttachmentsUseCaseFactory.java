/*
 * Produces a PublishAttachmentsUseCase by feeding a freshly resolved CellsScope into
 * CellsModule.providePublishAttachmentsUseCase. The static create method and the constructor take
 * the same arguments and yield equivalent factories.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.PublishAttachmentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvidePublishAttachmentsUseCaseFactory implements Factory<PublishAttachmentsUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvidePublishAttachmentsUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public PublishAttachmentsUseCase get() {
    // No memoization happens here, so two calls may return different use case instances unless the
    // module method itself reuses one.
    return providePublishAttachmentsUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvidePublishAttachmentsUseCaseFactory create(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvidePublishAttachmentsUseCaseFactory(module, cellsScopeProvider);
  }

  public static PublishAttachmentsUseCase providePublishAttachmentsUseCase(CellsModule instance,
      CellsScope cellsScope) {
    // Turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePublishAttachmentsUseCase(cellsScope));
  }
}
