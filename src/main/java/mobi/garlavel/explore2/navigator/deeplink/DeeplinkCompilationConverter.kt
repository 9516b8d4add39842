package mobi.garlavel.explore2.navigator.deeplink

/**
 * Turns the compilation a link names into the screen that shows it: a compilation opens on its
 * content grid (which loads the compilation by id). A link without a compilation opens nothing.
 */
object DeeplinkCompilationConverter {

    /** The navigation key of the explore compilation grid. */
    const val COMPILATION_GRID_TAG = "ExploreTwoGridFragment"

    @JvmStatic
    fun toNavigationTag(compilation: String): String? =
        if (compilation.isBlank()) null else COMPILATION_GRID_TAG
}
