/*
 * Renders the ad screen's MVI model onto a host activity and shows ads on command. While the view
 * exists, the back button is swallowed through the activity's BackPressedHandler. When the model's
 * isNeedExit flag turns true, the handler is cleared and the loader fragment with the matching tag
 * is removed. Ad display is driven separately, through handleCommand rather than the model.
 */
package mobi.garlavel.interstitial.rewarded.ui.view

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.google.android.gms.ads.interstitial.InterstitialAd
import mobi.garlavel.common.activity.BackPressedHandler

class AdmobRewardedInterstitialViewImpl(private val activity: AppCompatActivity) :
    BaseMviView<AdmobRewardedInterstitialView.Model, Any>(),
    AdmobRewardedInterstitialView {

    override val renderer: ViewRenderer<AdmobRewardedInterstitialView.Model> by lazy {
        diff<AdmobRewardedInterstitialView.Model> {
            // The diff renderer calls set only when isNeedExit differs from the last rendered
            // value, so the removal does not repeat for every model.
            diff(get = AdmobRewardedInterstitialView.Model::isNeedExit, compare = { a, b -> a == b }, set = {
                if (it) {
                    removeLoaderFragment()
                }
            })
        }
    }

    init {
        //disable back button
        (activity as? BackPressedHandler)?.set {
            return@set true
        }
    }

    /**
     * Clears the back handler installed in init to restore normal back navigation; if no fragment
     * has this tag, only the handler is reset.
     */
    fun removeLoaderFragment() {
        (activity as? BackPressedHandler)?.set(null)

        val fragmentManager = activity.supportFragmentManager
        val loaderFragment = fragmentManager.findFragmentByTag("AdmobRewardedInterstitialLoaderFragment")
        if (loaderFragment != null) {
            // With allowStateLoss the removal can still be committed after the activity has saved
            // its state, where a plain commit would throw.
            fragmentManager.commit(allowStateLoss = true) {
                remove(loaderFragment)
            }
        }
    }

    private fun showAd(ad: InterstitialAd) {
        ad.show(activity)
    }

    override fun handleCommand(command: AdmobRewardedInterstitialView.Command) {
        when(command) {
            is AdmobRewardedInterstitialView.Command.ShowAd -> showAd(command.ad)
        }
    }
}
