/*
 * Builds ObserveReceiptsForMessageUseCase objects from an ObserveMessageReceiptsUseCase, a
 * UIParticipantMapper and a DispatcherProvider. The constructor and the static create only record
 * the providers, and get() resolves them in that order. get() passes the results to newInstance,
 * which calls the use case's constructor. The mapper and dispatcher slots match the reactions
 * factory, so both use cases take the same helper types in the same positions.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails.usecase;

import com.dorrotra.android.mapper.UIParticipantMapper;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReceiptsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ObserveReceiptsForMessageUseCase_Factory implements Factory<ObserveReceiptsForMessageUseCase> {
  private final Provider<ObserveMessageReceiptsUseCase> observeMessageReceiptsProvider;

  private final Provider<UIParticipantMapper> uiParticipantMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Providers are stored as given, without null checks, and stay fixed because the fields are
  // final.
  public ObserveReceiptsForMessageUseCase_Factory(
      Provider<ObserveMessageReceiptsUseCase> observeMessageReceiptsProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.observeMessageReceiptsProvider = observeMessageReceiptsProvider;
    this.uiParticipantMapperProvider = uiParticipantMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveReceiptsForMessageUseCase get() {
    // Evaluated left to right. A failure in any provider stops the rest from being called, and
    // every successful call returns a fresh use case.
    return newInstance(observeMessageReceiptsProvider.get(), uiParticipantMapperProvider.get(), dispatchersProvider.get());
  }

  public static ObserveReceiptsForMessageUseCase_Factory create(
      Provider<ObserveMessageReceiptsUseCase> observeMessageReceiptsProvider,
      Provider<UIParticipantMapper> uiParticipantMapperProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ObserveReceiptsForMessageUseCase_Factory(observeMessageReceiptsProvider, uiParticipantMapperProvider, dispatchersProvider);
  }

  public static ObserveReceiptsForMessageUseCase newInstance(
      ObserveMessageReceiptsUseCase observeMessageReceipts,
      UIParticipantMapper uiParticipantMapper, DispatcherProvider dispatchers) {
    return new ObserveReceiptsForMessageUseCase(observeMessageReceipts, uiParticipantMapper, dispatchers);
  }
}
