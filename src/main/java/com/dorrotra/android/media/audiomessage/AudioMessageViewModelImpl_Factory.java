/*
 * Builds AudioMessageViewModelImpl objects for Dagger from two providers, one for a
 * ConversationAudioMessagePlayer and one for a SavedStateHandle. create() and the constructor only
 * store the providers, so nothing is requested until get() runs and passes both results to
 * newInstance, which calls the view model constructor in the same order.
 */
package com.dorrotra.android.media.audiomessage;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioMessageViewModelImpl_Factory implements Factory<AudioMessageViewModelImpl> {
  private final Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AudioMessageViewModelImpl_Factory(
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.audioMessagePlayerProvider = audioMessagePlayerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AudioMessageViewModelImpl get() {
    // Java evaluates arguments left to right, so the player is requested before the
    // SavedStateHandle, and both are fetched anew on every call.
    return newInstance(audioMessagePlayerProvider.get(), savedStateHandleProvider.get());
  }

  public static AudioMessageViewModelImpl_Factory create(
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AudioMessageViewModelImpl_Factory(audioMessagePlayerProvider, savedStateHandleProvider);
  }

  public static AudioMessageViewModelImpl newInstance(
      ConversationAudioMessagePlayer audioMessagePlayer, SavedStateHandle savedStateHandle) {
    return new AudioMessageViewModelImpl(audioMessagePlayer, savedStateHandle);
  }
}
