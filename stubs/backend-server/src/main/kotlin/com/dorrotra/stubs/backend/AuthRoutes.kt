/*
 * STAND-IN for the messaging backend (see BackendServer.kt): signing in and creating accounts. None of
 * these calls needs a bearer token.
 *   POST login                    {"email","password","verification_code"?} -> {"access_token","user"}; 403 with
 *                                 "invalid-credentials", "code-authentication-required" or "code-authentication-failed"
 *   POST verification-code/send   {"email","action"} issues a code for a login that needs one
 *   POST sso/login                {"code"} -> {"access_token","user","sso_id"}: the SSO service's stand-in, which
 *                                 accepts the SSO codes of the seed; 404 "not-found" for any other
 *   POST domain-registration      {"email"} -> {"domain_redirect": "sso" with "sso_code", or "none"}
 *   GET  config                   this backend's configuration file, as the app reads it: its own address as the API, its
 *                                 other addresses under its domain
 *   POST activate/send            {"email"} issues the activation code of a new account; 409 "key-exists" if taken
 *   POST register                 {"email","email_code","name","password","team_name"?} -> {"access_token","user"}; 404
 *                                 "invalid-code"; with a team name the account owns a new team
 */
package com.dorrotra.stubs.backend

import java.util.UUID

val authRoutes = listOf(
    Route("POST", "login", authenticated = false) {
        val email = required("email")
        val user = state.userByEmail(email)?.takeIf { it.password != null && it.password == json().string("password") }
            ?: throw Failure(403, "invalid-credentials", "invalid email or password")
        if (user.secondFactor) {
            val code = json().string("verification_code") ?: throw Failure(403, "code-authentication-required", "a verification code is required")
            if (state.codes[email.lowercase()] != code) throw Failure(403, "code-authentication-failed", "the verification code is wrong")
            state.codes.remove(email.lowercase())
        }
        Reply(200, json("access_token" to state.newToken(user.key), "user" to user.key.toJson()))
    },
    Route("POST", "verification-code/send", authenticated = false) {
        val email = required("email")
        if (state.userByEmail(email) != null) state.issueCode(email, "verification")
        Reply(200)
    },
    Route("POST", "sso/login", authenticated = false) {
        val user = state.ssoCodes[required("code").lowercase()]?.let { state.users[it] }
            ?: throw Failure(404, "not-found", "no identity provider has this SSO code")
        Reply(200, json("access_token" to state.newToken(user.key), "user" to user.key.toJson(), "sso_id" to json("subject" to user.ssoSubject)))
    },
    Route("POST", "domain-registration", authenticated = false) {
        val ssoCode = state.ssoDomains[required("email").substringAfter('@').lowercase()]
        Reply(200, if (ssoCode != null) json("domain_redirect" to "sso", "sso_code" to ssoCode) else json("domain_redirect" to "none"))
    },
    Route("GET", "config", authenticated = false) {
        val site = "https://${state.domain}"
        Reply(200, json("title" to state.domain, "api" to state.address, "accounts" to "$site/accounts", "webSocket" to "wss://${state.domain}",
            "blackList" to "$site/blacklist", "teams" to "$site/teams", "website" to site, "isOnPremises" to true))
    },
    Route("POST", "activate/send", authenticated = false) {
        val email = required("email")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Failure(400, "invalid-email", "not an email address")
        if (state.userByEmail(email) != null) throw Failure(409, "key-exists", "the email is in use")
        state.activations[email.lowercase()] = BackendState.Activation(email, state.issueCode(email, "activation"))
        Reply(200)
    },
    Route("POST", "register", authenticated = false) {
        val email = required("email")
        if (state.activations[email.lowercase()]?.code != required("email_code")) throw Failure(404, "invalid-code", "the activation code is wrong")
        if (state.userByEmail(email) != null) throw Failure(409, "key-exists", "the email is in use")
        state.activations.remove(email.lowercase())
        val team = json().string("team_name")?.let { UUID.randomUUID().toString() }
        val user = BackendState.User(QualifiedKey(state.domain, UUID.randomUUID().toString()), required("name"), null, email, required("password"), teamId = team)
        state.users[user.key] = user
        Reply(201, json("access_token" to state.newToken(user.key), "user" to user.key.toJson()))
    }
)
