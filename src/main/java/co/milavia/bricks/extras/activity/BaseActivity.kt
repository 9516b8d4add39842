package co.`milavia`.bricks.extras.activity

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** The base of the app's activities; a Toolbar set here becomes its action bar. */
abstract class BaseActivity : AppCompatActivity(), ActionBarHolder {

    override fun setToolbarAsActionBar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun getToolbarActionBar(): ActionBar? = supportActionBar
}
