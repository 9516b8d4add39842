package mobi.garlavel.search.tag

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.TintUtils
import mobi.garlavel.R
import mobi.garlavel.gallery.FeedAdapter
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.rest.content.TagsFeed

/**
 * The tags found by a search: each row shows the tag with the tag mark and how often it is used. A
 * row is tagged with its holder, so the shared click listener gets the tag back.
 */
class TagsAdapter(
    context: Context,
    private val clickListener: View.OnClickListener
) : FeedAdapter<Tag, TagsFeed>(context) {

    private val resources = context.resources
    private val tagMark: Drawable =
        checkNotNull(TintUtils.getTintedDrawableFromResources(context, R.drawable.hashtag, R.color.white_alpha75))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_list_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = getItem(position).data as Tag
        val caption = resources.getQuantityString(R.plurals.search_tag_uses, tag.uses, tag.uses)
        (holder as TagViewHolder).bind(tag, clickListener, tag.tag, caption, tagMark)
    }

    override fun initializeFeedContainer(): TagsFeed = TagsFeed()

    override fun getItemId(position: Int): Long = position.toLong()
}
