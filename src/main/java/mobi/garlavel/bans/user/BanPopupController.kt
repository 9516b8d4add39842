/*
 * Shows ban and strike notices as a sliding popup laid over the gallery's content view, and lets
 * the user appeal, delete the offending comment or content, or dismiss the notice. Notices come in
 * three ways: emissions from the ban store, a reload of unnotified bans and strikes triggered by
 * auth session callbacks, and explicit loadBan/loadStrike calls. All three end in showBan.
 * pendingBans is the queue, and banUpdateHelper.currentBan marks the notice on screen; dismissing
 * it marks it viewed on the server, then drops it and shows the next one. onCreate must run before
 * notices arrive, and attach must supply the UX controller for freezing to take effect.
 */
package mobi.garlavel.bans.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.safeDispose
import co.`milavia`.bricks.utils.bundle.createBundle

import com.google.gson.Gson
import com.sothree.slidinguppanel.CustomSlidingPanelScrollView
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.bans.BanType
import mobi.garlavel.bans.BanViewUtils
import mobi.garlavel.bans.unification.BanStore
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.GalleryViewProvider
import mobi.garlavel.gallery.OverlayVisibilityCallback
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.messenger.backend.account.AccountUpdater
import mobi.garlavel.rest.FunCorpRestErrorException
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionBase
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.getErrorText
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.view.sliding.ScrollableChildViewHelper

/**
 * One instance per activity scope; the REST interface is injected lazily and resolved only when a
 * request is made.
 */
@ActivityScope
class BanPopupController @Inject constructor(
    @Named("fun_rest_interface") private val restInterfaceLazy: Lazy<Retrofit.FunRestInterface>,
    private val activity: AppCompatActivity,
    private val galleryViewProvider: GalleryViewProvider,
    private val snackHelper: SnackHelper,
    private val banUpdateHelper: BanUpdateHelper,
    private val gson: Gson,
    private val accountUpdater: AccountUpdater,
    private val authSessionManager: AuthSessionManager,
    private val banStore: BanStore
) : PopupViewController, DefaultLifecycleObserver {

    /**
     * The inflated popup while one is attached to the gallery content view, otherwise null;
     * showError needs it, so errors raised with no popup on screen are not displayed.
     */
    private var popupView: View? = null
    /**
     * Holder for the most recently built popup; progress toggling and appeal-button text updates
     * go through it.
     */
    private var banViewHolder: BanViewHolder? = null
    /**
     * Set by attach and cleared by detach; freeze and unfreeze do nothing while it is null.
     */
    private var uxStateController: GalleryUXStateController? = null
    /**
     * Set instead of freezing when a popup is shown during state restore; cleared by clearScreen
     * and onDestroy.
     */
    var needFreezeLater: Boolean = false
    /**
     * Notices from the last unnotified-bans load that were not yet shown, replaced wholesale on
     * each load; the head is the one displayed, and it stays in the list until its dismissal
     * finishes.
     */
    private var pendingBans: MutableList<BanInfo>? = null
    private var slideAnimation: Animation? = null
    private var banAccessDisposable: Disposable? = null
    /**
     * A single Bundle reused for every popup, so keys written for an earlier notice remain unless
     * overwritten.
     */
    private val banArguments: Bundle = Bundle()
    /**
     * Passed to the strike condition text. It is either the count handed to loadStrike or, after a
     * combined load, the total size of the merged list.
     */
    private var strikesCount = 0
    /**
     * An ArraySet, so registering the same callback twice keeps one entry.
     */
    private val overlayCallbacks = ArraySet<OverlayVisibilityCallback>()

    /**
     * True while a notice is re-shown after state restore, which makes showBan defer freezing;
     * reset by the close and confirm buttons and by onDestroy.
     */
    var onRestoreShowing: Boolean = false

    private val api: Retrofit.FunRestInterface
        get() = restInterfaceLazy.get()

    /**
     * Profile and session updates both trigger a non-forced reload, which returns early unless the
     * session reports unnotified bans or strikes.
     */
    private val sessionListener = object : AuthSessionBase.AuthSessionCallback {

        override fun onAuthInfoUpdate(authSessionBase: AuthSessionBase) {
            super.onAuthInfoUpdate(authSessionBase)
        }

        override fun onProfileInfoUpdate(profile: User?) {
            loadUnnotifiedBans(false)
        }

        override fun onSessionUpdate(session: AuthSessionBase?) {
            loadUnnotifiedBans(false)
        }
    }

    private fun openAppeals() {
        activity.startActivity(Intent(activity, AppealsActivity::class.java))
    }

    /**
     * Disposes any earlier subscription first, so a repeated onCreate does not deliver each notice
     * twice. Emissions arriving while the owner is below STARTED are dropped by the filter, not
     * queued.
     */
    private fun subscribeBanAccess(lifecycleOwner: LifecycleOwner) {
        banAccessDisposable.safeDispose()
        banAccessDisposable = banStore.banAccessSubject.subscribeOn(Schedulers.io())
            .filter { lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showBan(it) },
                { reportAccessError(it) }
            )
    }

    /**
     * An error terminates the store subscription; it is only reported, and nothing here subscribes
     * again.
     */
    private fun reportAccessError(error: Throwable) {
        SoftAssert.fail(error.message)
    }

    /**
     * Progress stays visible until the request ends either way. On success the notice is flagged
     * as appealed, which switches the button text, and the appeals screen opens; on failure the
     * error goes to a snackbar.
     */
    @SuppressLint("CheckResult")
    private fun submitAppeal(banInfo: BanInfo) {
        setProgressVisible(true)
        createAppealRequest(banInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                setProgressVisible(false)
            }
            .subscribe(
                {
                    updateBanAppealed(banInfo, true)
                    openAppeals()
                },
                { showError(getErrorText(it, activity, gson)) }
            )
    }

    /**
     * Strikes and bans have separate appeal endpoints, chosen by the notice's runtime type.
     */
    private fun createAppealRequest(banInfo: BanInfo): Observable<RestResponse<Void>> {
        return if (banInfo is StrikeInfo) {
            api.createAppealForStrike(banInfo.id)
        } else {
            api.createAppealForBan(banInfo.id)
        }
    }

    /**
     * Same type split as createAppealRequest, for the viewed flag.
     */
    private fun markViewed(banInfo: BanInfo, viewed: Boolean): Observable<RestResponse<Void>> {
        return if (banInfo is StrikeInfo) {
            api.strikeViewed(banInfo.id, viewed)
        } else {
            api.banViewed(banInfo.id, viewed)
        }
    }

    /**
     * Does nothing while a notice is on screen; the shown notice is not removed from the queue
     * here, which prevents the same head from being shown twice.
     */
    private fun showFirstPendingBan() {
        if (banUpdateHelper.currentBan == null) pendingBans?.run {
            firstOrNull()?.let { showBan(it) }
        }
    }

    /**
     * Runs from dismissBan's doFinally, so the queue advances whether or not the viewed call
     * succeeded. currentBan must be cleared before showFirstPendingBan, or its guard would block
     * the next notice.
     */
    private fun removeDismissedBan(bannedInfo: BanInfo) {
        banUpdateHelper.currentBan = null
        setProgressVisible(false)
        clearScreen()
        pendingBans?.remove(bannedInfo)
        showFirstPendingBan()
    }

    /**
     * A comment ban deletes the comment by its cid and id; a content or repub ban deletes the
     * content. Success dismisses the notice; failure hides progress, shows the error and leaves
     * the popup up. If the related item is null, nothing happens.
     */
    private fun deleteBanRelatedContent(banInfo: BanInfo) {
        when (banInfo.banType) {
            BanType.COMMENT -> {
                val content = banInfo.relatedComment
                content?.let { comment ->
                    setProgressVisible(true)
                    api.deleteBanComment(comment.cid, comment.id, null, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { dismissBan(banInfo) },
                            {
                                setProgressVisible(false)
                                showError(getErrorText(it, activity, gson))
                            }
                        )
                }
            }
            BanType.CONTENT, BanType.REPUB -> {
                val content = banInfo.relatedContent
                content?.let { content ->
                    setProgressVisible(true)
                    api.deleteBanContent(content.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { dismissBan(banInfo) },
                            {
                                setProgressVisible(false)
                                showError(getErrorText(it, activity, gson))
                            }
                        )
                }
            }
            else -> {
                // The error still appears because dismissBan removes the popup only after its
                // network call completes, so popupView is attached at this point.
                dismissBan(banInfo)
                showError(activity.getString(R.string.error_webapps_general))
            }
        }
    }

    /**
     * Picks the requests from the session flags. Forced, or both flags set, zips bans and strikes
     * into one merged list; only strikes fetches strikes; only bans fetches bans. With neither
     * flag and no force, it returns before any request. The emitted type differs by branch: a
     * RestResponse for single fetches, an ArrayList for the zip.
     */
    @SuppressLint("CheckResult")
    private fun loadUnnotifiedBans(forceRequest: Boolean) {
        val haveUnnotifiedStrikes = authSessionManager.authSession.haveUnnotifiedStrikes()
        val haveUnnotifiedBans = authSessionManager.authSession.haveUnnotifiedBans()
        if (!(haveUnnotifiedStrikes || haveUnnotifiedBans) && !forceRequest) {
            return
        }
        val r = when {
            (forceRequest || (haveUnnotifiedStrikes && haveUnnotifiedBans)) -> {
                api.bans.zipWith(api.strikes, { banResp, strikeResp ->
                    combineBanResponses(
                        banResp,
                        strikeResp
                    )
                })
            }
            haveUnnotifiedStrikes -> {
                api.strikes
            }
            haveUnnotifiedBans -> {
                api.bans
            }
            else -> {
                return
            }
        }
        // Single fetches are unwrapped by payload type, while the zip already yields the merged
        // list.
        r.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val infos = when (it) {
                is RestResponse<*> -> {
                    // The cast is written out: a smart cast reads the Java field of the lambda's
                    // parameter with no cast before it, which the JVM's verifier refuses.
                    val data = (it as RestResponse<*>).data
                    when (data) {
                        is BanList -> {
                            data.bans
                        }
                        is StrikeList -> {
                            data.strikes
                        }
                        else -> {
                            // Any other payload throws inside the consumer, which RxJava routes to
                            // the error handler below.
                            throw Exception()
                        }
                    }
                }
                else -> it as ArrayList<BanInfo>
            }
            // Only notices not yet shown are queued, and the new list replaces the previous queue.
            pendingBans = infos.filter { !it.wasShown }.toMutableList()
            showFirstPendingBan()
        }, { showError(getErrorText(it, activity, gson)) })
    }

    /**
     * Bans go first and strikes after them; a null payload or null list is skipped. strikesCount
     * becomes the merged size, so 2 bans plus 3 strikes set it to 5. It is left unchanged when the
     * strike list is null.
     */
    private fun combineBanResponses(banResp: RestResponse<*>, strikeResp: RestResponse<*>): ArrayList<BanInfo> {
        val banInfos: ArrayList<BanInfo> = arrayListOf()
        (banResp.data as BanList?)?.let { banList ->
            if (banList.bans != null) {
                banInfos.addAll((banResp.data as BanList).bans)
            }
        }

        (strikeResp.data as StrikeList?)?.let { strikeList ->
            if (strikeList.strikes != null) {
                banInfos.addAll((strikeResp.data as StrikeList).strikes)
                strikesCount = banInfos.size
            }
        }
        return banInfos
    }

    /**
     * Clears any previous popup first, so only one is attached. clearScreen resets
     * needFreezeLater, so the flag must be set after that call. A collective_shadow notice is
     * cleared and frozen, but no popup is built and currentBan is not set.
     */
    private fun showBan(banInfo: BanInfo) {
        hideKeyboard(activity)
        clearScreen()
        if (onRestoreShowing) {
            needFreezeLater = true
        } else {
            freeze()
        }
        if (banInfo.type != BAN_COLLECTIVE) {
            showBanPopup(banInfo)
        }
    }

    /**
     * Unfreezes at once, but the popup is removed only after the viewed request completes, through
     * doFinally. A PROFILE_ACCESS notice also pops the back stack right away, without waiting for
     * the request.
     */
    internal fun dismissBan(bannedInfo: BanInfo) {
        unfreeze()
        setProgressVisible(true)
        markViewed(bannedInfo, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { removeDismissedBan(bannedInfo) }.subscribe(
                { result ->
                },
                { error ->
                    val restError = if (error is FunCorpRestErrorException) error.funCorpRestError else null
                    // Only an "unauthorized" REST error is reported. Other failures are ignored,
                    // and the notice is still removed locally.
                    if (restError?.error ?: null == "unauthorized") {
                        SoftAssert.fail(restError?.errorDescription)
                    }
                }
            )
        if (bannedInfo.banType == BanType.PROFILE_ACCESS) {
            activity.supportFragmentManager.popBackStack()
        }
    }

    private fun showError(errorMessage: String) {
        popupView?.let { snackHelper.showNotification(it, errorMessage) }
    }

    /**
     * Records the notice as current, then inflates without attaching and adds the view to the
     * content view explicitly. When getPreviewFragment returns a fragment, comment and content
     * bans and all strikes get a fresh bundle holding the notice and a reason string. That string
     * uses the reason prefix as a format pattern with banReasonMessage as its argument. Other bans
     * get the shared banArguments.
     */
    private fun showBanPopup(bannedInfo: BanInfo) {
        banUpdateHelper.currentBan = bannedInfo
        val contentView = galleryViewProvider.contentView as ViewGroup
        popupView = LayoutInflater.from(activity).inflate(getPopupLayout(), contentView, false)
        popupView?.run {
            contentView.addView(this)
            banViewHolder = BanViewHolder(this, bannedInfo)
            if (bannedInfo is StrikeInfo) {
                banArguments.putString(ARG_BAN, activity.getString(R.string.strike_received).lowercase(Locale.getDefault()))
            } else {
                banArguments.putString(BAN_TEXT, bannedInfo.typeMessage?.lowercase(Locale.getDefault()))
                banArguments.putBoolean(BAN_ACTIVE, bannedInfo.isActive)
            }
            val fragment = getPreviewFragment(bannedInfo)
            fragment?.run {
                arguments = when (bannedInfo.banType) {
                    BanType.COMMENT, BanType.CONTENT -> {
                        createBundle {
                            val rawReasonComment = BanViewUtils.getReasonPrefixForBan(this@BanPopupController.activity.applicationContext, bannedInfo)
                            val banReasonComment = String.format(rawReasonComment, bannedInfo.banReasonMessage)
                            set(ARG_BAN, bannedInfo)
                            set(BAN_REASON_COMMENT, banReasonComment)
                        }
                    }
                    else -> {
                        if (bannedInfo is StrikeInfo) {
                            createBundle {
                                val rawReasonComment = BanViewUtils.getReasonPrefixForBan(this@BanPopupController.activity.applicationContext, bannedInfo)
                                val banReasonComment = String.format(rawReasonComment, bannedInfo.banReasonMessage)
                                set(ARG_BAN, bannedInfo)
                                set(BAN_REASON_COMMENT, banReasonComment)
                            }
                        } else {
                            banArguments
                        }
                    }
                }
                val transaction = this@BanPopupController.activity.supportFragmentManager.beginTransaction()
                transaction.add(R.id.popupContentContainer, this, BAN_FRAGMENT_TAG)
                // commit is asynchronous; clearScreen uses commitNow so removal is complete before
                // a new fragment with the same tag is added.
                transaction.commit()
                // Gives the panel the inner scroll view so dragging and scrolling content can be
                // told apart.
                banViewHolder?.slidingPanel?.setScrollableView(banViewHolder?.scrollView)
            }
            visibility = View.VISIBLE
            // Kept in a field so onDestroy can cancel a running slide-in.
            slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up)
            startAnimation(slideAnimation)
        }
    }

    /**
     * Removes the tagged fragment with commitNow before detaching the popup, so the fragment is
     * gone before the view holding its container leaves the hierarchy.
     */
    fun clearScreen() {
        activity.supportFragmentManager.findFragmentByTag(BAN_FRAGMENT_TAG)?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        popupView?.let {
            it.visibility = View.GONE
            val parent = galleryViewProvider.contentView as ViewGroup
            parent.removeView(it)
            popupView = null
        }
        needFreezeLater = false
    }

    fun hideKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a throwaway View when nothing has focus, so there is always a view to read
        // a window token from.
        val currentFocusedView = activity.currentFocus ?: View(activity)
        inputManager.hideSoftInputFromWindow(
            currentFocusedView.windowToken,
            0
        )
    }

    @SuppressLint("CheckResult")
    fun loadBan(banId: String) {
        api.getBan(banId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val banInfo = it.data.ban
                    showBan(banInfo)
                },
                { showError(getErrorText(it, activity, gson)) }
            )
    }

    @SuppressLint("CheckResult")
    fun loadStrike(strikeId: String?, countFromActivity: Int = 0) {
        if (strikeId == null) return
        strikesCount = countFromActivity
        api.getStrike(strikeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val strike = it.data.strike
                    showBan(strike)
                },
                { showError(getErrorText(it, activity, gson)) }
            )
    }

    /**
     * Returns true when the press was consumed. If the appeals or mono gallery fragment is
     * visible, the press is left to them; otherwise any current notice is dismissed.
     */
    fun onBackPressed(): Boolean {
        activity.supportFragmentManager.findFragmentByTag("AppealsFragment")?.let {
            if (it.isVisible) {
                return false
            }
        }
        activity.supportFragmentManager.findFragmentByTag("MonoGalleryFragment")?.let {
            if (it.isVisible) {
                return false
            }
        }
        val banInfo = banUpdateHelper.currentBan
        banInfo?.let {
            dismissBan(banInfo)
            return true
        }
        return false
    }

    /**
     * Registers the session listener and subscribes to the ban store; onDestroy undoes both.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        authSessionManager.authSession.addCallback(sessionListener)
        subscribeBanAccess(owner)
    }

    /**
     * Also resets the restore flags and drops the holder, so a later activity instance starts
     * clean.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        authSessionManager.authSession.removeCallback(sessionListener)
        slideAnimation?.cancel()
        slideAnimation = null
        needFreezeLater = false
        onRestoreShowing = false
        banAccessDisposable.safeDispose()
        banViewHolder = null
        super.onDestroy(owner)
    }

    /**
     * currentBan lives in banUpdateHelper, so it outlasts this controller's views. Setting
     * onRestoreShowing first makes showBan defer freezing.
     */
    fun onRestoreInstanceState() {
        val currentBan = banUpdateHelper.currentBan
        if (currentBan != null) {
            onRestoreShowing = true
            showBan(currentBan)
        }
    }

    /**
     * For each appeal id cancelled elsewhere, a matching current or pending notice is flagged as
     * not appealed. If "b1" was cancelled and b1 is on screen, its button reverts to the
     * open-appeal text. The list is cleared afterwards, so each id is handled once.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (activity.intent.hasExtra(NEW_BAN)) {
            accountUpdater.updateAccount()
        }
        banUpdateHelper.canceledAppealsBanId.forEach {
            val currentBan = banUpdateHelper.currentBan
            if (currentBan != null && currentBan.id.contentEquals(it)) updateBanAppealed(currentBan, false)
            pendingBans?.firstOrNull { banInfo -> banInfo.id.contentEquals(it) }
                ?.let { banInfo -> updateBanAppealed(banInfo, false) }
        }
        banUpdateHelper.canceledAppealsBanId.clear()
    }

    /**
     * Mutates the notice in place. Only the holder of the displayed popup refreshes its text, so a
     * pending notice shows the new state once it is displayed.
     */
    private fun updateBanAppealed(bannedInfo: BanInfo, isAppealed: Boolean) {
        bannedInfo.isAppealed = isAppealed
        banViewHolder?.updateAppealButtonText()
    }

    private fun setProgressVisible(visible: Boolean) {
        ViewUtils.setVisibility(banViewHolder?.progress, visible)
    }

    fun addOverlayVisibilityCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        overlayCallbacks.add(overlayVisibilityCallback)
    }

    /**
     * The view is not used; only the controller is kept.
     */
    override fun attach(view: View, uxStateController: GalleryUXStateController?) {
        this.uxStateController = uxStateController
    }

    override fun detach() {
        this.uxStateController = null
    }

    fun freeze() {
        uxStateController?.freeze()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun removeOverlayVisibilityCallback(overlayVisibilityCallback: OverlayVisibilityCallback) {
        overlayCallbacks.remove(overlayVisibilityCallback)
    }

    fun unfreeze() {
        uxStateController?.unfreeze()
    }

    /**
     * Binds one popup's views to its notice, decides which buttons appear, and routes button,
     * close and panel-collapse events back to the controller.
     */
    inner class BanViewHolder(view: View, val ban: BanInfo) : NewBaseControllerViewHolder(view) {

        val appealButton: Button = view.findViewById(R.id.appeal)
        val confirmButton: Button = view.findViewById(R.id.confirm)
        val removeButton: Button = view.findViewById(R.id.remove)
        val conditionText: TextView = view.findViewById(R.id.condition)
        val infoFrame: FrameLayout = view.findViewById(R.id.info)

        val banPopupButtonShowAppealTitle = view.resources.getString(R.string.ban_popup_button_show_appeal)
        val banPopupButtonOpenAppealTitle = view.resources.getString(R.string.ban_popup_button_open_appeal)

        val scrollView: CustomSlidingPanelScrollView = view.findViewById(R.id.ban_content_scrollview)
        val progress: View = view.findViewById(R.id.general_progress)
        val slidingPanel: SlidingUpPanelLayout = view.findViewById(R.id.sliding_layout)
        val closeButton: AppCompatImageView = view.findViewById(R.id.close)

        /**
         * Button visibility example: an active, shortable ban with dateUntilMinimum that can be
         * appealed shows remove and appeal and hides confirm. An inactive ban hides remove and
         * appeal and shows confirm.
         */
        init {
            ViewUtils.setVisibility(removeButton, isTimedBan(ban))
            ViewUtils.setVisibility(appealButton, canAppeal(ban))
            ViewUtils.setVisibility(confirmButton, showConfirmButton(ban))
            updateAppealButtonText()

            when (ban.banType) {
                BanType.COMMENT -> {
                    // Comment and content bans show their condition text only when the related
                    // item loaded.
                    if (ban.relatedComment != null) {
                        conditionText.text = BanViewUtils.getConditionTextForBan(context, ban)
                    } else {
                        // related comment not found, hide the info block
                        ViewUtils.setVisibility(infoFrame, false)
                    }
                }
                BanType.CONTENT -> {
                    if (ban.relatedContent != null) {
                        conditionText.text = BanViewUtils.getConditionTextForBan(context, ban)
                    } else {
                        // related content not found, hide the info block
                        ViewUtils.setVisibility(infoFrame, false)
                    }
                }
                else -> {
                    conditionText.text = if (ban is StrikeInfo) {
                        BanViewUtils.getConditionTextForStrike(context, ban, strikesCount)
                    } else {
                        String.format(BanViewUtils.getReasonPrefixForBan(context, ban), ban.banReasonMessage)
                    }
                }
            }

            // Collapsing the panel counts as a dismissal, the same as pressing close or confirm.
            slidingPanel.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
                override fun onPanelSlide(panel: View?, slideOffset: Float) = Unit
                override fun onPanelStateChanged(
                    panel: View?,
                    previousState: SlidingUpPanelLayout.PanelState?,
                    newState: SlidingUpPanelLayout.PanelState?
                ) {
                    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        dismissBan(ban)
                    }
                }
            })
            slidingPanel.setScrollableViewHelper(ScrollableChildViewHelper())

            // Close and confirm both dismiss the notice and end restore mode.
            closeButton.setOnClickListener {
                dismissViewedBan()
                onRestoreShowing = false
            }
            removeButton.setOnClickListener { deleteRelatedContent() }
            appealButton.setOnClickListener { performAppeal() }
            confirmButton.setOnClickListener {
                dismissViewedBan()
                onRestoreShowing = false
            }
        }

        protected fun dismissViewedBan() {
            dismissBan(ban)
        }

        protected fun deleteRelatedContent() {
            deleteBanRelatedContent(ban)
        }

        /**
         * An already appealed notice opens the appeals screen instead of submitting again.
         */
        protected fun performAppeal() {
            if (ban.isAppealed) {
                openAppeals()
            } else {
                submitAppeal(ban)
            }
        }

        private fun canAppeal(bannedInfo: BanInfo): Boolean {
            // A strike is appealable whenever it is active, even when canBeAppealed is false.
            return (bannedInfo.canBeAppealed || bannedInfo is StrikeInfo) && bannedInfo.isActive
        }

        /**
         * Confirm is hidden only when the ban is both timed and appealable, so at least one of
         * confirm, remove or appeal is always shown.
         */
        private fun showConfirmButton(bannedInfo: BanInfo) = !isTimedBan(bannedInfo) || !canAppeal(bannedInfo)

        private fun isTimedBan(bannedInfo: BanInfo): Boolean {
            // A ban counts as timed only while active, shortable and holding a minimum end date.
            return bannedInfo.isActive && bannedInfo.isShortable && bannedInfo.dateUntilMinimum != null
        }

        fun updateAppealButtonText() {
            appealButton.text = if (ban.isAppealed) banPopupButtonShowAppealTitle else banPopupButtonOpenAppealTitle
        }
    }

    /**
     * Keys shared with fragments and intents; BAN_COLLECTIVE is compared against a notice's type
     * in showBan.
     */
    companion object {
        const val NEW_BAN = "NEW_BAN"
        const val ARG_BAN = "ARG_BAN"
        const val BAN_REASON_COMMENT = "BAN_REASON_COMMENT"
        const val BAN_TEXT = "BAN_TEXT"
        const val BAN_ACTIVE = "BAN_ACTIVE"
        const val BAN_COLLECTIVE = "collective_shadow"
        const val BAN_FRAGMENT_TAG = "BAN_FRAGMENT_TAG"
    }
}
