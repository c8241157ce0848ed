/*
 * Stand-in for the native library core_crypto_ffi, which cannot be had: a plain C library with the
 * uniffi 0.29 ABI the Kotlin bindings in crypto/uniffi call (contract version, checksums, rust
 * buffers, futures, objects, callback vtables) and plain working behaviour for the calls the jobs
 * make: MLS client and conversations (no MLS cryptography), a Proteus identity (or the one an old
 * crypto box's files hold) and sessions with batched encryption (ChaCha20 under a session key, no
 * Proteus ratchet), random
 * bytes, transactions that roll back when their command fails, and an ACME enrollment that builds
 * its requests and reads the server's answers (requests are not signed). State lives in memory.
 */
#ifndef CORE_CRYPTO_FFI_H
#define CORE_CRYPTO_FFI_H

#include <pthread.h>
#include <stddef.h>
#include <stdint.h>

/* --- uniffi ABI types (field order and widths as the Kotlin Structures declare them) --- */
typedef struct { int64_t capacity; int64_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);
typedef void (*ForeignFutureFree)(uint64_t handle);
typedef struct { uint64_t handle; ForeignFutureFree free; } ForeignFuture;
typedef struct { RustCallStatus call_status; } ForeignFutureStructVoid;
typedef void (*ForeignFutureCompleteVoid)(uint64_t callback_data, ForeignFutureStructVoid result);
typedef void (*CallbackFree)(uint64_t handle);
typedef struct {
    void (*execute)(uint64_t handle, void *context, ForeignFutureCompleteVoid complete,
                    uint64_t callback_data, ForeignFuture *out);
    CallbackFree free;
} VTableCommand;

enum { CALL_SUCCESS = 0, CALL_ERROR = 1, CALL_PANIC = 2 };

/* --- buffers: writer and reader of the big-endian uniffi serialization --- */
typedef struct { uint8_t *p; size_t len, cap; } W;
void w_raw(W *w, const void *src, size_t n);
void w_i8(W *w, int8_t v);
void w_u16(W *w, uint16_t v);
void w_i32(W *w, int32_t v);
void w_u64(W *w, uint64_t v);
void w_bytes(W *w, const uint8_t *src, size_t n); /* i32 length, then the bytes */
void w_str(W *w, const char *s);                  /* the same for a nested string */
void w_fmt(W *w, const char *fmt, ...);           /* raw text, no length */
void w_json(W *w, const char *s);                 /* a JSON string literal */
RustBuffer w_done(W *w);                          /* hands the bytes over as a RustBuffer */

typedef struct { const uint8_t *p; size_t len, pos; int bad; } R;
R r_of(RustBuffer b);
int8_t r_i8(R *r);
uint16_t r_u16(R *r);
int32_t r_i32(R *r);
const uint8_t *r_bytes(R *r, size_t *n);

void rb_free(RustBuffer b);
char *rb_cstr(RustBuffer b);                   /* a string passed directly; frees b */
uint8_t *rb_bytes(RustBuffer b, size_t *n);    /* a byte array passed directly; frees b */
RustBuffer rb_string(const char *s);           /* a string returned directly */
RustBuffer rb_byte_array(const uint8_t *p, size_t n);

/* --- errors: CoreCryptoError buffers (1 Mls, 2 Proteus, 3 Other) --- */
RustBuffer err_mls(int32_t variant, const uint8_t *payload, size_t n); /* payload: bytes (1) or none */
RustBuffer err_mls_other(const char *msg);
RustBuffer err_proteus(int32_t variant);
RustBuffer err_other(const char *msg);

/* --- futures: created ready, or resolved later by future_resolve --- */
typedef struct Future Future;
Future *future_new(void);
void future_resolve(Future *f, int8_t code, RustBuffer error_buf);
uint64_t fut_error(RustBuffer error_buf);
uint64_t fut_void(void);
uint64_t fut_i8(int8_t v);
uint64_t fut_u16(uint16_t v);
uint64_t fut_u64(uint64_t v);
uint64_t fut_ptr(void *v);
uint64_t fut_buf(RustBuffer v);

/* --- reference-counted objects passed to Kotlin as pointers --- */
typedef struct { int refs; void (*destroy)(void *self); } Obj;
void obj_retain(void *o);
void obj_release(void *o);

/* an enrollment for the client; takes over the three strings (team may be NULL) */
void *enrollment_new(const uint8_t *client_id, size_t n, char *display_name, char *handle, char *team);

extern const VTableCommand *vtable_command;
void random_fill(uint8_t *dst, size_t n);
void hex(const uint8_t *src, size_t n, char *out); /* out holds 2n+1 chars */

#endif
