/*
 * Produces a MarkSelfDeletionStatusAsNotifiedUseCase by resolving a CoreLogic and the current
 * account QualifiedID from their providers and forwarding them to
 * UseCaseModule.provideMarkSelfDeletingMessagesAsNotified. The static provide method holds the
 * null check, so get() and any direct caller share the same guard.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.MarkSelfDeletionStatusAsNotifiedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMarkSelfDeletingMessagesAsNotifiedFactory implements Factory<MarkSelfDeletionStatusAsNotifiedUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Read lazily in get(), never at construction, so the factory can be built before an account is
   * available.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMarkSelfDeletingMessagesAsNotifiedFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public MarkSelfDeletionStatusAsNotifiedUseCase get() {
    // No value is cached between calls, so every request reaches the module method.
    return provideMarkSelfDeletingMessagesAsNotified(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideMarkSelfDeletingMessagesAsNotifiedFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMarkSelfDeletingMessagesAsNotifiedFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static MarkSelfDeletionStatusAsNotifiedUseCase provideMarkSelfDeletingMessagesAsNotified(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // result of this method is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkSelfDeletingMessagesAsNotified(coreLogic, currentAccount));
  }
}
