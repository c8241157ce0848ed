/*
 * Lets native Rust code await a Kotlin EpochObserver. epochChanged starts the observer call as a
 * coroutine and returns at once. It hands Rust a future handle through uniffiOutReturn. When the
 * coroutine ends, it reports success or an error status through uniffiFutureCallback along with
 * uniffiCallbackData. uniffiFree and register work as they do for the logger.
 */
package com.dorrotra.crypto.uniffi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object uniffiCallbackInterfaceEpochObserver {
    object epochChanged : UniffiCallbackInterfaceEpochObserverMethod0 {
        override fun callback(
            uniffiHandle: Long,
            conversationId: RustBuffer.ByValue,
            epoch: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFuture,
        ) {
            val uniffiObj = FfiConverterTypeEpochObserver.handleMap.get(uniffiHandle)
            // The call is a suspend lambda so that it can run inside the coroutine. The
            // conversation id arrives as a byte buffer and the epoch as a signed Long, which is
            // lifted to ULong.
            val makeCall = suspend { ->
                uniffiObj.`epochChanged`(
                    FfiConverterByteArray.lift(conversationId),
                    FfiConverterULong.lift(epoch),
                )
            }

            // write() copies the structure's fields into native memory before Rust reads them, and
            // success sends a default call status.
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureStructVoid.UniffiByValue(
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }

            // Both error paths go through here, and the status built by the catch block is passed
            // on unchanged.
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(
    uniffiCallbackData,
    UniffiForeignFutureStructVoid.UniffiByValue(callStatus),
    )
            }

            // GlobalScope ties the job to no caller scope, so this callback returns before the
            // observer call finishes.
            val uniffiJob = GlobalScope.launch {
                try {
                    uniffiHandleSuccess(makeCall())
                } catch (e: Exception) {
                    // 1 marks a declared error, 2 an unexpected one
                    if (e is EpochChangedReportingException) {
                        uniffiHandleError(
                            UniffiRustCallStatus.create(
                                1,
                                FfiConverterTypeEpochChangedReportingError.lower(e),
                            )
                        )
                    } else {
                        uniffiHandleError(
                            UniffiRustCallStatus.create(
                                2,
                                FfiConverterString.lower(e.toString()),
                            )
                        )
                    }
                }
            }
            // The job is stored in a handle map, and only the numeric handle crosses to Rust.
            val uniffiForeignFuture = uniffiForeignFutureHandleMap.insert(uniffiJob)
            // The future is written into the out parameter because the callback itself returns
            // nothing. It carries uniffiForeignFutureFreeImpl so that Rust can release the handle.
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFuture(
                    uniffiForeignFuture,
                    uniffiForeignFutureFreeImpl
                )
            )
        }
    }

    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeEpochObserver.handleMap.remove(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceEpochObserver.UniffiByValue(
        epochChanged as UniffiCallbackInterfaceEpochObserverMethod0,
        uniffiFree as UniffiCallbackInterfaceFree,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_core_crypto_ffi_fn_init_callback_vtable_epochobserver(vtable)
    }
}
