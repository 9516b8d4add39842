/*
 * Turns long presses on a chat message item into a context menu and carries out the chosen action.
 * A touch-consuming overlay re-dispatches every touch to the message views underneath while a
 * gesture detector watches for long presses. A long press builds the menu items from the payload
 * and shows them in a bottom sheet. Copy puts the text on the clipboard and shows a toast. Report
 * asks for a category, sends it through the manager behind a progress dialog, and reacts to the
 * result. `attach` needs the payload in its arguments, and every subscription is registered with
 * `addDisposable` so it ends with the presenter.
 */
package mobi.garlavel.messenger2.ui.chatscreen.adapter

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.note.controller.NoteController
import com.jakewharton.rxbinding3.view.touches
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.util.copyText
import mobi.garlavel.view.menu.MenuItem

class ChatMessageItemContextMenuPresenter @Inject constructor(
    private val activity: AppCompatActivity,
    private val alertDialogRxFactory: AlertDialogRxFactory,
    private val manager: ChatMessageReportManager
) : DefaultViewPresenter<ChatMessageItemContextMenuPresenter.ChatMessageItemContextMenuViewHolder>() {

    var getMessageType: () -> String = { "" }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // The payload is required under the class's qualified name as key; the `!!` throws if
        // `attach` is called without it.
        val payload: Payload =
            args.getParcelable<Payload>("mobi.garlavel.messenger2.ui.chatscreen.adapter.ChatMessageItemContextMenuPresenter")!!
        val gestureListener = LongPressGestureListener()
        val gestureDetector = GestureDetector(view.context, gestureListener)
        val eventFilter = MotionEventFilter()

        viewHolder
            .vContextMenuGlass
            .touches { true }
            .doOnNext {
                // The detector sees every raw event, which is what lets `longPresses` fire.
                gestureDetector.onTouchEvent(it)
            }
            .switchMap { event ->
                // Copied now, while the framework still holds the event valid.
                val touchSnapshot = MotionEvent.obtain(event)
                Observable
                    .merge(
                        Observable.just(event),

                        gestureListener.longPresses.map {
                            // Because of `switchMap`, a long press yields a copy of the latest
                            // touch with its action set to `ACTION_CANCEL`, so the views below end
                            // the gesture instead of treating it as a click after the menu opens.
                            val cancelEvent = MotionEvent.obtain(touchSnapshot)
                            cancelEvent.action = MotionEvent.ACTION_CANCEL
                            return@map cancelEvent
                        }
                    )
            }
            .filter(eventFilter)
            .subscribe { event ->
                viewHolder.fl?.dispatchTouchEvent(event)
                viewHolder.viewOwnMsgTranslationContainer?.dispatchTouchEvent(event)
            }.let(::addDisposable)

        gestureListener
            .longPresses
            .map {
                // The items are rebuilt from the payload on each long press.
                buildContextMenuItems(payload)
            }
            .switchMap { items ->
                return@switchMap if (items.isEmpty()) {
                    Observable.empty()
                } else {
                    createMenuBottomSheet(items)
                }
            }
            .switchMapCompletable { menu ->
                when (menu) {
                    ChatItemContextMenu.COPY -> {
                        copyMessageCompletable(view.context, payload)
                    }
                    ChatItemContextMenu.REPORT -> {
                        startReport(view, payload)
                    }
                }
            }
            .subscribe()
            .let(::addDisposable)
    }

    override fun createViewHolder(view: View): ChatMessageItemContextMenuViewHolder {
        return ChatMessageItemContextMenuViewHolder(view)
    }

    /**
     * `COPY` always comes before `REPORT`; for example, empty text with `canBan` true gives just
     * `[REPORT]`.
     */
    private fun buildContextMenuItems(payload: Payload): List<ChatItemContextMenu> {
        val items = mutableListOf<ChatItemContextMenu>()

        if (payload.messageText.isNotEmpty()) {
            items.add(ChatItemContextMenu.COPY)
        }

        if (payload.canBan) {
            items.add(ChatItemContextMenu.REPORT)
        }

        return items
    }

    /**
     * Wrapping the copy in a `Completable` means it runs only when the chain subscribes.
     */
    private fun copyMessageCompletable(context: Context, payload: Payload): Completable {
        return Completable.fromAction {
            copyMessageText(context, payload)
        }
    }

    private fun copyMessageText(context: Context, payload: Payload) {
        // The same string is passed to `copyText` and shown as the toast.
        val notificationText = context.getString(R.string.feed_action_copy_link_success_notification)
        copyText(context, notificationText, payload.messageText.toString())

        NoteController.toasts().showNotification(context, notificationText)
    }

    private fun startReport(view: View, payload: Payload): Completable {
        return showReportDialog()
            .switchMapCompletable { menu ->
                sendReport(payload, view, menu)
            }
    }

    /**
     * The titles and `reportMenu` both follow `values()` order, so a clicked row index maps
     * straight back to its constant.
     */
    private fun showReportDialog(): Observable<ChatItemReportMenu> {
        val reportMenu = ChatItemReportMenu.values()

        val menuTitles: Array<CharSequence> = ChatItemReportMenu.values().map {
            activity.getString(it.title!!)
        }.toTypedArray()

        val title = R.string.feed_action_abuse_work

        return alertDialogRxFactory
            .createSimpleArrayDialog(title, menuTitles)
            .map {
                // For example, picking the second row gives index 1, which is `GORE`.
                reportMenu[it]
            }
    }

    private fun createMenuBottomSheet(items: List<ChatItemContextMenu>): Observable<ChatItemContextMenu> {
        return alertDialogRxFactory
            .createMenuBottomSheetDialog(items)
    }

    /**
     * The `when` is exhaustive, so adding a report constant won't compile until it is given a type
     * string here.
     */
    private fun sendReport(payload: Payload, view: View, menu: ChatItemReportMenu): Completable {
        val reportType = when (menu) {
            ChatItemReportMenu.SPAM -> "spam"
            ChatItemReportMenu.GORE -> "gore"
            ChatItemReportMenu.CP -> "cp"
        }

        // The request runs on the io scheduler, and the result is handled on the main thread
        // because every branch touches UI.
        return manager
            .reportMessage(payload.messageId, reportType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result ->
                if (result.hasError() || !result.hasData()) {
                    NoteController.snacks().showNotification(view, view.context.getString(R.string.error_connection_general))
                } else if (result.data == true) {
                    // The success dialog runs as its own subscription, so the report `Completable`
                    // and its progress dialog finish without waiting for it.
                    showSuccessDialog()
                        .subscribe()
                        .let(::addDisposable)
                } else {
                    NoteController.toasts().showNotification(
                        view.context,
                        view.context.getString(R.string.chat_message_context_menu_report_too_frequent_request)
                    )
                }
            }
            .ignoreElement()
            .withProgressDialog()
    }

    /**
     * The dialog is built now but shown only on subscription. It stays up for 500 ms on the main
     * thread, and `doFinally` dismisses it on completion or disposal.
     */
    private fun showSuccessDialog(): Completable {
        val dialog = AlertDialog.Builder(activity, R.style.Theme_GarlaVel_Dialog_Progress_Blue)
            .setView(R.layout.success_dialog)
            .setCancelable(false)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        return Completable.fromAction {
            dialog.show()
        }.delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doFinally {
                dialog.dismiss()
            }
    }

    /**
     * The progress dialog is shown on subscription and cancelled on completion, error or disposal;
     * the user cannot dismiss it.
     */
    private fun Completable.withProgressDialog(): Completable {
        val progressDialog = AlertDialog.Builder(activity, R.style.Theme_GarlaVel_Dialog_Progress_Blue)
            .setView(R.layout.progress_dialog)
            .setCancelable(false)
            .create()

        progressDialog.setCanceledOnTouchOutside(false)

        return this
            .doOnSubscribe {
                progressDialog.show()
            }
            .doFinally {
                progressDialog.cancel()
            }
    }

    /**
     * The view holder delegates `view` and disposal to a `DefaultDisposableViewHolder`.
     */
    class ChatMessageItemContextMenuViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)

        override val view: View
            get() = disposableHolder.view

        override fun dispose() {
            disposableHolder.dispose()
        }

        val vContextMenuGlass: View by bindView(R.id.vContextMenuGlass)
        /**
         * These views are declared nullable, and touch forwarding skips whichever is null.
         */
        val fl: View? by bindView(R.id.fl)

        val viewOwnMsgTranslationContainer: View? by bindView(R.id.viewOwnMsgTranslationContainer)
    }

    /**
     * Each entry gives the bottom sheet its icon and title.
     */
    enum class ChatItemContextMenu : MenuItem {
        COPY {
            override val icon: Int = R.drawable.copy_link
            override val title: Int = R.string.chat_message_context_menu_copy
        },
        REPORT {
            override val icon: Int = R.drawable.report
            override val title: Int = R.string.chat_message_context_menu_report
        }
    }

    /**
     * The declaration order sets both the dialog's row order and the index mapping in
     * `showReportDialog`.
     */
    enum class ChatItemReportMenu : MenuItem {
        SPAM {
            override val title: Int = R.string.chat_message_context_menu_report_child_spam
        },
        GORE {
            override val title: Int = R.string.chat_message_context_menu_report_child_tragedy
        },
        CP {
            override val title: Int = R.string.chat_message_context_menu_report_child_pornography
        }
    }
}
