/*
 * Decides, from the current value of the provider's LiveData for an element type, whether that
 * element can be shown and whether a load should start.
 */
package mobi.garlavel.gallery.items.elements.backend

import javax.inject.Inject
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.extraElements.ExtraElement

/**
 * Responsible for decision making within construction for showing compilation elements
 */
class PayloadCriterion @Inject constructor(private val providers: PayloadProviders) {

    fun canShowElement(@ExtraElement.ExtraElementType type: String) =
            Resource.isSuccessWithData(getResource(providers, type))

    /**
     * Returns false when no provider supports the type. Otherwise it asks for a load only when the
     * resource is not success with data, not loading and not error, so a failed type is not
     * reloaded through this path.
     */
    fun shouldLoadPayload(@ExtraElement.ExtraElementType type: String): Boolean {
        return if (providers.none { it.isSupported(type) }) {
            false
        } else {
            val resource = getResource(providers, type)
            !Resource.isSuccessWithData(resource) && !Resource.isLoading(resource) && !Resource.isError(resource)
        }
    }

    private fun getResource(payloadProviders: PayloadProviders, @ExtraElement.ExtraElementType type: String) =
            payloadProviders.getProviderForType(type)[type].value

}
