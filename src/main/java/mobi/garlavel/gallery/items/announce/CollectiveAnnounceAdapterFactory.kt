package mobi.garlavel.gallery.items.announce

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveAdapter
import mobi.garlavel.gallery.items.elements.collective.ElementCollectiveItemViewHolder

class CollectiveAnnounceAdapterFactory @Inject constructor(
    private val listItemViewBinderProvider: Provider<CollectiveAnnounceItemViewBinder>
) {

    fun createAdapter(): ElementCollectiveAdapter =
        ElementCollectiveAdapter(ViewBinderAdapterDeclarativeFactory {
            // There is a single view type, 0. Every content item uses the staggered grid layout and
            // a binder taken from the provider.
            define(0,
                view(R.layout.content_staggeredgrid_item),
                ::ElementCollectiveItemViewHolder,
                provider(listItemViewBinderProvider)
            )
        })
}
