/*
 * STAND-IN for the messaging backend (see BackendServer.kt): fills the state from a seed file, a small
 * JSON object (stubs/backend-server/seed.json is the one the README and the tests use):
 *   "domain"        the backend's domain (users and conversations without one get it)
 *   "client_limit"  how many clients an account may have
 *   "users"         [{"id","name","handle","email"?,"password"?,"accent_id"?,"team"?,"second_factor"?,
 *                   "sso_code"?,"sso_subject"?,"sso_domain"?,"clients"?:[{"label","model"}]}]: with an email and a
 *                   password a user signs in with them; with an SSO code, with the code (or an email at its SSO domain)
 *   "conversations" [{"id","name"?,"type": "group" | "one_to_one","creator","members":[handle...],"channel"?}]
 *   "services"      [{"id","provider","name","description","summary"?,"enabled"?}]: the service directory
 *   "connections"   [{"from","to"}]: the handles of a user who asked another to connect, and of that user (the
 *                   members of a one-to-one conversation are connected)
 */
package com.dorrotra.stubs.backend

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun BackendState.seed(file: File) {
    val seed = Json.parseToJsonElement(file.readText()).jsonObject
    seed.string("domain")?.let { domain = it }
    seed["client_limit"]?.let { clientLimit = it.jsonPrimitive.int }
    seed["users"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { seedUser(it) }
    seed["conversations"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach { entry ->
        val members = entry["members"]!!.jsonArray.map { handle -> userByHandle(handle.jsonPrimitive.content)!!.key }
        val creator = entry.string("creator")?.let { userByHandle(it)!!.key } ?: members.first()
        val conversation = BackendState.Conversation(QualifiedKey(domain, entry.string("id")!!), entry.string("name"), entry.string("type") ?: "group", creator.id)
        members.forEach { conversation.members[it] = BackendState.Member(if (it == creator) "wire_admin" else "wire_member") }
        conversation.channel = entry["channel"]?.jsonPrimitive?.boolean ?: false
        conversations[conversation.key] = conversation
    }
    connectOneToOnes()
    seed["services"]?.jsonArray.orEmpty().forEach { services.add(it.jsonObject) }
    seed["connections"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach {
        requestConnection(userByHandle(it.string("from")!!)!!.key, userByHandle(it.string("to")!!)!!.key)
    }
}

private fun BackendState.seedUser(entry: JsonObject) {
    val user = BackendState.User(
        QualifiedKey(domain, entry.string("id")!!), entry.string("name")!!, entry.string("handle"), entry.string("email"),
        entry.string("password"), entry["accent_id"]?.jsonPrimitive?.int ?: 0, entry.string("team"),
        entry["second_factor"]?.jsonPrimitive?.boolean ?: false, entry.string("sso_subject")
    )
    users[user.key] = user
    entry.string("sso_code")?.let { code ->
        ssoCodes[code.lowercase()] = user.key
        entry.string("sso_domain")?.let { ssoDomains[it] = code }
    }
    entry["clients"]?.jsonArray.orEmpty().map { it.jsonObject }.forEach {
        clientsOf(user.key).add(BackendState.Client(newClientId(), "permanent", it.string("label"), it.string("model"), now()))
    }
}
