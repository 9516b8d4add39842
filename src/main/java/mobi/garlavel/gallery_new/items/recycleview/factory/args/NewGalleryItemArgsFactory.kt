/*
 * Reads the item at the position through AdapterItemDelegate and builds a bundle matching its
 * type, then stamps the item id on it.
 */
package mobi.garlavel.gallery_new.items.recycleview.factory.args

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterAdItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterContentItem
import mobi.garlavel.gallery.adapter.data.GalleryAdapterReportItem
import mobi.garlavel.gallery.items.recycleview.factory.args.GarlaVelViewArgsFactory
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery_new.items.controllers.nativead.NewNativeAdViewController
import mobi.garlavel.gallery_new.items.controllers.report.NewReportViewController

/**
 * Builds the args of the page at an adapter position: the item id for every page, plus what each
 * kind of page reads (content id, ad positions, report text).
 */
@GalleryScope
class NewGalleryItemArgsFactory @Inject constructor(
    private val viewArgsFactory: GarlaVelViewArgsFactory,
    private val adapterItemDelegate: AdapterItemDelegate
) {

    fun createArgs(position: Int): Bundle {
        // A freed or missing slot gets an empty bundle with no ARG_ID.
        val item = adapterItemDelegate.getAdapterItem(position) ?: return Bundle()
        // Content, ad and report items get their own bundles; any other item type starts from an
        // empty one.
        val args = when (item) {
            is GalleryAdapterContentItem -> viewArgsFactory.createArgs(item, Bundle())
            is GalleryAdapterAdItem -> NewNativeAdViewController.createArgs(item.adRecyclerPosition, position)
            is GalleryAdapterReportItem -> NewReportViewController.createArgs(item.report, item.reportItemType?.name)
            else -> Bundle()
        }
        // Written after the type-specific bundle, so it replaces any ARG_ID that bundle already
        // held.
        args.putLong(NewGalleryItemViewController.ARG_ID, item.id)
        return args
    }
}
