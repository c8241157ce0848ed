/*
 * Builds ServiceDetailsViewModel instances for Dagger from nine providers: dispatchers, the self
 * user id, service lookup and membership use cases, the mapper and a SavedStateHandle. The
 * constructor or create stores the providers. Each get call then takes one value from every
 * provider and hands them to newInstance, which calls the view model constructor. Nothing is
 * cached here, so every get returns a new view model. Whether its dependencies are shared depends
 * on how each provider is scoped.
 */
package com.dorrotra.android.ui.userprofile.service;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveConversationRoleForUserUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.conversation.AddServiceToConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase;
import com.dorrotra.kalium.logic.feature.service.GetServiceByIdUseCase;
import com.dorrotra.kalium.logic.feature.service.ObserveIsServiceMemberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so dependencies are resolved only when a view model is
 * requested, not when the factory is built.
 */
public final class ServiceDetailsViewModel_Factory implements Factory<ServiceDetailsViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Supplies the QualifiedID that the view model receives as selfUserId. QualifiedID is a plain
   * type, so which id arrives is decided by the binding behind this provider, not here.
   */
  private final Provider<QualifiedID> selfUserIdProvider;

  private final Provider<GetServiceByIdUseCase> getServiceByIdProvider;

  private final Provider<ObserveIsServiceMemberUseCase> observeIsServiceMemberProvider;

  private final Provider<ObserveConversationRoleForUserUseCase> observeConversationRoleForUserProvider;

  private final Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider;

  private final Provider<AddServiceToConversationUseCase> addServiceToConversationProvider;

  private final Provider<ServiceDetailsMapper> serviceDetailsMapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Each provider is stored as given, with no null check, so a null provider fails only later,
   * when get calls it.
   */
  public ServiceDetailsViewModel_Factory(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<QualifiedID> selfUserIdProvider,
      Provider<GetServiceByIdUseCase> getServiceByIdProvider,
      Provider<ObserveIsServiceMemberUseCase> observeIsServiceMemberProvider,
      Provider<ObserveConversationRoleForUserUseCase> observeConversationRoleForUserProvider,
      Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider,
      Provider<AddServiceToConversationUseCase> addServiceToConversationProvider,
      Provider<ServiceDetailsMapper> serviceDetailsMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.selfUserIdProvider = selfUserIdProvider;
    this.getServiceByIdProvider = getServiceByIdProvider;
    this.observeIsServiceMemberProvider = observeIsServiceMemberProvider;
    this.observeConversationRoleForUserProvider = observeConversationRoleForUserProvider;
    this.removeMemberFromConversationProvider = removeMemberFromConversationProvider;
    this.addServiceToConversationProvider = addServiceToConversationProvider;
    this.serviceDetailsMapperProvider = serviceDetailsMapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ServiceDetailsViewModel get() {
    // Calls every provider once per invocation, in field order, and passes the results by position
    // to newInstance: dispatchers first, the SavedStateHandle last. If any provider throws, the
    // view model is never constructed.
    return newInstance(dispatchersProvider.get(), selfUserIdProvider.get(), getServiceByIdProvider.get(), observeIsServiceMemberProvider.get(), observeConversationRoleForUserProvider.get(), removeMemberFromConversationProvider.get(), addServiceToConversationProvider.get(), serviceDetailsMapperProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does the same as the constructor. Unlike the no-argument factories, it returns a new factory
   * on every call, because each factory captures the providers it is given.
   */
  public static ServiceDetailsViewModel_Factory create(Provider<DispatcherProvider> dispatchersProvider,
      Provider<QualifiedID> selfUserIdProvider, Provider<GetServiceByIdUseCase> getServiceByIdProvider,
      Provider<ObserveIsServiceMemberUseCase> observeIsServiceMemberProvider,
      Provider<ObserveConversationRoleForUserUseCase> observeConversationRoleForUserProvider,
      Provider<RemoveMemberFromConversationUseCase> removeMemberFromConversationProvider,
      Provider<AddServiceToConversationUseCase> addServiceToConversationProvider,
      Provider<ServiceDetailsMapper> serviceDetailsMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ServiceDetailsViewModel_Factory(dispatchersProvider, selfUserIdProvider, getServiceByIdProvider, observeIsServiceMemberProvider, observeConversationRoleForUserProvider, removeMemberFromConversationProvider, addServiceToConversationProvider, serviceDetailsMapperProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies skip the providers. It passes its
   * arguments unchanged and in the same order to the view model constructor.
   */
  public static ServiceDetailsViewModel newInstance(DispatcherProvider dispatchers,
      QualifiedID selfUserId, GetServiceByIdUseCase getServiceById,
      ObserveIsServiceMemberUseCase observeIsServiceMember,
      ObserveConversationRoleForUserUseCase observeConversationRoleForUser,
      RemoveMemberFromConversationUseCase removeMemberFromConversation,
      AddServiceToConversationUseCase addMemberToConversation,
      ServiceDetailsMapper serviceDetailsMapper, SavedStateHandle savedStateHandle) {
    return new ServiceDetailsViewModel(dispatchers, selfUserId, getServiceById, observeIsServiceMember, observeConversationRoleForUser, removeMemberFromConversation, addMemberToConversation, serviceDetailsMapper, savedStateHandle);
  }
}
