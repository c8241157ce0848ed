package com.dorrotra.android.ui.debug;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.util.LogFileWriter;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase;
import com.dorrotra.kalium.logic.feature.debug.ChangeProfilingUseCase;
import com.dorrotra.kalium.logic.feature.debug.ObserveDatabaseLoggerStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserDebugViewModel from six providers and keeps no state of its own, so one factory can
 * serve any number of instances.
 */
public final class UserDebugViewModel_Factory implements Factory<UserDebugViewModel> {
  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<LogFileWriter> logFileWriterProvider;

  private final Provider<ObserveCurrentClientIdUseCase> currentClientIdUseCaseProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<ChangeProfilingUseCase> changeProfilingUseCaseProvider;

  private final Provider<ObserveDatabaseLoggerStateUseCase> observeDatabaseLoggerStateProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so no dependency is created until get()
   * runs.
   */
  public UserDebugViewModel_Factory(Provider<QualifiedID> currentAccountProvider,
      Provider<LogFileWriter> logFileWriterProvider,
      Provider<ObserveCurrentClientIdUseCase> currentClientIdUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ChangeProfilingUseCase> changeProfilingUseCaseProvider,
      Provider<ObserveDatabaseLoggerStateUseCase> observeDatabaseLoggerStateProvider) {
    this.currentAccountProvider = currentAccountProvider;
    this.logFileWriterProvider = logFileWriterProvider;
    this.currentClientIdUseCaseProvider = currentClientIdUseCaseProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.changeProfilingUseCaseProvider = changeProfilingUseCaseProvider;
    this.observeDatabaseLoggerStateProvider = observeDatabaseLoggerStateProvider;
  }

  /**
   * Every call resolves all six providers again and returns a new ViewModel. Whether a dependency
   * instance is shared depends on that provider's binding scope, not on this factory.
   */
  @Override
  public UserDebugViewModel get() {
    // Arguments are positional and must follow the newInstance parameter order. Reordering a
    // provider here without changing newInstance would pass values to the wrong parameters.
    return newInstance(currentAccountProvider.get(), logFileWriterProvider.get(), currentClientIdUseCaseProvider.get(), globalDataStoreProvider.get(), changeProfilingUseCaseProvider.get(), observeDatabaseLoggerStateProvider.get());
  }

  public static UserDebugViewModel_Factory create(
      Provider<QualifiedID> currentAccountProvider,
      Provider<LogFileWriter> logFileWriterProvider,
      Provider<ObserveCurrentClientIdUseCase> currentClientIdUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<ChangeProfilingUseCase> changeProfilingUseCaseProvider,
      Provider<ObserveDatabaseLoggerStateUseCase> observeDatabaseLoggerStateProvider) {
    return new UserDebugViewModel_Factory(currentAccountProvider, logFileWriterProvider, currentClientIdUseCaseProvider, globalDataStoreProvider, changeProfilingUseCaseProvider, observeDatabaseLoggerStateProvider);
  }

  /**
   * Calls the constructor directly, so a ViewModel can be built from ready-made dependencies
   * without any providers.
   */
  public static UserDebugViewModel newInstance(QualifiedID currentAccount,
      LogFileWriter logFileWriter, ObserveCurrentClientIdUseCase currentClientIdUseCase,
      GlobalDataStore globalDataStore, ChangeProfilingUseCase changeProfilingUseCase,
      ObserveDatabaseLoggerStateUseCase observeDatabaseLoggerStateUseCase) {
    return new UserDebugViewModel(currentAccount, logFileWriter, currentClientIdUseCase, globalDataStore, changeProfilingUseCase, observeDatabaseLoggerStateUseCase);
  }
}
