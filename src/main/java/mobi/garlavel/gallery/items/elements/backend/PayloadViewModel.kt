/*
 * Activity-scoped view model that hands out element payloads by type from the injected providers,
 * starting a load when the criterion asks for one. It copies each payload it reads into the saved
 * state, so a later read can still return it after the provider holds nothing. init must run
 * before any other call, because providers and payloadCriterion are lateinit. clearAll, clearModel
 * and onCleared clear the providers.
 */
package mobi.garlavel.gallery.items.elements.backend

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.arch.view.model.commons.getData
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement

@ActivityScope
class PayloadViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    companion object {
        private const val PAYLOAD_SAVING_KEY = "mobi.garlavel.gallery.items.elements.backend.key"
    }

    private lateinit var providers: PayloadProviders
    private lateinit var payloadCriterion: PayloadCriterion

    fun clearAll() = providers.forEach { it.clear() }

    fun clearModel(@ExtraElement.ExtraElementType type: String) = providers.getProviderForType(type).clear()

    override fun onCleared() {
        clearAll()
        super.onCleared()
    }

    /**
     * Returns the LiveData's current payload and saves it under the type's key. When there is none
     * yet, it returns the last saved value, which may be null. Because it goes through
     * getPayloadData, the call may also start a load.
     */
    fun <T> getPayload(@ExtraElement.ExtraElementType type: String): T? {
        val live: LiveData<Resource<T>> = getPayloadData(type)

        val data = live.getData()

        return data?.also { savePayload(type, it) } ?: getSavedPayload(type)
    }


    fun <T> getPayloadData(@ExtraElement.ExtraElementType type: String): LiveData<Resource<T>> {
        val payloadProvider = providers.getProviderForType(type)

        if (payloadCriterion.shouldLoadPayload(type)) {
            payloadProvider.load(type)
        }

        // Unchecked cast: the caller's T must match the payload type of the provider behind this
        // element type.
        return payloadProvider[type] as LiveData<Resource<T>>
    }

    fun init(providers: PayloadProviders, payloadCriterion: PayloadCriterion) {
        this.providers = providers
        this.payloadCriterion = payloadCriterion
    }

    /**
     * Loads without asking the criterion, so it also reloads a type that has already succeeded or
     * failed.
     */
    fun load(@ExtraElement.ExtraElementType type: String) {
        providers.getProviderForType(type).load(type)
    }

    private fun <T> getSavedPayload(@ExtraElement.ExtraElementType type: String): T? = savedState.get(formatKey(type))

    private fun <T> savePayload(@ExtraElement.ExtraElementType type: String, payload: T) {
        savedState.set(formatKey(type), payload)
    }

    /**
     * Type "top_creators" gives "mobi.garlavel.gallery.items.elements.backend.key.top_creators".
     */
    private fun formatKey(@ExtraElement.ExtraElementType type: String) = "$PAYLOAD_SAVING_KEY.$type"
}
