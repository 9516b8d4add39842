/*
 * Caches an initializer's result on first read of value, without locking; clearValue forces the
 * next read to recompute, while reset also drops the initializer.
 */
package mobi.garlavel.common.extensions

internal class UnsafeLazy<T>(private var initializer: (() -> T)?) : Lazy<T> {

    private var cachedValue: Any? = UNINITIALIZED

    fun reset() {
        clearValue()
        initializer = null
    }

    override val value: T
        get() {
            if (cachedValue == UNINITIALIZED) {
                // After reset the initializer is null, so this throws; value must not be read
                // after reset.
                cachedValue = initializer!!()
            }
            @Suppress("UNCHECKED_CAST")
            return cachedValue as T
        }

    fun clearValue() {
        cachedValue = UNINITIALIZED
    }

    override fun isInitialized(): Boolean = cachedValue != UNINITIALIZED

    /**
     * A private sentinel, so an initializer that returns null still counts as cached.
     */
    private object UNINITIALIZED
}
