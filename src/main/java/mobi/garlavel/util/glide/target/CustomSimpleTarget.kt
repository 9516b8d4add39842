package mobi.garlavel.util.glide.target

import com.bumptech.glide.request.target.CustomTarget

/**
 * A [CustomTarget] at the resource's own size.
 */
abstract class CustomSimpleTarget<T : Any> : CustomTarget<T>()
