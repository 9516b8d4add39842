package mobi.garlavel.studio.publish.description

import android.content.Intent
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The state of the content description screen, seeded from the intent that opened it: the
 * description being typed.
 */
class ContentDescriptionViewModel(val intent: Intent) : ViewModel() {

    private val descriptionSubject =
        BehaviorSubject.createDefault(intent.getStringExtra(DESCRIPTION_EXTRA_KEY).orEmpty())

    var description: String
        get() = descriptionSubject.value.orEmpty()
        set(value) = descriptionSubject.onNext(value)

    /**
     * The current description first, then each change.
     */
    val descriptionChanges: Observable<String>
        get() = descriptionSubject.hide()

    companion object {
        const val DESCRIPTION_EXTRA_KEY = "DESCRIPTION_EXTRA_KEY"
    }
}
