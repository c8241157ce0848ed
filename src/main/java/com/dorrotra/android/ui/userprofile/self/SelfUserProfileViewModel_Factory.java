/*
 * Builds SelfUserProfileViewModel instances for Dagger from twenty dependency providers. The
 * constructor or create stores the providers and resolves nothing. Each get() call asks every
 * provider for one value and passes the twenty results to newInstance, which calls the view model
 * constructor, so every call yields a new view model. The factory holds only the final provider
 * fields, which are set once and never changed. To add a dependency, a maintainer must add it in
 * the same position to the fields, the constructor, create, get(), and newInstance.
 */
package com.dorrotra.android.ui.userprofile.self;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.feature.AccountSwitchUseCase;
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager;
import com.dorrotra.android.mapper.OtherAccountMapper;
import com.dorrotra.android.notification.WireNotificationManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase;
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase;
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase;
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase;
import com.dorrotra.kalium.logic.feature.user.IsReadOnlyAccountUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveValidAccountsUseCase;
import com.dorrotra.kalium.logic.feature.user.UpdateSelfAvailabilityStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets Dagger call get() wherever it needs this view model. The twenty
 * providers match newInstance's twenty parameters one to one.
 */
public final class SelfUserProfileViewModel_Factory implements Factory<SelfUserProfileViewModel> {
  /**
   * The fields follow newInstance's parameter order for easy reading, but only the argument order
   * in get() decides which value reaches which constructor parameter.
   */
  private final Provider<QualifiedID> selfUserIdProvider;

  private final Provider<UserDataStore> dataStoreProvider;

  private final Provider<ObserveSelfUserUseCase> observeSelfProvider;

  private final Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider;

  private final Provider<CanMigrateFromPersonalToTeamUseCase> canMigrateFromPersonalToTeamProvider;

  private final Provider<ObserveValidAccountsUseCase> observeValidAccountsProvider;

  private final Provider<UpdateSelfAvailabilityStatusUseCase> updateStatusProvider;

  private final Provider<LogoutUseCase> logoutProvider;

  private final Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStatusForSelfUserProvider;

  /**
   * Passed through to the view model unchanged; the factory itself never runs work on any
   * dispatcher.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<OtherAccountMapper> otherAccountMapperProvider;

  private final Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider;

  private final Provider<AccountSwitchUseCase> accountSwitchProvider;

  private final Provider<EndCallUseCase> endCallProvider;

  private final Provider<IsReadOnlyAccountUseCase> isReadOnlyAccountProvider;

  private final Provider<WireNotificationManager> notificationManagerProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  private final Provider<AnonymousAnalyticsManager> anonymousAnalyticsManagerProvider;

  /**
   * Last field and last argument in every list, so a new dependency is easiest to check when it is
   * appended in the same place in all five lists.
   */
  private final Provider<GetTeamUrlUseCase> getTeamUrlProvider;

  /**
   * Twenty providers are taken here, and they must be given in the same order that create passes
   * them.
   */
  public SelfUserProfileViewModel_Factory(Provider<QualifiedID> selfUserIdProvider,
      Provider<UserDataStore> dataStoreProvider,
      Provider<ObserveSelfUserUseCase> observeSelfProvider,
      Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider,
      Provider<CanMigrateFromPersonalToTeamUseCase> canMigrateFromPersonalToTeamProvider,
      Provider<ObserveValidAccountsUseCase> observeValidAccountsProvider,
      Provider<UpdateSelfAvailabilityStatusUseCase> updateStatusProvider,
      Provider<LogoutUseCase> logoutProvider,
      Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStatusForSelfUserProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<OtherAccountMapper> otherAccountMapperProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<IsReadOnlyAccountUseCase> isReadOnlyAccountProvider,
      Provider<WireNotificationManager> notificationManagerProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<AnonymousAnalyticsManager> anonymousAnalyticsManagerProvider,
      Provider<GetTeamUrlUseCase> getTeamUrlProvider) {
    // The order of these assignments does not matter, because all fields are final and set before
    // the constructor returns. The language's final-field rules also make them visible to any
    // thread that receives the finished factory.
    this.selfUserIdProvider = selfUserIdProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.observeSelfProvider = observeSelfProvider;
    this.getSelfTeamProvider = getSelfTeamProvider;
    this.canMigrateFromPersonalToTeamProvider = canMigrateFromPersonalToTeamProvider;
    this.observeValidAccountsProvider = observeValidAccountsProvider;
    this.updateStatusProvider = updateStatusProvider;
    this.logoutProvider = logoutProvider;
    this.observeLegalHoldStatusForSelfUserProvider = observeLegalHoldStatusForSelfUserProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.otherAccountMapperProvider = otherAccountMapperProvider;
    this.observeEstablishedCallsProvider = observeEstablishedCallsProvider;
    this.accountSwitchProvider = accountSwitchProvider;
    this.endCallProvider = endCallProvider;
    this.isReadOnlyAccountProvider = isReadOnlyAccountProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
    this.anonymousAnalyticsManagerProvider = anonymousAnalyticsManagerProvider;
    this.getTeamUrlProvider = getTeamUrlProvider;
  }

  /**
   * Every call resolves all twenty dependencies, even ones the view model may not use at once.
   * Arguments are evaluated left to right, so if a provider throws, the providers after it are not
   * called and no view model is returned.
   */
  @Override
  public SelfUserProfileViewModel get() {
    return newInstance(selfUserIdProvider.get(), dataStoreProvider.get(), observeSelfProvider.get(), getSelfTeamProvider.get(), canMigrateFromPersonalToTeamProvider.get(), observeValidAccountsProvider.get(), updateStatusProvider.get(), logoutProvider.get(), observeLegalHoldStatusForSelfUserProvider.get(), dispatchersProvider.get(), otherAccountMapperProvider.get(), observeEstablishedCallsProvider.get(), accountSwitchProvider.get(), endCallProvider.get(), isReadOnlyAccountProvider.get(), notificationManagerProvider.get(), globalDataStoreProvider.get(), qualifiedIdMapperProvider.get(), anonymousAnalyticsManagerProvider.get(), getTeamUrlProvider.get());
  }

  /**
   * Same as calling the constructor, with no caching, so each call returns a separate factory that
   * holds the given providers.
   */
  public static SelfUserProfileViewModel_Factory create(
      Provider<QualifiedID> selfUserIdProvider, Provider<UserDataStore> dataStoreProvider,
      Provider<ObserveSelfUserUseCase> observeSelfProvider,
      Provider<GetUpdatedSelfTeamUseCase> getSelfTeamProvider,
      Provider<CanMigrateFromPersonalToTeamUseCase> canMigrateFromPersonalToTeamProvider,
      Provider<ObserveValidAccountsUseCase> observeValidAccountsProvider,
      Provider<UpdateSelfAvailabilityStatusUseCase> updateStatusProvider,
      Provider<LogoutUseCase> logoutProvider,
      Provider<ObserveLegalHoldStateForSelfUserUseCase> observeLegalHoldStatusForSelfUserProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<OtherAccountMapper> otherAccountMapperProvider,
      Provider<ObserveEstablishedCallsUseCase> observeEstablishedCallsProvider,
      Provider<AccountSwitchUseCase> accountSwitchProvider,
      Provider<EndCallUseCase> endCallProvider,
      Provider<IsReadOnlyAccountUseCase> isReadOnlyAccountProvider,
      Provider<WireNotificationManager> notificationManagerProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<AnonymousAnalyticsManager> anonymousAnalyticsManagerProvider,
      Provider<GetTeamUrlUseCase> getTeamUrlProvider) {
    return new SelfUserProfileViewModel_Factory(selfUserIdProvider, dataStoreProvider, observeSelfProvider, getSelfTeamProvider, canMigrateFromPersonalToTeamProvider, observeValidAccountsProvider, updateStatusProvider, logoutProvider, observeLegalHoldStatusForSelfUserProvider, dispatchersProvider, otherAccountMapperProvider, observeEstablishedCallsProvider, accountSwitchProvider, endCallProvider, isReadOnlyAccountProvider, notificationManagerProvider, globalDataStoreProvider, qualifiedIdMapperProvider, anonymousAnalyticsManagerProvider, getTeamUrlProvider);
  }

  /**
   * Static so that a caller that already holds resolved values can build the view model without
   * any providers. The twenty parameter types are all distinct, so arguments given out of order
   * fail to compile instead of silently swapping dependencies.
   */
  public static SelfUserProfileViewModel newInstance(QualifiedID selfUserId,
      UserDataStore dataStore, ObserveSelfUserUseCase observeSelf,
      GetUpdatedSelfTeamUseCase getSelfTeam,
      CanMigrateFromPersonalToTeamUseCase canMigrateFromPersonalToTeam,
      ObserveValidAccountsUseCase observeValidAccounts,
      UpdateSelfAvailabilityStatusUseCase updateStatus, LogoutUseCase logout,
      ObserveLegalHoldStateForSelfUserUseCase observeLegalHoldStatusForSelfUser,
      DispatcherProvider dispatchers, OtherAccountMapper otherAccountMapper,
      ObserveEstablishedCallsUseCase observeEstablishedCalls, AccountSwitchUseCase accountSwitch,
      EndCallUseCase endCall, IsReadOnlyAccountUseCase isReadOnlyAccount,
      WireNotificationManager notificationManager, GlobalDataStore globalDataStore,
      QualifiedIdMapper qualifiedIdMapper, AnonymousAnalyticsManager anonymousAnalyticsManager,
      GetTeamUrlUseCase getTeamUrl) {
    // The arguments are passed in exactly the parameter order, which also has to match the view
    // model constructor.
    return new SelfUserProfileViewModel(selfUserId, dataStore, observeSelf, getSelfTeam, canMigrateFromPersonalToTeam, observeValidAccounts, updateStatus, logout, observeLegalHoldStatusForSelfUser, dispatchers, otherAccountMapper, observeEstablishedCalls, accountSwitch, endCall, isReadOnlyAccount, notificationManager, globalDataStore, qualifiedIdMapper, anonymousAnalyticsManager, getTeamUrl);
  }
}
