/*
 * Decides when gallery item view holders are attached and detached, relative to the pager's
 * central page. bindHolder attaches a holder at once when NewGalleryPositionAttachCondition
 * accepts its position. Otherwise it registers a pager listener that attaches or detaches the
 * holder as the central page moves. Attached holders are tracked in NewGalleryViewHolderStore and
 * take their per-item state from a Bundle passed in through restore. unbindHolder and destroy
 * unregister these listeners, and destroy also empties the store.
 */
package mobi.garlavel.gallery_new.items.recycleview

import android.os.Bundle

import androidx.collection.ArrayMap

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.SoftAssert

import javax.inject.Inject

import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.PagerScrollListener
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider
import mobi.garlavel.gallery.items.recycleview.base.ViewHolderEventManager
import mobi.garlavel.gallery_new.items.recycleview.holder.NewGalleryItemViewHolder
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier

@GalleryScope
class NewGalleryHoldersAttachController @Inject constructor(
    private val galleryViewHolderStore: NewGalleryViewHolderStore,
    private val viewHolderEventManager: ViewHolderEventManager,
    private val pagerScrollNotifier: NewPagerScrollNotifier,
    private val currentPositionPagerProvider: CurrentPositionPagerProvider,
    private val galleryPositionAttachCondition: NewGalleryPositionAttachCondition,
    private val doubleNativeConfig: DoubleNativeConfig,
    appCacheConfig: AppCacheConfig
) {
    /**
     * Bundle of per-item states keyed by gallery item id. Entries are used up as holders attach.
     * It is set by restore and dropped to null as soon as a holder finds no entry.
     */
    private var savedState: Bundle? = null

    // Upper bound of simultaneously attached holders before a soft assert is reported
    private val maxAttachedHolders: Int = appCacheConfig.offscreenPageLimit * HOLDERS_PER_POSITION + MORE_THAN_CURRENT_ITEM

    /**
     * Holds one deferred listener per holder that was out of range when bound. Entries leave only
     * through unbindHolder or destroy, so a listener keeps toggling its holder after it has
     * attached it.
     */
    private val pendingAttachListeners: ArrayMap<NewGalleryItemViewHolder, PagerScrollListener> = ArrayMap()

    /**
     * The holder is added to the store before it is attached, so the size check below counts it.
     * State is restored before the bind event is reported.
     */
    private fun attachHolder(holder: NewGalleryItemViewHolder, position: Int, args: Bundle) {
        // A second attach of the same holder is reported and ignored.
        if (holder.isAttached()) {
            Assert.fail("Gallery holder is already attached")
            return
        }
        galleryViewHolderStore.add(holder)
        // With offscreenPageLimit 3 the limit is 3*2+2 = 8, so a ninth stored holder reports a
        // soft assert, unless double native is enabled.
        if (!doubleNativeConfig.isDoubleNativeEnabled && galleryViewHolderStore.size() > maxAttachedHolders) {
            SoftAssert.fail("to many attached GalleryItemViewHolders :: ${galleryViewHolderStore.getReport()}")
        }
        holder.attach(args)
        restoreHolderState(holder = holder)
        viewHolderEventManager.onBindHolder(holder, position)
    }

    private fun detachHolder(holder: NewGalleryItemViewHolder) {
        // The holder is removed from the store whether or not it was attached.
        galleryViewHolderStore.delete(holder)
        if (holder.isAttached()) {
            // An appeared holder is hidden before it is detached.
            if (holder.isAppeared()) {
                holder.changeVisibility(false)
            }
            holder.detach()
        }
    }

    private fun restoreHolderState(holder: NewGalleryItemViewHolder) {
        if (savedState == null) {
            holder.restoreState(null)
            return
        }

        val holderId = holder.getGalleryItemId().toString()
        val state = savedState!!.getBundle(holderId)

        // A missing entry drops the whole bundle. Holders attached later get null even if their
        // ids were in it.
        if (state == null) {
            holder.restoreState(null)
            savedState = null
        } else {
            holder.restoreState(state)
            // The used entry is removed. A later attach of the same id therefore gets null, and
            // that attach also drops the rest of the bundle.
            savedState!!.remove(holderId)
        }
    }

    fun bindHolder(holder: NewGalleryItemViewHolder, position: Int, args: Bundle) {
        // Validity is judged against the pager's current central position.
        val positionValidToBind = galleryPositionAttachCondition.isPositionValidToBind(position, currentPositionPagerProvider.getCentralPosition())

        if (positionValidToBind) {
            attachHolder(holder = holder, position = position, args = args)
            return
        }

        // A holder already waiting on a listener keeps the position and args it was first bound
        // with, and a repeat bind is ignored.
        if (pendingAttachListeners.containsKey(holder)) {
            return
        }

        // Defers attaching until the central page moves close enough to this holder's position
        val pagerListener = object : PagerScrollListener {
            override fun onCentralPageChanged(oldPosition: Int, newPosition: Int) {
                val isValidToBind = galleryPositionAttachCondition.isPositionValidToBind(position, newPosition)
                when {
                    // Only a change acts. An attached holder is never attached again, and a
                    // detached one is never detached again.
                    isValidToBind && !holder.isAttached() -> {
                        attachHolder(holder = holder, position = position, args = args)
                    }
                    !isValidToBind && holder.isAttached() -> {
                        detachHolder(holder = holder)
                    }
                }
            }
        }

        pendingAttachListeners[holder] = pagerListener
        pagerScrollNotifier.registerListenerWithPriority(listener = pagerListener)
    }

    fun destroy() {
        // Every deferred listener is unregistered, so none can attach holders after destroy. The
        // store is then cleared without detaching the holders it still holds.
        for (listener in pendingAttachListeners.values) {
            pagerScrollNotifier.unregisterListener(listener)
        }
        pendingAttachListeners.clear()
        galleryViewHolderStore.destroy()
    }

    fun unbindHolder(holder: NewGalleryItemViewHolder) {
        if (pendingAttachListeners.containsKey(holder)) {
            // The !! is covered by the containsKey check just above.
            val pagerListener = pendingAttachListeners.remove(holder)!!
            pagerScrollNotifier.unregisterListener(pagerListener)
        }
        detachHolder(holder)
    }

    fun restore(state: Bundle?) {
        // The bundle is read only as holders attach later, so restore has to come before those
        // binds for their state to apply.
        savedState = state
    }

    private companion object {
        private const val HOLDERS_PER_POSITION = 2
        private const val MORE_THAN_CURRENT_ITEM = 2
    }
}
