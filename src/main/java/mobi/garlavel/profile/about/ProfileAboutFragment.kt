/*
 * Fragment that inflates the about layout and passes the view and its arguments to
 * ProfileAboutPresenter, which does all the filling. fillArgs delegates to the presenter, so the
 * keys the presenter reads are the keys it wrote.
 */
package mobi.garlavel.profile.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.content.User

/**
 * The details of a profile: avatar, nick, description and the featured count. Its arguments come
 * from [fillArgs].
 */
class ProfileAboutFragment : Fragment() {

    @Inject
    lateinit var presenter: ProfileAboutPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was added without a Bundle, such as the one
        // fillArgs builds.
        presenter.attach(view, requireArguments())
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, while the view it was attached to
        // still exists.
        presenter.detach()
        super.onDestroyView()
    }

    companion object {
        fun fillArgs(user: User): Bundle = ProfileAboutPresenter.fillArgs(user)
    }
}
