/*
 * Controls a gallery feed item that lists open chats and leaves their display to
 * ElementOpenChatsV2Presenter. On attach it rebuilds the chat list from the extra element keyed
 * "open_chats_v2" in the items provider's data. It then hands that list to the presenter in a
 * bundle and decorates the view. Detach only detaches the presenter. Becoming visible tracks a
 * view event, and the layout depends on whether the vertical feed is enabled.
 */
package mobi.garlavel.gallery_new.items.elements.openchats

import android.view.View
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery.content.GalleryItemsProvider
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.openchats.ElementOpenChatsV2Presenter
import mobi.garlavel.gallery.items.elements.utils.ExtraElementsPayloadUtil
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.messenger2.models.Chat

class NewElementsOpenChatsV2ViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val presenter: ElementOpenChatsV2Presenter,
    private val eventsTracker: InnerEventsTracker,
    private val itemsProvider: GalleryItemsProvider,
    private val itemDecorator: ElementItemDecorator,
    private val verticalFeedCriterion: VerticalFeedCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {
    /**
     * Replaced with a new list on every attach, so a second attach starts empty instead of
     * appending to the chats from the previous one.
     */
    private var chats = ArrayList<Chat>()

    override fun attach(view: View) {
        super.attach(view)
        chats = ArrayList()
        ExtraElementsPayloadUtil.getItemExtraElement(itemsProvider.itemsData, "open_chats_v2")
            ?.chatsV2?.let(chats::addAll)
        presenter.attach(view, createBundle {
            set("ElementOpenChatsV2Presenter.ARG_CHATS_LIST", chats)
        })
        itemDecorator.decorate(view)
    }

    override fun detach() {
        presenter.detach()
        super.detach()
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        if (visible) {
            eventsTracker.trackIEOpenChatsViewed()
        }
    }

    override fun getLayoutId() = if (verticalFeedCriterion.isVerticalFeedEnabled) {
        R.layout.fragment_element_headered_list_vertical
    } else {
        R.layout.fragment_element_headered_list
    }
}
