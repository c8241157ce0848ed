/*
 * Hilt's base for WireApplication: it owns the component manager that builds the singleton
 * component, and it injects the application's fields in onCreate before the platform's onCreate
 * runs.
 */
package com.dorrotra.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WireApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Builds the application's SingletonC the first time something asks for it, with this
   * application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Uses the application itself as the context, which AppModule then binds again as plain
      // Context.
      return DaggerWireApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WireApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first fills WireApplication's lateinit fields before its own onCreate reads them;
    // otherwise those reads would throw UninitializedPropertyAccessException.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a repeated call skips a second injection.
      injected = true;
      ((WireApplication_GeneratedInjector) generatedComponent()).injectWireApplication(UnsafeCasts.<WireApplication>unsafeCast(this));
    }
  }
}
