/*
 * Chooses the cleaner implementation on each call by probing for the JDK class: if Class.forName
 * finds it, the JDK cleaner is built, otherwise the JNA one. Both wrap their library's Cleanable,
 * so callers only ever see UniffiCleaner.Cleanable.
 */
package com.dorrotra.crypto.uniffi

/**
 * java.lang.ref.Cleaner where the runtime has it (Java 9+, Android 13+), else JNA's own cleaner.
 */
internal fun UniffiCleaner.Companion.create(): UniffiCleaner =
    try {
        // Only the lookup matters and its result is discarded; a missing class throws
        // ClassNotFoundException, which selects the fallback.
        Class.forName("java.lang.ref.Cleaner")
        JavaLangRefCleaner()
    } catch (e: ClassNotFoundException) {
        UniffiJnaCleaner()
    }

private class JavaLangRefCleaner : UniffiCleaner {
    val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))
}

private class JavaLangRefCleanable(val cleanable: java.lang.ref.Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}

private class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}

private class UniffiJnaCleanable(private val cleanable: com.sun.jna.internal.Cleaner.Cleanable) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
