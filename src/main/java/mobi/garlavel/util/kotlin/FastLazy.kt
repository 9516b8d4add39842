package mobi.garlavel.util.kotlin

/**
 * A lazy without locking, for values read on one thread only (views, presenters).
 */
fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
