/*
 * Lets callers release several values at once; null or non-Disposable arguments are skipped.
 */
package com.dorrotra.crypto.uniffi

public interface Disposable {
    public fun destroy()
    public companion object {
        public fun destroy(vararg args: Any?) {
            args.filterIsInstance<Disposable>()
                .forEach(Disposable::destroy)
        }
    }
}
