/*
 * Builds ObserveReactionsForMessageUseCase objects from an ObserveMessageReactionsUseCase, a
 * UIParticipantMapper and a DispatcherProvider. Providers are kept from construction, or from the
 * static create, and are only resolved in get(). get() forwards the three values, in that order,
 * to newInstance and from there to the use case's constructor. newInstance lets a caller with
 * ready objects build the use case without providers.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails.usecase;

import com.dorrotra.android.mapper.UIParticipantMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObserveReactionsForMessageUseCase_Factory implements Factory<ObserveReactionsForMessageUseCase> {
  private final Provider<ObserveMessageReactionsUseCase> observeMessageReactionsProvider;

  private final Provider<UIParticipantMapper> uiParticipantMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // The fields are final, so a factory keeps the same three providers for its whole life. No
  // argument is checked for null here.
  public ObserveReactionsForMessageUseCase_Factory(
      Provider<ObserveMessageReactionsUseCase> observeMessageReactionsProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.observeMessageReactionsProvider = observeMessageReactionsProvider;
    this.uiParticipantMapperProvider = uiParticipantMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveReactionsForMessageUseCase get() {
    // Each call constructs a new use case. If the first provider throws, the mapper and dispatcher
    // providers are never asked.
    return newInstance(observeMessageReactionsProvider.get(), uiParticipantMapperProvider.get(), dispatchersProvider.get());
  }

  public static ObserveReactionsForMessageUseCase_Factory create(
      Provider<ObserveMessageReactionsUseCase> observeMessageReactionsProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ObserveReactionsForMessageUseCase_Factory(observeMessageReactionsProvider, uiParticipantMapperProvider, dispatchersProvider);
  }

  public static ObserveReactionsForMessageUseCase newInstance(
      ObserveMessageReactionsUseCase observeMessageReactions,
      UIParticipantMapper uiParticipantMapper, DispatcherProvider dispatchers) {
    return new ObserveReactionsForMessageUseCase(observeMessageReactions, uiParticipantMapper, dispatchers);
  }
}
