/*
 * Supplies a QualifiedIdMapper by calling the module's provideNoSessionQualifiedIdMapper. It needs
 * no other dependency, so the factory holds only the module instance and does no lookups of its
 * own.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreLogicModule_ProvideNoSessionQualifiedIdMapperFactory implements Factory<QualifiedIdMapper> {
  private final CoreLogicModule module;

  public CoreLogicModule_ProvideNoSessionQualifiedIdMapperFactory(CoreLogicModule module) {
    this.module = module;
  }

  @Override
  public QualifiedIdMapper get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideNoSessionQualifiedIdMapper(module);
  }

  public static CoreLogicModule_ProvideNoSessionQualifiedIdMapperFactory create(
      CoreLogicModule module) {
    return new CoreLogicModule_ProvideNoSessionQualifiedIdMapperFactory(module);
  }

  public static QualifiedIdMapper provideNoSessionQualifiedIdMapper(CoreLogicModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNoSessionQualifiedIdMapper());
  }
}
