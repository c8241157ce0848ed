/*
 * Creates SelfDeletingMessageActionViewModelImpl instances from three injected providers:
 * dispatchers, the use case that observes a conversation's self-deletion timer settings, and a
 * saved-state handle. create builds the factory from the providers. Each get call resolves all
 * three and hands them through newInstance to the constructor, returning a newly constructed view
 * model every time.
 */
package com.dorrotra.android.ui.home.messagecomposer.actions;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfDeletingMessageActionViewModelImpl_Factory implements Factory<SelfDeletingMessageActionViewModelImpl> {
  // Providers are held unresolved, so the dependencies are looked up only when a view model is
  // requested.
  private final Provider<DispatcherProvider> dispatchersProvider;

  // Supplies ObserveSelfDeletionTimerSettingsForConversationUseCase, which is passed to the
  // constructor as observeSelfDeletingMessages.
  private final Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletingMessagesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelfDeletingMessageActionViewModelImpl_Factory(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletingMessagesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.observeSelfDeletingMessagesProvider = observeSelfDeletingMessagesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelfDeletingMessageActionViewModelImpl get() {
    // Resolution order matches the constructor: dispatchers, then the timer-settings use case,
    // then saved state. A throwing provider aborts construction.
    return newInstance(dispatchersProvider.get(), observeSelfDeletingMessagesProvider.get(), savedStateHandleProvider.get());
  }

  public static SelfDeletingMessageActionViewModelImpl_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletingMessagesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelfDeletingMessageActionViewModelImpl_Factory(dispatchersProvider, observeSelfDeletingMessagesProvider, savedStateHandleProvider);
  }

  public static SelfDeletingMessageActionViewModelImpl newInstance(
      DispatcherProvider dispatchers,
      ObserveSelfDeletionTimerSettingsForConversationUseCase observeSelfDeletingMessages,
      SavedStateHandle savedStateHandle) {
    return new SelfDeletingMessageActionViewModelImpl(dispatchers, observeSelfDeletingMessages, savedStateHandle);
  }
}
