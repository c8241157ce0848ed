package com.dorrotra.android.feature;

import dagger.internal.Factory;

/**
 * Hands out one shared factory for GenerateRandomPasswordUseCase, which takes no dependencies. get
 * still builds a new use case on every call.
 */
public final class GenerateRandomPasswordUseCase_Factory implements Factory<GenerateRandomPasswordUseCase> {
  @Override
  public GenerateRandomPasswordUseCase get() {
    return newInstance();
  }

  public static GenerateRandomPasswordUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenerateRandomPasswordUseCase newInstance() {
    return new GenerateRandomPasswordUseCase();
  }

  /**
   * Holder class defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GenerateRandomPasswordUseCase_Factory INSTANCE = new GenerateRandomPasswordUseCase_Factory();
  }
}
