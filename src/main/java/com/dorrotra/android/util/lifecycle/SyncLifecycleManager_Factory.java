/*
 * Supplies SyncLifecycleManager objects to Dagger from three providers, for a
 * CurrentScreenManager, a CoreLogic and a MigrationManager. The constructor only stores the
 * providers. get() resolves each provider and forwards the results to the static newInstance,
 * which runs the SyncLifecycleManager constructor. create() is a static shortcut that builds the
 * factory from the same three providers.
 */
package com.dorrotra.android.util.lifecycle;

import com.dorrotra.android.migration.MigrationManager;
import com.dorrotra.android.util.CurrentScreenManager;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncLifecycleManager_Factory implements Factory<SyncLifecycleManager> {
  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  public SyncLifecycleManager_Factory(Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<MigrationManager> migrationManagerProvider) {
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public SyncLifecycleManager get() {
    // Each call builds a new SyncLifecycleManager and keeps no cached copy. Any single-instance
    // behaviour must come from the scope around this factory.
    return newInstance(currentScreenManagerProvider.get(), coreLogicProvider.get(), migrationManagerProvider.get());
  }

  public static SyncLifecycleManager_Factory create(
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<MigrationManager> migrationManagerProvider) {
    return new SyncLifecycleManager_Factory(currentScreenManagerProvider, coreLogicProvider, migrationManagerProvider);
  }

  public static SyncLifecycleManager newInstance(CurrentScreenManager currentScreenManager,
      CoreLogic coreLogic, MigrationManager migrationManager) {
    return new SyncLifecycleManager(currentScreenManager, coreLogic, migrationManager);
  }
}
