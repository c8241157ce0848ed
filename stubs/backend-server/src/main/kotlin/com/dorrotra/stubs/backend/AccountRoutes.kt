/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the signed-in account's changes to itself.
 *   PUT    self                       {"name"}; 400 "invalid-name" when blank or longer than 128 characters
 *   PUT    access/self/email          {"email"} issues a code to the new email and keeps the change until it is
 *                                     verified (202); 400 "invalid-email", 409 "key-exists" when another user has it
 *   POST   activate                   {"email","code"} verifies the account's pending change to that email, which
 *                                     then is its email; 404 "invalid-code"
 *   DELETE self                       asks to delete the account: a confirmation code goes to its email (202);
 *                                     the account stays until the confirmation, which reaches the backend from the email
 *   POST   upgrade-personal-to-team   {"name"} -> {"team_id","team_name"}: the account owns a new team;
 *                                     403 "user-already-in-a-team", 400 "invalid-name" when blank
 */
package com.dorrotra.stubs.backend

import java.util.UUID

val accountRoutes = listOf(
    Route("PUT", "self") {
        state.users.getValue(self).name = validName(required("name"))
        Reply(200)
    },
    Route("PUT", "access/self/email") {
        val email = required("email")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Failure(400, "invalid-email", "not an email address")
        if (state.userByEmail(email)?.key.let { it != null && it != self }) throw Failure(409, "key-exists", "the email is in use")
        state.emailChanges[self] = BackendState.Activation(email, state.issueCode(email, "email change"))
        Reply(202)
    },
    Route("POST", "activate") {
        val change = state.emailChanges[self]?.takeIf { it.email.equals(required("email"), ignoreCase = true) && it.code == required("code") }
            ?: throw Failure(404, "invalid-code", "the verification code is wrong")
        state.emailChanges.remove(self)
        state.users.getValue(self).email = change.email
        Reply(200)
    },
    Route("DELETE", "self") {
        val email = state.users.getValue(self).email ?: throw Failure(403, "no-identity", "the account has no email to confirm with")
        state.issueCode(email, "account deletion")
        Reply(202)
    },
    Route("POST", "upgrade-personal-to-team") {
        val user = state.users.getValue(self)
        if (user.teamId != null) throw Failure(403, "user-already-in-a-team", "the account is in a team already")
        val name = validName(required("name"))
        user.teamId = UUID.randomUUID().toString()
        Reply(200, json("team_id" to user.teamId, "team_name" to name))
    }
)

private fun validName(name: String): String =
    name.trim().takeIf { it.isNotEmpty() && it.length <= 128 } ?: throw Failure(400, "invalid-name", "a name has 1 to 128 characters")
