/*
 * Supplies an ImageUtil from the module with no further dependencies. get() calls the module on
 * every request and checks that the result is not null.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.util.ImageUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideImageUtilFactory implements Factory<ImageUtil> {
  private final UseCaseModule module;

  public UseCaseModule_ProvideImageUtilFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public ImageUtil get() {
    return provideImageUtil(module);
  }

  public static UseCaseModule_ProvideImageUtilFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvideImageUtilFactory(module);
  }

  /**
   * A null from provideImageUtil raises NullPointerException.
   */
  public static ImageUtil provideImageUtil(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUtil());
  }
}
