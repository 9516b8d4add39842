/*
 * Shows a dialog listing the chat names that failed to receive shared content, and lets the user
 * either retry or close it. newInstance stores the names in the arguments, onCreate reads them
 * into names, and onCreateDialog inflates the layout, stores it in dialogView and then calls bind.
 * The lazy view properties look up views in dialogView, so they must not be read before
 * onCreateDialog has set it. A yes tap is published on resendClicks for an outside subscriber, and
 * a no tap dismisses the dialog.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.`milavia`.bricks.utils.bundle.createBundle
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import mobi.garlavel.R

class ChatsSharingFailedDialog : DialogFragment() {

    companion object {
        private const val FAILED_NAMES_ARGUMENT = "FAILED_NAMES"

        fun newInstance(failedNames: List<String>) = ChatsSharingFailedDialog().apply {
            // The names are stored as an array so that onCreate can read them back with
            // getStringArray; listOf("A", "B") becomes a two-element array.
            arguments = createBundle {
                set(FAILED_NAMES_ARGUMENT, failedNames.toTypedArray() as Serializable)
            }
        }
    }

    /**
     * Being a PublishSubject, it delivers a tap only to observers already subscribed, so taps made
     * before anyone subscribes are not replayed.
     */
    val resendClicks = PublishSubject.create<Unit>()

    private lateinit var names: List<String>

    private lateinit var dialogView: View

    private val messageView: TextView by lazy { dialogView.findViewById<TextView>(R.id.message) }
    private val noButton: Button by lazy { dialogView.findViewById<Button>(R.id.no) }
    private val yesButton: Button by lazy { dialogView.findViewById<Button>(R.id.yes) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If the arguments or the key are missing, the list is empty and the message gets an empty
        // name string.
        names = arguments?.getStringArray(FAILED_NAMES_ARGUMENT)?.asList() ?: emptyList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog
        .Builder(requireActivity(), R.style.ThemeOverlay_AppCompat_Dialog)
        .apply {
            val inflater = requireActivity().layoutInflater
            @SuppressLint("InflateParams")
            val rootView = inflater.inflate(R.layout.resend_meme_dialog, null)
            dialogView = rootView
            setView(rootView)
            bind()
        }
        .create()

    fun bind() {
        // Names are joined with a comma and a space, so ["Anna", "Ben"] becomes "Anna, Ben".
        messageView.text = getString(R.string.messenger_chat_sharing_popup_delivery_failed, names.joinToString(", "))
        noButton.setOnClickListener(::onNoClick)
        yesButton.setOnClickListener(::onYesClick)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onYesClick(view: View) {
        // This only emits and does not dismiss the dialog.
        resendClicks.onNext(Unit)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNoClick(view: View) {
        // This dismiss variant still works after the host's state has been saved.
        dismissAllowingStateLoss()
    }
}
