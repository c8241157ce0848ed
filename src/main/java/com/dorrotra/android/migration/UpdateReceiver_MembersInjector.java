/*
 * Fills three fields of an existing UpdateReceiver instead of constructing one. injectMembers
 * pulls one value from each provider and passes it to a static setter for that field. The static
 * setters assign the receiver's fields directly, so those fields must stay non-private and
 * writable from this package.
 */
package com.dorrotra.android.migration;

import androidx.work.WorkManager;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateReceiver_MembersInjector implements MembersInjector<UpdateReceiver> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public UpdateReceiver_MembersInjector(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<UpdateReceiver> create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new UpdateReceiver_MembersInjector(dispatcherProvider, migrationManagerProvider, workManagerProvider);
  }

  /**
   * The receiver must already have been created elsewhere. Each call asks the providers again, so
   * injecting the same receiver twice may replace its field values.
   */
  @Override
  public void injectMembers(UpdateReceiver instance) {
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectMigrationManager(instance, migrationManagerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Each setter writes one field with no null check, so a null value is stored as given.
   */
  public static void injectDispatcherProvider(UpdateReceiver instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectMigrationManager(UpdateReceiver instance,
      MigrationManager migrationManager) {
    instance.migrationManager = migrationManager;
  }

  public static void injectWorkManager(UpdateReceiver instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
