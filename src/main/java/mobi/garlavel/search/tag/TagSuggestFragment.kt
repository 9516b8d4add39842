package mobi.garlavel.search.tag

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.FeedAdapter
import mobi.garlavel.orm.model.SearchItem
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.search.SearchAdapterFragment
import mobi.garlavel.search.data.SearchRepository

/**
 * Tag search tab: lists the tags matching the query and turns a tapped row into a tag search item
 * for the enclosing handler.
 */
class TagSuggestFragment : SearchAdapterFragment<Tag, TagsFeed>(), View.OnClickListener {

    @Inject
    lateinit var repo: SearchRepository<TagsFeed>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReportText(getString(R.string.search_tags_not_found))
    }

    override fun onClick(v: View) {
        val holder = v.tag as? TagViewHolder ?: return
        val tag = holder.content ?: return
        findSearchHandler()?.onSearchItemClick(SearchItem(TAG_SEARCH_TYPE, tag.tag, System.currentTimeMillis()))
    }

    override fun createAdapter(): FeedAdapter<Tag, TagsFeed> = TagsAdapter(requireContext(), this)

    override fun provideSearchRepository(): SearchRepository<TagsFeed> = repo

    companion object {
        const val TAG = "SEARCH_TAG"

        /** A tag search item (see SearchItem.type). */
        private const val TAG_SEARCH_TYPE = 2
    }
}
