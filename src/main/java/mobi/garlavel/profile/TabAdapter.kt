/*
 * Limits annotated strings to the seven tab keys in the companion, and each key equals its
 * constant name. Tab uses the same keys to fetch icons from TabResProvider. Runtime retention
 * keeps the annotation visible to reflection.
 */
package mobi.garlavel.profile

import androidx.annotation.StringDef

@StringDef(
    TabAdapter.MEMES,
    TabAdapter.ACTIVITY,
    TabAdapter.LIKES,
    TabAdapter.SMILES,
    TabAdapter.VIEWED,
    TabAdapter.COMMENTS,
    TabAdapter.GUESTS
)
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
