/*
 * Builds ConversationBannerViewModel instances for the dependency-injection graph. The constructor
 * stores one javax.inject Provider per ViewModel dependency without resolving any of them. get()
 * resolves each provider at call time and hands the four values to newInstance, which calls the
 * ViewModel constructor. create() is the static entry point that wraps a set of providers in a new
 * factory, and newInstance can also be called directly when the dependencies are already in hand.
 */
package com.dorrotra.android.ui.home.conversations.banner;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.banner.usecase.ObserveConversationMembersByTypesUseCase;
import com.dorrotra.kalium.logic.feature.conversation.NotifyConversationIsOpenUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationBannerViewModel_Factory implements Factory<ConversationBannerViewModel> {
  /**
   * Supplies the SavedStateHandle; it is read only inside get(), so no handle is fetched until a
   * ViewModel is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveConversationMembersByTypesUseCase> observeConversationMembersByTypesProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  private final Provider<NotifyConversationIsOpenUseCase> notifyConversationIsOpenProvider;

  public ConversationBannerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationMembersByTypesUseCase> observeConversationMembersByTypesProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<NotifyConversationIsOpenUseCase> notifyConversationIsOpenProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeConversationMembersByTypesProvider = observeConversationMembersByTypesProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.notifyConversationIsOpenProvider = notifyConversationIsOpenProvider;
  }

  @Override
  public ConversationBannerViewModel get() {
    // Each get() call asks all four providers again and constructs a new ViewModel with new;
    // whether the use cases are shared between ViewModels depends on how each provider is bound,
    // not on this factory.
    return newInstance(savedStateHandleProvider.get(), observeConversationMembersByTypesProvider.get(), observeConversationDetailsProvider.get(), notifyConversationIsOpenProvider.get());
  }

  public static ConversationBannerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationMembersByTypesUseCase> observeConversationMembersByTypesProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<NotifyConversationIsOpenUseCase> notifyConversationIsOpenProvider) {
    return new ConversationBannerViewModel_Factory(savedStateHandleProvider, observeConversationMembersByTypesProvider, observeConversationDetailsProvider, notifyConversationIsOpenProvider);
  }

  public static ConversationBannerViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveConversationMembersByTypesUseCase observeConversationMembersByTypes,
      ObserveConversationDetailsUseCase observeConversationDetails,
      NotifyConversationIsOpenUseCase notifyConversationIsOpen) {
    // Arguments go in the same order as the parameters of newInstance, create() and the factory
    // constructor.
    return new ConversationBannerViewModel(savedStateHandle, observeConversationMembersByTypes, observeConversationDetails, notifyConversationIsOpen);
  }
}
