/*
 * Stand-in for core_crypto_ffi (see ffi.h): the end-to-end identity enrollment. It walks the ACME
 * order of RFC 8555 with a device (DPoP) and a user (OIDC) challenge: each request is a flattened
 * JWS to the URL the previous answers named (alg "none", empty signature: nothing is signed), and
 * each response is read for the URLs and status the next step needs. Steps taken out of order fail.
 */
#define _GNU_SOURCE
#include "ffi.h"

#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct {
    Obj o;
    pthread_mutex_t m;
    char *client_id, *display_name, *handle, *team;
    uint8_t key[32];
    char *new_account, *new_order;
    char *finalize, *dpop_url, *dpop_target, *oidc_url, *certificate, *refresh_token;
    int account_requested, account_valid, order_requested, dpop_requested, dpop_valid;
    int oidc_requested, oidc_valid, order_ready, finalize_requested;
} Enrollment;

static void enrollment_destroy(void *self) {
    Enrollment *e = self;
    char *owned[] = { e->client_id, e->display_name, e->handle, e->team, e->new_account, e->new_order,
                      e->finalize, e->dpop_url, e->dpop_target, e->oidc_url, e->certificate, e->refresh_token };
    for (size_t i = 0; i < sizeof owned / sizeof *owned; i++) free(owned[i]);
    pthread_mutex_destroy(&e->m);
    free(e);
}

void *enrollment_new(const uint8_t *client_id, size_t n, char *display_name, char *handle, char *team) {
    Enrollment *e = calloc(1, sizeof *e);
    e->o.refs = 1;
    e->o.destroy = enrollment_destroy;
    pthread_mutex_init(&e->m, NULL);
    e->client_id = malloc(2 * n + 1);
    hex(client_id, n, e->client_id);
    e->display_name = display_name;
    e->handle = handle;
    e->team = team;
    random_fill(e->key, sizeof e->key);
    return e;
}

/* --- JSON: just enough to read the ACME server's objects --- */
static const char *json_value(const char *from, const char *key) {
    size_t k = strlen(key);
    for (const char *p = from; (p = strchr(p, '"')) != NULL; p++) {
        if (strncmp(p + 1, key, k) != 0 || p[k + 1] != '"') continue;
        const char *v = p + k + 2;
        while (isspace((unsigned char)*v)) v++;
        if (*v != ':') continue;
        v++;
        while (isspace((unsigned char)*v)) v++;
        return v;
    }
    return NULL;
}

/* The string at v (a JSON string literal), unescaped; *end is set past it. */
static char *json_literal(const char *v, const char **end) {
    if (!v || *v != '"') return NULL;
    W w = {0};
    for (v++; *v && *v != '"'; v++) {
        if (*v == '\\' && v[1]) v++;
        w_raw(&w, v, 1);
    }
    if (*v != '"') { free(w.p); return NULL; }
    if (end) *end = v + 1;
    w_raw(&w, "", 1);
    return (char *)w.p;
}

static char *json_string(const char *from, const char *key) { return json_literal(json_value(from, key), NULL); }

static int json_is(const char *json, const char *key, const char *expected) {
    char *v = json_string(json, key);
    int same = v && strcmp(v, expected) == 0;
    free(v);
    return same;
}

/* Writes the strings of the array under key as a uniffi sequence; returns their count, -1 if none. */
static int json_strings(const char *json, const char *key, W *out) {
    const char *p = json_value(json, key);
    if (!p || *p != '[') return -1;
    W items = {0};
    int count = 0;
    for (p++;;) {
        while (isspace((unsigned char)*p) || *p == ',') p++;
        char *s = json_literal(p, &p);
        if (!s) break;
        w_str(&items, s);
        free(s);
        count++;
    }
    w_i32(out, count);
    w_raw(out, items.p, items.len);
    free(items.p);
    return *p == ']' ? count : -1;
}

/* The challenge object whose "type" is type, copied out of the authorization. */
static char *json_challenge(const char *json, const char *type) {
    char quoted[32];
    snprintf(quoted, sizeof quoted, "\"%s\"", type);
    const char *at = strstr(json, quoted);
    if (!at) return NULL;
    const char *start = at, *end = strchr(at, '}');
    while (start > json && *start != '{') start--;
    if (*start != '{' || !end) return NULL;
    return strndup(start, (size_t)(end - start + 1));
}

static void w_b64url(W *w, const uint8_t *p, size_t n) {
    static const char abc[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    for (size_t i = 0; i < n; i += 3) {
        uint32_t v = (uint32_t)p[i] << 16 | (i + 1 < n ? (uint32_t)p[i + 1] << 8 : 0) | (i + 2 < n ? p[i + 2] : 0);
        char out[4] = { abc[v >> 18 & 63], abc[v >> 12 & 63], abc[v >> 6 & 63], abc[v & 63] };
        w_raw(w, out, n - i >= 3 ? 4 : n - i + 1);
    }
}

/* A flattened JWS (RFC 7515) posting payload (JSON, or "" for POST-as-GET) to url. */
static RustBuffer jws(const char *url, const char *nonce, const char *payload) {
    W header = {0}, out = {0};
    w_fmt(&header, "{\"alg\":\"none\",\"nonce\":");
    w_json(&header, nonce);
    w_fmt(&header, ",\"url\":");
    w_json(&header, url);
    w_raw(&header, "}", 1);
    w_fmt(&out, "{\"protected\":\"");
    w_b64url(&out, header.p, header.len);
    w_fmt(&out, "\",\"payload\":\"");
    w_b64url(&out, (const uint8_t *)payload, strlen(payload));
    w_fmt(&out, "\",\"signature\":\"\"}");
    free(header.p);
    RustBuffer b = rb_byte_array(out.p, out.len);
    free(out.p);
    return b;
}

/* --- the steps: each locks the enrollment, checks what came before, and consumes its reference --- */
#define STEP(name, params) uint64_t uniffi_core_crypto_ffi_fn_method_e2eienrollment_##name params
#define BEGIN Enrollment *e = ptr; uint64_t f = 0; pthread_mutex_lock(&e->m)
#define REQUIRE(cond, msg) if (!(cond)) { f = fut_error(err_other(msg)); goto done; }
#define FINISH done: pthread_mutex_unlock(&e->m); obj_release(e)

static char *json_arg(RustBuffer bytes) { size_t n; return (char *)rb_bytes(bytes, &n); }

static uint64_t post(const char *url, const char *nonce, const char *payload) { return fut_buf(jws(url, nonce, payload)); }

STEP(directory_response, (void *ptr, RustBuffer directory)) {
    char *json = json_arg(directory);
    char *urls[4] = { json_string(json, "newNonce"), json_string(json, "newAccount"),
                      json_string(json, "newOrder"), json_string(json, "revokeCert") };
    BEGIN;
    REQUIRE(urls[0] && urls[1] && urls[2] && urls[3], "not an ACME directory");
    W w = {0};
    for (int i = 0; i < 4; i++) w_str(&w, urls[i]);
    free(e->new_account);
    free(e->new_order);
    e->new_account = strdup(urls[1]);
    e->new_order = strdup(urls[2]);
    f = fut_buf(w_done(&w));
    FINISH;
    for (int i = 0; i < 4; i++) free(urls[i]);
    free(json);
    return f;
}

STEP(new_account_request, (void *ptr, RustBuffer previous_nonce)) {
    char *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->new_account, "no ACME directory read yet");
    e->account_requested = 1;
    f = post(e->new_account, nonce, "{\"termsOfServiceAgreed\":true}");
    FINISH;
    free(nonce);
    return f;
}

STEP(new_account_response, (void *ptr, RustBuffer account)) {
    char *json = json_arg(account);
    BEGIN;
    REQUIRE(e->account_requested, "no account requested yet");
    REQUIRE(json_is(json, "status", "valid"), "the account is not valid");
    e->account_valid = 1;
    f = fut_void();
    FINISH;
    free(json);
    return f;
}

STEP(new_order_request, (void *ptr, RustBuffer previous_nonce)) {
    char *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->account_valid, "no valid account yet");
    W payload = {0};
    w_fmt(&payload, "{\"identifiers\":[{\"type\":\"device\",\"value\":");
    w_json(&payload, e->client_id);
    w_fmt(&payload, "},{\"type\":\"user\",\"value\":");
    w_json(&payload, e->handle);
    w_raw(&payload, "}]}", 4);
    e->order_requested = 1;
    f = post(e->new_order, nonce, (char *)payload.p);
    free(payload.p);
    FINISH;
    free(nonce);
    return f;
}

/* NewAcmeOrder: the order as received, then its authorization URLs. */
STEP(new_order_response, (void *ptr, RustBuffer order)) {
    char *json = json_arg(order);
    char *finalize = json_string(json, "finalize");
    W w = {0};
    w_str(&w, json);
    BEGIN;
    REQUIRE(e->order_requested, "no order requested yet");
    REQUIRE(json_strings(json, "authorizations", &w) > 0 && finalize, "not an ACME order");
    free(e->finalize);
    e->finalize = finalize;
    finalize = NULL;
    f = fut_buf(w_done(&w));
    FINISH;
    free(w.p);
    free(finalize);
    free(json);
    return f;
}

STEP(new_authz_request, (void *ptr, RustBuffer url, RustBuffer previous_nonce)) {
    char *u = rb_cstr(url), *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->finalize, "no order read yet");
    f = post(u, nonce, "");
    FINISH;
    free(u);
    free(nonce);
    return f;
}

/* NewAcmeAuthz: identifier, key authorization (token.thumbprint) and the DPoP or OIDC challenge. */
STEP(new_authz_response, (void *ptr, RustBuffer authz)) {
    char *json = json_arg(authz);
    const char *identifier_at = json_value(json, "identifier");
    char *identifier = identifier_at ? json_string(identifier_at, "value") : NULL;
    int dpop = strstr(json, "\"dpop-01\"") != NULL;
    char *challenge = json_challenge(json, dpop ? "dpop-01" : "oidc-01");
    char *url = challenge ? json_string(challenge, "url") : NULL;
    char *target = challenge ? json_string(challenge, "target") : NULL;
    char *token = challenge ? json_string(challenge, "token") : NULL;
    BEGIN;
    REQUIRE(e->finalize, "no order read yet");
    REQUIRE(identifier && url && target, "no DPoP or OIDC challenge in this authorization");
    W w = {0};
    w_str(&w, identifier);
    w_i8(&w, token != NULL);
    if (token) {
        W keyauth = {0};
        w_fmt(&keyauth, "%s.", token);
        w_b64url(&keyauth, e->key, sizeof e->key);
        w_raw(&keyauth, "", 1);
        w_str(&w, (char *)keyauth.p);
        free(keyauth.p);
    }
    w_str(&w, challenge);
    w_str(&w, url);
    w_str(&w, target);
    char **slot = dpop ? &e->dpop_url : &e->oidc_url;
    free(*slot);
    *slot = strdup(url);
    if (dpop) {
        free(e->dpop_target);
        e->dpop_target = strdup(target);
    }
    f = fut_buf(w_done(&w));
    FINISH;
    char *owned[] = { json, identifier, challenge, url, target, token };
    for (size_t i = 0; i < sizeof owned / sizeof *owned; i++) free(owned[i]);
    return f;
}

/* An unsigned DPoP proof (RFC 9449) for the DPoP challenge's target. */
STEP(create_dpop_token, (void *ptr, int32_t expiry_secs, RustBuffer backend_nonce)) {
    char *nonce = rb_cstr(backend_nonce);
    BEGIN;
    REQUIRE(e->dpop_target, "no DPoP challenge read yet");
    long long now = (long long)time(NULL);
    W header = {0}, claims = {0}, jwt = {0};
    w_fmt(&header, "{\"alg\":\"none\",\"typ\":\"dpop+jwt\"}");
    w_fmt(&claims, "{\"htm\":\"POST\",\"htu\":");
    w_json(&claims, e->dpop_target);
    w_fmt(&claims, ",\"nonce\":");
    w_json(&claims, nonce);
    w_fmt(&claims, ",\"sub\":");
    w_json(&claims, e->client_id);
    w_fmt(&claims, ",\"iat\":%lld,\"exp\":%lld}", now, now + (uint32_t)expiry_secs);
    w_b64url(&jwt, header.p, header.len);
    w_raw(&jwt, ".", 1);
    w_b64url(&jwt, claims.p, claims.len);
    w_raw(&jwt, ".", 2);
    f = fut_buf(rb_string((char *)jwt.p));
    free(header.p);
    free(claims.p);
    free(jwt.p);
    FINISH;
    free(nonce);
    return f;
}

STEP(new_dpop_challenge_request, (void *ptr, RustBuffer access_token, RustBuffer previous_nonce)) {
    char *token = rb_cstr(access_token), *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->dpop_url, "no DPoP challenge read yet");
    W payload = {0};
    w_fmt(&payload, "{\"access_token\":");
    w_json(&payload, token);
    w_raw(&payload, "}", 2);
    e->dpop_requested = 1;
    f = post(e->dpop_url, nonce, (char *)payload.p);
    free(payload.p);
    FINISH;
    free(token);
    free(nonce);
    return f;
}

STEP(new_dpop_challenge_response, (void *ptr, RustBuffer challenge)) {
    char *json = json_arg(challenge);
    BEGIN;
    REQUIRE(e->dpop_requested, "the DPoP challenge was not answered yet");
    REQUIRE(json_is(json, "status", "valid"), "the DPoP challenge is not valid");
    e->dpop_valid = 1;
    f = fut_void();
    FINISH;
    free(json);
    return f;
}

STEP(new_oidc_challenge_request, (void *ptr, RustBuffer id_token, RustBuffer refresh_token, RustBuffer previous_nonce)) {
    char *token = rb_cstr(id_token), *refresh = rb_cstr(refresh_token), *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->oidc_url, "no OIDC challenge read yet");
    W payload = {0};
    w_fmt(&payload, "{\"id_token\":");
    w_json(&payload, token);
    w_raw(&payload, "}", 2);
    free(e->refresh_token);
    e->refresh_token = refresh;
    refresh = NULL;
    e->oidc_requested = 1;
    f = post(e->oidc_url, nonce, (char *)payload.p);
    free(payload.p);
    FINISH;
    free(token);
    free(refresh);
    free(nonce);
    return f;
}

STEP(context_new_oidc_challenge_response, (void *ptr, void *cc, RustBuffer challenge)) {
    char *json = json_arg(challenge);
    obj_release(cc);
    BEGIN;
    REQUIRE(e->oidc_requested, "the OIDC challenge was not answered yet");
    REQUIRE(json_is(json, "status", "valid"), "the OIDC challenge is not valid");
    e->oidc_valid = 1;
    f = fut_void();
    FINISH;
    free(json);
    return f;
}

STEP(check_order_request, (void *ptr, RustBuffer order_url, RustBuffer previous_nonce)) {
    char *url = rb_cstr(order_url), *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->dpop_valid && e->oidc_valid, "the challenges are not both valid yet");
    f = post(url, nonce, "");
    FINISH;
    free(url);
    free(nonce);
    return f;
}

/* Returns the URL finalize_request posts to. */
STEP(check_order_response, (void *ptr, RustBuffer order)) {
    char *json = json_arg(order);
    char *finalize = json_string(json, "finalize");
    BEGIN;
    REQUIRE(e->dpop_valid && e->oidc_valid, "the challenges are not both valid yet");
    REQUIRE(json_is(json, "status", "ready"), "the order is not ready");
    if (finalize) {
        free(e->finalize);
        e->finalize = finalize;
        finalize = NULL;
    }
    e->order_ready = 1;
    f = fut_buf(rb_string(e->finalize));
    FINISH;
    free(finalize);
    free(json);
    return f;
}

/* The CSR names the client, its display name and handle, and carries its public key. */
STEP(finalize_request, (void *ptr, RustBuffer previous_nonce)) {
    char *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->order_ready, "the order is not ready yet");
    W csr = {0}, payload = {0};
    w_fmt(&csr, "CN=%s,UID=%s,handle=%s,key=", e->display_name, e->client_id, e->handle);
    w_raw(&csr, e->key, sizeof e->key);
    w_fmt(&payload, "{\"csr\":\"");
    w_b64url(&payload, csr.p, csr.len);
    w_raw(&payload, "\"}", 3);
    e->finalize_requested = 1;
    f = post(e->finalize, nonce, (char *)payload.p);
    free(csr.p);
    free(payload.p);
    FINISH;
    free(nonce);
    return f;
}

/* Returns the URL of the certificate. */
STEP(finalize_response, (void *ptr, RustBuffer finalize)) {
    char *json = json_arg(finalize);
    char *certificate = json_string(json, "certificate");
    BEGIN;
    REQUIRE(e->finalize_requested, "the order was not finalized yet");
    REQUIRE(json_is(json, "status", "valid") && certificate, "the order is not valid");
    free(e->certificate);
    e->certificate = certificate;
    certificate = NULL;
    f = fut_buf(rb_string(e->certificate));
    FINISH;
    free(certificate);
    free(json);
    return f;
}

STEP(certificate_request, (void *ptr, RustBuffer previous_nonce)) {
    char *nonce = rb_cstr(previous_nonce);
    BEGIN;
    REQUIRE(e->certificate, "no certificate URL yet");
    f = post(e->certificate, nonce, "");
    FINISH;
    free(nonce);
    return f;
}

STEP(get_refresh_token, (void *ptr)) {
    BEGIN;
    REQUIRE(e->refresh_token, "no refresh token yet");
    f = fut_buf(rb_string(e->refresh_token));
    FINISH;
    return f;
}
