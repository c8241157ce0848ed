/* Part of the Amplituda stand-in (see Amplituda.java): an audio's amplitudes. */
package com.linc.amplituda;

import java.util.List;

public class AmplitudaResult<T> {
  private final T audioSource;
  private final List<Integer> amplitudes;

  AmplitudaResult(T audioSource, List<Integer> amplitudes) {
    this.audioSource = audioSource;
    this.amplitudes = amplitudes;
  }

  public List<Integer> amplitudesAsList() {
    return amplitudes;
  }
}
