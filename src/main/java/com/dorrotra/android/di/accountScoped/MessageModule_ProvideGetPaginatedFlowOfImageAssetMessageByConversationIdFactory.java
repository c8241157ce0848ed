/*
 * Provides an ObservePaginatedAssetImageMessages, obtained from the method the module names
 * provideGetPaginatedFlowOfImageAssetMessageByConversationId. get() resolves a MessageScope from
 * the provider and forwards it, together with the stored module, to the static provide method,
 * which null-checks the result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.asset.ObservePaginatedAssetImageMessages;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetPaginatedFlowOfImageAssetMessageByConversationIdFactory implements Factory<ObservePaginatedAssetImageMessages> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideGetPaginatedFlowOfImageAssetMessageByConversationIdFactory(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public ObservePaginatedAssetImageMessages get() {
    // Both the scope lookup and the module call repeat on each get(); this class holds no produced
    // value.
    return provideGetPaginatedFlowOfImageAssetMessageByConversationId(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetPaginatedFlowOfImageAssetMessageByConversationIdFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetPaginatedFlowOfImageAssetMessageByConversationIdFactory(module, messageScopeProvider);
  }

  /**
   * The method name and the returned type differ, so searching by type name alone will not find
   * this binding; a null from the module triggers a NullPointerException.
   */
  public static ObservePaginatedAssetImageMessages provideGetPaginatedFlowOfImageAssetMessageByConversationId(
      MessageModule instance, MessageScope messageScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaginatedFlowOfImageAssetMessageByConversationId(messageScope));
  }
}
