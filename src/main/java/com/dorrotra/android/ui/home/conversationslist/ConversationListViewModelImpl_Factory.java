/*
 * Builds ConversationListViewModelImpl instances that need two values chosen at call time, a
 * ConversationsSource and a fromArchive flag, alongside nineteen injected dependencies. The
 * constructor and create only store the nineteen providers. Each get(source, fromArchive) call
 * resolves every provider once and passes the two runtime values plus the resolved dependencies to
 * newInstance, which calls the view model constructor. ConversationListViewModelImpl_Factory_Impl
 * wraps this class so that callers see the ConversationListViewModelImpl.Factory interface instead
 * of the providers.
 */
package com.dorrotra.android.ui.home.conversationslist;

import androidx.work.WorkManager;

import com.dorrotra.android.mapper.UserTypeMapper;
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer;
import com.dorrotra.android.ui.home.conversations.usecase.GetConversationsFromSearchUseCase;
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase;
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase;
import com.dorrotra.kalium.logic.feature.conversation.LeaveConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationListDetailsWithEventsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.RefreshConversationsWithoutMetadataUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase;
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase;
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase;
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;

import javax.inject.Provider;

/**
 * Does not implement the single-method Factory interface, because get needs two extra call-time
 * arguments. The assisted Factory_Impl delegates to it instead.
 */
public final class ConversationListViewModelImpl_Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider;

  /**
   * Supplies the GetConversationsFromSearchUseCase that reaches the view model as its
   * getConversationsPaginated argument. The name and the type differ, so search by type when
   * tracing it.
   */
  private final Provider<GetConversationsFromSearchUseCase> getConversationsPaginatedProvider;

  private final Provider<ObserveConversationListDetailsWithEventsUseCase> observeConversationListDetailsWithEventsProvider;

  private final Provider<LeaveConversationUseCase> leaveConversationProvider;

  private final Provider<DeleteTeamConversationUseCase> deleteTeamConversationProvider;

  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  private final Provider<UnblockUserUseCase> unblockUserUseCaseProvider;

  private final Provider<ClearConversationContentUseCase> clearConversationContentUseCaseProvider;

  private final Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider;

  private final Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider;

  private final Provider<RefreshConversationsWithoutMetadataUseCase> refreshConversationsWithoutMetadataProvider;

  private final Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider;

  private final Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStateForSelfUserProvider;

  private final Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider;

  /**
   * Provides a plain QualifiedID value rather than a use case. Every view model built by get()
   * receives whatever ID this provider yields at that moment.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<UserTypeMapper> userTypeMapperProvider;

  private final Provider<GetSelfUserUseCase> getSelfUserProvider;

  /**
   * Supplies the androidx WorkManager, the last dependency in every argument list of this class.
   */
  private final Provider<WorkManager> workManagerProvider;

  /**
   * Only stores the providers and resolves none of them. The parameter order is the one create,
   * get and newInstance all follow.
   */
  public ConversationListViewModelImpl_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider,
      Provider<GetConversationsFromSearchUseCase> getConversationsPaginatedProvider,
      Provider<ObserveConversationListDetailsWithEventsUseCase> observeConversationListDetailsWithEventsProvider,
      Provider<LeaveConversationUseCase> leaveConversationProvider,
      Provider<DeleteTeamConversationUseCase> deleteTeamConversationProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnblockUserUseCase> unblockUserUseCaseProvider,
      Provider<ClearConversationContentUseCase> clearConversationContentUseCaseProvider,
      Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider,
      Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider,
      Provider<RefreshConversationsWithoutMetadataUseCase> refreshConversationsWithoutMetadataProvider,
      Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider,
      Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStateForSelfUserProvider,
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<QualifiedID> currentAccountProvider, Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider, Provider<WorkManager> workManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.updateConversationMutedStatusProvider = updateConversationMutedStatusProvider;
    this.getConversationsPaginatedProvider = getConversationsPaginatedProvider;
    this.observeConversationListDetailsWithEventsProvider = observeConversationListDetailsWithEventsProvider;
    this.leaveConversationProvider = leaveConversationProvider;
    this.deleteTeamConversationProvider = deleteTeamConversationProvider;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
    this.unblockUserUseCaseProvider = unblockUserUseCaseProvider;
    this.clearConversationContentUseCaseProvider = clearConversationContentUseCaseProvider;
    this.getSavedMessagesUseCaseProvider = getSavedMessagesUseCaseProvider;
    this.refreshUsersWithoutMetadataProvider = refreshUsersWithoutMetadataProvider;
    this.refreshConversationsWithoutMetadataProvider = refreshConversationsWithoutMetadataProvider;
    this.updateConversationArchivedStatusProvider = updateConversationArchivedStatusProvider;
    this.observeLegalHoldStateForSelfUserProvider = observeLegalHoldStateForSelfUserProvider;
    this.audioMessagePlayerProvider = audioMessagePlayerProvider;
    this.currentAccountProvider = currentAccountProvider;
    this.userTypeMapperProvider = userTypeMapperProvider;
    this.getSelfUserProvider = getSelfUserProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * The two caller-supplied values go first, then one get() on each of the nineteen providers in
   * field order, for twenty-one constructor arguments in all. For example, two calls with
   * different sources build two separate view models. Each receives its own results from every
   * provider, and whether those results are shared objects depends on the providers. Any provider
   * that throws stops construction, and no view model is returned.
   */
  public ConversationListViewModelImpl get(ConversationsSource conversationsSource,
      boolean fromArchive) {
    return newInstance(conversationsSource, fromArchive, dispatcherProvider.get(), updateConversationMutedStatusProvider.get(), getConversationsPaginatedProvider.get(), observeConversationListDetailsWithEventsProvider.get(), leaveConversationProvider.get(), deleteTeamConversationProvider.get(), blockUserUseCaseProvider.get(), unblockUserUseCaseProvider.get(), clearConversationContentUseCaseProvider.get(), getSavedMessagesUseCaseProvider.get(), refreshUsersWithoutMetadataProvider.get(), refreshConversationsWithoutMetadataProvider.get(), updateConversationArchivedStatusProvider.get(), observeLegalHoldStateForSelfUserProvider.get(), audioMessagePlayerProvider.get(), currentAccountProvider.get(), userTypeMapperProvider.get(), getSelfUserProvider.get(), workManagerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, so the factory can be assembled
   * without naming the constructor. No provider is resolved here.
   */
  public static ConversationListViewModelImpl_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateConversationMutedStatusUseCase> updateConversationMutedStatusProvider,
      Provider<GetConversationsFromSearchUseCase> getConversationsPaginatedProvider,
      Provider<ObserveConversationListDetailsWithEventsUseCase> observeConversationListDetailsWithEventsProvider,
      Provider<LeaveConversationUseCase> leaveConversationProvider,
      Provider<DeleteTeamConversationUseCase> deleteTeamConversationProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnblockUserUseCase> unblockUserUseCaseProvider,
      Provider<ClearConversationContentUseCase> clearConversationContentUseCaseProvider,
      Provider<GetSavedMessagesUseCase> getSavedMessagesUseCaseProvider,
      Provider<RefreshUsersWithoutMetadataUseCase> refreshUsersWithoutMetadataProvider,
      Provider<RefreshConversationsWithoutMetadataUseCase> refreshConversationsWithoutMetadataProvider,
      Provider<UpdateConversationArchivedStatusUseCase> updateConversationArchivedStatusProvider,
      Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStateForSelfUserProvider,
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<QualifiedID> currentAccountProvider,
      Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider, Provider<WorkManager> workManagerProvider) {
    return new ConversationListViewModelImpl_Factory(dispatcherProvider, updateConversationMutedStatusProvider, getConversationsPaginatedProvider, observeConversationListDetailsWithEventsProvider, leaveConversationProvider, deleteTeamConversationProvider, blockUserUseCaseProvider, unblockUserUseCaseProvider, clearConversationContentUseCaseProvider, getSavedMessagesUseCaseProvider, refreshUsersWithoutMetadataProvider, refreshConversationsWithoutMetadataProvider, updateConversationArchivedStatusProvider, observeLegalHoldStateForSelfUserProvider, audioMessagePlayerProvider, currentAccountProvider, userTypeMapperProvider, getSelfUserProvider, workManagerProvider);
  }

  /**
   * Calls the view model constructor with the arguments in exactly the order received.
   * conversationsSource and fromArchive lead, and workManager comes last. Adding or reordering a
   * dependency means keeping this signature, the get() call, create, the constructor and the field
   * list in the same order.
   */
  public static ConversationListViewModelImpl newInstance(
      ConversationsSource conversationsSource, boolean fromArchive,
      DispatcherProvider dispatcherProvider,
      UpdateConversationMutedStatusUseCase updateConversationMutedStatusUseCase,
      GetConversationsFromSearchUseCase getConversationsPaginated,
      ObserveConversationListDetailsWithEventsUseCase observeConversationListDetailsWithEvents,
      LeaveConversationUseCase leaveConversation,
      DeleteTeamConversationUseCase deleteTeamConversation,
      BlockUserUseCase blockUserUseCase, UnblockUserUseCase unblockUserUseCase,
      ClearConversationContentUseCase clearConversationContentUseCase,
      GetSavedMessagesUseCase getSavedMessagesUseCase,
      RefreshUsersWithoutMetadataUseCase refreshUsersWithoutMetadata,
      RefreshConversationsWithoutMetadataUseCase refreshConversationsWithoutMetadata,
      UpdateConversationArchivedStatusUseCase updateConversationArchivedStatus,
      ObserveLegalHoldStateForSelfUserUseCase observeLegalHoldStateForSelfUser,
      ConversationAudioMessagePlayer audioMessagePlayer, QualifiedID currentAccount,
      UserTypeMapper userTypeMapper, GetSelfUserUseCase getSelfUser, WorkManager workManager) {
    return new ConversationListViewModelImpl(conversationsSource, fromArchive, dispatcherProvider, updateConversationMutedStatusUseCase, getConversationsPaginated, observeConversationListDetailsWithEvents, leaveConversation, deleteTeamConversation, blockUserUseCase, unblockUserUseCase, clearConversationContentUseCase, getSavedMessagesUseCase, refreshUsersWithoutMetadata, refreshConversationsWithoutMetadata, updateConversationArchivedStatus, observeLegalHoldStateForSelfUser, audioMessagePlayer, currentAccount, userTypeMapper, getSelfUser, workManager);
  }
}
