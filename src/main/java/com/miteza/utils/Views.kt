package com.miteza.utils

import android.view.View
import android.view.ViewGroup

object Views {

    /** Detaches the view from its parent, if it has one, so it can be added elsewhere. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
