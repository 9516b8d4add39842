package mobi.garlavel.comments.paginglibrary.abtest

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

/**
 * The experiment that shows the comments through the Paging 3 library (PagingLibraryCommentsFragment).
 */
class PagingLibrary3Criterion @Inject constructor(
    private val experimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isPagingLibraryInCommentsEnabled(): Boolean = !experimentsHelper.pagingLibrary3InComments.isVariantA()
}
