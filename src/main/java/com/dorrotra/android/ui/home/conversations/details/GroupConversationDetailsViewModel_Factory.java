/*
 * Builds GroupConversationDetailsViewModel instances for dependency injection from twenty-three
 * Provider objects. create or the constructor only stores them. Each get call asks every provider
 * for its value once, in field order, and passes the results to newInstance, which calls the
 * ViewModel constructor in that same order. The dependencies cover conversation use cases
 * (details, participants, access role, muting, archiving, receipt mode, clearing, deleting), plus
 * the saved state handle, WorkManager, the global data store and a message mapper. None of them is
 * resolved until get runs.
 */
package com.dorrotra.android.ui.home.conversations.details;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase;
import com.dorrotra.android.ui.home.conversations.usecase.GetUsersForMessageUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.cells.domain.usecase.SetWireCellForConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationAccessRoleUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReceiptModeUseCase;
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase;
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase;
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase;
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase;
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.IsMLSEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The injector calls this factory whenever a GroupConversationDetailsViewModel is needed. It holds
 * no ViewModel itself, so each get returns a new object.
 */
public final class GroupConversationDetailsViewModel_Factory implements Factory<GroupConversationDetailsViewModel> {
  /**
   * First of twenty-three providers. Field order here is the order get queries them and the order
   * of the ViewModel constructor's parameters.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  /**
   * Named for conversation members but typed ObserveParticipantsForConversationUseCase. That type
   * comes from the app's own participants package, not from the kalium feature packages most other
   * fields use.
   */
  private final Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider;

  private final Provider<UpdateConversationAccessRoleUseCase> updateConversationAccessRoleProvider;

  /**
   * Named getSelfTeamProvider while it supplies GetUpdatedSelfTeamUseCase. The name carries
   * through create and newInstance unchanged.
   */
  private final Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider;

  private final Provider<GetSelfUserUseCase> getSelfUserProvider;

  private final Provider<DeleteTeamConversationUseCase> deleteTeamConversationProvider;

  private final Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider;

  private final Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider;

  private final Provider<ClearConversationContentUseCase> clearConversationContentProvider;

  private final Provider<UpdateConversationReceiptModeUseCase> updateConversationReceiptModeProvider;

  /**
   * Feeds the ViewModel the self-deletion timer settings use case for the conversation. It is the
   * twelfth argument, just before the archived-status use case.
   */
  private final Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionTimerSettingsForConversationProvider;

  private final Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider;

  /**
   * SavedStateHandle sits fourteenth, among the use cases rather than first. Its position has to
   * stay in step with the ViewModel constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IsMLSEnabledUseCase> isMLSEnabledProvider;

  private final Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider;

  /**
   * Supplies a WorkManager instance directly, not a use case that wraps it.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider;

  /**
   * Named enableCellProvider while it supplies SetWireCellForConversationUseCase.
   */
  private final Provider<SetWireCellForConversationUseCase> enableCellProvider;

  /**
   * The composer ViewModel factory also takes a GlobalDataStore. Whether the two ViewModels
   * receive one shared instance depends on how its provider is bound.
   */
  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider;

  /**
   * GetUsersForMessageUseCase comes from the app's own usecase package, while
   * GetSavedMessagesUseCase above comes from the kalium retention package. Both feed the
   * ViewModel's message handling together with MessageMapper.
   */
  private final Provider<GetUsersForMessageUseCase> getUsersForMessageUseCaseProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  /**
   * Stores the providers without calling any, so building the factory resolves none of the
   * twenty-three dependencies. No null checks happen here; a null provider only fails later, when
   * get dereferences it.
   */
  public GroupConversationDetailsViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<UpdateConversationAccessRoleUseCase> updateConversationAccessRoleProvider,
      Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider,
      Provider<DeleteTeamConversationUseCase> deleteTeamConversationProvider,
      Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider,
      Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider,
      Provider<ClearConversationContentUseCase> clearConversationContentProvider,
      Provider<UpdateConversationReceiptModeUseCase> updateConversationReceiptModeProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionTimerSettingsForConversationProvider,
      Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IsMLSEnabledUseCase> isMLSEnabledProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider,
      Provider<SetWireCellForConversationUseCase> enableCellProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageUseCaseProvider,
      Provider<MessageMapper> messageMapperProvider) {
    // Each assignment keeps the provider under its parameter's name. The factory never reassigns
    // or exposes these fields after construction.
    this.dispatcherProvider = dispatcherProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.updateConversationAccessRoleProvider = updateConversationAccessRoleProvider;
    this.getSelfTeamProvider = getSelfTeamProvider;
    this.getSelfUserProvider = getSelfUserProvider;
    this.deleteTeamConversationProvider = deleteTeamConversationProvider;
    this.removeMemberFromConversationProvider = removeMemberFromConversationProvider;
    this.updateConversationMutedStatusProvider = updateConversationMutedStatusProvider;
    this.clearConversationContentProvider = clearConversationContentProvider;
    this.updateConversationReceiptModeProvider = updateConversationReceiptModeProvider;
    this.observeSelfDeletionTimerSettingsForConversationProvider = observeSelfDeletionTimerSettingsForConversationProvider;
    this.updateConversationArchivedStatusProvider = updateConversationArchivedStatusProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.isMLSEnabledProvider = isMLSEnabledProvider;
    this.getDefaultProtocolProvider = getDefaultProtocolProvider;
    this.workManagerProvider = workManagerProvider;
    this.refreshUsersWithoutMetadataProvider = refreshUsersWithoutMetadataProvider;
    this.enableCellProvider = enableCellProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.getSavedMessagesUseCaseProvider = getSavedMessagesUseCaseProvider;
    this.getUsersForMessageUseCaseProvider = getUsersForMessageUseCaseProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public GroupConversationDetailsViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in field order from
    // dispatcherProvider to messageMapperProvider, each exactly once per call. If one provider
    // throws, the providers after it are never called and no ViewModel is built. For example, an
    // exception from workManagerProvider, the seventeenth, leaves the last six providers
    // untouched.
    return newInstance(dispatcherProvider.get(), observeConversationDetailsProvider.get(), observeConversationMembersProvider.get(), updateConversationAccessRoleProvider.get(), getSelfTeamProvider.get(), getSelfUserProvider.get(), deleteTeamConversationProvider.get(), removeMemberFromConversationProvider.get(), updateConversationMutedStatusProvider.get(), clearConversationContentProvider.get(), updateConversationReceiptModeProvider.get(), observeSelfDeletionTimerSettingsForConversationProvider.get(), updateConversationArchivedStatusProvider.get(), savedStateHandleProvider.get(), isMLSEnabledProvider.get(), getDefaultProtocolProvider.get(), workManagerProvider.get(), refreshUsersWithoutMetadataProvider.get(), enableCellProvider.get(), globalDataStoreProvider.get(), getSavedMessagesUseCaseProvider.get(), getUsersForMessageUseCaseProvider.get(), messageMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It forwards the twenty-three providers
   * unchanged and in the same order, adds no caching, and returns a new factory on every call.
   */
  public static GroupConversationDetailsViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<UpdateConversationAccessRoleUseCase> updateConversationAccessRoleProvider,
      Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider,
      Provider<DeleteTeamConversationUseCase> deleteTeamConversationProvider,
      Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider,
      Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider,
      Provider<ClearConversationContentUseCase> clearConversationContentProvider,
      Provider<UpdateConversationReceiptModeUseCase> updateConversationReceiptModeProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionTimerSettingsForConversationProvider,
      Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsMLSEnabledUseCase> isMLSEnabledProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider,
      Provider<SetWireCellForConversationUseCase> enableCellProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider,
      Provider<GetUsersForMessageUseCase> getUsersForMessageUseCaseProvider,
      Provider<MessageMapper> messageMapperProvider) {
    return new GroupConversationDetailsViewModel_Factory(dispatcherProvider, observeConversationDetailsProvider, observeConversationMembersProvider, updateConversationAccessRoleProvider, getSelfTeamProvider, getSelfUserProvider, deleteTeamConversationProvider, removeMemberFromConversationProvider, updateConversationMutedStatusProvider, clearConversationContentProvider, updateConversationReceiptModeProvider, observeSelfDeletionTimerSettingsForConversationProvider, updateConversationArchivedStatusProvider, savedStateHandleProvider, isMLSEnabledProvider, getDefaultProtocolProvider, workManagerProvider, refreshUsersWithoutMetadataProvider, enableCellProvider, globalDataStoreProvider, getSavedMessagesUseCaseProvider, getUsersForMessageUseCaseProvider, messageMapperProvider);
  }

  /**
   * Parameters keep the Provider-suffixed names of the fields, but each receives an already
   * resolved object, such as the WorkManager passed as workManagerProvider, not a
   * javax.inject.Provider. Only savedStateHandle drops the suffix. Callers that already hold these
   * objects can build the ViewModel here without any providers.
   */
  public static GroupConversationDetailsViewModel newInstance(DispatcherProvider dispatcherProvider,
      ObserveConversationDetailsUseCase observeConversationDetailsProvider,
      ObserveParticipantsForConversationUseCase observeConversationMembersProvider,
      UpdateConversationAccessRoleUseCase updateConversationAccessRoleProvider,
      GetUpdatedSelfTeamUseCase getSelfTeamProvider, GetSelfUserUseCase getSelfUserProvider,
      DeleteTeamConversationUseCase deleteTeamConversationProvider,
      RemoveMemberFromConversationUseCase removeMemberFromConversationProvider,
      UpdateConversationMutedStatusUseCase updateConversationMutedStatusProvider,
      ClearConversationContentUseCase clearConversationContentProvider,
      UpdateConversationReceiptModeUseCase updateConversationReceiptModeProvider,
      ObserveSelfDeletionTimerSettingsForConversationUseCase observeSelfDeletionTimerSettingsForConversationProvider,
      UpdateConversationArchivedStatusUseCase updateConversationArchivedStatusProvider,
      SavedStateHandle savedStateHandle, IsMLSEnabledUseCase isMLSEnabledProvider,
      GetDefaultProtocolUseCase getDefaultProtocolProvider, WorkManager workManagerProvider,
      RefreshUsersWithoutMetadataUseCase refreshUsersWithoutMetadataProvider,
      SetWireCellForConversationUseCase enableCellProvider, GlobalDataStore globalDataStoreProvider,
      GetSavedMessagesUseCase getSavedMessagesUseCaseProvider,
      GetUsersForMessageUseCase getUsersForMessageUseCaseProvider,
      MessageMapper messageMapperProvider) {
    // Passes every argument straight through in the constructor's order. Any change to the
    // ViewModel constructor has to be mirrored in the fields, constructor, create, get and
    // newInstance, or this call no longer compiles.
    return new GroupConversationDetailsViewModel(dispatcherProvider, observeConversationDetailsProvider, observeConversationMembersProvider, updateConversationAccessRoleProvider, getSelfTeamProvider, getSelfUserProvider, deleteTeamConversationProvider, removeMemberFromConversationProvider, updateConversationMutedStatusProvider, clearConversationContentProvider, updateConversationReceiptModeProvider, observeSelfDeletionTimerSettingsForConversationProvider, updateConversationArchivedStatusProvider, savedStateHandle, isMLSEnabledProvider, getDefaultProtocolProvider, workManagerProvider, refreshUsersWithoutMetadataProvider, enableCellProvider, globalDataStoreProvider, getSavedMessagesUseCaseProvider, getUsersForMessageUseCaseProvider, messageMapperProvider);
  }
}
