/*
 * Runs a test panel that, once started, pushes an increasing counter as strings into a
 * PublishSubject at a rate picked on a seek bar. start subscribes to an Rx interval whose period
 * comes from the current rate, and each tick pre-increments counter and emits it. stop clears that
 * subscription and resets the count. The running flag is shared by the buttons and the seek-bar
 * listener, which restarts the interval so a new rate takes effect.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger2.utils.chatLog

class TestMessageSenderViewHolder(view: View) : DisposableViewHolder {

    private val disposableViewHolder = DefaultDisposableViewHolder(view)
    /**
     * Keeps repeated Start clicks from adding more subscriptions, and tells the seek-bar listener
     * whether it must restart.
     */
    private var running: Boolean = false

    override val view: View
        get() = disposableViewHolder.view

    /**
     * Pre-incremented on each tick, so the first value after start or stop is "1".
     */
    var counter = 0

    var defaultSendingRatePerSecond = 1
    var subject: PublishSubject<String> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    private val tvRate: TextView by bindView(R.id.tvRate)
    private val sbRate: SeekBar by bindView(R.id.sbRate)
    private val btnStart: Button by bindView(R.id.btnStart)
    private val btnStop: Button by bindView(R.id.btnStop)
    private val ivClose: ImageView by bindView(R.id.ivClose)
    private val testChatContainer: ViewGroup by bindView(R.id.testChatContainer)

    private val alphabet = "abcdefghijklmnopqrstuvwxyz"

    private val digits = "0123456789"

    init {
        tvRate.text = "Rate per second: $defaultSendingRatePerSecond"
        // Progress runs from 0 to 5 and is used directly as ticks per second.
        sbRate.max = 5
        sbRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                chatLog("Progress: $progress")
                defaultSendingRatePerSecond = progress
                tvRate.text = "Rate per second: $progress"

                // An interval's period is fixed when it is subscribed, so a new rate needs stop
                // and then start. stop also zeroes counter, so numbering starts again at 1.
                if(running) {
                    stop()
                    start()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        btnStart.setOnClickListener(::onStartClick)
        btnStop.setOnClickListener(::onStopClick)
        ivClose.setOnClickListener(::onHideClick)
    }

    fun start() {
        running = true
        // No scheduler is given, so ticks and subject emissions arrive on RxJava's computation
        // scheduler, not the main thread.
        Observable.interval(getTickInterval(), TimeUnit.MILLISECONDS)
            .map { mapTick(it) }
            .subscribe { emitTick(it) }
            .addToDisposable(disposables)
    }

    fun stop() {
        running = false
        // clear, unlike dispose, leaves the composite usable, so a later start can add to it.
        disposables.clear()
        counter = 0
    }

    fun toggleVisibility() {
        if (testChatContainer.visibility == View.VISIBLE) {
            testChatContainer.visibility = View.GONE
        }
        else {
            testChatContainer.visibility = View.VISIBLE
        }
    }

    override fun dispose() {
        // Ticking stops before the wrapped holder is released.
        stop()
        disposableViewHolder.dispose()
    }

    /**
     * Rate 4 gives 1/4 × 1000 = 250 ms. Rate 0 gives float infinity, which toLong turns into
     * Long.MAX_VALUE.
     */
    private fun getTickInterval() : Long = ((1f / defaultSendingRatePerSecond) * 1000).toLong()

    private fun onStartClick(view: View) {
        if (!running) start()
    }

    private fun onStopClick(view: View) {
        stop()
    }

    private fun onHideClick(view: View) {
        testChatContainer.visibility = View.GONE
    }

    /**
     * The tick index is dropped; emitTick numbers its values from counter instead.
     */
    private fun mapTick(tick: Long) : Any = Any()

    private fun emitTick(tick: Any){
        subject.onNext((++counter).toString())
    }
}
