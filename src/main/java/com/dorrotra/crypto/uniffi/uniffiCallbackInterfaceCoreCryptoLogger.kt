/*
 * Lets native Rust code call a Kotlin logger. register passes a vtable holding log and uniffiFree
 * to the native library. log finds the Kotlin object by its handle, converts the three buffers and
 * calls it. Exceptions are stored in the call status instead of being thrown across the boundary.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceCoreCryptoLogger {
    object log : UniffiCallbackInterfaceCoreCryptoLoggerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            level: RustBuffer.ByValue,
            message: RustBuffer.ByValue,
            context: RustBuffer.ByValue,
            uniffiOutReturn: Pointer?,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle is the key under which the logger was stored in handleMap, so the Kotlin
            // object is found by that number.
            val uniffiObj = FfiConverterTypeCoreCryptoLogger.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.log(
                FfiConverterTypeCoreCryptoLogLevel.lift(level),
                FfiConverterString.lift(message),
                FfiConverterOptionalString.lift(context),
            )
             }
            // log returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // 2 marks an unexpected error; the message is handed back to Rust
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(e.toString())
            }
        }
    }

    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this when it drops its handle, which removes the logger's entry from the
            // map.
            FfiConverterTypeCoreCryptoLogger.handleMap.remove(handle)
        }
    }

    /**
     * Keeping the vtable in a field keeps its JNA callback objects referenced for as long as this
     * object exists.
     */
    internal var vtable = UniffiVTableCallbackInterfaceCoreCryptoLogger.UniffiByValue(
        log as UniffiCallbackInterfaceCoreCryptoLoggerMethod0,
        uniffiFree as UniffiCallbackInterfaceFree,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_core_crypto_ffi_fn_init_callback_vtable_corecryptologger(vtable)
    }
}
