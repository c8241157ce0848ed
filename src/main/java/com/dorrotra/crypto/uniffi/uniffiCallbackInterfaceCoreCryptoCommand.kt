/*
 * Exposes a Kotlin command object to the native Rust library through a vtable of two callbacks,
 * which `register` hands over. `execute` looks up the Kotlin object by handle, runs its suspend
 * `execute` in a coroutine, and reports the outcome through the supplied completion callback.
 * `uniffiFree` removes that same handle from the map that `execute` reads.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object uniffiCallbackInterfaceCoreCryptoCommand
{
    // Callback functions handed to the Rust side.
    internal var vtable: UniffiVTableCallbackInterfaceCoreCryptoCommand.UniffiByValue  = UniffiVTableCallbackInterfaceCoreCryptoCommand.UniffiByValue (
        execute,
        uniffiFree,
    )
    

    internal fun register(lib: UniffiLib) {
        lib.uniffi_core_crypto_ffi_fn_init_callback_vtable_corecryptocommand(vtable)
    }

    // Implementation of `execute` function
    object execute : UniffiCallbackInterfaceCoreCryptoCommandMethod0 {
        override fun callback(
            
            uniffiHandle: Long,
            context: Pointer,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFuture,
        ) {
            // The handle is the key the native side received for this object; `uniffiFree` deletes
            // the same key from this map.
            val uniffiObj = FfiConverterTypeCoreCryptoCommand.handleMap.get(uniffiHandle)

            val makeCall = suspend {
                
              uniffiObj.execute(FfiConverterTypeCoreCryptoContext.lift(context),
              )
            }

            // Success sends a default-constructed call status with no error payload.
            val handleSuccess = { _: Unit ->
                
                val uniffiResult = UniffiForeignFutureStructVoid.UniffiByValue(
                    callStatus = UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }

            val handleError = { callStatus: UniffiRustCallStatus.ByValue ->
                val uniffiResult = UniffiForeignFutureStructVoid.UniffiByValue(
                    callStatus = callStatus,
                )
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)

            }

            // The coroutine runs on its own, so this callback returns right after storing the job;
            // the result reaches the native side only through `uniffiFutureCallback`.
            val job = GlobalScope.launch {
                // Only `Exception` subclasses are caught. `CoreCryptoException` becomes status 1
                // with a lowered error, and any other exception becomes status 2 carrying its
                // `toString` text.
                try {
                    handleSuccess(makeCall())
                } catch(e: Exception) {
                    if (e is CoreCryptoException) {
                        // status 1: error raised by the callback
                        handleError(UniffiRustCallStatus.create(
                            1.toByte(),
                            FfiConverterTypeCoreCryptoError.lower(e)))
                    } else {
                        // status 2: unexpected error
                        handleError(UniffiRustCallStatus.create(
                            2.toByte(),
                            FfiConverterString.lower(e.toString())))
                    }
                }
            }
            // The job is stored so the native side can refer to it later by handle, with
            // `uniffiForeignFutureFreeImpl` given as its release function.
            val handle = uniffiForeignFutureHandleMap.insert(job)
            uniffiOutReturn.uniffiSetValue(UniffiForeignFuture(
                handle = handle,
                free = uniffiForeignFutureFreeImpl,
            ))
        }
    }

    
    // Implementation of uniffiFree
    object uniffiFree : UniffiCallbackInterfaceFree {
        @Throws(InternalException::class)
        override fun callback(handle: Long) {
            FfiConverterTypeCoreCryptoCommand.handleMap.remove(handle)
        }
    }
    
}
