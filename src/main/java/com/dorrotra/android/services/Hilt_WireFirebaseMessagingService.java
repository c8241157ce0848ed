/*
 * WireFirebaseMessagingService extends this class, which itself extends FirebaseMessagingService,
 * so its fields are injected in onCreate before the base's onCreate runs. inject casts the lazily
 * created service component to WireFirebaseMessagingService_GeneratedInjector and passes this
 * service. The injected flag stops a second injection.
 */
package com.dorrotra.android.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WireFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Injects before the service's own onCreate runs, so its fields are set from then on.
   */
  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; the default binds a ServiceComponentManager to this service.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested call does not inject twice.
      injected = true;
      ((WireFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectWireFirebaseMessagingService(UnsafeCasts.<WireFirebaseMessagingService>unsafeCast(this));
    }
  }
}
