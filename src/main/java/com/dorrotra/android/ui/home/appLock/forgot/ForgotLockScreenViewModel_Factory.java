/*
 * Creates ForgotLockScreenViewModel objects from thirteen dependencies, ranging from the core
 * logic and the data stores to password, client, session, call and account-switch use cases. The
 * constructor and the static create store each dependency once as a Provider field. get() asks
 * every Provider for a value and forwards the thirteen results, in constructor order, to the
 * static newInstance, which does the actual construction. The fields are final and never
 * reassigned, so one factory can serve any number of get() calls, and newInstance can be used on
 * its own when the values are already at hand.
 */
package com.dorrotra.android.ui.home.appLock.forgot;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.android.feature.AccountSwitchUseCase;
import com.dorrotra.android.notification.WireNotificationManager;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase;
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotLockScreenViewModel_Factory implements Factory<ForgotLockScreenViewModel> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  /**
   * This field is a javax Provider that wraps a UserDataStoreProvider. get() unwraps only the
   * outer layer, so the view model receives the UserDataStoreProvider object itself.
   */
  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  private final Provider<WireNotificationManager> notificationManagerProvider;

  private final Provider<GetSelfUserUseCase> getSelfProvider;

  private final Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  private final Provider<ObserveCurrentClientIdUseCase> observeCurrentClientIdProvider;

  private final Provider<DeleteClientUseCase> deleteClientProvider;

  private final Provider<GetSessionsUseCase> getSessionsProvider;

  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  private final Provider<EndCallUseCase> endCallProvider;

  private final Provider<AccountSwitchUseCase> accountSwitchProvider;

  /**
   * Stores the thirteen Providers without checking them. The parameter order matches get() and
   * newInstance, and every Provider type here is different, so a misordered call fails to compile
   * instead of silently swapping two dependencies.
   */
  public ForgotLockScreenViewModel_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<WireNotificationManager> notificationManagerProvider,
      Provider<GetSelfUserUseCase> getSelfProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<ObserveCurrentClientIdUseCase> observeCurrentClientIdProvider,
      Provider<DeleteClientUseCase> deleteClientProvider,
      Provider<GetSessionsUseCase> getSessionsProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.getSelfProvider = getSelfProvider;
    this.isPasswordRequiredProvider = isPasswordRequiredProvider;
    this.validatePasswordProvider = validatePasswordProvider;
    this.observeCurrentClientIdProvider = observeCurrentClientIdProvider;
    this.deleteClientProvider = deleteClientProvider;
    this.getSessionsProvider = getSessionsProvider;
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.endCallProvider = endCallProvider;
    this.accountSwitchProvider = accountSwitchProvider;
  }

  @Override
  public ForgotLockScreenViewModel get() {
    // All thirteen Providers are resolved left to right before the constructor runs. If any one of
    // them throws, no view model is created; otherwise each call returns a new instance.
    return newInstance(coreLogicProvider.get(), globalDataStoreProvider.get(), userDataStoreProvider.get(), notificationManagerProvider.get(), getSelfProvider.get(), isPasswordRequiredProvider.get(), validatePasswordProvider.get(), observeCurrentClientIdProvider.get(), deleteClientProvider.get(), getSessionsProvider.get(), observeEstablishedCallsProvider.get(), endCallProvider.get(), accountSwitchProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor and takes the same thirteen Providers
   * in the same order.
   */
  public static ForgotLockScreenViewModel_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<WireNotificationManager> notificationManagerProvider,
      Provider<GetSelfUserUseCase> getSelfProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<ObserveCurrentClientIdUseCase> observeCurrentClientIdProvider,
      Provider<DeleteClientUseCase> deleteClientProvider,
      Provider<GetSessionsUseCase> getSessionsProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<EndCallUseCase> endCallProvider, Provider<AccountSwitchUseCase> accountSwitchProvider) {
    return new ForgotLockScreenViewModel_Factory(coreLogicProvider, globalDataStoreProvider, userDataStoreProvider, notificationManagerProvider, getSelfProvider, isPasswordRequiredProvider, validatePasswordProvider, observeCurrentClientIdProvider, deleteClientProvider, getSessionsProvider, observeEstablishedCallsProvider, endCallProvider, accountSwitchProvider);
  }

  /**
   * Needs no Providers. Callers that already hold every dependency can build the view model
   * directly; the argument order must follow the ForgotLockScreenViewModel constructor.
   */
  public static ForgotLockScreenViewModel newInstance(CoreLogic coreLogic,
      GlobalDataStore globalDataStore, UserDataStoreProvider userDataStoreProvider,
      WireNotificationManager notificationManager, GetSelfUserUseCase getSelf,
      IsPasswordRequiredUseCase isPasswordRequired, ValidatePasswordUseCase validatePassword,
      ObserveCurrentClientIdUseCase observeCurrentClientId, DeleteClientUseCase deleteClient,
      GetSessionsUseCase getSessions, ObserveEstablishedCallsUseCase observeEstablishedCalls,
      EndCallUseCase endCall, AccountSwitchUseCase accountSwitch) {
    return new ForgotLockScreenViewModel(coreLogic, globalDataStore, userDataStoreProvider, notificationManager, getSelf, isPasswordRequired, validatePassword, observeCurrentClientId, deleteClient, getSessions, observeEstablishedCalls, endCall, accountSwitch);
  }
}
