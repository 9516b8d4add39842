/*
 * Sets up the RecyclerView inside a sharing bottom sheet container: its layout manager, padding,
 * fixed-size flag and adapter. The layout depends on two feature criteria and the
 * withoutSocialActions flag. Resource values are read from the activity lazily on first use and
 * reused after that.
 */
package mobi.garlavel.social.share.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.social.share.actions.SharingAdapter
import mobi.garlavel.social.share.actions.ab.SharingPopupCriterion
import mobi.garlavel.util.kotlin.fastLazy

/**
 * A bottom sheet view binder
 */
@FragmentScope
class BottomSheetViewBinder @Inject constructor(
        private val activity: Activity,
        private val feedBarrelCriterion: VerticalFeedBarrelCriterion,
        private val sharingPopupCriterion: SharingPopupCriterion) {

    /* Inner members */

    private val bottomPadding by fastLazy {
        activity.resources.getDimensionPixelSize(R.dimen.sharing_bottom_padding)
    }

    private val columnsCount by fastLazy {
        activity.resources.getInteger(R.integer.bottom_sheet_columns_count)
    }

    private val withoutSocialPadding by fastLazy {
        activity.resources.getDimensionPixelSize(R.dimen.sharing_without_social_padding)
    }

    /* Public methods */

    fun bindBottomSheet(container: View, adapter: SharingAdapter, withoutSocialActions: Boolean = false) {
        val recyclerView = container.findViewById<RecyclerView>(R.id.share_sheet_recycler)
        recyclerView.layoutManager = createLayoutManager(adapter, withoutSocialActions)
        applyPadding(recyclerView, withoutSocialActions)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    /* Inner methods */

    private fun createLayoutManager(adapter: SharingAdapter, withoutSocialActions: Boolean): RecyclerView.LayoutManager {
        // The first condition overrides the flag: with the vertical barrel feed on and the popup
        // without buttons, a grid is used even when withoutSocialActions is true. Otherwise true
        // gives a vertical list and false gives a grid.
        return if (feedBarrelCriterion.isVerticalBarrelFeedEnabled
                && !sharingPopupCriterion.isSharingPopupWithButtons())
            createGridLayoutManager(adapter)
        else if (withoutSocialActions)
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        else
            createGridLayoutManager(adapter)
    }

    private fun createGridLayoutManager(adapter: SharingAdapter): RecyclerView.LayoutManager {
        val manager = GridLayoutManager(activity, columnsCount, RecyclerView.VERTICAL, false)
        // Items the adapter reports as buttons span all columns and other items take one cell;
        // with 4 columns, a button fills a row alone, while four regular actions share one row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isItemIsTheButton(position)) columnsCount else 1
            }
        }
        return manager
    }

    private fun applyPadding(recyclerView: RecyclerView, withoutSocialActions: Boolean) {
        // With no social actions, the padding is the same above and below; otherwise only the
        // bottom is padded.
        if (withoutSocialActions)
            recyclerView.setPadding(0, withoutSocialPadding, 0, withoutSocialPadding)
        else
            recyclerView.setPadding(0, 0, 0, bottomPadding)
    }
}
