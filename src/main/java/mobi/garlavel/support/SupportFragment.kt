package mobi.garlavel.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import butterknife.Unbinder
import java.util.Calendar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.social.share.link.LinkShareData
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController
import mobi.garlavel.support.datadeletion.mvi.DataDeletionMviArchCriterion
import mobi.garlavel.support.datadeletion.mvi.ui.platform.CreateDataDeletionRequestFragment2
import mobi.garlavel.support.installation.RecreateInstallationPresenter

/**
 * The support screen: FAQ, community guidelines, terms, privacy, feedback, rating and sharing the
 * app, and the request to delete one's data. Items a project does not offer are hidden.
 */
class SupportFragment : ToolbarFragment() {

    @Inject
    lateinit var mSharePopupViewController: NonContentSharePopupViewController

    @Inject
    lateinit var mFunnyAppFeaturesHelper: GarlaVelAppFeaturesHelper

    @Inject
    lateinit var mLegalInfoInteractor: LegalInfoInteractor

    @Inject
    lateinit var mSupportCriterion: SupportCriterion

    @Inject
    lateinit var mDataDeletionMviArchCriterion: DataDeletionMviArchCriterion

    @Inject
    lateinit var mRecreateInstallationPresenter: RecreateInstallationPresenter

    lateinit var mToolbar: Toolbar
    lateinit var mCopyrightText: TextView
    lateinit var supportButtonFaq: View
    lateinit var supportButtonGuidelines: View
    lateinit var viewGuidelinesSeparator: View
    lateinit var mSupportButtonPrivacy: View
    lateinit var mSupportButtonPrivacySeparator: View
    lateinit var ivMadeWithFun: View
    lateinit var btnRequestPrivacyDeletion: View
    lateinit var viewRequestPrivacyDivider: View
    lateinit var rateButton: View

    /**
     * Kept so onDestroyView can release the view binding. It is null while there is no view.
     */
    private var unbinder: Unbinder? = null

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.support_title))
            .navIconRes(R.drawable.arrow_back)
    }

    /**
     * Binds this fragment to the inflated view before returning it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_support, container, false)
            .also { unbinder = ButterKnife.bind(this, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVisible(supportButtonFaq, mSupportCriterion.isFaqEnabled())
        // Guidelines and data deletion each use one flag for both the button and its separator, so
        // the two show or hide together.
        val guidelines = mSupportCriterion.isGuidelinesEnabled()
        setVisible(supportButtonGuidelines, guidelines)
        setVisible(viewGuidelinesSeparator, guidelines)
        setVisible(rateButton, mSupportCriterion.isRateAppEnabled())
        val dataDeletion = mSupportCriterion.isDataDeletionRequestEnabled()
        setVisible(btnRequestPrivacyDeletion, dataDeletion)
        setVisible(viewRequestPrivacyDivider, dataDeletion)
        setVisible(ivMadeWithFun, mSupportCriterion.isMadeWithFunEnabled())
        mCopyrightText.text = getString(
            R.string.support_copyright_text,
            Calendar.getInstance().get(Calendar.YEAR),
            getString(R.string.app_name)
        )
        mSharePopupViewController.attach()
        // The presenter gets the fragment arguments, or an empty bundle when there are none.
        mRecreateInstallationPresenter.attach(view, arguments ?: Bundle())
    }

    override fun onDestroyView() {
        // Detaches in the reverse order of attaching and releases the binding before super tears
        // the view down.
        mRecreateInstallationPresenter.detach()
        mSharePopupViewController.detach()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    fun onClickFAQ() {
        // Reads the config at click time and does nothing when no FAQ address is set.
        ConfigProvider.currentConfig.faq?.let { openUrl(it) }
    }

    fun onClickGuidelines() {
        mLegalInfoInteractor.showGuidelines()
    }

    fun onClickPrivacy() {
        mLegalInfoInteractor.showPrivacy()
    }

    fun onClickTerms() {
        mLegalInfoInteractor.showTos()
    }

    fun onClickFeedback() {
        startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    }

    /**
     * Opens the app's page in the store app, or in the browser where there is no store app.
     */
    fun onRateClick() {
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName)))
        } catch (e: ActivityNotFoundException) {
            openUrl(STORE_WEB_URL + packageName)
        }
    }

    fun onShareClick() {
        // Shares the site from the current config, together with the app name.
        val site = ConfigProvider.currentConfig.site
        mSharePopupViewController.showAppDataActionsSheet(LinkShareData(site, getString(R.string.app_name)))
    }

    /**
     * The request screen is built by the activity's fragment factory and replaces this screen until
     * back is pressed.
     */
    fun onRequestDeletionClick() {
        // Does nothing while the MVI data deletion criterion is off.
        if (!mDataDeletionMviArchCriterion.isEnabled()) return
        // id is this fragment's container, so the request screen takes its place there. The back
        // stack entry is named by the request fragment's tag.
        parentFragmentManager.beginTransaction()
            .replace(id, CreateDataDeletionRequestFragment2::class.java, null, CreateDataDeletionRequestFragment2.TAG)
            .addToBackStack(CreateDataDeletionRequestFragment2.TAG)
            .commit()
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starts nothing, rather than throwing, when no activity can handle the address.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun setVisible(view: View, visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so hidden items take no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private companion object {
        /**
         * Both prefixes expect the package name to be appended.
         */
        const val MARKET_URL = "market://details?id="
        const val STORE_WEB_URL = "https://play.google.com/store/apps/details?id="
    }
}
