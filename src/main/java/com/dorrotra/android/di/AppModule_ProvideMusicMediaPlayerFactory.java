/*
 * Supplies an Android MediaPlayer from AppModule. The factory needs no inputs and is kept as one
 * lazily built shared instance.
 */
package com.dorrotra.android.di;

import android.media.MediaPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMusicMediaPlayerFactory implements Factory<MediaPlayer> {
  @Override
  public MediaPlayer get() {
    return provideMusicMediaPlayer();
  }

  public static AppModule_ProvideMusicMediaPlayerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaPlayer provideMusicMediaPlayer() {
    // Whether each call yields a new player depends on AppModule; this method only checks that the
    // result is not null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMusicMediaPlayer());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideMusicMediaPlayerFactory INSTANCE = new AppModule_ProvideMusicMediaPlayerFactory();
  }
}
