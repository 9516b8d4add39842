package mobi.garlavel.studio.v2.editing.viewmodel

import mobi.garlavel.video.GifDrawable

class GifSource(val drawable: GifDrawable)
