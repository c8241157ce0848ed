/*
 * Builds CustomizationViewModel instances for Dagger. The constructor stores a GlobalDataStore
 * provider, and each get() call reads it and passes the value to newInstance, which calls the view
 * model constructor.
 */
package com.dorrotra.android.ui.home.settings.appearance;

import com.dorrotra.android.datastore.GlobalDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationViewModel_Factory implements Factory<CustomizationViewModel> {
  private final Provider<GlobalDataStore> globalDataStoreProvider;

  public CustomizationViewModel_Factory(Provider<GlobalDataStore> globalDataStoreProvider) {
    this.globalDataStoreProvider = globalDataStoreProvider;
  }

  @Override
  public CustomizationViewModel get() {
    // The data store is resolved here rather than in the constructor, so nothing is looked up
    // until a view model is requested.
    return newInstance(globalDataStoreProvider.get());
  }

  public static CustomizationViewModel_Factory create(
      Provider<GlobalDataStore> globalDataStoreProvider) {
    return new CustomizationViewModel_Factory(globalDataStoreProvider);
  }

  public static CustomizationViewModel newInstance(GlobalDataStore globalDataStore) {
    return new CustomizationViewModel(globalDataStore);
  }
}
