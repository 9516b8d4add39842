/*
 * Shows a ban message in a fragment: onCreateView inflates the layout, then onViewCreated fills
 * the text from the "BAN_TEXT" argument and colours it red when "BAN_ACTIVE" is true, white
 * otherwise.
 */
package mobi.garlavel.bans.unification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.bricks.extras.fragment.BaseFragment
import mobi.garlavel.R

class BanAccessFragment : BaseFragment() {

    companion object {
        const val TAG = "BanAccessFragment"
    }

    lateinit var banText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was created without a Bundle, so callers must
        // supply one holding both keys.
        val arguments = requireArguments()

        banText = view.findViewById(R.id.banText)
        banText.text = arguments.getString("BAN_TEXT")

        val isBanActive = arguments.getBoolean("BAN_ACTIVE")
        val color = resources.getColor(if (isBanActive) R.color.red else R.color.white)
        banText.setTextColor(color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ban_access, container, false)
    }
}
