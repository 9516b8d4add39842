package mobi.garlavel.studio.v2.editing.viewmodel

import android.graphics.drawable.Drawable

class ImageSource(val drawable: Drawable)
