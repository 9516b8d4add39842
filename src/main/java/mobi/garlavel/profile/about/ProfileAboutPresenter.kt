/*
 * Shows a user's profile details screen. fillArgs puts the User into a Bundle, and attach reads it
 * back and hands it to ProfileAboutViewBinder to fill the views. attachInternal sets up the
 * clicks: the close button, the details area and the root all leave the screen through
 * RootNavigationController. The featured count opens the featured grid for the same user.
 */
package mobi.garlavel.profile.about

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.rest.content.User

@FragmentScope
class ProfileAboutPresenter @Inject constructor(
    private val profileAboutViewBinder: ProfileAboutViewBinder,
    private val rootNavigationController: RootNavigationController,
    private val recommendedFeedCriterion: RecommendedFeedCriterion
) : DefaultViewPresenter<ProfileAboutViewHolder>() {

    private lateinit var user: User

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        // Throws IllegalArgumentException with this message when the args hold no User under
        // USER_KEY, for example when the Bundle was not built with fillArgs.
        user = requireNotNull(args.getParcelable<User>(USER_KEY)) { "user is not presented in the args" }

        profileAboutViewBinder.bindData(viewHolder, user)
    }

    override fun createViewHolder(view: View): ProfileAboutViewHolder {
        return ProfileAboutViewHolder(view)
    }

    override fun ProfileAboutViewHolder.attachInternal(args: Bundle) {
        imageViewDetailsCloseButton.setOnClickListener { exit() }
        dataViewDetails.setOnClickListener { exit() }
        contentRoot.setOnClickListener { exit() }
        // The featured count only gets a click handler when the recommended feed is off, which is
        // the same condition the binder checks before showing the count.
        if (!recommendedFeedCriterion.isRecommendedFeedEnabled) {
            textViewDetailsFeaturedCount.setOnClickListener { openFeaturedGrid() }
        }
    }

    private fun openFeaturedGrid() {
        // Sends the stored user to the grid under the "FEATURED_USER_PROFILE" key.
        val bundle = BundleBuilder().set("FEATURED_USER_PROFILE", user).bundle
        rootNavigationController.navigateTo("UserFeaturedGridFragment", bundle)
    }

    private fun exit() {
        rootNavigationController.exit()
    }

    companion object {
        /**
         * The fully qualified class name serves as the key, and both fillArgs and attach use it.
         */
        private const val USER_KEY =
            "mobi.garlavel.profile.about.ProfileAboutPresenter"

        fun fillArgs(user: User) = Bundle().apply {
            putParcelable(USER_KEY, user)
        }
    }
}
