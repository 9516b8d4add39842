package mobi.garlavel.analytics.answers

import android.os.Bundle

/**
 * A named analytics event with its parameters; fill fills the parameters at creation.
 */
class Event(val name: String, fill: Bundle.() -> Unit = {}) {
    val params: Bundle = Bundle().apply(fill)
}
