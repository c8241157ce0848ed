/*
 * Lets native code call a Kotlin MlsTransport implementation asynchronously. Each entry point uses
 * the incoming handle to find the registered object in FfiConverterTypeMlsTransport.handleMap. It
 * then runs the suspend method in a coroutine on GlobalScope and reports the result or failure
 * through the supplied completion callback, tagged with uniffiCallbackData. The launched job is
 * stored in uniffiForeignFutureHandleMap, and that handle is returned through uniffiOutReturn
 * along with uniffiForeignFutureFreeImpl. Native code reaches these entry points through the
 * vtable that register installs.
 */
package com.dorrotra.crypto.uniffi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object uniffiCallbackInterfaceMlsTransport {
    /**
     * Native entry point for sending a commit bundle; the raw buffer argument is lifted as a
     * CommitBundle.
     */
    internal object sendCommitBundle : UniffiCallbackInterfaceMlsTransportMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `commitBundle`: RustBuffer.ByValue,
            `uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,
            `uniffiCallbackData`: Long,
            `uniffiOutReturn`: UniffiForeignFuture,
        ) {
            // The lookup runs synchronously on the calling thread, before any coroutine starts.
            val uniffiObj = FfiConverterTypeMlsTransport.handleMap.get(`uniffiHandle`)
            // Deferring the lift into this lambda means a malformed buffer throws inside the
            // coroutine, where the catch turns it into an error status rather than failing the
            // native call.
            val makeCall = suspend { ->
                uniffiObj.`sendCommitBundle`(
                    FfiConverterTypeCommitBundle.lift(`commitBundle`),
                )
            }
            // On success the response is lowered into a RustBuffer and paired with a
            // default-constructed call status; write() pushes the struct's fields out before the
            // struct goes to the callback.
            val uniffiHandleSuccess = { `returnValue`: MlsTransportResponse ->
                val uniffiResult =
                    UniffiForeignFutureStructRustBuffer.UniffiByValue(
                        FfiConverterTypeMlsTransportResponse.lower(`returnValue`),
                        UniffiRustCallStatus.ByValue(),
                    )
                uniffiResult.write()
                `uniffiFutureCallback`.callback(`uniffiCallbackData`, uniffiResult)
            }
            // On failure the result buffer is left empty and only the status carries information.
            val uniffiHandleError = { uniffiCallStatus: UniffiRustCallStatus.ByValue ->
                `uniffiFutureCallback`.callback(
                    `uniffiCallbackData`,
                    UniffiForeignFutureStructRustBuffer.UniffiByValue(
                        RustBuffer.ByValue(),
                        uniffiCallStatus,
                    ),
                )
            }
            // launch returns at once, so this callback returns to native code before the transport
            // call has finished.
            val uniffiJob =
                GlobalScope.launch {
                    try {
                        // Exceptions from lifting, from the method itself, or from lowering the
                        // response all reach the catch below.
                        uniffiHandleSuccess(makeCall())
                    } catch (e: kotlin.Exception) {
                        // The message sent back is the exception's toString(), lowered as a
                        // string.
                        uniffiHandleError(
                            UniffiRustCallStatus.create(
                                // unexpected error status
                                2.toByte(),
                                FfiConverterString.lower(e.toString()),
                            ),
                        )
                    }
                }

            // Return the handle
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFuture(
                    handle = uniffiForeignFutureHandleMap.insert(uniffiJob),
                    free = uniffiForeignFutureFreeImpl,
                ),
            )
        }
    }

    /**
     * Same flow as sendCommitBundle, except the argument is lifted as a plain byte array.
     */
    internal object sendMessage : UniffiCallbackInterfaceMlsTransportMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `mlsMessage`: RustBuffer.ByValue,
            `uniffiFutureCallback`: UniffiForeignFutureCompleteRustBuffer,
            `uniffiCallbackData`: Long,
            `uniffiOutReturn`: UniffiForeignFuture,
        ) {
            val uniffiObj = FfiConverterTypeMlsTransport.handleMap.get(`uniffiHandle`)
            val makeCall = suspend { ->
                uniffiObj.`sendMessage`(
                    FfiConverterByteArray.lift(`mlsMessage`),
                )
            }
            val uniffiHandleSuccess = { `returnValue`: MlsTransportResponse ->
                val uniffiResult =
                    UniffiForeignFutureStructRustBuffer.UniffiByValue(
                        FfiConverterTypeMlsTransportResponse.lower(`returnValue`),
                        UniffiRustCallStatus.ByValue(),
                    )
                uniffiResult.write()
                `uniffiFutureCallback`.callback(`uniffiCallbackData`, uniffiResult)
            }
            val uniffiHandleError = { uniffiCallStatus: UniffiRustCallStatus.ByValue ->
                `uniffiFutureCallback`.callback(
                    `uniffiCallbackData`,
                    UniffiForeignFutureStructRustBuffer.UniffiByValue(
                        RustBuffer.ByValue(),
                        uniffiCallStatus,
                    ),
                )
            }
            val uniffiJob =
                GlobalScope.launch {
                    try {
                        uniffiHandleSuccess(makeCall())
                    } catch (e: kotlin.Exception) {
                        uniffiHandleError(
                            UniffiRustCallStatus.create(
                                // unexpected error status
                                2.toByte(),
                                FfiConverterString.lower(e.toString()),
                            ),
                        )
                    }
                }

            // Return the handle
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFuture(
                    handle = uniffiForeignFutureHandleMap.insert(uniffiJob),
                    free = uniffiForeignFutureFreeImpl,
                ),
            )
        }
    }

    /**
     * Called when native code releases the object; afterwards, lookups with that handle no longer
     * reach it.
     */
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeMlsTransport.handleMap.remove(handle)
        }
    }

    /**
     * Entries are positional, so their order decides which native slot each callback fills.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceMlsTransport.UniffiByValue(
            sendCommitBundle,
            sendMessage,
            uniffiFree,
        )

    // Registers the callback vtable with the native library.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_core_crypto_ffi_fn_init_callback_vtable_mlstransport(vtable)
    }
}
