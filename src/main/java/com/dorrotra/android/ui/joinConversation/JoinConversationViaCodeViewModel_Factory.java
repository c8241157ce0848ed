/*
 * Creates JoinConversationViaCodeViewModel instances for Dagger. get() asks the stored provider
 * for the join-by-code use case on each call and passes it to newInstance, which calls the view
 * model constructor with it.
 */
package com.dorrotra.android.ui.joinConversation;

import com.dorrotra.kalium.logic.feature.conversation.JoinConversationViaCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinConversationViaCodeViewModel_Factory implements Factory<JoinConversationViaCodeViewModel> {
  private final Provider<JoinConversationViaCodeUseCase> joinViaCodeProvider;

  public JoinConversationViaCodeViewModel_Factory(
      Provider<JoinConversationViaCodeUseCase> joinViaCodeProvider) {
    this.joinViaCodeProvider = joinViaCodeProvider;
  }

  @Override
  public JoinConversationViaCodeViewModel get() {
    // The use case is fetched from its provider on every call, and no value is kept between calls.
    return newInstance(joinViaCodeProvider.get());
  }

  public static JoinConversationViaCodeViewModel_Factory create(
      Provider<JoinConversationViaCodeUseCase> joinViaCodeProvider) {
    return new JoinConversationViaCodeViewModel_Factory(joinViaCodeProvider);
  }

  /**
   * Builds the view model from a use case the caller has already resolved, without going through a
   * provider.
   */
  public static JoinConversationViaCodeViewModel newInstance(
      JoinConversationViaCodeUseCase joinViaCode) {
    return new JoinConversationViaCodeViewModel(joinViaCode);
  }
}
