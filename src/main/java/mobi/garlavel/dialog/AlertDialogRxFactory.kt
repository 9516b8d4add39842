/*
 * Each method builds its dialog inside Observable.create, so nothing is shown before subscription,
 * and each subscriber gets a dialog of its own. Subscribe on the main thread, because the dialog
 * is created and shown inside that call. The resource-id overloads resolve ids through the
 * activity and then delegate to the String or CharSequence versions. In every variant, a choice
 * calls onNext, the dismiss listener calls onComplete, and the cancellable dismisses the dialog.
 */
package mobi.garlavel.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.view.menu.MenuItem

/**
 * Shows dialogs as streams: the dialog opens on subscription, emits the user's choice, completes
 * when it is closed, and is dismissed when the subscription is disposed.
 */
class AlertDialogRxFactory @Inject constructor(private val activity: AppCompatActivity) {

    /**
     * Emits true for the positive button and false for the negative one.
     */
    fun createSimpleDialog(
        @StringRes message: Int,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        title: String? = null
    ): Observable<Boolean> = createSimpleDialog(
        activity.getString(message),
        activity.getString(positiveButton),
        activity.getString(negativeButton),
        title
    )

    /**
     * AlertDialog dismisses itself after a button press, so a press emits one Boolean and the
     * stream then completes. Back or an outside tap completes it with no value.
     */
    fun createSimpleDialog(
        message: String,
        positiveButton: String,
        negativeButton: String,
        title: String? = null,
        setup: (AlertDialog) -> Unit = {}
    ): Observable<Boolean> = Observable.create { emitter ->
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> emitter.onNext(true) }
            .setNegativeButton(negativeButton) { _, _ -> emitter.onNext(false) }
            .setOnDismissListener { emitter.onComplete() }
            .create()
        // Runs after create() and before show(), so whatever the caller changes on the dialog
        // applies from the start.
        setup(dialog)
        // Disposing dismisses the dialog. The dismiss listener's onComplete then reaches a
        // disposed emitter and is dropped.
        emitter.setCancellable { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Emits once when the only button is pressed. setup runs on the dialog before it is shown.
     */
    fun createOneButtonSimpleDialog(
        @StringRes message: Int,
        @StringRes button: Int,
        @StringRes title: Int? = null,
        setup: (AlertDialog) -> Unit = {}
    ): Observable<Unit> = createOneButtonSimpleDialog(activity.getString(message), button, title, setup)

    fun createOneButtonSimpleDialog(
        message: String,
        @StringRes button: Int,
        @StringRes title: Int? = null,
        setup: (AlertDialog) -> Unit = {}
    ): Observable<Unit> = Observable.create { emitter ->
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(button) { _, _ -> emitter.onNext(Unit) }
            .setOnDismissListener { emitter.onComplete() }
        // The title resource is set only when given, so a null id leaves the dialog without a
        // title.
        title?.let { builder.setTitle(it) }
        val dialog = builder.create()
        setup(dialog)
        emitter.setCancellable { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Emits the index of the chosen row.
     */
    fun createSimpleArrayDialog(@StringRes title: Int, @ArrayRes items: Int): Observable<Int> =
        createSimpleArrayDialog(title, activity.resources.getTextArray(items))

    /**
     * which is the zero-based position in items, the same for the resource-array overload.
     */
    fun createSimpleArrayDialog(@StringRes title: Int, items: Array<CharSequence>): Observable<Int> =
        Observable.create { emitter ->
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items) { _, which -> emitter.onNext(which) }
                .setOnDismissListener { emitter.onComplete() }
                .create()
            emitter.setCancellable { dialog.dismiss() }
            dialog.show()
        }

    /**
     * A bottom sheet with one row per item; emits the chosen item.
     */
    fun <T : MenuItem> createMenuBottomSheetDialog(items: List<T>): Observable<T> =
        Observable.create { emitter ->
            val dialog = BottomSheetDialog(activity)
            val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            // This is 16 dp in pixels. At density 2.0 it comes to 32 px, used both as padding and
            // as the gap beside the icon.
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            for (item in items) {
                val row = TextView(activity).apply {
                    // Title and icon are both optional, and a missing one is simply left off the
                    // row.
                    item.title?.let { setText(it) }
                    // The icon goes on the start side, so it moves to the right in right-to-left
                    // layouts.
                    item.icon?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                    compoundDrawablePadding = padding
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        emitter.onNext(item)
                        // Rows of a bottom sheet do not close it on their own, so the click
                        // dismisses it, which completes the stream after the item.
                        dialog.dismiss()
                    }
                }
                list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.setContentView(list)
            dialog.setOnDismissListener { emitter.onComplete() }
            emitter.setCancellable { dialog.dismiss() }
            dialog.show()
        }
}
