package mobi.garlavel.inapp.nicks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import mobi.garlavel.R
import mobi.garlavel.inapp.InAppManager
import mobi.garlavel.inapp.InAppPrice
import mobi.garlavel.inapp.InAppPurchase
import mobi.garlavel.inapp.PurshaseFlowStatus
import mobi.garlavel.inapp.StoreBillingClient
import mobi.garlavel.inapp.promote.account.model.repository.PromoteAccountRepository
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.MenuIntentConstants
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.GraphApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Buy a nick colour on the colour screen (UserColorFragment, opened in MenuActivity by its
 * screen key). The store's billing stand-in answers unpaid; only these tests make it paid, by code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class NickColourJobTest {

    private val app = AppBackend()
    private var screen: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        app.stop()
    }

    /** A store that is connected, has prices and takes every payment. */
    private object PaidStore : StoreBillingClient {
        override val isReady = true
        override fun getPrice(sku: String) = InAppPrice("$0.99", 990_000, "USD")
        override fun launchPurchase(activity: Activity, sku: String, listener: StoreBillingClient.PurchaseListener) =
            listener.onPurchased(InAppPurchase(sku, "token-$sku", false))
    }

    private fun open(email: String, password: String): UserColorFragment {
        screen?.pause()?.stop()?.destroy()
        app.signIn(email, password)
        val me = GarlaVelRestRequestRx.Account.get().blockingFirst().data
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java).putExtra("intent.nonmenu.fragment", true)
            .putExtra(MenuIntentConstants.INTENT_JUST_START_FRAGMENT, UserColorFragment.TAG).putExtra(UserColorFragment.ARG_PROFILE, me)
        screen = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()
        return screen!!.get().supportFragmentManager.findFragmentById(R.id.fragmentFrame) as UserColorFragment
    }

    private fun UserColorFragment.store() =
        UserColorPresenter::class.java.getDeclaredField("inAppManager").apply { isAccessible = true }.get(presenter) as InAppManager

    /** The store answers paid from now on; the user retries the screen's load. */
    private fun UserColorFragment.payStore() {
        InAppManager::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(store(), PaidStore)
        requireView().findViewById<View>(R.id.tryAgain).performClick()
        app.waitFor { colours().childCount > 0 }
    }

    private fun UserColorFragment.colours() = requireView().findViewById<LinearLayout>(R.id.colorsList)

    private fun UserColorFragment.pick(color: String) =
        (0 until colours().childCount).map { colours().getChildAt(it) as ColorView }.single { it.color == color }.performClick()

    private fun UserColorFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun unpaidStoreKeepsTheColoursLocked() {
        val colours = open("lena@example.org", "lena-pass-1")
        assertEquals(true to 0, colours.shown(R.id.layoutError) to colours.colours().childCount)
        colours.requireView().findViewById<View>(R.id.tryAgain).performClick()
        assertEquals(0, colours.colours().childCount)
        val purchase = colours.store().buyColoredNickWeek(colours.requireActivity())
        assertEquals(PurshaseFlowStatus.FailedOnStore, purchase.value)
        assertFalse(colours.store().isUnvalidatedColoredNickTransactionPresent)
    }

    /**
     * With a paid store: without a purchase in force another colour must be bought (and buying is
     * refused while in-app purchases are switched off); with one, the colour is renewed on the
     * backend.
     */
    @Test
    fun paidStoreOffersPurchaseOrRenewal() {
        val lena = open("lena@example.org", "lena-pass-1")
        lena.payStore()
        lena.pick("#F44336")
        assertEquals(true to false, lena.shown(R.id.btnBuyWeek) to lena.shown(R.id.btnRenew))
        lena.requireView().findViewById<View>(R.id.btnBuyWeek).performClick()
        assertEquals(lena.getString(R.string.profile_username_colors_unavailable_alert_message),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())

        val kai = open("kai@example.org", "kai-pass-1")
        kai.payStore()
        kai.pick("#4CAF50")
        assertEquals(false to true, kai.shown(R.id.btnBuyWeek) to kai.shown(R.id.btnRenew))
        kai.requireView().findViewById<View>(R.id.btnRenew).performClick()
        app.waitFor { GarlaVelRestRequestRx.Users.get("u3").blockingFirst().data.nicknameColor == "#4CAF50" }
    }

    /**
     * Promote my account: the sheet reads no status until a promotion is paid, then its end,
     * and the account heads the top users; cancelling hides it (it runs to its end, out of the top),
     * and there is nothing to cancel without one.
     */
    @Test
    fun accountPromotionIsShownThenCancelled() {
        val kai = app.signIn("kai@example.org", "kai-pass-1")
        val promotion = PromoteAccountRepository()
        fun top() = GarlaVelRestRequestRx.Users.getTopCompilation().blockingFirst().data.users.first().id
        assertNull(promotion.getCurrentPromotionStatus().blockingFirst().data)
        assertTrue(runCatching { promotion.cancelPromotion().blockingFirst() }.isFailure)

        app.store.grant(kai, "promote_account", 7)
        val paid = promotion.getCurrentPromotionStatus().blockingFirst().data
        assertEquals(false, paid.isHidden)
        assertTrue(paid.expireTimestampSec > 0)
        assertEquals(kai, top())
        promotion.cancelPromotion().blockingFirst()
        assertEquals(paid.copy(isHidden = true), promotion.getCurrentPromotionStatus().blockingFirst().data)
        assertNotEquals(kai, top())
    }
}
