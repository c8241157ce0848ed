/*
 * WireTestActivity's Hilt base class. Once a Context becomes available, a listener calls inject(),
 * which injects the activity through its component one time. The component manager is built lazily
 * with double-checked locking. The saved-state holder taken from it is set up in onCreate and
 * cleared in onDestroy.
 */
package com.dorrotra.android.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WireTestActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so the fast path in componentManager(), which reads without the lock, never sees a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Plain field, read and written only inside inject().
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  Hilt_WireTestActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a Context is available, because the component cannot be reached from
    // the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs each time the listener is delivered. The injected flag turns every delivery after
        // the first into a no-op.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder hands the activity's SavedStateHandle to its ActivityRetainedC.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * An onCreate override that skips super leaves the holder null, and onDestroy then skips
   * clearing it.
   */
  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, where ComponentActivity fires the context listeners, so fields
    // are already injected.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // The null check covers an instance whose onCreate here never ran.
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is entered only while the field is null. The inner test prevents a second build
      // when two threads race.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before injecting. If injection throws, later calls will not retry it.
    if (!injected) {
      injected = true;
      ((WireTestActivity_GeneratedInjector) this.generatedComponent()).injectWireTestActivity(UnsafeCasts.<WireTestActivity>unsafeCast(this));
    }
  }

  /**
   * View models of this activity come from Hilt's factory, which builds them in a ViewModelC.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
