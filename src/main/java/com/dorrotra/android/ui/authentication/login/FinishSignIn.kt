package com.dorrotra.android.ui.authentication.login

import com.dorrotra.android.di.ClientScopeProvider
import com.dorrotra.android.ui.destinations.InitialSyncScreenDestination
import com.dorrotra.android.ui.destinations.RegisterDeviceScreenDestination
import com.dorrotra.android.ui.destinations.RemoveDeviceScreenDestination
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.auth.AccountTokens
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.client.RegisterClientParam
import com.dorrotra.kalium.logic.feature.client.RegisterClientResult
import com.ramcosta.composedestinations.spec.Direction

/**
 * The end of every sign-in: keeps the account as the current one, registers this device's client
 * (with [password] where the backend asks for it) and tells where to go: the initial sync, the
 * removal of a client at the client limit, the registration step when a password is still needed;
 * or why it failed.
 */
suspend fun finishSignIn(
    coreLogic: CoreLogic,
    addAuthenticatedUser: AddAuthenticatedUserUseCase,
    clientScopeProviderFactory: ClientScopeProvider.Factory,
    authData: AccountTokens,
    serverConfigId: String,
    ssoId: String?,
    password: String?
): Either<LoginState.Error.DialogError, Direction> {
    addAuthenticatedUser(serverConfigId, authData.userId, authData.accessToken, ssoId)
    coreLogic.getGlobalScope().updateCurrentSession(authData.userId)
    return when (val result = clientScopeProviderFactory.create(authData.userId).clientScope.getOrRegisterClient(RegisterClientParam(password))) {
        is RegisterClientResult.Success -> Either.Right(InitialSyncScreenDestination)
        RegisterClientResult.Failure.TooManyClients -> Either.Right(RemoveDeviceScreenDestination)
        RegisterClientResult.Failure.PasswordAuthRequired -> Either.Right(RegisterDeviceScreenDestination)
        RegisterClientResult.Failure.InvalidCredentials -> Either.Left(LoginState.Error.DialogError.InvalidCredentialsError)
        is RegisterClientResult.Failure.Generic -> Either.Left(LoginState.Error.DialogError.GenericError(result.genericFailure))
    }
}
