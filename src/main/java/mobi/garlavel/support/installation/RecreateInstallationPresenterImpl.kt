package mobi.garlavel.support.installation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.`milavia`.bricks.utils.safeDispose
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.dialog.AlertDialogRxFactory
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class RecreateInstallationPresenterImpl(
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val fakeInstallationCreator: FakeInstallationCreator,
) : RecreateInstallationPresenter {

    private var disposable: Disposable? = null
    private var viewHolder: SupportCopyrightViewHolder? = null

    override fun attach(view: View, args: Bundle) {
        viewHolder = SupportCopyrightViewHolder(view)
        // buffer emits a list every 5 seconds, or sooner once 10 clicks collect, and only full
        // lists pass. So 10 taps in one window open the dialog, while 9 in one window and 1 in the
        // next do not.
        disposable = requireNotNull(viewHolder).supportCopyright.clicks()
            .buffer(5000L, TimeUnit.MILLISECONDS, 10)
            .filter { it.size == 10 }
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                alertDialogRxFactory.createSimpleDialog(
                    "If you clicked yes, the app will close or restart",
                    "yes",
                    "no",
                    "Do you want to generate a new inst id?",
                    NotCanceledOnTouchOutside
                )
            }
            .filter { it }
            .subscribe {
                fakeInstallationCreator.createFakeInstallation()
                // exitProcess(0) ends the process at once, so the identifiers must be stored
                // before this call.
                exitProcess(0)
            }
    }

    override fun detach() {
        disposable.safeDispose()
        disposable = null
        viewHolder = null
    }

    private class SupportCopyrightViewHolder(view: View) : NewBaseControllerViewHolder(view) {

        val supportCopyright: TextView by bindView(R.id.support_copyright)

    }

    /**
     * Applied to the dialog so that a tap outside it does not dismiss it.
     */
    private object NotCanceledOnTouchOutside : (AlertDialog) -> Unit {
        override fun invoke(alertDialog: AlertDialog) {
            alertDialog.setCanceledOnTouchOutside(false)
        }
    }
}
