/*
 * Stand-in for com.linc.amplituda.Amplituda (an audio-waveform library no registry reached here
 * serves). It holds only what the app calls: the app builds one from its Context and hands it, lazily,
 * to AudioWavesMaskHelper.
 */
package com.linc.amplituda;

import android.content.Context;

public class Amplituda {
  private final Context context;

  public Amplituda(Context context) {
    this.context = context;
  }
}
