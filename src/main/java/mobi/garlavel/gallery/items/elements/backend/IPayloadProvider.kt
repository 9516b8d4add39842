package mobi.garlavel.gallery.items.elements.backend

import androidx.lifecycle.LiveData
import mobi.garlavel.messenger.repository.livedata.Resource

/**
 * Loads the extra payload of the element types it supports (top users, top creators) and keeps
 * it per type.
 */
interface IPayloadProvider<T> {

    fun isSupported(type: String): Boolean

    operator fun get(type: String): LiveData<Resource<T>>

    fun load(type: String)

    fun clear()
}
