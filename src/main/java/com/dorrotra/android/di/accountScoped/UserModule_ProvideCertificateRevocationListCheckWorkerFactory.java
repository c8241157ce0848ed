/*
 * Produces a SyncCertificateRevocationListUseCase by handing the UserScope from its provider to
 * UserModule.provideCertificateRevocationListCheckWorker. The method names say worker while the
 * returned type is the use case, so the type is what the graph receives.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.e2ei.SyncCertificateRevocationListUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideCertificateRevocationListCheckWorkerFactory implements Factory<SyncCertificateRevocationListUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideCertificateRevocationListCheckWorkerFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  /**
   * No caching here: each call re-reads userScopeProvider and re-enters the module method.
   */
  @Override
  public SyncCertificateRevocationListUseCase get() {
    return provideCertificateRevocationListCheckWorker(module, userScopeProvider.get());
  }

  public static UserModule_ProvideCertificateRevocationListCheckWorkerFactory create(
      UserModule module, Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideCertificateRevocationListCheckWorkerFactory(module, userScopeProvider);
  }

  /**
   * Lets callers holding a module and scope skip the provider; checkNotNullFromProvides throws
   * NullPointerException on a null module result.
   */
  public static SyncCertificateRevocationListUseCase provideCertificateRevocationListCheckWorker(
      UserModule instance, UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateRevocationListCheckWorker(userScope));
  }
}
