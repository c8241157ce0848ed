/*
 * Builds MyAccountViewModel instances for Dagger from nine providers: a SavedStateHandle, a
 * dispatcher provider and seven use cases. The constructor only stores the providers. get()
 * resolves each one once and passes the values positionally to newInstance, which calls the view
 * model constructor. create() wraps the providers in a new factory. Because nothing else is
 * cached, every get() produces a separate view model, and any sharing of dependencies comes from
 * the provider bindings.
 */
package com.dorrotra.android.ui.home.settings.account;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase;
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase;
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase;
import com.dorrotra.kalium.logic.feature.user.IsReadOnlyAccountUseCase;
import com.dorrotra.kalium.logic.feature.user.IsSelfATeamMemberUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  /**
   * Like every other dependency, the SavedStateHandle is fetched only when get() runs, so it is
   * obtained at the moment the view model is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies an ObserveSelfUserUseCase despite the getSelf name. It feeds the getSelf parameter.
   */
  private final Provider<ObserveSelfUserUseCase> getSelfProvider;

  private final Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider;

  private final Provider<IsSelfATeamMemberUseCase> isSelfATeamMemberProvider;

  private final Provider<SelfServerConfigUseCase> serverConfigProvider;

  private final Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider;

  private final Provider<IsReadOnlyAccountUseCase> isReadOnlyAccountProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * This provider sits last in every parameter list here. Its position must stay the same across
   * the constructor, create, get and newInstance, since position is what ties each provider to its
   * parameter.
   */
  private final Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider;

  public MyAccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveSelfUserUseCase> getSelfProvider,
      Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider,
      Provider<IsSelfATeamMemberUseCase> isSelfATeamMemberProvider,
      Provider<SelfServerConfigUseCase> serverConfigProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<IsReadOnlyAccountUseCase> isReadOnlyAccountProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSelfProvider = getSelfProvider;
    this.getSelfTeamProvider = getSelfTeamProvider;
    this.isSelfATeamMemberProvider = isSelfATeamMemberProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.isPasswordRequiredProvider = isPasswordRequiredProvider;
    this.isReadOnlyAccountProvider = isReadOnlyAccountProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.isE2EIEnabledUseCaseProvider = isE2EIEnabledUseCaseProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // The nine values are resolved in parameter order. All nine types are distinct, so a
    // misordered argument list fails to compile rather than passing the wrong use case.
    return newInstance(savedStateHandleProvider.get(), getSelfProvider.get(), getSelfTeamProvider.get(), isSelfATeamMemberProvider.get(), serverConfigProvider.get(), isPasswordRequiredProvider.get(), isReadOnlyAccountProvider.get(), dispatchersProvider.get(), isE2EIEnabledUseCaseProvider.get());
  }

  public static MyAccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveSelfUserUseCase> getSelfProvider,
      Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider,
      Provider<IsSelfATeamMemberUseCase> isSelfATeamMemberProvider,
      Provider<SelfServerConfigUseCase> serverConfigProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<IsReadOnlyAccountUseCase> isReadOnlyAccountProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider) {
    // Allocates a new factory on each call; the providers are stored unchanged.
    return new MyAccountViewModel_Factory(savedStateHandleProvider, getSelfProvider, getSelfTeamProvider, isSelfATeamMemberProvider, serverConfigProvider, isPasswordRequiredProvider, isReadOnlyAccountProvider, dispatchersProvider, isE2EIEnabledUseCaseProvider);
  }

  public static MyAccountViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveSelfUserUseCase getSelf, GetUpdatedSelfTeamUseCase getSelfTeam,
      IsSelfATeamMemberUseCase isSelfATeamMember, SelfServerConfigUseCase serverConfig,
      IsPasswordRequiredUseCase isPasswordRequired, IsReadOnlyAccountUseCase isReadOnlyAccount,
      DispatcherProvider dispatchers, IsE2EIEnabledUseCase isE2EIEnabledUseCase) {
    // Builds the view model from ready instances without any provider. The arguments are not
    // checked here.
    return new MyAccountViewModel(savedStateHandle, getSelf, getSelfTeam, isSelfATeamMember, serverConfig, isPasswordRequired, isReadOnlyAccount, dispatchers, isE2EIEnabledUseCase);
  }
}
