/*
 * Stand-in for core_crypto_ffi (see ffi.h): the uniffi runtime half of the library, namely its
 * contract version and checksums, rust buffers, futures, objects and callback vtables.
 */
#define _GNU_SOURCE
#include "ffi.h"

#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/random.h>

#ifndef CONTRACT_VERSION
#define CONTRACT_VERSION 29
#endif

uint32_t ffi_core_crypto_ffi_uniffi_contract_version(void) { return CONTRACT_VERSION; }

/* The checksum of an API item is the FNV-1a hash of its name folded to 16 bits; the bindings hold
 * the values for the items they were written against. */
static uint16_t checksum(const char *name) {
    uint32_t h = 0x811c9dc5u;
    for (; *name; name++) h = (h ^ (uint8_t)*name) * 0x01000193u;
    return (uint16_t)(h ^ (h >> 16));
}
#define CHECKSUM(item) \
    uint16_t uniffi_core_crypto_ffi_checksum_##item(void) { return checksum(#item); }
#include "checksums.h"

/* --- buffers --- */
static void w_grow(W *w, size_t n) {
    if (w->len + n <= w->cap) return;
    w->cap = (w->len + n) * 2 + 16;
    w->p = realloc(w->p, w->cap);
    if (!w->p) abort();
}
void w_raw(W *w, const void *src, size_t n) { w_grow(w, n); memcpy(w->p + w->len, src, n); w->len += n; }
void w_i8(W *w, int8_t v) { w_raw(w, &v, 1); }
void w_u16(W *w, uint16_t v) { uint8_t b[2] = { v >> 8, v }; w_raw(w, b, 2); }
void w_i32(W *w, int32_t v) {
    uint32_t u = (uint32_t)v;
    uint8_t b[4] = { u >> 24, u >> 16, u >> 8, u };
    w_raw(w, b, 4);
}
void w_u64(W *w, uint64_t v) { w_i32(w, (int32_t)(v >> 32)); w_i32(w, (int32_t)v); }
void w_bytes(W *w, const uint8_t *src, size_t n) { w_i32(w, (int32_t)n); w_raw(w, src, n); }
void w_str(W *w, const char *s) { w_bytes(w, (const uint8_t *)s, strlen(s)); }
void w_fmt(W *w, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    char *s = NULL;
    int n = vasprintf(&s, fmt, ap);
    va_end(ap);
    if (n < 0) abort();
    w_raw(w, s, (size_t)n);
    free(s);
}
void w_json(W *w, const char *s) {
    w_raw(w, "\"", 1);
    for (; *s; s++) {
        if (*s == '"' || *s == '\\') w_raw(w, "\\", 1);
        w_raw(w, s, 1);
    }
    w_raw(w, "\"", 1);
}
RustBuffer w_done(W *w) {
    w_grow(w, 1); /* the bindings refuse a null data pointer, even for no bytes */
    RustBuffer b = { (int64_t)w->cap, (int64_t)w->len, w->p };
    w->p = NULL;
    w->len = w->cap = 0;
    return b;
}

R r_of(RustBuffer b) { R r = { b.data, (size_t)b.len, 0, 0 }; return r; }
static const uint8_t *r_take(R *r, size_t n) {
    if (r->bad || r->len - r->pos < n) { r->bad = 1; return NULL; }
    const uint8_t *p = r->p + r->pos;
    r->pos += n;
    return p;
}
int8_t r_i8(R *r) { const uint8_t *p = r_take(r, 1); return p ? (int8_t)p[0] : 0; }
uint16_t r_u16(R *r) { const uint8_t *p = r_take(r, 2); return p ? (uint16_t)(p[0] << 8 | p[1]) : 0; }
int32_t r_i32(R *r) {
    const uint8_t *p = r_take(r, 4);
    return p ? (int32_t)((uint32_t)p[0] << 24 | (uint32_t)p[1] << 16 | (uint32_t)p[2] << 8 | p[3]) : 0;
}
const uint8_t *r_bytes(R *r, size_t *n) {
    int32_t len = r_i32(r);
    if (len < 0) { r->bad = 1; return NULL; }
    *n = (size_t)len;
    return r_take(r, *n);
}

void rb_free(RustBuffer b) { free(b.data); }
char *rb_cstr(RustBuffer b) {
    char *s = malloc((size_t)b.len + 1);
    memcpy(s, b.data, (size_t)b.len);
    s[b.len] = 0;
    rb_free(b);
    return s;
}
uint8_t *rb_bytes(RustBuffer b, size_t *n) {
    R r = r_of(b);
    const uint8_t *p = r_bytes(&r, n);
    uint8_t *out = malloc(*n + 1);
    if (p) memcpy(out, p, *n); else *n = 0;
    out[*n] = 0;
    rb_free(b);
    return out;
}
RustBuffer rb_string(const char *s) { W w = {0}; w_raw(&w, s, strlen(s)); return w_done(&w); }
RustBuffer rb_byte_array(const uint8_t *p, size_t n) { W w = {0}; w_bytes(&w, p, n); return w_done(&w); }

RustBuffer ffi_core_crypto_ffi_rustbuffer_alloc(int64_t size, RustCallStatus *status) {
    (void)status;
    RustBuffer b = { size, size, calloc(1, size > 0 ? (size_t)size : 1) };
    return b;
}
RustBuffer ffi_core_crypto_ffi_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    (void)status;
    W w = {0};
    w_raw(&w, bytes.data, (size_t)bytes.len);
    return w_done(&w);
}
void ffi_core_crypto_ffi_rustbuffer_free(RustBuffer b, RustCallStatus *status) { (void)status; rb_free(b); }
RustBuffer ffi_core_crypto_ffi_rustbuffer_reserve(RustBuffer b, int64_t additional, RustCallStatus *status) {
    (void)status;
    if (b.capacity - b.len < additional) {
        b.capacity = b.len + additional;
        b.data = realloc(b.data, (size_t)b.capacity);
    }
    return b;
}

/* --- errors --- */
RustBuffer err_mls(int32_t variant, const uint8_t *payload, size_t n) {
    W w = {0};
    w_i32(&w, 1);
    w_i32(&w, variant);
    if (payload) w_bytes(&w, payload, n);
    return w_done(&w);
}
RustBuffer err_mls_other(const char *msg) {
    W w = {0};
    w_i32(&w, 1);
    w_i32(&w, 13);
    w_str(&w, msg);
    return w_done(&w);
}
RustBuffer err_proteus(int32_t variant) { W w = {0}; w_i32(&w, 2); w_i32(&w, variant); return w_done(&w); }
RustBuffer err_other(const char *msg) { W w = {0}; w_i32(&w, 3); w_str(&w, msg); return w_done(&w); }

/* --- futures: the handle is the Future's address --- */
struct Future {
    pthread_mutex_t m;
    int ready, has_waker;
    ContinuationCallback waker;
    uint64_t waker_data;
    int8_t code;
    RustBuffer error_buf, buf;
    union { int8_t i8; uint16_t u16; uint64_t u64; void *ptr; } v;
};

Future *future_new(void) {
    Future *f = calloc(1, sizeof *f);
    pthread_mutex_init(&f->m, NULL);
    return f;
}
/* Marks the future ready and wakes the poller waiting on it, if any. */
void future_resolve(Future *f, int8_t code, RustBuffer error_buf) {
    pthread_mutex_lock(&f->m);
    f->ready = 1;
    f->code = code;
    f->error_buf = error_buf;
    int wake = f->has_waker;
    f->has_waker = 0;
    pthread_mutex_unlock(&f->m);
    if (wake) f->waker(f->waker_data, 0);
}
static uint64_t ready(Future *f) { RustBuffer none = {0}; future_resolve(f, CALL_SUCCESS, none); return (uint64_t)(uintptr_t)f; }
uint64_t fut_error(RustBuffer e) { Future *f = future_new(); future_resolve(f, CALL_ERROR, e); return (uint64_t)(uintptr_t)f; }
uint64_t fut_void(void) { return ready(future_new()); }
uint64_t fut_i8(int8_t v) { Future *f = future_new(); f->v.i8 = v; return ready(f); }
uint64_t fut_u16(uint16_t v) { Future *f = future_new(); f->v.u16 = v; return ready(f); }
uint64_t fut_u64(uint64_t v) { Future *f = future_new(); f->v.u64 = v; return ready(f); }
uint64_t fut_ptr(void *v) { Future *f = future_new(); f->v.ptr = v; return ready(f); }
uint64_t fut_buf(RustBuffer v) { Future *f = future_new(); f->buf = v; return ready(f); }

static void future_poll(uint64_t handle, ContinuationCallback cb, uint64_t data) {
    Future *f = (Future *)(uintptr_t)handle;
    pthread_mutex_lock(&f->m);
    if (!f->ready) {
        f->waker = cb;
        f->waker_data = data;
        f->has_waker = 1;
    }
    int now = f->ready;
    pthread_mutex_unlock(&f->m);
    if (now) cb(data, 0);
}
/* Hands the outcome to the caller: an error buffer through status, a result buffer as the value. */
static Future *complete(uint64_t handle, RustCallStatus *status) {
    Future *f = (Future *)(uintptr_t)handle;
    status->code = f->code;
    if (f->code != CALL_SUCCESS) {
        status->error_buf = f->error_buf;
        memset(&f->error_buf, 0, sizeof f->error_buf);
    }
    return f;
}
static void future_free(uint64_t handle) {
    Future *f = (Future *)(uintptr_t)handle;
    rb_free(f->error_buf);
    rb_free(f->buf);
    pthread_mutex_destroy(&f->m);
    free(f);
}
#define FUTURE_FAMILY(suffix, type, take) \
    void ffi_core_crypto_ffi_rust_future_poll_##suffix(uint64_t h, ContinuationCallback cb, uint64_t d) { future_poll(h, cb, d); } \
    void ffi_core_crypto_ffi_rust_future_free_##suffix(uint64_t h) { future_free(h); } \
    type ffi_core_crypto_ffi_rust_future_complete_##suffix(uint64_t h, RustCallStatus *status) { \
        Future *f = complete(h, status); take; \
    }
FUTURE_FAMILY(void, void, (void)f)
FUTURE_FAMILY(i8, int8_t, return f->v.i8)
FUTURE_FAMILY(u16, uint16_t, return f->v.u16)
FUTURE_FAMILY(u64, uint64_t, return f->v.u64)
FUTURE_FAMILY(pointer, void *, return f->v.ptr)
FUTURE_FAMILY(rust_buffer, RustBuffer,
    RustBuffer b = f->buf; memset(&f->buf, 0, sizeof f->buf);
    if (status->code != CALL_SUCCESS) { rb_free(b); memset(&b, 0, sizeof b); }
    return b)

/* --- objects --- */
void obj_retain(void *o) { __atomic_add_fetch(&((Obj *)o)->refs, 1, __ATOMIC_SEQ_CST); }
void obj_release(void *o) {
    if (o && __atomic_sub_fetch(&((Obj *)o)->refs, 1, __ATOMIC_SEQ_CST) == 0) ((Obj *)o)->destroy(o);
}
#define OBJECT(name) \
    void *uniffi_core_crypto_ffi_fn_clone_##name(void *ptr, RustCallStatus *s) { (void)s; obj_retain(ptr); return ptr; } \
    void uniffi_core_crypto_ffi_fn_free_##name(void *ptr, RustCallStatus *s) { (void)s; obj_release(ptr); }
OBJECT(corecrypto)
OBJECT(corecryptocontext)
OBJECT(e2eienrollment)

/* --- callback vtables: the bindings keep each table alive; the library keeps its address --- */
const VTableCommand *vtable_command;
static const void *vtable_logger, *vtable_epoch_observer, *vtable_mls_transport;
void uniffi_core_crypto_ffi_fn_init_callback_vtable_corecryptocommand(const VTableCommand *v) { vtable_command = v; }
void uniffi_core_crypto_ffi_fn_init_callback_vtable_corecryptologger(const void *v) { vtable_logger = v; }
void uniffi_core_crypto_ffi_fn_init_callback_vtable_epochobserver(const void *v) { vtable_epoch_observer = v; }
void uniffi_core_crypto_ffi_fn_init_callback_vtable_mlstransport(const void *v) { vtable_mls_transport = v; }

void random_fill(uint8_t *dst, size_t n) {
    while (n > 0) {
        ssize_t got = getrandom(dst, n, 0);
        if (got < 0) abort();
        dst += got;
        n -= (size_t)got;
    }
}
void hex(const uint8_t *src, size_t n, char *out) {
    for (size_t i = 0; i < n; i++) sprintf(out + 2 * i, "%02x", src[i]);
    out[2 * n] = 0;
}
