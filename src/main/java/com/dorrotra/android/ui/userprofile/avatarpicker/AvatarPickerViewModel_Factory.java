/*
 * Builds AvatarPickerViewModel objects for Dagger from eight providers: a user data store, avatar
 * fetch and upload use cases, an image manager, dispatchers, a file system, a qualified id mapper
 * and a Context. The constructor or create only stores the providers. Later, get pulls one value
 * from each and passes them, in a fixed order, to newInstance, which calls the view model
 * constructor.
 */
package com.dorrotra.android.ui.userprofile.avatarpicker;

import android.content.Context;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.util.AvatarImageManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase;
import com.dorrotra.kalium.logic.feature.user.UploadUserAvatarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarPickerViewModel_Factory implements Factory<AvatarPickerViewModel> {
  private final Provider<UserDataStore> dataStoreProvider;

  private final Provider<GetAvatarAssetUseCase> getAvatarAssetProvider;

  private final Provider<UploadUserAvatarUseCase> uploadUserAvatarProvider;

  private final Provider<AvatarImageManager> avatarImageManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  /**
   * The Context from this provider is the last constructor argument, appContext.
   */
  private final Provider<Context> appContextProvider;

  /**
   * Storing the providers resolves nothing. Dependencies such as the file system or Context are
   * only fetched when get is called.
   */
  public AvatarPickerViewModel_Factory(Provider<UserDataStore> dataStoreProvider,
      Provider<GetAvatarAssetUseCase> getAvatarAssetProvider,
      Provider<UploadUserAvatarUseCase> uploadUserAvatarProvider,
      Provider<AvatarImageManager> avatarImageManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider, Provider<Context> appContextProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.getAvatarAssetProvider = getAvatarAssetProvider;
    this.uploadUserAvatarProvider = uploadUserAvatarProvider;
    this.avatarImageManagerProvider = avatarImageManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Each provider is called once per get, left to right in newInstance's parameter order. Calling
   * get again fetches all eight again, so any sharing between view models comes from the bindings'
   * scopes.
   */
  @Override
  public AvatarPickerViewModel get() {
    return newInstance(dataStoreProvider.get(), getAvatarAssetProvider.get(), uploadUserAvatarProvider.get(), avatarImageManagerProvider.get(), dispatchersProvider.get(), kaliumFileSystemProvider.get(), qualifiedIdMapperProvider.get(), appContextProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but offered as a static entry point.
   */
  public static AvatarPickerViewModel_Factory create(Provider<UserDataStore> dataStoreProvider,
      Provider<GetAvatarAssetUseCase> getAvatarAssetProvider,
      Provider<UploadUserAvatarUseCase> uploadUserAvatarProvider,
      Provider<AvatarImageManager> avatarImageManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider, Provider<Context> appContextProvider) {
    return new AvatarPickerViewModel_Factory(dataStoreProvider, getAvatarAssetProvider, uploadUserAvatarProvider, avatarImageManagerProvider, dispatchersProvider, kaliumFileSystemProvider, qualifiedIdMapperProvider, appContextProvider);
  }

  /**
   * Builds the view model straight from ready-made dependencies. The eight arguments are
   * positional and must keep the AvatarPickerViewModel constructor's order.
   */
  public static AvatarPickerViewModel newInstance(UserDataStore dataStore,
      GetAvatarAssetUseCase getAvatarAsset, UploadUserAvatarUseCase uploadUserAvatar,
      AvatarImageManager avatarImageManager, DispatcherProvider dispatchers,
      KaliumFileSystem kaliumFileSystem, QualifiedIdMapper qualifiedIdMapper, Context appContext) {
    return new AvatarPickerViewModel(dataStore, getAvatarAsset, uploadUserAvatar, avatarImageManager, dispatchers, kaliumFileSystem, qualifiedIdMapper, appContext);
  }
}
