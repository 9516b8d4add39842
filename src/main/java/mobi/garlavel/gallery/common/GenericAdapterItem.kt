package mobi.garlavel.gallery.common

/**
 * A list row with typed data (or none) and a view type.
 */
data class GenericAdapterItem<T>(
    val data: T?,
    val viewType: Int
) {

    constructor(viewType: Int) : this(null, viewType)

    fun hasData(): Boolean = data != null
}
