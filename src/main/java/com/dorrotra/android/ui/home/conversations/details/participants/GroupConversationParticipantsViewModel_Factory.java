/*
 * Builds GroupConversationParticipantsViewModel instances for the injection container from three
 * stored providers. The constructor and create() only keep them; each get() resolves all three and
 * passes them to newInstance(), which calls the view model constructor. newInstance() also accepts
 * ready-made dependencies directly. Here the SavedStateHandle comes first, matching this view
 * model's constructor.
 */
package com.dorrotra.android.ui.home.conversations.details.participants;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase;
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is three final provider references; no view model is kept between calls.
 */
public final class GroupConversationParticipantsViewModel_Factory implements Factory<GroupConversationParticipantsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the participants use case, the second constructor argument.
   */
  private final Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider;

  private final Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider;

  public GroupConversationParticipantsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider) {
    // Stored without null checks; a null provider fails only when get() dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.refreshUsersWithoutMetadataProvider = refreshUsersWithoutMetadataProvider;
  }

  @Override
  public GroupConversationParticipantsViewModel get() {
    // Each call resolves the saved state, participants use case and refresh use case in that order
    // and returns a fresh view model.
    return newInstance(savedStateHandleProvider.get(), observeConversationMembersProvider.get(), refreshUsersWithoutMetadataProvider.get());
  }

  public static GroupConversationParticipantsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider) {
    return new GroupConversationParticipantsViewModel_Factory(savedStateHandleProvider, observeConversationMembersProvider, refreshUsersWithoutMetadataProvider);
  }

  /**
   * The Provider-suffixed parameters are resolved instances, forwarded unchanged and in the same
   * order.
   */
  public static GroupConversationParticipantsViewModel newInstance(SavedStateHandle savedStateHandleProvider,
      ObserveParticipantsForConversationUseCase observeConversationMembersProvider,
      RefreshUsersWithoutMetadataUseCase refreshUsersWithoutMetadataProvider) {
    return new GroupConversationParticipantsViewModel(savedStateHandleProvider, observeConversationMembersProvider, refreshUsersWithoutMetadataProvider);
  }
}
