/*
 * Builds GetUsersForMessageUseCase from providers for an observer of a user list by id and a
 * message mapper. get resolves both on each call and passes them through newInstance to the
 * constructor. create only stores the providers.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.kalium.logic.feature.conversation.ObserveUserListByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersForMessageUseCase_Factory implements Factory<GetUsersForMessageUseCase> {
  private final Provider<ObserveUserListByIdUseCase> observeMemberDetailsByIdsProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  public GetUsersForMessageUseCase_Factory(
      Provider<ObserveUserListByIdUseCase> observeMemberDetailsByIdsProvider,
      Provider<MessageMapper> messageMapperProvider) {
    this.observeMemberDetailsByIdsProvider = observeMemberDetailsByIdsProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  @Override
  public GetUsersForMessageUseCase get() {
    // Makes two provider calls per instance. Nothing is cached here, so each get returns a
    // distinct object.
    return newInstance(observeMemberDetailsByIdsProvider.get(), messageMapperProvider.get());
  }

  public static GetUsersForMessageUseCase_Factory create(
      Provider<ObserveUserListByIdUseCase> observeMemberDetailsByIdsProvider,
      Provider<MessageMapper> messageMapperProvider) {
    return new GetUsersForMessageUseCase_Factory(observeMemberDetailsByIdsProvider, messageMapperProvider);
  }

  public static GetUsersForMessageUseCase newInstance(
      ObserveUserListByIdUseCase observeMemberDetailsByIds, MessageMapper messageMapper) {
    // The values reach the constructor unchanged, nulls included.
    return new GetUsersForMessageUseCase(observeMemberDetailsByIds, messageMapper);
  }
}
