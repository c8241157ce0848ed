/* Part of the Amplituda stand-in (see Amplituda.java): the outcome of processing one audio. */
package com.linc.amplituda;

public class AmplitudaProcessingOutput<T> {
  private final AmplitudaResult<T> result;

  AmplitudaProcessingOutput(AmplitudaResult<T> result) {
    this.result = result;
  }

  public AmplitudaResult<T> get() {
    return result;
  }
}
