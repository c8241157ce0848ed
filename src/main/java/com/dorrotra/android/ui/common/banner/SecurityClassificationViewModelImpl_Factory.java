/*
 * Builds SecurityClassificationViewModelImpl from two label-observing use cases and a
 * SavedStateHandle. Unlike the outgoing call factory, it needs no runtime argument, so it
 * implements Dagger's Factory. get resolves all three providers and passes the results to
 * newInstance, which calls the constructor. create is a static shortcut to the constructor.
 */
package com.dorrotra.android.ui.common.banner;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.conversation.ObserveOtherUserSecurityClassificationLabelUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveSecurityClassificationLabelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityClassificationViewModelImpl_Factory implements Factory<SecurityClassificationViewModelImpl> {
  private final Provider<ObserveSecurityClassificationLabelUseCase> observeSecurityClassificationLabelProvider;

  private final Provider<ObserveOtherUserSecurityClassificationLabelUseCase> observeOtherUserSecurityClassificationLabelProvider;

  /**
   * The handle is resolved through a provider on each get, like the use cases, rather than once
   * when this factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SecurityClassificationViewModelImpl_Factory(
      Provider<ObserveSecurityClassificationLabelUseCase> observeSecurityClassificationLabelProvider,
      Provider<ObserveOtherUserSecurityClassificationLabelUseCase> observeOtherUserSecurityClassificationLabelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.observeSecurityClassificationLabelProvider = observeSecurityClassificationLabelProvider;
    this.observeOtherUserSecurityClassificationLabelProvider = observeOtherUserSecurityClassificationLabelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SecurityClassificationViewModelImpl get() {
    // Providers are resolved in the constructor's parameter order, and each call produces a new
    // view model.
    return newInstance(observeSecurityClassificationLabelProvider.get(), observeOtherUserSecurityClassificationLabelProvider.get(), savedStateHandleProvider.get());
  }

  public static SecurityClassificationViewModelImpl_Factory create(
      Provider<ObserveSecurityClassificationLabelUseCase> observeSecurityClassificationLabelProvider,
      Provider<ObserveOtherUserSecurityClassificationLabelUseCase> observeOtherUserSecurityClassificationLabelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SecurityClassificationViewModelImpl_Factory(observeSecurityClassificationLabelProvider, observeOtherUserSecurityClassificationLabelProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved instances; the argument order must match the
   * SecurityClassificationViewModelImpl constructor, whose two use case parameters have similar
   * types and names.
   */
  public static SecurityClassificationViewModelImpl newInstance(
      ObserveSecurityClassificationLabelUseCase observeSecurityClassificationLabelUseCase,
      ObserveOtherUserSecurityClassificationLabelUseCase observeOtherUserSecurityClassificationLabelUseCase,
      SavedStateHandle savedStateHandle) {
    return new SecurityClassificationViewModelImpl(observeSecurityClassificationLabelUseCase, observeOtherUserSecurityClassificationLabelUseCase, savedStateHandle);
  }
}
