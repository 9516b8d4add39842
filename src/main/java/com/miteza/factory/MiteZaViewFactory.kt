package com.miteza.factory

import android.app.Activity
import com.miteza.view.MiteZaView

/** Makes the banner views of the MiteZa engine. */
object MiteZaViewFactory {
    @JvmStatic
    fun createMiteZa(activity: Activity): MiteZaView = MiteZaView(activity)
}
