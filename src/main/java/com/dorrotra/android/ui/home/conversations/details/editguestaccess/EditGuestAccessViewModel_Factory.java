/*
 * Builds EditGuestAccessViewModel instances for Dagger from thirteen Providers, one per
 * constructor parameter. The constructor and create() only store the providers; nothing is
 * resolved until get() runs. Each get() pulls one value from every provider and passes them, in
 * constructor order, to newInstance, which calls the view model constructor. newInstance is
 * static, so code that already holds resolved dependencies can build the view model without
 * providers. Adding, removing or reordering a view model constructor parameter requires the same
 * change in the fields, the constructor, create(), get() and newInstance, because every argument
 * list here is positional.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.SyncConversationCodeUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationAccessRoleUseCase;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.CanCreatePasswordProtectedLinksUseCase;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.ObserveGuestRoomLinkUseCase;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.RevokeGuestRoomLinkUseCase;
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.guestroomlink.ObserveGuestRoomLinkFeatureFlagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditGuestAccessViewModel_Factory implements Factory<EditGuestAccessViewModel> {
  // Each field keeps a Provider rather than the dependency itself, which defers resolution to
  // get(); the fields are final and set once in the constructor.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UpdateConversationAccessRoleUseCase> updateConversationAccessRoleProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  // The field name says members, but it supplies ObserveParticipantsForConversationUseCase, the
  // fourth view model argument.
  private final Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider;

  private final Provider<GenerateGuestRoomLinkUseCase> generateGuestRoomLinkProvider;

  private final Provider<RevokeGuestRoomLinkUseCase> revokeGuestRoomLinkProvider;

  private final Provider<ObserveGuestRoomLinkUseCase> observeGuestRoomLinkProvider;

  private final Provider<ObserveGuestRoomLinkFeatureFlagUseCase> observeGuestRoomLinkFeatureFlagProvider;

  private final Provider<CanCreatePasswordProtectedLinksUseCase> canCreatePasswordProtectedLinksProvider;

  private final Provider<SyncConversationCodeUseCase> syncConversationCodeProvider;

  private final Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider;

  // Supplies the ObserveSelfUserUseCase that newInstance receives as the selfUser parameter.
  private final Provider<ObserveSelfUserUseCase> selfUserProvider;

  // Resolved again on every get(), like every other provider here, so each view model receives
  // whatever this provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers without null checks, so a null provider is only detected when get()
  // dereferences it.
  public EditGuestAccessViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateConversationAccessRoleUseCase> updateConversationAccessRoleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<GenerateGuestRoomLinkUseCase> generateGuestRoomLinkProvider,
      Provider<RevokeGuestRoomLinkUseCase> revokeGuestRoomLinkProvider,
      Provider<ObserveGuestRoomLinkUseCase> observeGuestRoomLinkProvider,
      Provider<ObserveGuestRoomLinkFeatureFlagUseCase> observeGuestRoomLinkFeatureFlagProvider,
      Provider<CanCreatePasswordProtectedLinksUseCase> canCreatePasswordProtectedLinksProvider,
      Provider<SyncConversationCodeUseCase> syncConversationCodeProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider,
      Provider<ObserveSelfUserUseCase> selfUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.updateConversationAccessRoleProvider = updateConversationAccessRoleProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.generateGuestRoomLinkProvider = generateGuestRoomLinkProvider;
    this.revokeGuestRoomLinkProvider = revokeGuestRoomLinkProvider;
    this.observeGuestRoomLinkProvider = observeGuestRoomLinkProvider;
    this.observeGuestRoomLinkFeatureFlagProvider = observeGuestRoomLinkFeatureFlagProvider;
    this.canCreatePasswordProtectedLinksProvider = canCreatePasswordProtectedLinksProvider;
    this.syncConversationCodeProvider = syncConversationCodeProvider;
    this.getDefaultProtocolProvider = getDefaultProtocolProvider;
    this.selfUserProvider = selfUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditGuestAccessViewModel get() {
    // Calls every provider exactly once per invocation, left to right in constructor order. If one
    // provider throws, the later ones are not called and no view model is built. Each call creates
    // a new EditGuestAccessViewModel through newInstance, so the factory itself does no caching.
    return newInstance(dispatcherProvider.get(), updateConversationAccessRoleProvider.get(), observeConversationDetailsProvider.get(), observeConversationMembersProvider.get(), generateGuestRoomLinkProvider.get(), revokeGuestRoomLinkProvider.get(), observeGuestRoomLinkProvider.get(), observeGuestRoomLinkFeatureFlagProvider.get(), canCreatePasswordProtectedLinksProvider.get(), syncConversationCodeProvider.get(), getDefaultProtocolProvider.get(), selfUserProvider.get(), savedStateHandleProvider.get());
  }

  // Static entry point that only wraps the given providers in a new factory; it caches nothing, so
  // two calls give two independent factories.
  public static EditGuestAccessViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateConversationAccessRoleUseCase> updateConversationAccessRoleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<GenerateGuestRoomLinkUseCase> generateGuestRoomLinkProvider,
      Provider<RevokeGuestRoomLinkUseCase> revokeGuestRoomLinkProvider,
      Provider<ObserveGuestRoomLinkUseCase> observeGuestRoomLinkProvider,
      Provider<ObserveGuestRoomLinkFeatureFlagUseCase> observeGuestRoomLinkFeatureFlagProvider,
      Provider<CanCreatePasswordProtectedLinksUseCase> canCreatePasswordProtectedLinksProvider,
      Provider<SyncConversationCodeUseCase> syncConversationCodeProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider,
      Provider<ObserveSelfUserUseCase> selfUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditGuestAccessViewModel_Factory(dispatcherProvider, updateConversationAccessRoleProvider, observeConversationDetailsProvider, observeConversationMembersProvider, generateGuestRoomLinkProvider, revokeGuestRoomLinkProvider, observeGuestRoomLinkProvider, observeGuestRoomLinkFeatureFlagProvider, canCreatePasswordProtectedLinksProvider, syncConversationCodeProvider, getDefaultProtocolProvider, selfUserProvider, savedStateHandleProvider);
  }

  // The parameter order here defines the order used by get() and by the view model constructor
  // call below; the arguments are passed unchanged.
  public static EditGuestAccessViewModel newInstance(DispatcherProvider dispatcherProvider,
      UpdateConversationAccessRoleUseCase updateConversationAccessRole,
      ObserveConversationDetailsUseCase observeConversationDetails,
      ObserveParticipantsForConversationUseCase observeConversationMembers,
      GenerateGuestRoomLinkUseCase generateGuestRoomLink,
      RevokeGuestRoomLinkUseCase revokeGuestRoomLink,
      ObserveGuestRoomLinkUseCase observeGuestRoomLink,
      ObserveGuestRoomLinkFeatureFlagUseCase observeGuestRoomLinkFeatureFlag,
      CanCreatePasswordProtectedLinksUseCase canCreatePasswordProtectedLinks,
      SyncConversationCodeUseCase syncConversationCode, GetDefaultProtocolUseCase getDefaultProtocol,
      ObserveSelfUserUseCase selfUser, SavedStateHandle savedStateHandle) {
    return new EditGuestAccessViewModel(dispatcherProvider, updateConversationAccessRole, observeConversationDetails, observeConversationMembers, generateGuestRoomLink, revokeGuestRoomLink, observeGuestRoomLink, observeGuestRoomLinkFeatureFlag, canCreatePasswordProtectedLinks, syncConversationCode, getDefaultProtocol, selfUser, savedStateHandle);
  }
}
