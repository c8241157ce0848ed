/**
 * The build's constants, as the Android build writes them for the app.
 */
package com.dorrotra.android;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Where the default backend is used, the new login flow replaces the old welcome and login screens.
  public static final boolean USE_NEW_LOGIN_FOR_DEFAULT_BACKEND = true;
  public static final boolean WEBSOCKET_ENABLED_BY_DEFAULT = false;
  // The servers the SDK talks to: the default ports of the stand-ins in stubs/ on this machine.
  public static final String BACKEND_BASE_URL = "http://localhost:8088";
  public static final String CELLS_BASE_URL = "http://localhost:8087";
  // The translation service util.TranslateUtil calls: the stand-in's default port on this machine.
  public static final String TRANSLATE_BASE_URL = "http://localhost:8092";
  // Where the app asks for its newest version (AppVersionMgr), uploads its log lines (CloudLogger) and
  // sends crash reports (SentryUtils): the update and log server stand-ins' default ports; no crash
  // report server runs here.
  public static final String UPDATE_SERVER_URL = "http://localhost:8089/android.json";
  public static final String LOG_SERVER_URL = "http://localhost:8090";
  public static final String SENTRY_DSN = "http://public@localhost:8099/1";
  // The ACME stand-in's default port (end-to-end identity enrollment).
  public static final String ACME_DISCOVERY_URL = "http://localhost:8091/acme/directory";
}
