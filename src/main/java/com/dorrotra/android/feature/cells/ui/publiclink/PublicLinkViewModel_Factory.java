/*
 * Builds PublicLinkViewModel objects. Five providers (saved state, the create, get and delete
 * public-link use cases, and FileHelper) are captured at construction. On each get() every
 * provider is resolved and the values are forwarded through newInstance to the PublicLinkViewModel
 * constructor. create wraps the constructor as a static entry point. newInstance serves callers
 * that already hold the dependencies.
 */
package com.dorrotra.android.feature.cells.ui.publiclink;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.feature.cells.util.FileHelper;
import com.dorrotra.kalium.cells.domain.usecase.publiclink.CreatePublicLinkUseCase;
import com.dorrotra.kalium.cells.domain.usecase.publiclink.DeletePublicLinkUseCase;
import com.dorrotra.kalium.cells.domain.usecase.publiclink.GetPublicLinkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicLinkViewModel_Factory implements Factory<PublicLinkViewModel> {
  /**
   * Every provider field is final and set once in the constructor; the providers are resolved only
   * inside get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreatePublicLinkUseCase> createPublicLinkProvider;

  private final Provider<GetPublicLinkUseCase> getPublicLinkUseCaseProvider;

  private final Provider<DeletePublicLinkUseCase> deletePublicLinkUseCaseProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * No provider is called here, so a provider that cannot supply its value fails at get() time,
   * not while the factory is being built.
   */
  public PublicLinkViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreatePublicLinkUseCase> createPublicLinkProvider,
      Provider<GetPublicLinkUseCase> getPublicLinkUseCaseProvider,
      Provider<DeletePublicLinkUseCase> deletePublicLinkUseCaseProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createPublicLinkProvider = createPublicLinkProvider;
    this.getPublicLinkUseCaseProvider = getPublicLinkUseCaseProvider;
    this.deletePublicLinkUseCaseProvider = deletePublicLinkUseCaseProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  /**
   * Each invocation resolves all five providers once and builds a new PublicLinkViewModel. Whether
   * the resolved use cases or FileHelper are shared between view models depends on their bindings.
   */
  @Override
  public PublicLinkViewModel get() {
    return newInstance(savedStateHandleProvider.get(), createPublicLinkProvider.get(), getPublicLinkUseCaseProvider.get(), deletePublicLinkUseCaseProvider.get(), fileHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a new factory.
   */
  public static PublicLinkViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreatePublicLinkUseCase> createPublicLinkProvider,
      Provider<GetPublicLinkUseCase> getPublicLinkUseCaseProvider,
      Provider<DeletePublicLinkUseCase> deletePublicLinkUseCaseProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new PublicLinkViewModel_Factory(savedStateHandleProvider, createPublicLinkProvider, getPublicLinkUseCaseProvider, deletePublicLinkUseCaseProvider, fileHelperProvider);
  }

  /**
   * Forwards the five arguments unchanged to the PublicLinkViewModel constructor, in the same
   * order as get() supplies them.
   */
  public static PublicLinkViewModel newInstance(SavedStateHandle savedStateHandle,
      CreatePublicLinkUseCase createPublicLink, GetPublicLinkUseCase getPublicLinkUseCase,
      DeletePublicLinkUseCase deletePublicLinkUseCase, FileHelper fileHelper) {
    return new PublicLinkViewModel(savedStateHandle, createPublicLink, getPublicLinkUseCase, deletePublicLinkUseCase, fileHelper);
  }
}
