package mobi.garlavel.shop

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import mobi.garlavel.R
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.testing.AppBackend
import mobi.garlavel.testing.laidOutRows
import mobi.garlavel.testing.GraphApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The shop and the challenge on their screens: the store link opens the shop (wallet, ways to
 * earn, products), a product bought with enough coins shows under purchases and transactions and
 * one without is refused; the running challenge's popup over the feed leads to the challenge
 * (taking part, the leaderboard) and its past winners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphApplication::class)
class ShopScreensJobTest {

    /**
     * The menu controller is kept in a field so stop() can tear the activity down before the
     * backend stops.
     */
    private val app = AppBackend()
    private var menu: ActivityController<MenuActivity>? = null

    @After
    fun stop() {
        // The menu is paused, stopped and destroyed first, so its screens stop making requests
        // before the backend goes away.
        menu?.pause()?.stop()?.destroy()
        app.stop()
    }

    /** The backend's app settings, taken as the launch does (request, then swap). */
    private fun takeSettings() {
        // The application is injected from the test component to reach its controller, whose
        // experiments facade fetches the settings.
        val controller = (RuntimeEnvironment.getApplication() as GraphApplication).also { app.component.inject(it) }.applicationController.get()
        controller.experimentsManagerFacade.connectWithRepository()
        controller.experimentsManagerFacade.requestParams(true)
        // The settings are requested, the test waits until the request is no longer running, and
        // then the swap startup applies them.
        app.waitFor { !controller.experimentsManagerFacade.isAlreadyRunning }
        runBlocking { StartupsInjectablesHolder().also { app.component.inject(it) }.experimentsSwapStartupInit.get().performInit() }
    }

    /** Lets the backend's answers and the main thread settle (past the screens' tap throttle). */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * The last fragment with a view is taken as the one on screen. Sheets and dialogs live in
     * child managers, so they are not returned here.
     */
    private fun top(): Fragment = menu!!.get().supportFragmentManager.fragments.last { it.view != null }

    /**
     * Collects the text of every TextView under this view, depth-first and in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The rows of a list, laid out as on a screen. */
    private fun rows(root: View, list: Int): List<View> = root.findViewById<RecyclerView>(list).laidOutRows(600, 3000)

    /**
     * Each tap is followed by settle(), so the screen's reaction and any backend reply are done
     * before the next step.
     */
    private fun tap(view: View) = view.performClick().also { settle() }

    /** The open dialog's message, after tapping its [button]. */
    private fun answerDialog(button: Int): String {
        // The message is read before tapping, since the tap may dismiss the dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        tap(dialog.getButton(button))
        return message
    }

    @Test
    fun storeLinkOpensTheShopWhereABuyTakesCoinsOrIsRefused() {
        // Settings are fetched before signing in, as at launch.
        takeSettings()
        app.signIn("lena@example.org", "lena-pass-1")
        // Lena has watched three ads (20 coins each).
        repeat(3) {
            // Rewards are granted through raw HTTP calls with the session's access token, so the
            // wallet already holds 60 coins when the shop opens.
            val request = Request.Builder().url(app.backend.host() + "/v4/store/wallets/operations")
                .header("Authorization", "Bearer " + AuthSessionManager.getSession().accessToken)
                .post("""{"action": "WATCH_AD"}""".toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
        }
        val context = RuntimeEnvironment.getApplication()
        // The package is set so the link resolves to this app's own StartActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("garlavel://store")).setPackage(context.packageName)
        val start = Robolectric.buildActivity(StartActivity::class.java, link).create().get()
        // Only create() runs, and processIntent handles the link, which queues the MenuActivity
        // start that the next line takes over.
        start.startIntentHandler.get().processIntent(start.intent)
        menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(start).nextStartedActivity).setup()
        // The class is compared by simple name, so no shop type is needed in the test.
        app.waitFor { top().javaClass.simpleName == "ShopFragment" }
        val shop = top()
        fun shopRows() = rows(shop.requireView(), R.id.products)
        // Products load after the wallet rows, so the wait polls until the sticker row appears.
        app.waitFor { shopRows().any { "Sticker pack" in it.texts() } }
        // the wallet, the ways to earn, the products
        val texts = shopRows().flatMap { it.texts() }
        // Expected are the wallet's 60 coins, the watch-ad row with its 3-of-5 state, and both
        // products.
        assertTrue(texts.toString(), texts.containsAll(listOf("60", context.getString(R.string.shop_watch_ad), context.getString(R.string.shop_watch_ad_state, "3", "5"),
            "Sticker pack", "Cinema promo code")))

        fun buy(product: String): View {
            tap(shopRows().first { product in it.texts() }.findViewById(R.id.productBuyButton))
            // The product sheet is a child fragment of the shop found by its tag, and its title is
            // awaited before the buy button is tapped.
            val sheet = shop.childFragmentManager.findFragmentByTag("ProductFragment")!!.requireView()
            app.waitFor { sheet.findViewById<TextView>(R.id.productDetailsTitle).text == product }
            tap(sheet.findViewById(R.id.productDetailsBuyBtn))
            return sheet
        }
        // 400 coins: the store's terms first, then the refusal
        val refused = buy("Cinema promo code")
        // The first dialog is accepted without checking its text.
        answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(context.getString(R.string.shop_out_of_balance), answerDialog(DialogInterface.BUTTON_POSITIVE))
        // After the refusal, the sheet's buy button shows the not-enough-coins text.
        assertEquals(context.getString(R.string.shop_not_enough_coins), refused.findViewById<TextView>(R.id.productDetailsBuyBtn).text.toString())
        tap(refused.findViewById(R.id.iconClose))

        val bought = buy("Sticker pack")
        assertEquals(context.getString(R.string.shop_bought_product, "Sticker pack"), bought.findViewById<TextView>(R.id.productDetailsDescription).text.toString())
        // After a purchase, the same button leads to the purchases screen.
        tap(bought.findViewById(R.id.productDetailsBuyBtn)) // "Go to purchases"
        app.waitFor { top().javaClass.simpleName == "PurchasesFragment" && "Sticker pack" in top().requireView().texts() }

        @Suppress("DEPRECATION") menu!!.get().onBackPressed()
        app.waitFor { top().javaClass.simpleName == "ShopFragment" }
        // The wallet row is the only row with a coins button.
        fun wallet() = rows(top().requireView(), R.id.products).first { it.findViewById<View>(R.id.coinsBtn) != null }
        // 60 - 50 leaves 10 coins.
        app.waitFor { wallet().findViewById<TextView>(R.id.coinsBtn).text == "10" }
        tap(wallet().findViewById(R.id.coinsContainer))
        app.waitFor { top().javaClass.simpleName == "TransactionsFragment" && "-50" in top().requireView().texts() }
    }

    @Test
    fun challengePopupOverTheFeedLeadsToTheChallengeAndItsPastWinners() {
        // The experiment is written into the store before takeSettings, so the fetched settings
        // enable the challenge and its popup.
        app.store.putAppSetting("experiments", "2022_11_07_challenges",
            JsonParser.parseString("""{"is_enabled": true, "id": "B", "challenge_id": "ch1", "popup_enabled": true}""").asJsonObject)
        takeSettings()
        app.signIn("lena@example.org", "lena-pass-1")
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup()
        app.waitFor { top().javaClass.simpleName == "PopupChallengeFragment" }
        tap(top().requireView().findViewById(R.id.btn_join))
        app.waitFor { top().javaClass.simpleName == "ChallengeFragment" }
        val challenge = top().requireView()
        fun rows() = rows(challenge, R.id.challenges)
        // The apply button is shown once the challenge has loaded.
        app.waitFor { rows().any { it.findViewById<View>(R.id.apply)?.visibility == View.VISIBLE } }

        // taking part: lena joins and leads the board
        tap(rows().first { it.findViewById<View>(R.id.apply) != null }.findViewById(R.id.apply))
        val context = RuntimeEnvironment.getApplication()
        app.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The confirmation's message is the challenge_applied string with 0.
        assertEquals(context.getString(R.string.challenge_applied, 0), answerDialog(DialogInterface.BUTTON_POSITIVE))
        // After joining, the user's nick appears among the leaderboard rows.
        app.waitFor { rows().any { it.findViewById<TextView>(R.id.userNick)?.text == "lena" } }

        // The past-winners row is found by its label, and its action button opens the winners
        // list.
        tap(rows().first { context.getString(R.string.challenge_past_winners) in it.texts() }.findViewById(R.id.action))
        app.waitFor { top().javaClass.simpleName == "PastWinnersFragment" && "kai" in top().requireView().texts() }
    }
}
