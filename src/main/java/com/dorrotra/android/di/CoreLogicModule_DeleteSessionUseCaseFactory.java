/*
 * Supplies the DeleteSessionUseCase that a CoreLogicModule instance derives from CoreLogic. The
 * factory keeps the module object and a CoreLogic Provider, and get() resolves CoreLogic before
 * calling the module.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_DeleteSessionUseCaseFactory implements Factory<DeleteSessionUseCase> {
  /**
   * This is the module instance whose method builds the use case; the static method takes it as an
   * explicit receiver.
   */
  private final CoreLogicModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_DeleteSessionUseCaseFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public DeleteSessionUseCase get() {
    return deleteSessionUseCase(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_DeleteSessionUseCaseFactory create(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new CoreLogicModule_DeleteSessionUseCaseFactory(module, coreLogicProvider);
  }

  public static DeleteSessionUseCase deleteSessionUseCase(CoreLogicModule instance,
      CoreLogic coreLogic) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.deleteSessionUseCase(coreLogic));
  }
}
