/*
 * Stand-in for core_crypto_ffi (see ffi.h): CoreCrypto, its transactions and their contexts, with
 * the MLS client and conversations, the Proteus identity (new, or migrated from an old crypto box),
 * prekeys and sessions, and random bytes.
 */
#define _GNU_SOURCE
#include "ffi.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_ID 256
#define MAX_SUITES 8
#define MAX_CONVERSATIONS 64
#define MAX_SESSIONS 64

typedef struct { uint8_t id[MAX_ID]; size_t id_len; uint64_t epoch; uint16_t ciphersuite; } Conversation;
typedef struct { char id[MAX_ID]; uint8_t remote[32]; } Session;

/* Everything a transaction may change; a failed transaction puts back its copy from the start. */
typedef struct {
    int mls_ready;
    uint8_t client_id[MAX_ID];
    size_t client_id_len;
    int n_suites;
    uint16_t suites[MAX_SUITES];
    uint8_t keys[MAX_SUITES][32];
    int n_conversations;
    Conversation conversations[MAX_CONVERSATIONS];
    int proteus_ready;
    uint8_t identity[32];
    int n_sessions;
    Session sessions[MAX_SESSIONS];
} State;

typedef struct { Obj o; pthread_mutex_t m; State st; } CoreCrypto;
typedef struct { Obj o; CoreCrypto *cc; int finished; } Context;

static void cc_destroy(void *self) {
    CoreCrypto *cc = self;
    pthread_mutex_destroy(&cc->m);
    free(cc);
}

static void ctx_destroy(void *self) {
    Context *ctx = self;
    obj_release(ctx->cc);
    free(ctx);
}

/* The store at path, unlocked by key, is kept in memory only: both arguments are read and dropped. */
uint64_t uniffi_core_crypto_ffi_fn_func_core_crypto_deferred_init(RustBuffer path, RustBuffer key) {
    free(rb_cstr(path));
    free(rb_cstr(key));
    CoreCrypto *cc = calloc(1, sizeof *cc);
    cc->o.refs = 1;
    cc->o.destroy = cc_destroy;
    pthread_mutex_init(&cc->m, NULL);
    return fut_ptr(cc);
}

/* Locks the state; refuses a context whose transaction has ended. */
static int enter(CoreCrypto *cc, Context *ctx, uint64_t *refused) {
    pthread_mutex_lock(&cc->m);
    if (ctx && ctx->finished) {
        pthread_mutex_unlock(&cc->m);
        *refused = fut_error(err_other("the transaction of this context has ended"));
        return 0;
    }
    return 1;
}
#define ENTER(cc, ctx) uint64_t refused_; if (!enter(cc, ctx, &refused_)) return refused_
#define LEAVE(cc, result) do { pthread_mutex_unlock(&(cc)->m); return (result); } while (0)

/* --- transactions --- */
typedef struct {
    pthread_mutex_t m;
    Future *future;
    CoreCrypto *cc;
    Context *ctx;
    uint64_t command;
    ForeignFuture foreign;
    int returned, completed;
    RustCallStatus outcome;
    State before;
} Transaction;

/* Runs once the command has both returned its foreign future and completed it. */
static void transaction_finish(Transaction *t) {
    RustCallStatus s = t->outcome;
    pthread_mutex_lock(&t->cc->m);
    t->ctx->finished = 1;
    if (s.code != CALL_SUCCESS) t->cc->st = t->before;
    pthread_mutex_unlock(&t->cc->m);
    if (t->foreign.free) t->foreign.free(t->foreign.handle);
    vtable_command->free(t->command);
    if (s.code == CALL_PANIC) {
        /* an unexpected failure of the command arrives as its message: report it as Other */
        char *msg = rb_cstr(s.error_buf);
        s.error_buf = err_other(msg);
        s.code = CALL_ERROR;
        free(msg);
    }
    future_resolve(t->future, s.code, s.error_buf);
    obj_release(t->ctx);
    obj_release(t->cc);
    pthread_mutex_destroy(&t->m);
    free(t);
}

static void transaction_completed(uint64_t data, ForeignFutureStructVoid result) {
    Transaction *t = (Transaction *)(uintptr_t)data;
    pthread_mutex_lock(&t->m);
    t->outcome = result.call_status;
    t->completed = 1;
    int finish = t->returned;
    pthread_mutex_unlock(&t->m);
    if (finish) transaction_finish(t);
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecrypto_transaction(void *ptr, void *command) {
    Transaction *t = calloc(1, sizeof *t);
    pthread_mutex_init(&t->m, NULL);
    t->future = future_new();
    t->cc = ptr; /* takes over the caller's reference */
    t->command = (uint64_t)(uintptr_t)command;
    pthread_mutex_lock(&t->cc->m);
    t->before = t->cc->st;
    pthread_mutex_unlock(&t->cc->m);
    t->ctx = calloc(1, sizeof *t->ctx);
    t->ctx->o.refs = 2; /* one for the command, one for the transaction */
    t->ctx->o.destroy = ctx_destroy;
    t->ctx->cc = t->cc;
    obj_retain(t->cc);
    Future *f = t->future;
    vtable_command->execute(t->command, t->ctx, transaction_completed, (uint64_t)(uintptr_t)t, &t->foreign);
    pthread_mutex_lock(&t->m);
    t->returned = 1;
    int finish = t->completed;
    pthread_mutex_unlock(&t->m);
    if (finish) transaction_finish(t);
    return (uint64_t)(uintptr_t)f;
}

/* --- MLS --- */
static Conversation *find_conversation(State *st, const uint8_t *id, size_t n) {
    for (int i = 0; i < st->n_conversations; i++)
        if (st->conversations[i].id_len == n && memcmp(st->conversations[i].id, id, n) == 0)
            return &st->conversations[i];
    return NULL;
}

static int suite_index(State *st, uint16_t suite) {
    for (int i = 0; i < st->n_suites; i++)
        if (st->suites[i] == suite) return i;
    return -1;
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_init(void *ptr, RustBuffer client_id,
                                                                    RustBuffer ciphersuites, RustBuffer nb_key_package) {
    Context *ctx = ptr;
    size_t n;
    uint8_t *id = rb_bytes(client_id, &n);
    R r = r_of(ciphersuites);
    int32_t count = r_i32(&r);
    uint16_t suites[MAX_SUITES];
    for (int32_t i = 0; i < count && i < MAX_SUITES; i++) suites[i] = r_u16(&r);
    rb_free(ciphersuites);
    rb_free(nb_key_package);
    uint64_t f;
    State *st = &ctx->cc->st;
    pthread_mutex_lock(&ctx->cc->m);
    if (ctx->finished) f = fut_error(err_other("the transaction of this context has ended"));
    else if (st->mls_ready) f = fut_error(err_mls_other("the MLS client is already initialised"));
    else if (n == 0 || n > MAX_ID || count <= 0 || count > MAX_SUITES || r.bad)
        f = fut_error(err_mls_other("a client id and one to eight ciphersuites are needed"));
    else {
        st->mls_ready = 1;
        memcpy(st->client_id, id, n);
        st->client_id_len = n;
        st->n_suites = count;
        memcpy(st->suites, suites, sizeof suites);
        random_fill(&st->keys[0][0], sizeof st->keys);
        f = fut_void();
    }
    pthread_mutex_unlock(&ctx->cc->m);
    free(id);
    obj_release(ctx);
    return f;
}

static uint64_t client_public_key(CoreCrypto *cc, Context *ctx, uint16_t suite, RustBuffer credential_type) {
    rb_free(credential_type);
    ENTER(cc, ctx);
    if (!cc->st.mls_ready) LEAVE(cc, fut_error(err_mls_other("the MLS client is not initialised")));
    int i = suite_index(&cc->st, suite);
    if (i < 0) LEAVE(cc, fut_error(err_mls_other("the client has no key for this ciphersuite")));
    LEAVE(cc, fut_buf(rb_byte_array(cc->st.keys[i], 32)));
}

/* config: optional ciphersuite (u16), then the custom configuration (optional wire policy). */
uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_create_conversation(void *ptr, RustBuffer conversation_id,
                                                                               RustBuffer creator_credential_type,
                                                                               RustBuffer config) {
    Context *ctx = ptr;
    CoreCrypto *cc = ctx->cc;
    size_t n;
    uint8_t *id = rb_bytes(conversation_id, &n);
    rb_free(creator_credential_type);
    R r = r_of(config);
    int has_suite = r_i8(&r);
    uint16_t suite = has_suite ? r_u16(&r) : 0;
    rb_free(config);
    uint64_t f;
    State *st = &cc->st;
    pthread_mutex_lock(&cc->m);
    if (ctx->finished) f = fut_error(err_other("the transaction of this context has ended"));
    else if (!st->mls_ready) f = fut_error(err_mls_other("the MLS client is not initialised"));
    else if (find_conversation(st, id, n)) f = fut_error(err_mls(1, id, n));
    else if (n == 0 || n > MAX_ID || st->n_conversations == MAX_CONVERSATIONS)
        f = fut_error(err_mls_other("no room for this conversation id"));
    else if (has_suite && suite_index(st, suite) < 0)
        f = fut_error(err_mls_other("the client has no key for this ciphersuite"));
    else {
        Conversation *c = &st->conversations[st->n_conversations++];
        memcpy(c->id, id, n);
        c->id_len = n;
        c->epoch = 0;
        c->ciphersuite = has_suite ? suite : st->suites[0];
        f = fut_void();
    }
    pthread_mutex_unlock(&cc->m);
    free(id);
    obj_release(ctx);
    return f;
}

enum { ASK_EXISTS, ASK_EPOCH, ASK_CIPHERSUITE };
static uint64_t conversation_query(CoreCrypto *cc, Context *ctx, RustBuffer conversation_id, int ask) {
    size_t n;
    uint8_t *id = rb_bytes(conversation_id, &n);
    uint64_t f;
    if (!enter(cc, ctx, &f)) { free(id); return f; }
    Conversation *c = find_conversation(&cc->st, id, n);
    if (ask == ASK_EXISTS) f = fut_i8(c != NULL);
    else if (!c) f = fut_error(err_mls_other("conversation not found"));
    else f = ask == ASK_EPOCH ? fut_u64(c->epoch) : fut_u16(c->ciphersuite);
    pthread_mutex_unlock(&cc->m);
    free(id);
    return f;
}

/* --- end-to-end identity --- */
uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_new_enrollment(void *ptr, RustBuffer client_id,
                                                                              RustBuffer display_name, RustBuffer handle,
                                                                              RustBuffer team, int32_t expiry_sec,
                                                                              uint16_t ciphersuite) {
    (void)expiry_sec;
    (void)ciphersuite;
    Context *ctx = ptr;
    size_t n, team_len;
    uint8_t *id = rb_bytes(client_id, &n);
    char *name = rb_cstr(display_name), *user = rb_cstr(handle), *team_name = NULL;
    R r = r_of(team);
    if (r_i8(&r)) {
        const uint8_t *p = r_bytes(&r, &team_len);
        if (p) team_name = strndup((const char *)p, team_len);
    }
    rb_free(team);
    uint64_t f;
    if (enter(ctx->cc, ctx, &f)) {
        pthread_mutex_unlock(&ctx->cc->m);
        if (n == 0) f = fut_error(err_other("an enrollment needs a client id"));
        else {
            f = fut_ptr(enrollment_new(id, n, name, user, team_name));
            name = user = team_name = NULL;
        }
    }
    free(id);
    free(name);
    free(user);
    free(team_name);
    obj_release(ctx);
    return f;
}

/* --- Proteus --- */
static Session *find_session(State *st, const char *id) {
    for (int i = 0; i < st->n_sessions; i++)
        if (strcmp(st->sessions[i].id, id) == 0) return &st->sessions[i];
    return NULL;
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_init(void *ptr) {
    Context *ctx = ptr;
    CoreCrypto *cc = ctx->cc;
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        if (!cc->st.proteus_ready) {
            random_fill(cc->st.identity, sizeof cc->st.identity);
            cc->st.proteus_ready = 1;
        }
        f = fut_void();
        pthread_mutex_unlock(&cc->m);
    }
    obj_release(ctx);
    return f;
}

/* A crypto box of the old app is a folder whose file "identity" holds the 32 bytes of its Proteus
 * identity key; migrating it makes that key this client's identity. */
uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_cryptobox_migrate(void *ptr, RustBuffer path) {
    Context *ctx = ptr;
    CoreCrypto *cc = ctx->cc;
    char *dir = rb_cstr(path), *file = NULL;
    uint8_t key[33];
    size_t n = 0;
    FILE *in = asprintf(&file, "%s/identity", dir) < 0 ? NULL : fopen(file, "rb");
    if (in) {
        n = fread(key, 1, sizeof key, in);
        fclose(in);
    }
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        if (n != 32) f = fut_error(err_other("the crypto box holds no identity"));
        else {
            memcpy(cc->st.identity, key, 32);
            cc->st.proteus_ready = 1;
            f = fut_void();
        }
        pthread_mutex_unlock(&cc->m);
    }
    free(file);
    free(dir);
    obj_release(ctx);
    return f;
}

/* The fingerprint is the identity key in lower-case hex. */
static uint64_t proteus_fingerprint(CoreCrypto *cc, Context *ctx) {
    ENTER(cc, ctx);
    if (!cc->st.proteus_ready) LEAVE(cc, fut_error(err_other("Proteus is not initialised")));
    char out[2 * sizeof cc->st.identity + 1];
    hex(cc->st.identity, sizeof cc->st.identity, out);
    LEAVE(cc, fut_buf(rb_string(out)));
}

static uint64_t proteus_session_exists(CoreCrypto *cc, Context *ctx, RustBuffer session_id) {
    char *id = rb_cstr(session_id);
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        f = fut_i8(find_session(&cc->st, id) != NULL);
        pthread_mutex_unlock(&cc->m);
    }
    free(id);
    return f;
}

/* The session [id] made (or renewed) with [remote] as its remote key; NULL, with [f] the error, when there is no room. */
static Session *put_session(State *st, const char *id, const uint8_t *remote, uint64_t *f) {
    Session *s = find_session(st, id);
    if (!s && st->n_sessions == MAX_SESSIONS) {
        *f = fut_error(err_other("no room for another session"));
        return NULL;
    }
    if (!s) {
        s = &st->sessions[st->n_sessions++];
        strcpy(s->id, id);
    }
    memcpy(s->remote, remote, 32);
    return s;
}

/* A session opened from a prekey bundle remembers the bundle's first 32 bytes as the remote key. */
uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_from_prekey(void *ptr, RustBuffer session_id,
                                                                                       RustBuffer prekey) {
    Context *ctx = ptr;
    CoreCrypto *cc = ctx->cc;
    char *id = rb_cstr(session_id);
    size_t n;
    uint8_t *bundle = rb_bytes(prekey, &n);
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        State *st = &cc->st;
        if (!st->proteus_ready) f = fut_error(err_other("Proteus is not initialised"));
        else if (n < 32 || strlen(id) >= MAX_ID) f = fut_error(err_other("invalid prekey bundle or session id"));
        else if (put_session(st, id, bundle, &f)) f = fut_void();
        pthread_mutex_unlock(&cc->m);
    }
    free(id);
    free(bundle);
    obj_release(ctx);
    return f;
}

/* A prekey bundle is the identity key followed by the prekey's id (big-endian); sessions opened from it
 * take the identity key as their remote key. */
static uint64_t prekey_bundle(Context *ctx, uint16_t prekey_id) {
    CoreCrypto *cc = ctx->cc;
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        if (!cc->st.proteus_ready) f = fut_error(err_other("Proteus is not initialised"));
        else {
            uint8_t bundle[34];
            memcpy(bundle, cc->st.identity, 32);
            bundle[32] = (uint8_t)(prekey_id >> 8);
            bundle[33] = (uint8_t)prekey_id;
            f = fut_buf(rb_byte_array(bundle, sizeof bundle));
        }
        pthread_mutex_unlock(&cc->m);
    }
    obj_release(ctx);
    return f;
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_new_prekey(void *ptr, uint16_t prekey_id) {
    return prekey_bundle(ptr, prekey_id);
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_last_resort_prekey(void *ptr) {
    return prekey_bundle(ptr, 65535);
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_delete(void *ptr, RustBuffer session_id) {
    Context *ctx = ptr;
    CoreCrypto *cc = ctx->cc;
    char *id = rb_cstr(session_id);
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        State *st = &cc->st;
        Session *s = find_session(st, id);
        if (!s) f = fut_error(err_proteus(1));
        else {
            *s = st->sessions[--st->n_sessions];
            f = fut_void();
        }
        pthread_mutex_unlock(&cc->m);
    }
    free(id);
    obj_release(ctx);
    return f;
}

/* ChaCha20 (RFC 8439) keystream XORed over n bytes of data. */
#define ROTL(a, b) (((a) << (b)) | ((a) >> (32 - (b))))
#define QR(a, b, c, d) (a += b, d ^= a, d = ROTL(d, 16), c += d, b ^= c, b = ROTL(b, 12), \
                        a += b, d ^= a, d = ROTL(d, 8), c += d, b ^= c, b = ROTL(b, 7))
static uint32_t le32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t)p[3] << 24; }
static void chacha20_xor(const uint8_t key[32], const uint8_t nonce[12], uint8_t *data, size_t n) {
    uint32_t in[16] = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};
    for (int i = 0; i < 8; i++) in[4 + i] = le32(key + 4 * i);
    for (int i = 0; i < 3; i++) in[13 + i] = le32(nonce + 4 * i);
    for (size_t off = 0; off < n; off += 64) {
        in[12] = (uint32_t)(off / 64);
        uint32_t x[16];
        memcpy(x, in, sizeof x);
        for (int i = 0; i < 10; i++) {
            QR(x[0], x[4], x[8], x[12]); QR(x[1], x[5], x[9], x[13]); QR(x[2], x[6], x[10], x[14]); QR(x[3], x[7], x[11], x[15]);
            QR(x[0], x[5], x[10], x[15]); QR(x[1], x[6], x[11], x[12]); QR(x[2], x[7], x[8], x[13]); QR(x[3], x[4], x[9], x[14]);
        }
        for (int i = 0; i < 16 && off + 4 * (size_t)i < n; i++) {
            uint32_t k = x[i] + in[i];
            for (int b = 0; b < 4 && off + 4 * (size_t)i + b < n; b++) data[off + 4 * i + b] ^= (uint8_t)(k >> (8 * b));
        }
    }
}

/*
 * Encrypts the plaintext once per session: the session key is this identity XOR the session's
 * remote key (the same on both ends), the output this identity (as a Proteus prekey message carries
 * the sender's identity), a random 12-byte nonce and the ChaCha20 ciphertext. A session that does
 * not exist fails the whole call with SessionNotFound.
 */
uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_encrypt_batched(void *ptr, RustBuffer sessions,
                                                                                   RustBuffer plaintext) {
    Context *ctx = ptr;
    CoreCrypto *cc = ctx->cc;
    size_t n;
    uint8_t *message = rb_bytes(plaintext, &n);
    R r = r_of(sessions);
    int32_t count = r_i32(&r);
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        State *st = &cc->st;
        W w = {0};
        w_i32(&w, count);
        f = 0;
        if (!st->proteus_ready) f = fut_error(err_other("Proteus is not initialised"));
        for (int32_t i = 0; i < count && !f; i++) {
            size_t id_len;
            const uint8_t *id = r_bytes(&r, &id_len);
            char name[MAX_ID];
            Session *s = NULL;
            if (id && id_len < MAX_ID) {
                memcpy(name, id, id_len);
                name[id_len] = 0;
                s = find_session(st, name);
            }
            if (!s) { f = fut_error(err_proteus(1)); break; }
            uint8_t key[32], *out = malloc(44 + n + 1);
            for (int k = 0; k < 32; k++) key[k] = st->identity[k] ^ s->remote[k];
            memcpy(out, st->identity, 32);
            random_fill(out + 32, 12);
            memcpy(out + 44, message, n);
            chacha20_xor(key, out + 32, out + 44, n);
            w_str(&w, name);
            w_bytes(&w, out, 44 + n);
            free(out);
        }
        if (f) free(w.p);
        else f = fut_buf(w_done(&w));
        pthread_mutex_unlock(&cc->m);
    }
    rb_free(sessions);
    free(message);
    obj_release(ctx);
    return f;
}

/*
 * Decrypts what proteus_encrypt_batched wrote for this client: with the session [session_id], or,
 * from a message ([from_message]), with a session it opens (or renews) from the sender's identity
 * the message carries. Without the session, SessionNotFound.
 */
static uint64_t proteus_decrypt(Context *ctx, RustBuffer session_id, RustBuffer ciphertext, int from_message) {
    CoreCrypto *cc = ctx->cc;
    char *id = rb_cstr(session_id);
    size_t n;
    uint8_t *message = rb_bytes(ciphertext, &n);
    uint64_t f;
    if (enter(cc, ctx, &f)) {
        State *st = &cc->st;
        Session *s = find_session(st, id);
        if (!st->proteus_ready) f = fut_error(err_other("Proteus is not initialised"));
        else if (n < 44 || strlen(id) >= MAX_ID) f = fut_error(err_other("invalid message or session id"));
        else if (!s && !from_message) f = fut_error(err_proteus(1));
        else if (from_message && !(s = put_session(st, id, message, &f))) { /* no room: f holds the error */
        } else {
            uint8_t key[32];
            for (int k = 0; k < 32; k++) key[k] = st->identity[k] ^ s->remote[k];
            chacha20_xor(key, message + 32, message + 44, n - 44);
            f = fut_buf(rb_byte_array(message + 44, n - 44));
        }
        pthread_mutex_unlock(&cc->m);
    }
    free(id);
    free(message);
    obj_release(ctx);
    return f;
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_decrypt(void *ptr, RustBuffer session_id, RustBuffer ciphertext) {
    return proteus_decrypt(ptr, session_id, ciphertext, 0);
}

uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_from_message(void *ptr, RustBuffer session_id,
                                                                                        RustBuffer envelope) {
    return proteus_decrypt(ptr, session_id, envelope, 1);
}

/* --- the calls CoreCrypto and CoreCryptoContext share; each consumes its object reference --- */
#define BOTH(name, params, expr) \
    uint64_t uniffi_core_crypto_ffi_fn_method_corecrypto_##name params { \
        CoreCrypto *cc = ptr; \
        Context *ctx = NULL; \
        uint64_t f = expr; \
        obj_release(ptr); \
        return f; \
    } \
    uint64_t uniffi_core_crypto_ffi_fn_method_corecryptocontext_##name params { \
        Context *ctx = ptr; \
        CoreCrypto *cc = ctx->cc; \
        uint64_t f = expr; \
        obj_release(ptr); \
        return f; \
    }
BOTH(conversation_exists, (void *ptr, RustBuffer id), conversation_query(cc, ctx, id, ASK_EXISTS))
BOTH(conversation_epoch, (void *ptr, RustBuffer id), conversation_query(cc, ctx, id, ASK_EPOCH))
BOTH(conversation_ciphersuite, (void *ptr, RustBuffer id), conversation_query(cc, ctx, id, ASK_CIPHERSUITE))
BOTH(client_public_key, (void *ptr, uint16_t suite, RustBuffer type), client_public_key(cc, ctx, suite, type))
BOTH(proteus_fingerprint, (void *ptr), proteus_fingerprint(cc, ctx))
BOTH(proteus_session_exists, (void *ptr, RustBuffer id), proteus_session_exists(cc, ctx, id))

uint64_t uniffi_core_crypto_ffi_fn_method_corecrypto_random_bytes(void *ptr, int32_t len) {
    obj_release(ptr);
    if (len < 0) return fut_error(err_other("length out of range"));
    uint8_t *bytes = malloc((size_t)len + 1);
    random_fill(bytes, (size_t)len);
    RustBuffer b = rb_byte_array(bytes, (size_t)len);
    free(bytes);
    return fut_buf(b);
}
