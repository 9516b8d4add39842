/*
 * Holds the session's extra elements in a LiveData and reloads them each time a session is
 * validated. A load asks the repository for the supported types minus any type removed during the
 * session. The result is delivered on the main thread to one shared observer, whose LiveData both
 * getters and removeElement read. Expiry always clears the observer, but it keeps the removed
 * types when the expiry comes from auth.
 */
package mobi.garlavel.extraElements.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dagger.Lazy

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.session.UISessionDataManager
import mobi.garlavel.arch.view.model.commons.getData
import mobi.garlavel.common.mobi.garlavel.extraElements.supported.SupportedExtraElementsProvider
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement
import mobi.garlavel.util.rx.LiveDataObserver

@Singleton
class ElementsUISessionDataManager @Inject constructor(
    private val elementsRepository: Lazy<ExtraElementsRepository>,
    private val supportedExtraElementsProvider: SupportedExtraElementsProvider
) : UISessionDataManager {

    // Types removed during the session; they are not loaded again until the session expires without auth
    private val removedTypes: MutableSet<String> = HashSet()
    /**
     * The same observer is reused for every load, so each validation feeds the LiveData that
     * extraElements exposes.
     */
    private var elementsObserver = LiveDataObserver<List<ExtraElement>>(MutableLiveData())

    override fun onSessionValidated(isFromAuth: Boolean) {
        elementsRepository.get()
            .loadExtraElements(
                supportedExtraElementsProvider.provideSupportedTypes()
                    .filterNot { it in removedTypes }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(elementsObserver)
    }

    override fun onSessionExpired(isFromAuth: Boolean) {
        if (!isFromAuth) {
            removedTypes.clear()
        }
        elementsObserver.clear()
    }

    /**
     * The type is recorded first, so the next load skips it even if no list has arrived yet.
     * Returns true only if the current list held an element of that type. The list is changed in
     * place, and no new value is set on the LiveData.
     */
    fun removeElement(@ExtraElement.ExtraElementType type: String): Boolean {
        removedTypes.add(type)
        return (elementsObserver.liveData.value
            ?.let { resource ->
                (resource.data as MutableList<ExtraElement>?)?.removeAll { it.type == type }
            } ?: false)
    }

    /**
     * An empty list is returned while no data has arrived.
     */
    val currentExtraElements: List<ExtraElement> get() = extraElements.getData() ?: emptyList()
    val extraElements: LiveData<Resource<List<ExtraElement>>> get() =
        elementsObserver.liveData as LiveData<Resource<List<ExtraElement>>>
}
