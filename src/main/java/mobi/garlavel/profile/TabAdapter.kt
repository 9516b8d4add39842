package mobi.garlavel.profile

import androidx.annotation.StringDef

/**
 * These strings match the Tab entry names and are used as keys for icon lookups.
 */
@StringDef(
    MEMES,
    ACTIVITY,
    LIKES,
    SMILES,
    VIEWED,
    COMMENTS,
    GUESTS
)
/**
 * The annotation is kept at runtime, not only at compile time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TabAdapter {
    companion object {
        const val MEMES = "MEMES"
        const val ACTIVITY = "ACTIVITY"
        const val LIKES = "LIKES"
        const val SMILES = "SMILES"
        const val VIEWED = "VIEWED"
        const val COMMENTS = "COMMENTS"
        const val GUESTS = "GUESTS"
    }
}
