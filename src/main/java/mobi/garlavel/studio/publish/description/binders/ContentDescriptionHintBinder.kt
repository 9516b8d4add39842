package mobi.garlavel.studio.publish.description.binders

import android.view.View
import android.widget.TextView
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The hint under the description field: how to write a description, shown while it is empty.
 */
class ContentDescriptionHintBinder @Inject constructor() {

    fun bind(view: View, description: String) {
        view.findViewById<TextView>(R.id.tvDescriptionHint).visibility =
            if (description.isEmpty()) View.VISIBLE else View.GONE
    }
}
