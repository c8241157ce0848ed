/*
 * STAND-IN for the messaging backend (see BackendServer.kt): everything it keeps, in memory. The seed
 * file (Seed.kt) fills it, the routes of each area (*Routes.kt) read and change it. The server handles
 * one request at a time under this object's lock; a test that reads it while the server runs takes
 * the same lock (BackendServer.state).
 */
package com.dorrotra.stubs.backend

import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonObject

/** A user, a conversation or a client's owner: an id with the domain of the backend that issued it. */
data class QualifiedKey(val domain: String, val id: String)

class BackendState {
    /** A user; one with an email and a password (or an SSO code) can sign in. */
    class User(
        val key: QualifiedKey,
        var name: String,
        var handle: String?,
        var email: String?,
        var password: String?,
        val accentId: Int = 0,
        var teamId: String? = null,
        /** Whether a login needs a verification code sent to the email. */
        val secondFactor: Boolean = false,
        /** The identity-provider subject of a user who signs in with an SSO code. */
        val ssoSubject: String? = null
    ) {
        /** The asset of the user's picture, once they set one. */
        var picture: QualifiedKey? = null
    }

    /** A client (device) of a user, with the prekeys other clients open sessions from. */
    class Client(
        val id: String,
        val type: String,
        val label: String?,
        val model: String?,
        val time: String,
        val deviceClass: String = "phone",
        val prekeys: MutableList<JsonObject> = mutableListOf(),
        val lastPrekey: JsonObject? = null
    )

    /** A member of a conversation, with the state they keep for it. */
    class Member(var role: String, var archived: Boolean = false, var mutedStatus: Int = 0)

    class Conversation(val key: QualifiedKey, var name: String?, var type: String, val creator: String) {
        val members = LinkedHashMap<QualifiedKey, Member>()
        var channel = false
    }

    /** An event for a user: for all their clients, or for one ([client]). */
    class Event(val id: Long, val client: String?, val payload: JsonObject)

    /** A registration started with an email: the activation code the backend sent to it. */
    class Activation(val email: String, val code: String)

    /** The domain new accounts get. */
    var domain = "example.org"

    /** Where the stand-in listens (http://127.0.0.1:port), once started: its API address. */
    var address = ""

    /** How many permanent clients an account may have. */
    var clientLimit = 7

    val users = LinkedHashMap<QualifiedKey, User>()

    /** The service directory: {"id","provider","name","description","summary","enabled"} each. */
    val services = mutableListOf<JsonObject>()
    val tokens = HashMap<String, QualifiedKey>()
    val clients = HashMap<QualifiedKey, MutableList<Client>>()
    val conversations = LinkedHashMap<QualifiedKey, Conversation>()
    val ssoCodes = HashMap<String, QualifiedKey>()
    /** Email domains that sign in with an SSO code instead of a password. */
    val ssoDomains = HashMap<String, String>()
    val activations = HashMap<String, Activation>()
    /** Each account's change of email that waits for its verification code. */
    val emailChanges = HashMap<QualifiedKey, Activation>()
    /** Each group's settings beside its members (ConversationSettingsRoutes). */
    val conversationSettings = HashMap<QualifiedKey, ConversationSettings>()
    val events = HashMap<QualifiedKey, MutableList<Event>>()
    val identities = HashMap<BackendServer.ClientKey, BackendServer.Identity>()
    val sent = ArrayList<BackendServer.SentMessage>()
    val pushTokens = HashMap<BackendServer.ClientKey, String>()
    val connections = ArrayList<Connection>()
    /** The uploaded assets' contents, by their key. */
    val assets = HashMap<QualifiedKey, ByteArray>()

    /** The codes issued (verification and activation), by email, latest last. */
    val codes = LinkedHashMap<String, String>()

    private var lastEventId = 0L
    private val random = SecureRandom()

    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun userByHandle(handle: String): User? = users.values.firstOrNull { it.handle == handle }

    /** A new access token for [user]. */
    fun newToken(user: QualifiedKey): String = UUID.randomUUID().toString().also { tokens[it] = user }

    /** Issues a six-digit code for [email], prints it on the console and keeps it (readable by tests). */
    fun issueCode(email: String, purpose: String): String {
        val code = (random.nextInt(900_000) + 100_000).toString()
        codes[email.lowercase()] = code
        println("[backend stand-in] $purpose code for $email: $code")
        return code
    }

    fun clientsOf(user: QualifiedKey): MutableList<Client> = clients.getOrPut(user) { mutableListOf() }

    /** A new client id: 16 hex digits, as the crypto bindings write a client id back (no leading zero lost). */
    fun newClientId(): String = java.lang.Long.toHexString((random.nextLong() ushr 4) or (1L shl 60))

    fun now(): String = Instant.now().toString()

    /** Adds an event for [user]'s clients (or one of them). */
    fun addEvent(user: QualifiedKey, payload: JsonObject, client: String? = null) {
        events.getOrPut(user) { mutableListOf() }.add(Event(++lastEventId, client, payload))
    }
}
