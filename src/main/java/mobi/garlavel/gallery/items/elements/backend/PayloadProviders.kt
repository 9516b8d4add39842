package mobi.garlavel.gallery.items.elements.backend

import javax.inject.Inject
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.TopCreatorsPayloadProvider
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.TopUsersPayloadProvider

/**
 * Every element payload provider; each element type is served by the first provider that
 * supports it.
 */
class PayloadProviders private constructor(
    private val providers: List<IPayloadProvider<*>>
) : List<IPayloadProvider<*>> by providers {

    @Inject
    constructor(
        topUsersPayloadProvider: TopUsersPayloadProvider,
        topCreatorsPayloadProvider: TopCreatorsPayloadProvider
    ) : this(listOf(topUsersPayloadProvider, topCreatorsPayloadProvider))

    /**
     * Throws NoSuchElementException for a type no provider supports; callers check with
     * isSupported first.
     */
    fun getProviderForType(type: String): IPayloadProvider<*> = providers.first { it.isSupported(type) }
}
