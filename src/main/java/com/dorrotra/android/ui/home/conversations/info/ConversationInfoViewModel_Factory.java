/*
 * Builds ConversationInfoViewModel instances for Dagger from six providers held since
 * construction. Each get() asks every provider for a value and hands the six results to
 * newInstance, which calls the view model constructor with the parameters in the same order.
 * create() is the static entry point that wraps the providers, and newInstance can also be called
 * directly with ready values. No provider is read until get(), so nothing is resolved while the
 * factory is only being wired.
 */
package com.dorrotra.android.ui.home.conversations.info;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.FetchConversationMLSVerificationStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationInfoViewModel_Factory implements Factory<ConversationInfoViewModel> {
  /**
   * The providers are stored unread and each one is queried again on every get(), so repeated
   * get() calls yield separate view models built from whatever each provider returns at that
   * moment.
   */
  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<FetchConversationMLSVerificationStatusUseCase> fetchConversationMLSVerificationStatusProvider;

  private final Provider<QualifiedID> selfUserIdProvider;

  public ConversationInfoViewModel_Factory(
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<FetchConversationMLSVerificationStatusUseCase> fetchConversationMLSVerificationStatusProvider,
      Provider<QualifiedID> selfUserIdProvider) {
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.fetchConversationMLSVerificationStatusProvider = fetchConversationMLSVerificationStatusProvider;
    this.selfUserIdProvider = selfUserIdProvider;
  }

  @Override
  public ConversationInfoViewModel get() {
    // Arguments follow the constructor's order: mapper, saved state, details use case, data store,
    // verification status use case, self user id. Each type differs, so a mismatched order fails
    // to compile.
    return newInstance(qualifiedIdMapperProvider.get(), savedStateHandleProvider.get(), observeConversationDetailsProvider.get(), globalDataStoreProvider.get(), fetchConversationMLSVerificationStatusProvider.get(), selfUserIdProvider.get());
  }

  public static ConversationInfoViewModel_Factory create(
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<FetchConversationMLSVerificationStatusUseCase> fetchConversationMLSVerificationStatusProvider,
      Provider<QualifiedID> selfUserIdProvider) {
    return new ConversationInfoViewModel_Factory(qualifiedIdMapperProvider, savedStateHandleProvider, observeConversationDetailsProvider, globalDataStoreProvider, fetchConversationMLSVerificationStatusProvider, selfUserIdProvider);
  }

  /**
   * Plain pass-through to the constructor with no null checks, so any null argument reaches
   * ConversationInfoViewModel as is.
   */
  public static ConversationInfoViewModel newInstance(QualifiedIdMapper qualifiedIdMapper,
      SavedStateHandle savedStateHandle, ObserveConversationDetailsUseCase observeConversationDetails,
      GlobalDataStore globalDataStore,
      FetchConversationMLSVerificationStatusUseCase fetchConversationMLSVerificationStatus,
      QualifiedID selfUserId) {
    return new ConversationInfoViewModel(qualifiedIdMapper, savedStateHandle, observeConversationDetails, globalDataStore, fetchConversationMLSVerificationStatus, selfUserId);
  }
}
