/*
 * Builds UpdateChannelAccessViewModel instances for Dagger. The view model needs a
 * SavedStateHandle, the use case that updates the channel add permission, and a QualifiedIdMapper.
 * The factory stores one provider for each of these. get() resolves all three and passes them to
 * newInstance, which calls the view model constructor in the same order.
 */
package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;
import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from its providers, so each get() call builds a separate view model.
 */
public final class UpdateChannelAccessViewModel_Factory implements Factory<UpdateChannelAccessViewModel> {
  /**
   * The SavedStateHandle comes from a provider like the other dependencies and is passed to the
   * view model unchanged.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UpdateChannelAddPermissionUseCase> updateChannelAddPermissionProvider;

  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  public UpdateChannelAccessViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateChannelAddPermissionUseCase> updateChannelAddPermissionProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.updateChannelAddPermissionProvider = updateChannelAddPermissionProvider;
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
  }

  @Override
  public UpdateChannelAccessViewModel get() {
    // Every call resolves the three providers again, so dependencies are shared between view
    // models only if a provider returns a shared instance.
    return newInstance(savedStateHandleProvider.get(), updateChannelAddPermissionProvider.get(), qualifiedIdMapperProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static UpdateChannelAccessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UpdateChannelAddPermissionUseCase> updateChannelAddPermissionProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider) {
    return new UpdateChannelAccessViewModel_Factory(savedStateHandleProvider, updateChannelAddPermissionProvider, qualifiedIdMapperProvider);
  }

  /**
   * Direct constructor call for callers that already hold the dependencies. The argument order
   * must match the view model constructor.
   */
  public static UpdateChannelAccessViewModel newInstance(SavedStateHandle savedStateHandle,
      UpdateChannelAddPermissionUseCase updateChannelAddPermission,
      QualifiedIdMapper qualifiedIdMapper) {
    return new UpdateChannelAccessViewModel(savedStateHandle, updateChannelAddPermission, qualifiedIdMapper);
  }
}
