/*
 * Supplies ObserveSelfDeletionTimerSettingsForConversationUseCase instances to Dagger. Each get()
 * takes a CoreLogic and the current account's QualifiedID from the injected providers and hands
 * both to UseCaseModule. It returns the module's result after a non-null check. The class keeps
 * only the three references it is given and holds no state between calls.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveSelfDeletionTimerSettingsForConversationUseCaseFactory implements Factory<ObserveSelfDeletionTimerSettingsForConversationUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  /**
   * The arguments are stored as given, and the providers are not consulted until get() is called.
   */
  public UseCaseModule_ProvideObserveSelfDeletionTimerSettingsForConversationUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveSelfDeletionTimerSettingsForConversationUseCase get() {
    return provideObserveSelfDeletionTimerSettingsForConversationUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * Equivalent to the public constructor; it only forwards its three arguments.
   */
  public static UseCaseModule_ProvideObserveSelfDeletionTimerSettingsForConversationUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveSelfDeletionTimerSettingsForConversationUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveSelfDeletionTimerSettingsForConversationUseCase provideObserveSelfDeletionTimerSettingsForConversationUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null from the module surfaces here as a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveSelfDeletionTimerSettingsForConversationUseCase(coreLogic, currentAccount));
  }
}
