/*
 * Keeps the content, the smiles-hidden flag and the tag listener in fields that outlive the view.
 * bind copies them into the views only while those exist. The views are looked up in onViewCreated
 * and dropped in onDestroyView. Updates that arrive with no view are stored and applied by the
 * bind in onViewCreated. fillArgs writes the tracking value into a Bundle, creating one when given
 * null.
 */
package mobi.garlavel.gallery.summary

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import mobi.garlavel.R
import mobi.garlavel.gallery.tag.GalleryTagListener
import mobi.garlavel.rest.content.GarlaVel

/**
 * The top panel over a post: its author, title, tags and smiles. Tapping a tag goes to the tag
 * listener. The smiles count can be hidden for posts whose counters are not shown.
 */
class MemeSummaryFragment : Fragment() {

    companion object {
        private const val ARG_FROM = "mobi.garlavel.gallery.summary.MemeSummaryFragment.ARG_FROM"

        /**
         * Writes the tracking "from" value into the given arguments (or new ones).
         */
        @JvmStatic
        fun fillArgs(args: Bundle?, from: String?): Bundle = (args ?: Bundle()).apply {
            putString(ARG_FROM, from)
        }
    }

    /**
     * Read when a tag is tapped, not when tags are built. A listener set after binding still
     * receives clicks.
     */
    private var tagListener: GalleryTagListener? = null
    private var content: GarlaVel? = null
    private var smilesHidden = false

    /**
     * These are non-null only between onViewCreated and onDestroyView. Every bind step checks
     * them, so calls made without a view only store state.
     */
    private var authorView: TextView? = null
    private var titleView: TextView? = null
    private var smilesView: TextView? = null
    private var tagsContainer: LinearLayout? = null

    fun setTagListener(listener: GalleryTagListener?) {
        tagListener = listener
    }

    /**
     * Binds at once when a view exists; otherwise onViewCreated binds the stored content later.
     */
    fun onMemeSummaryUpdated(content: GarlaVel) {
        this.content = content
        bind()
    }

    fun setSmilesHidden(hidden: Boolean) {
        smilesHidden = hidden
        bindSmiles()
    }

    /**
     * Same effect as setSmilesHidden.
     */
    fun updateSmilesState(hidden: Boolean) = setSmilesHidden(hidden)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.meme_summary_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authorView = view.findViewById(R.id.memeSummaryAuthor)
        titleView = view.findViewById(R.id.memeSummaryTitle)
        smilesView = view.findViewById(R.id.memeSummarySmiles)
        tagsContainer = view.findViewById(R.id.memeSummaryTags)
        bind()
    }

    override fun onDestroyView() {
        authorView = null
        titleView = null
        smilesView = null
        tagsContainer = null
        super.onDestroyView()
    }

    private fun bind() {
        // With no content yet, the views keep their layout defaults.
        val content = content ?: return
        authorView?.text = content.creator?.nick.orEmpty()
        titleView?.let {
            it.text = content.title.orEmpty()
            // The title is hidden when it is null or empty.
            it.visibility = if (TextUtils.isEmpty(content.title)) View.GONE else View.VISIBLE
        }
        tagsContainer?.let { container ->
            container.removeAllViews()
            content.tags.orEmpty().forEach { tag -> container.addView(createTagView(container, tag)) }
        }
        bindSmiles()
    }

    private fun bindSmiles() {
        val smilesView = smilesView ?: return
        val content = content
        // The hidden flag wins. Counters are also hidden when the content has no num.
        if (smilesHidden || content?.num == null) {
            smilesView.visibility = View.GONE
        } else {
            smilesView.visibility = View.VISIBLE
            // The count is passed twice: first to pick the plural form, then as the format
            // argument.
            smilesView.text = resources.getQuantityString(R.plurals.meme_summary_smiles, content.num.smiles, content.num.smiles)
        }
    }

    private fun createTagView(container: ViewGroup, tag: String): TextView =
        (LayoutInflater.from(container.context).inflate(R.layout.meme_summary_tag, container, false) as TextView).apply {
            // "cats" shows as "#cats", but the listener receives the bare "cats".
            text = "#$tag"
            setOnClickListener { tagListener?.onTagClicked(tag) }
        }
}
