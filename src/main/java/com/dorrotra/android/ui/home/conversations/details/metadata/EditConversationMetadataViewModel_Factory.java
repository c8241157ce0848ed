/*
 * Builds EditConversationMetadataViewModel instances for the injection container from four stored
 * providers. Construction and create() only keep the providers. Each get() resolves all four and
 * hands them to newInstance(), which calls the view model constructor. newInstance() can also be
 * called directly with ready-made dependencies. The order dispatcher, details use case, rename use
 * case, saved state must match in all three places.
 */
package com.dorrotra.android.ui.home.conversations.details.metadata;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.RenameConversationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is four final provider references; it holds no view model between calls.
 */
public final class EditConversationMetadataViewModel_Factory implements Factory<EditConversationMetadataViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  private final Provider<RenameConversationUseCase> renameConversationProvider;

  /**
   * Read once per get(), so each new view model receives the handle the provider returns at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditConversationMetadataViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<RenameConversationUseCase> renameConversationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stored without null checks; a null provider fails only when get() dereferences it.
    this.dispatcherProvider = dispatcherProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.renameConversationProvider = renameConversationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditConversationMetadataViewModel get() {
    // Every call constructs a new view model, pulling one value from each provider in field order.
    return newInstance(dispatcherProvider.get(), observeConversationDetailsProvider.get(), renameConversationProvider.get(), savedStateHandleProvider.get());
  }

  public static EditConversationMetadataViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<RenameConversationUseCase> renameConversationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditConversationMetadataViewModel_Factory(dispatcherProvider, observeConversationDetailsProvider, renameConversationProvider, savedStateHandleProvider);
  }

  /**
   * Parameters carry the Provider suffix but are plain resolved instances, forwarded unchanged to
   * the constructor.
   */
  public static EditConversationMetadataViewModel newInstance(
      DispatcherProvider dispatcherProvider,
      ObserveConversationDetailsUseCase observeConversationDetailsProvider,
      RenameConversationUseCase renameConversationProvider,
      SavedStateHandle savedStateHandleProvider) {
    return new EditConversationMetadataViewModel(dispatcherProvider, observeConversationDetailsProvider, renameConversationProvider, savedStateHandleProvider);
  }
}
