/*
 * Runs the map onboarding: a three-page pager, terms text with tappable Terms of Service and
 * privacy links, and a button that leads to the map. The next button moves the pager forward, and
 * the page listener swaps the next button for the terms and map button on the last page, logging
 * each page viewed. The map button either opens the map at once or starts PermissionActivity for
 * fine location; a granted result comes back through onFragmentResult and opens the map. Both
 * routes to the map first set the location-sending flag in MapsPrefsCache.
 */
package mobi.garlavel.map.intro

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.Navigator
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoSender
import mobi.garlavel.map.cache.MapsPrefsCache
import mobi.garlavel.messenger.ui.utils.SpannableUtils
import mobi.garlavel.permission.PermissionActivity

class MapsIntroFragment @Inject constructor() : NewMenuFragment() {

    @Inject
    lateinit var criterion: GeoCriterion

    @Inject
    lateinit var geoAnalyticsManager: GeoAnalyticsManager

    @Inject
    lateinit var geoSender: GeoSender

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    @Inject
    lateinit var mapsPrefsCache: MapsPrefsCache

    @Inject
    lateinit var newSectionNamesCriterion: NewSectionNamesCriterion

    private val termsView by bindView<TextView>(R.id.geoTerms)
    private val viewPager by bindView<ViewPager>(R.id.mapsIntroViewPager)
    private val nextButton by bindView<Button>(R.id.btnNext)
    private val goToMapsButton by bindView<Button>(R.id.btnGoToMaps)
    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbarView

    /**
     * The plain maps toolbar is used only when both flags are off; either flag being on selects
     * the hamburger layout.
     */
    override fun getToolbarLayout(): Int =
        if (!newSectionNamesCriterion.isNewSectionNamesEnabled &&
                !featuredCollectiveTabsInMenuCriterion.isFeaturedCollectiveTabsInMenuEnabled) {
            R.layout.menu_toolbar_maps_layout
        } else {
            R.layout.menu_toolbar_maps_hamburger_layout
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_map_intro, container, false)

    /**
     * Only REQUEST_PERMISSION_LOCATION is handled here. RESULT_OK counts as granted: location
     * sending is switched on, as when the permission was already held, and the map opens. Any
     * other result code for that request is tracked as a failure, and the user stays on the intro.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PERMISSION_LOCATION && resultCode == Activity.RESULT_OK) {
            geoAnalyticsManager.trackMapGeoPermissionGranted()
            mapsPrefsCache.setLocationSendingEnabled(true)
            geoSender.tryToStartGeoCheck()

            openMap()
        } else if (requestCode == REQUEST_PERMISSION_LOCATION) {
            geoAnalyticsManager.trackMapGeoPermissionFailed()
        } else {
            super.onFragmentResult(requestCode, resultCode, data)
        }
    }

    /**
     * Keeps the parent's decoration but draws the title in white.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = super.getDefaultToolbarDecoration().titleColor(Color.WHITE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTerms()
        val viewPager = viewPager

        viewPager.adapter = MapsIntroPagerAdapter(childFragmentManager)
        // A limit of 3 with three pages keeps every page alive, so swiping back never re-creates a
        // page.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                trackOnboardingScreen(position)

                // The last page shows the terms and the button leading to the map
                if (position == 2) {
                    // INVISIBLE keeps the next button's space in the layout, while the map button
                    // is GONE on earlier pages and takes no space.
                    nextButton.visibility = View.INVISIBLE
                    termsView.visibility = View.VISIBLE
                    goToMapsButton.visibility = View.VISIBLE
                } else {
                    nextButton.visibility = View.VISIBLE
                    goToMapsButton.visibility = View.GONE
                    termsView.visibility = View.INVISIBLE
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The listener reports only page changes, so the first page is tracked directly here.
        viewPager.setCurrentItem(0, false)
        trackOnboardingScreen(0)
        nextButton.setOnClickListener { onNextClick(it) }
        goToMapsButton.setOnClickListener { onLocationButtonClick(it) }
    }

    private fun setupTerms() {
        // Without LinkMovementMethod the ClickableSpan parts would not receive taps.
        termsView.movementMethod = LinkMovementMethod.getInstance()
        termsView.text = createSpannedTermsString(requireContext(), this::onTosClick, this::onPrivacyClick)
    }

    private fun onNextClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Moves one page forward; the button is hidden on the last page, and ViewPager clamps an
        // index past the end.
        viewPager.currentItem = viewPager.currentItem + 1
    }

    /**
     * Builds "description terms<and>privacy", with both labels bold and clickable; no spaces are
     * added around the and string. Example: a 6-character description plus one space puts the
     * terms span at 7, and a 5-character label ends it at 12.
     */
    private fun createSpannedTermsString(context: Context, onTerms: () -> Unit, onPrivacy: () -> Unit): CharSequence {
        val description = context.getString(R.string.geo_terms_accept)
        val termsLabel = context.getString(R.string.sign_up_terms_of_service)
        val privacyLabel = context.getString(R.string.sign_up_privacy_notice)
        val and = context.getString(R.string.sign_up_and)

        return SpannableStringBuilder(description).apply {
            append(" ")

            // The offsets are read before appending, so they mark where the label text lands.
            val termsStart = length
            val termsEnd = termsStart + termsLabel.length

            append(termsLabel).append(and)

            // INCLUSIVE_EXCLUSIVE: text inserted at the start joins the span, text inserted at the
            // end does not.
            SpannableUtils.setSpans(this, termsStart, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, TermsSpan(onTerms), StyleSpan(Typeface.BOLD))

            val privacyStart = length
            val privacyEnd = privacyStart + privacyLabel.length

            append(privacyLabel)

            SpannableUtils.setSpans(this, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, PrivacySpan(onPrivacy), StyleSpan(Typeface.BOLD))
        }
    }

    /**
     * Passed as a function reference into TermsSpan, so a tap on the terms label reaches the legal
     * interactor.
     */
    internal fun onTosClick() {
        legalInfoInteractor.showTos()
    }

    internal fun onPrivacyClick() {
        legalInfoInteractor.showPrivacy()
    }

    private fun onLocationButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // When the permission is held, or the criterion says the prompt cannot be shown, the map
        // opens without asking and location sending is still switched on.
        if (criterion.hasGeoPermission() || !criterion.canShowGeoPermission(requireActivity())) {
            mapsPrefsCache.setLocationSendingEnabled(true)
            openMap()
        } else {
            geoAnalyticsManager.trackMapGeoPermissionViewed()

            // PermissionActivity gets the fine location permission under the "intent.permission"
            // extra. The outcome returns under REQUEST_PERMISSION_LOCATION and is handled in
            // onFragmentResult.
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(
                "intent.permission",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            startActivityForResult(intent, REQUEST_PERMISSION_LOCATION)
        }
    }

    private fun openMap() {
        // Navigator builds the intent for the map menu item, and the host activity starts it.
        val intent = Navigator.navigateToMenu(activity, MainMenuItem.MAP)
        requireActivity().startActivity(intent)
    }

    private fun trackOnboardingScreen(position: Int) {
        // Positions follow the adapter's page order: memes, people, anonymous.
        val screenName = when (position) {
            0 -> "memes_around_you_1"
            1 -> "meet_new_people_2"
            2 -> "100_anonymous_3"
            else -> ""
        }
        geoAnalyticsManager.trackOnboardingScreenViewed(screenName)
    }

    companion object {
        /**
         * Request code matched in onFragmentResult; it stays below 65536, which fragment request
         * codes must do.
         */
        const val REQUEST_PERMISSION_LOCATION = 18892
    }
}

/**
 * Forwards a tap on its text range to the callback and ignores the clicked view.
 */
private class TermsSpan(val onTerms: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onTerms.invoke()
    }
}

/**
 * Same as TermsSpan, for the privacy label.
 */
private class PrivacySpan(val onPrivacy: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onPrivacy.invoke()
    }
}
