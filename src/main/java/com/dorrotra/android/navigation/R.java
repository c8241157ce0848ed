package com.dorrotra.android.navigation;

public final class R {
  private R() {
  }
}
