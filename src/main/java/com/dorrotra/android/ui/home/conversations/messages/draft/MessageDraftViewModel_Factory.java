/*
 * Builds MessageDraftViewModel instances for Dagger. The constructor or create() stores three
 * providers, and each get() asks every provider for its current value and passes the three values
 * through newInstance to the view model constructor. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.dorrotra.android.ui.home.conversations.messages.draft;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.usecase.GetQuoteMessageForConversationUseCase;
import com.dorrotra.kalium.logic.feature.message.draft.GetMessageDraftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDraftViewModel_Factory implements Factory<MessageDraftViewModel> {
  /**
   * Held unresolved so that the SavedStateHandle is read only when a view model is built, never
   * while the factory is wired.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMessageDraftUseCase> getMessageDraftProvider;

  private final Provider<GetQuoteMessageForConversationUseCase> getQuotedMessageProvider;

  public MessageDraftViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMessageDraftUseCase> getMessageDraftProvider,
      Provider<GetQuoteMessageForConversationUseCase> getQuotedMessageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMessageDraftProvider = getMessageDraftProvider;
    this.getQuotedMessageProvider = getQuotedMessageProvider;
  }

  @Override
  public MessageDraftViewModel get() {
    // Each call builds a new view model, but whether the arguments are new objects depends on how
    // each provider is scoped. The argument order (state handle, draft use case, quote use case)
    // must match the view model constructor.
    return newInstance(savedStateHandleProvider.get(), getMessageDraftProvider.get(), getQuotedMessageProvider.get());
  }

  /**
   * Same result as the constructor; no provider is called here.
   */
  public static MessageDraftViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMessageDraftUseCase> getMessageDraftProvider,
      Provider<GetQuoteMessageForConversationUseCase> getQuotedMessageProvider) {
    return new MessageDraftViewModel_Factory(savedStateHandleProvider, getMessageDraftProvider, getQuotedMessageProvider);
  }

  /**
   * Construction path that skips the providers.
   */
  public static MessageDraftViewModel newInstance(SavedStateHandle savedStateHandle,
      GetMessageDraftUseCase getMessageDraftUseCase,
      GetQuoteMessageForConversationUseCase getQuoteMessageForConversationUseCase) {
    return new MessageDraftViewModel(savedStateHandle, getMessageDraftUseCase, getQuoteMessageForConversationUseCase);
  }
}
