/*
 * Lets the built component set WireApplication's @Inject fields; Hilt_WireApplication calls it.
 */
package com.dorrotra.android;

public interface WireApplication_GeneratedInjector {
  void injectWireApplication(WireApplication wireApplication);
}
