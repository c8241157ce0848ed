/*
 * Builds MessageDetailsViewModel objects from a SavedStateHandle and two use cases, one that
 * observes reactions for a message and one that observes receipts. The providers are stored when
 * the factory is created, either through the constructor or through the static create. They are
 * resolved only inside get(), which forwards the three values to newInstance and so to the view
 * model's constructor. newInstance also serves callers that already hold resolved objects.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.messagedetails.usecase.ObserveReactionsForMessageUseCase;
import com.dorrotra.android.ui.home.conversations.messagedetails.usecase.ObserveReceiptsForMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageDetailsViewModel_Factory implements Factory<MessageDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveReactionsForMessageUseCase> observeReactionsForMessageProvider;

  private final Provider<ObserveReceiptsForMessageUseCase> observeReceiptsForMessageProvider;

  // Plain stores with no null checks. A null provider is accepted here and fails only when get()
  // calls it.
  public MessageDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveReactionsForMessageUseCase> observeReactionsForMessageProvider,
      Provider<ObserveReceiptsForMessageUseCase> observeReceiptsForMessageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeReactionsForMessageProvider = observeReactionsForMessageProvider;
    this.observeReceiptsForMessageProvider = observeReceiptsForMessageProvider;
  }

  @Override
  public MessageDetailsViewModel get() {
    // The order is SavedStateHandle, then reactions, then receipts, matching newInstance. If the
    // reactions provider throws, the receipts provider is never called. Each call returns a new
    // view model.
    return newInstance(savedStateHandleProvider.get(), observeReactionsForMessageProvider.get(), observeReceiptsForMessageProvider.get());
  }

  public static MessageDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveReactionsForMessageUseCase> observeReactionsForMessageProvider,
      Provider<ObserveReceiptsForMessageUseCase> observeReceiptsForMessageProvider) {
    return new MessageDetailsViewModel_Factory(savedStateHandleProvider, observeReactionsForMessageProvider, observeReceiptsForMessageProvider);
  }

  public static MessageDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveReactionsForMessageUseCase observeReactionsForMessage,
      ObserveReceiptsForMessageUseCase observeReceiptsForMessage) {
    return new MessageDetailsViewModel(savedStateHandle, observeReactionsForMessage, observeReceiptsForMessage);
  }
}
