/*
 * Builds an OtherUserProfileScreenViewModel from 21 dependencies, each held as a
 * javax.inject.Provider until a view model is actually needed. The constructor and create only
 * store the providers. get() resolves every provider and passes the results, in a fixed order, to
 * newInstance, which calls the view model's constructor. Callers that already hold resolved values
 * can call newInstance directly and skip the providers. The argument order is shared by the
 * fields, the constructor, create, get, newInstance and the view model's constructor, so adding or
 * moving a dependency means changing all of them together.
 */
package com.dorrotra.android.ui.userprofile.other;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.mapper.UserTypeMapper;
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveConversationRoleForUserUseCase;
import com.dorrotra.android.ui.home.conversations.usecase.GetUsersForMessageUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.client.FetchUsersClientsFromRemoteUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase;
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase;
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase;
import com.dorrotra.kalium.logic.feature.conversation.GetOneToOneConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.IsOneToOneConversationCreatedUseCase;
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMemberRoleUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.IsOtherUserE2EIVerifiedUseCase;
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so a Dagger graph can ask this object for a view model
 * through its Provider-style get() method without knowing the constructor's signature.
 */
public final class OtherUserProfileScreenViewModel_Factory implements Factory<OtherUserProfileScreenViewModel> {
  /**
   * Resolved first in get(), because Java evaluates method arguments left to right; the value
   * becomes the view model's first constructor argument.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider;

  private final Provider<BlockUserUseCase> blockUserProvider;

  private final Provider<UnblockUserUseCase> unblockUserProvider;

  /**
   * Despite the observe prefix in its name, this field supplies
   * GetOneToOneConversationDetailsUseCase, and that value goes into the fifth constructor slot.
   */
  private final Provider<GetOneToOneConversationDetailsUseCase> observeOneToOneConversationProvider;

  private final Provider<ObserveUserInfoUseCase> observeUserInfoProvider;

  private final Provider<UserTypeMapper> userTypeMapperProvider;

  private final Provider<ObserveConversationRoleForUserUseCase> observeConversationRoleForUserProvider;

  private final Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider;

  private final Provider<UpdateConversationMemberRoleUseCase> updateMemberRoleProvider;

  private final Provider<ObserveClientsByUserIdUseCase> observeClientListProvider;

  private final Provider<FetchUsersClientsFromRemoteUseCase> fetchUsersClientsProvider;

  private final Provider<ClearConversationContentUseCase> clearConversationContentUseCaseProvider;

  private final Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider;

  /**
   * Despite the name, this field supplies IsOtherUserE2EIVerifiedUseCase, and that value goes into
   * the fifteenth slot, the parameter newInstance calls getUserE2eiCertificateStatus.
   */
  private final Provider<IsOtherUserE2EIVerifiedUseCase> getUserE2eiCertificateStatusProvider;

  private final Provider<GetUserE2eiCertificatesUseCase> getUserE2eiCertificatesProvider;

  private final Provider<IsOneToOneConversationCreatedUseCase> isOneToOneConversationCreatedProvider;

  private final Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider;

  private final Provider<GetUsersForMessageUseCase> getUsersForMessageUseCaseProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  /**
   * Resolved last in get(), so it is requested only after every other provider has returned
   * without throwing.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public OtherUserProfileScreenViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider,
      Provider<BlockUserUseCase> blockUserProvider,
      Provider<UnblockUserUseCase> unblockUserProvider,
      Provider<GetOneToOneConversationDetailsUseCase> observeOneToOneConversationProvider,
      Provider<ObserveUserInfoUseCase> observeUserInfoProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<ObserveConversationRoleForUserUseCase> observeConversationRoleForUserProvider,
      Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider,
      Provider<UpdateConversationMemberRoleUseCase> updateMemberRoleProvider,
      Provider<ObserveClientsByUserIdUseCase> observeClientListProvider,
      Provider<FetchUsersClientsFromRemoteUseCase> fetchUsersClientsProvider,
      Provider<ClearConversationContentUseCase> clearConversationContentUseCaseProvider,
      Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider,
      Provider<IsOtherUserE2EIVerifiedUseCase> getUserE2eiCertificateStatusProvider,
      Provider<GetUserE2eiCertificatesUseCase> getUserE2eiCertificatesProvider,
      Provider<IsOneToOneConversationCreatedUseCase> isOneToOneConversationCreatedProvider,
      Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageUseCaseProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stores each provider without calling it, so building this factory creates none of the
    // dependencies and cannot fail because of them. A null provider is accepted here and only
    // causes a NullPointerException later, when get() dereferences it.
    this.dispatchersProvider = dispatchersProvider;
    this.updateConversationMutedStatusProvider = updateConversationMutedStatusProvider;
    this.blockUserProvider = blockUserProvider;
    this.unblockUserProvider = unblockUserProvider;
    this.observeOneToOneConversationProvider = observeOneToOneConversationProvider;
    this.observeUserInfoProvider = observeUserInfoProvider;
    this.userTypeMapperProvider = userTypeMapperProvider;
    this.observeConversationRoleForUserProvider = observeConversationRoleForUserProvider;
    this.removeMemberFromConversationProvider = removeMemberFromConversationProvider;
    this.updateMemberRoleProvider = updateMemberRoleProvider;
    this.observeClientListProvider = observeClientListProvider;
    this.fetchUsersClientsProvider = fetchUsersClientsProvider;
    this.clearConversationContentUseCaseProvider = clearConversationContentUseCaseProvider;
    this.updateConversationArchivedStatusProvider = updateConversationArchivedStatusProvider;
    this.getUserE2eiCertificateStatusProvider = getUserE2eiCertificateStatusProvider;
    this.getUserE2eiCertificatesProvider = getUserE2eiCertificatesProvider;
    this.isOneToOneConversationCreatedProvider = isOneToOneConversationCreatedProvider;
    this.getSavedMessagesUseCaseProvider = getSavedMessagesUseCaseProvider;
    this.getUsersForMessageUseCaseProvider = getUsersForMessageUseCaseProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call builds a new view model, because newInstance always uses new. Whether the injected
   * dependencies are new or shared objects depends on each Provider's own implementation, not on
   * this method.
   */
  @Override
  public OtherUserProfileScreenViewModel get() {
    // Calls the providers in declaration order, dispatchers first and savedStateHandle last. If
    // any provider throws, the providers after it are never called and no view model is built. For
    // example, a failure in observeUserInfoProvider (the sixth) means the fifteen later providers
    // are never asked.
    return newInstance(dispatchersProvider.get(), updateConversationMutedStatusProvider.get(), blockUserProvider.get(), unblockUserProvider.get(), observeOneToOneConversationProvider.get(), observeUserInfoProvider.get(), userTypeMapperProvider.get(), observeConversationRoleForUserProvider.get(), removeMemberFromConversationProvider.get(), updateMemberRoleProvider.get(), observeClientListProvider.get(), fetchUsersClientsProvider.get(), clearConversationContentUseCaseProvider.get(), updateConversationArchivedStatusProvider.get(), getUserE2eiCertificateStatusProvider.get(), getUserE2eiCertificatesProvider.get(), isOneToOneConversationCreatedProvider.get(), getSavedMessagesUseCaseProvider.get(), getUsersForMessageUseCaseProvider.get(), messageMapperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point with the same parameter list and effect as the constructor. It lets a
   * caller obtain a factory without using new; it adds no caching or validation.
   */
  public static OtherUserProfileScreenViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider,
      Provider<BlockUserUseCase> blockUserProvider,
      Provider<UnblockUserUseCase> unblockUserProvider,
      Provider<GetOneToOneConversationDetailsUseCase> observeOneToOneConversationProvider,
      Provider<ObserveUserInfoUseCase> observeUserInfoProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<ObserveConversationRoleForUserUseCase> observeConversationRoleForUserProvider,
      Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider,
      Provider<UpdateConversationMemberRoleUseCase> updateMemberRoleProvider,
      Provider<ObserveClientsByUserIdUseCase> observeClientListProvider,
      Provider<FetchUsersClientsFromRemoteUseCase> fetchUsersClientsProvider,
      Provider<ClearConversationContentUseCase> clearConversationContentUseCaseProvider,
      Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider,
      Provider<IsOtherUserE2EIVerifiedUseCase> getUserE2eiCertificateStatusProvider,
      Provider<GetUserE2eiCertificatesUseCase> getUserE2eiCertificatesProvider,
      Provider<IsOneToOneConversationCreatedUseCase> isOneToOneConversationCreatedProvider,
      Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageUseCaseProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Forwards the 21 providers in exactly the order it received them; swapping two entries here
    // would hand the constructor the wrong provider for a field.
    return new OtherUserProfileScreenViewModel_Factory(dispatchersProvider, updateConversationMutedStatusProvider, blockUserProvider, unblockUserProvider, observeOneToOneConversationProvider, observeUserInfoProvider, userTypeMapperProvider, observeConversationRoleForUserProvider, removeMemberFromConversationProvider, updateMemberRoleProvider, observeClientListProvider, fetchUsersClientsProvider, clearConversationContentUseCaseProvider, updateConversationArchivedStatusProvider, getUserE2eiCertificateStatusProvider, getUserE2eiCertificatesProvider, isOneToOneConversationCreatedProvider, getSavedMessagesUseCaseProvider, getUsersForMessageUseCaseProvider, messageMapperProvider, savedStateHandleProvider);
  }

  /**
   * Builds a view model from values that are already resolved, with no Provider involved; get()
   * reuses this path so that both routes construct the view model the same way. The values are
   * passed straight through, so a null argument reaches the view model's constructor unchanged.
   */
  public static OtherUserProfileScreenViewModel newInstance(DispatcherProvider dispatchers,
      UpdateConversationMutedStatusUseCase updateConversationMutedStatusUseCase,
      BlockUserUseCase blockUser, UnblockUserUseCase unblockUser,
      GetOneToOneConversationDetailsUseCase observeOneToOneConversation,
      ObserveUserInfoUseCase observeUserInfo, UserTypeMapper userTypeMapper,
      ObserveConversationRoleForUserUseCase observeConversationRoleForUser,
      RemoveMemberFromConversationUseCase removeMemberFromConversation,
      UpdateConversationMemberRoleUseCase updateMemberRole,
      ObserveClientsByUserIdUseCase observeClientList,
      FetchUsersClientsFromRemoteUseCase fetchUsersClients,
      ClearConversationContentUseCase clearConversationContentUseCase,
      UpdateConversationArchivedStatusUseCase updateConversationArchivedStatus,
      IsOtherUserE2EIVerifiedUseCase getUserE2eiCertificateStatus,
      GetUserE2eiCertificatesUseCase getUserE2eiCertificates,
      IsOneToOneConversationCreatedUseCase isOneToOneConversationCreated,
      GetSavedMessagesUseCase getSavedMessagesUseCase,
      GetUsersForMessageUseCase getUsersForMessageUseCase, MessageMapper messageMapper,
      SavedStateHandle savedStateHandle) {
    // The argument order must match the view model's constructor exactly. The parameter names here
    // differ from the field names in two places, for example observeOneToOneConversation and
    // getUserE2eiCertificateStatus, but only position and type decide which constructor parameter
    // receives each value.
    return new OtherUserProfileScreenViewModel(dispatchers, updateConversationMutedStatusUseCase, blockUser, unblockUser, observeOneToOneConversation, observeUserInfo, userTypeMapper, observeConversationRoleForUser, removeMemberFromConversation, updateMemberRole, observeClientList, fetchUsersClients, clearConversationContentUseCase, updateConversationArchivedStatus, getUserE2eiCertificateStatus, getUserE2eiCertificates, isOneToOneConversationCreated, getSavedMessagesUseCase, getUsersForMessageUseCase, messageMapper, savedStateHandle);
  }
}
