/*
 * Shows ranked users as list rows: setting users wraps each TopUser as an adapter item of one view
 * type, and Factory maps that type to a row layout, holder and binder.
 */
package mobi.garlavel.gallery.items.elements.users.top.users

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.R
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory
import mobi.garlavel.arch.view.adapter.ViewBinderRecyclerViewAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * The rows of the top accounts element, one per ranked user.
 */
class TopUsersAdapter(
    factory: ViewBinderRecyclerViewAdapter.Factory
) : ViewBinderRecyclerViewAdapter(factory) {

    /**
     * Setting the list replaces every row at once.
     */
    var users: List<TopUser> = emptyList()
        set(value) {
            field = value
            // Every item gets the same view type, so one binder definition serves all rows, and
            // list order is kept.
            items = value.mapTo(mutableListOf<GenericAdapterItem<*>>()) { GenericAdapterItem(it, USER_VIEW_TYPE) }
            // Redraws all rows without diffing.
            notifyDataSetChanged()
        }

    class Factory @Inject constructor(
        private val viewBinderProvider: Provider<TopUserViewBinder>,
        private val criterion: VerticalFeedCriterion
    ) {

        fun create(): TopUsersAdapter = TopUsersAdapter(ViewBinderAdapterDeclarativeFactory {
            // The layout is picked once, when create runs; a later change of the vertical feed
            // criterion needs a new adapter.
            define(
                USER_VIEW_TYPE,
                view(if (criterion.isVerticalFeedEnabled) R.layout.element_top_user_item_vertical else R.layout.element_top_user_item),
                ::TopUserViewHolder,
                provider(viewBinderProvider)
            )
        })
    }

    private companion object {
        const val USER_VIEW_TYPE = 0
    }
}
