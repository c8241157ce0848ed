/*
 * Creates AvatarImageManager objects from an Android Context held by a Dagger provider. The
 * provider is read on each get call, so each call builds a new manager around whatever Context the
 * binding returns.
 */
package com.dorrotra.android.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarImageManager_Factory implements Factory<AvatarImageManager> {
  private final Provider<Context> contextProvider;

  public AvatarImageManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AvatarImageManager get() {
    return newInstance(contextProvider.get());
  }

  public static AvatarImageManager_Factory create(Provider<Context> contextProvider) {
    return new AvatarImageManager_Factory(contextProvider);
  }

  public static AvatarImageManager newInstance(Context context) {
    return new AvatarImageManager(context);
  }
}
