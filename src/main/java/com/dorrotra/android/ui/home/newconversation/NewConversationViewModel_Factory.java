/*
 * Builds NewConversationViewModel instances for Dagger. The constructor only stores six providers.
 * get() pulls one value from each provider and passes them to newInstance, which calls the view
 * model constructor directly. create() is the static entry point that wraps the providers in a new
 * factory. The only state is the final provider fields, so each get() builds a fresh view model.
 * Whether the six dependencies are fresh or shared is decided by each provider's own binding.
 */
package com.dorrotra.android.ui.home.newconversation;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.kalium.logic.feature.channels.ObserveChannelsCreationPermissionUseCase;
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateChannelUseCase;
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateRegularGroupUseCase;
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewConversationViewModel_Factory implements Factory<NewConversationViewModel> {
  /**
   * The provider fields are read only inside get() and never in the constructor. Each dependency
   * is therefore resolved when a view model is built, not when the factory is made.
   */
  private final Provider<CreateRegularGroupUseCase> createRegularGroupProvider;

  private final Provider<CreateChannelUseCase> createChannelProvider;

  private final Provider<ObserveChannelsCreationPermissionUseCase> isUserAllowedToCreateChannelsProvider;

  private final Provider<GetSelfUserUseCase> getSelfUserProvider;

  private final Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  public NewConversationViewModel_Factory(
      Provider<CreateRegularGroupUseCase> createRegularGroupProvider,
      Provider<CreateChannelUseCase> createChannelProvider,
      Provider<ObserveChannelsCreationPermissionUseCase> isUserAllowedToCreateChannelsProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    this.createRegularGroupProvider = createRegularGroupProvider;
    this.createChannelProvider = createChannelProvider;
    this.isUserAllowedToCreateChannelsProvider = isUserAllowedToCreateChannelsProvider;
    this.getSelfUserProvider = getSelfUserProvider;
    this.getDefaultProtocolProvider = getDefaultProtocolProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
  }

  @Override
  public NewConversationViewModel get() {
    // Each provider is asked exactly once, in the same order as newInstance's parameters. All six
    // parameter types differ, so putting them in the wrong order fails to compile instead of
    // silently wiring the wrong dependency.
    return newInstance(createRegularGroupProvider.get(), createChannelProvider.get(), isUserAllowedToCreateChannelsProvider.get(), getSelfUserProvider.get(), getDefaultProtocolProvider.get(), globalDataStoreProvider.get());
  }

  public static NewConversationViewModel_Factory create(
      Provider<CreateRegularGroupUseCase> createRegularGroupProvider,
      Provider<CreateChannelUseCase> createChannelProvider,
      Provider<ObserveChannelsCreationPermissionUseCase> isUserAllowedToCreateChannelsProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider,
      Provider<GetDefaultProtocolUseCase> getDefaultProtocolProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    // Caches nothing: every call returns a separate factory around the same providers.
    return new NewConversationViewModel_Factory(createRegularGroupProvider, createChannelProvider, isUserAllowedToCreateChannelsProvider, getSelfUserProvider, getDefaultProtocolProvider, globalDataStoreProvider);
  }

  public static NewConversationViewModel newInstance(CreateRegularGroupUseCase createRegularGroup,
      CreateChannelUseCase createChannel,
      ObserveChannelsCreationPermissionUseCase isUserAllowedToCreateChannels,
      GetSelfUserUseCase getSelfUser, GetDefaultProtocolUseCase getDefaultProtocol,
      GlobalDataStore globalDataStore) {
    // Skips the providers so a caller that already holds the six dependencies can build the view
    // model. The arguments are passed through unchecked, with no null handling here.
    return new NewConversationViewModel(createRegularGroup, createChannel, isUserAllowedToCreateChannels, getSelfUser, getDefaultProtocol, globalDataStore);
  }
}
