package co.`milavia`.bricks.extras.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.atomic.AtomicLong

/** The base of the app's activities; a Toolbar set here becomes its action bar. */
abstract class BaseActivity : AppCompatActivity(), ActionBarHolder {

    /** An id of this activity that stays the same when it is recreated from its saved state; a key for its caches. */
    var persistentId: Long = newPersistentId()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { persistentId = it.getLong(STATE_PERSISTENT_ID, persistentId) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_PERSISTENT_ID, persistentId)
    }

    override fun setToolbarAsActionBar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun getToolbarActionBar(): ActionBar? = supportActionBar

    companion object {
        private const val STATE_PERSISTENT_ID = "bricks.activity.persistent_id"

        private val lastPersistentId = AtomicLong(System.currentTimeMillis())

        /** A new id, unique within this process and unlike the ids of earlier processes. */
        @JvmStatic
        fun newPersistentId(): Long = lastPersistentId.incrementAndGet()
    }
}
