/*
 * Resolves the current session's QualifiedID by passing a CoreLogic from its provider to
 * SessionModule.provideCurrentSession. The ID is looked up again on each get(), with nothing
 * cached in this class.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideCurrentSessionFactory implements Factory<QualifiedID> {
  private final SessionModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public SessionModule_ProvideCurrentSessionFactory(SessionModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public QualifiedID get() {
    return provideCurrentSession(module, coreLogicProvider.get());
  }

  public static SessionModule_ProvideCurrentSessionFactory create(SessionModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new SessionModule_ProvideCurrentSessionFactory(module, coreLogicProvider);
  }

  public static QualifiedID provideCurrentSession(SessionModule instance, CoreLogic coreLogic) {
    // A null ID from the module is turned into a NullPointerException here, so the failure shows
    // at provision time instead of inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentSession(coreLogic));
  }
}
