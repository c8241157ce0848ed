/*
 * Builds ObserveImageAssetMessagesFromConversationUseCase from providers for paginated image-asset
 * messages, a UI asset mapper, dispatchers and a time zone source. create wraps the providers
 * once. Each get resolves all four and hands them to newInstance, which calls the constructor in
 * that order. The time zone source is a dependency that none of the other factories here take.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.mapper.UIAssetMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.android.util.time.TimeZoneProvider;
import com.dorrotra.kalium.logic.feature.asset.ObservePaginatedAssetImageMessages;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveImageAssetMessagesFromConversationUseCase_Factory implements Factory<ObserveImageAssetMessagesFromConversationUseCase> {
  private final Provider<ObservePaginatedAssetImageMessages> getAssetMessagesProvider;

  private final Provider<UIAssetMapper> assetMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Holds a Provider of TimeZoneProvider; get calls its get to obtain the TimeZoneProvider itself.
   */
  private final Provider<TimeZoneProvider> timeZoneProvider;

  public ObserveImageAssetMessagesFromConversationUseCase_Factory(
      Provider<ObservePaginatedAssetImageMessages> getAssetMessagesProvider,
      Provider<UIAssetMapper> assetMapperProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<TimeZoneProvider> timeZoneProvider) {
    this.getAssetMessagesProvider = getAssetMessagesProvider;
    this.assetMapperProvider = assetMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public ObserveImageAssetMessagesFromConversationUseCase get() {
    // Resolves each provider once per call; the factory never caches the use case it builds.
    return newInstance(getAssetMessagesProvider.get(), assetMapperProvider.get(), dispatchersProvider.get(), timeZoneProvider.get());
  }

  public static ObserveImageAssetMessagesFromConversationUseCase_Factory create(
      Provider<ObservePaginatedAssetImageMessages> getAssetMessagesProvider,
      Provider<UIAssetMapper> assetMapperProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<TimeZoneProvider> timeZoneProvider) {
    return new ObserveImageAssetMessagesFromConversationUseCase_Factory(getAssetMessagesProvider, assetMapperProvider, dispatchersProvider, timeZoneProvider);
  }

  public static ObserveImageAssetMessagesFromConversationUseCase newInstance(
      ObservePaginatedAssetImageMessages getAssetMessages, UIAssetMapper assetMapper,
      DispatcherProvider dispatchers, TimeZoneProvider timeZoneProvider) {
    // The parameters pass through unchanged, in constructor order.
    return new ObserveImageAssetMessagesFromConversationUseCase(getAssetMessages, assetMapper, dispatchers, timeZoneProvider);
  }
}
