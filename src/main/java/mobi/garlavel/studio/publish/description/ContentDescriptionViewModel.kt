package mobi.garlavel.studio.publish.description

import android.content.Intent
import androidx.lifecycle.ViewModel

/**
 * The state of the content description screen, seeded from the intent that opened it.
 */
class ContentDescriptionViewModel(val intent: Intent) : ViewModel()
