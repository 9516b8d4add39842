/*
 * Inflates the shared intro page layout and puts the third page's text into its text view; the
 * intro pages differ only in the string they show.
 */
package mobi.garlavel.map.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import mobi.garlavel.R

/**
 * Page 3 of the map intro: staying anonymous.
 */
class IntroFragment3 : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_map_intro_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is set here because the inflated view exists only from this point on.
        view.findViewById<TextView>(R.id.mapIntroPageText).setText(R.string.map_intro_page_3)
    }
}
