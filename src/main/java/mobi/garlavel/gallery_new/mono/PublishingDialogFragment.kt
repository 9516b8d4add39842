package mobi.garlavel.gallery_new.mono

import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import javax.inject.Inject
import mobi.garlavel.app.Navigator
import mobi.garlavel.fragment.AlertDialogFragment
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.main.menu.MainMenuItem

class PublishingDialogFragment : AlertDialogFragment() {

    @Inject
    lateinit var hideCollectiveCriterion: HideCollectiveCriterion

    @Inject
    lateinit var recommendedFeedCriterion: RecommendedFeedCriterion

    @Inject
    lateinit var rootMenuItemProvider: RootMenuItemProvider

    /**
     * Puts the texts into the arguments the alert is built from; a null title or negative text
     * leaves that part out.
     */
    fun setInstanceParams(message: String, title: String?, positiveText: String, negativeText: String?) {
        arguments = bundleOf(
            ARG_TITLE to title,
            ARG_MESSAGE to message,
            ARG_POSITIVE to positiveText,
            ARG_NEGATIVE to negativeText,
        )
    }

    override fun onPositiveClicked() {
        dismissAllowingStateLoss()
    }

    override fun onNegativeClicked() {}

    private fun resolveMenuItem(): MainMenuItem {
        // Collective is chosen only when it is not hidden and the recommended feed is off;
        // otherwise the provider picks the root item.
        return if (!hideCollectiveCriterion.isCollectiveHidden()
            && !recommendedFeedCriterion.isRecommendedFeedEnabled
        ) {
            MainMenuItem.COLLECTIVE
        } else rootMenuItemProvider.provideRootMainMenuItem()
    }

    /**
     * Runs on every dismissal, including the one from the positive button, and opens the
     * main menu unless the activity is being recreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        val item: MainMenuItem = resolveMenuItem()
        val intent: Intent = Navigator.navigateToMenu(requireContext(), item)
        requireContext().startActivity(intent)
    }
}
