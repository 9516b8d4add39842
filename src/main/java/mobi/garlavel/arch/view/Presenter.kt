package mobi.garlavel.arch.view

import android.os.Bundle
import android.view.View

/**
 * Drives a view from attach to detach.
 */
interface Presenter {
    fun attach(view: View, args: Bundle = Bundle())
    fun detach()
}
