package mobi.garlavel.support.datadeletion

import javax.inject.Inject
import mobi.garlavel.arch.view.commons.SimpleViewPresenter

/**
 * The success screen only shows its message; the fragment itself handles the toolbar and back.
 */
class DeletionRequestSuccessPresenter @Inject constructor() : SimpleViewPresenter()
