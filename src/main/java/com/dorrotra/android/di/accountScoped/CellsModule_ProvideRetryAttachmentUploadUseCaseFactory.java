/*
 * Supplies a RetryAttachmentUploadUseCase to Dagger by resolving a CellsScope and delegating to
 * CellsModule.provideRetryAttachmentUploadUseCase. get() always runs the scope lookup first and
 * the null-checked module call second.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.cells.CellsScope;
import com.dorrotra.kalium.cells.domain.usecase.RetryAttachmentUploadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellsModule_ProvideRetryAttachmentUploadUseCaseFactory implements Factory<RetryAttachmentUploadUseCase> {
  private final CellsModule module;

  private final Provider<CellsScope> cellsScopeProvider;

  public CellsModule_ProvideRetryAttachmentUploadUseCaseFactory(CellsModule module,
      Provider<CellsScope> cellsScopeProvider) {
    this.module = module;
    this.cellsScopeProvider = cellsScopeProvider;
  }

  @Override
  public RetryAttachmentUploadUseCase get() {
    // Nothing is stored between calls, so retry use cases from separate requests come from
    // separate module invocations.
    return provideRetryAttachmentUploadUseCase(module, cellsScopeProvider.get());
  }

  public static CellsModule_ProvideRetryAttachmentUploadUseCaseFactory create(
      CellsModule module, Provider<CellsScope> cellsScopeProvider) {
    return new CellsModule_ProvideRetryAttachmentUploadUseCaseFactory(module, cellsScopeProvider);
  }

  public static RetryAttachmentUploadUseCase provideRetryAttachmentUploadUseCase(
      CellsModule instance, CellsScope cellsScope) {
    // Static so the same construction and null check can run without a factory object, given a
    // module and a ready scope.
    return Preconditions.checkNotNullFromProvides(instance.provideRetryAttachmentUploadUseCase(cellsScope));
  }
}
