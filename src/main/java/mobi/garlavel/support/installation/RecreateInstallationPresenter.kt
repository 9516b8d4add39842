/*
 * Presenter type for installation recreation that adds nothing beyond Presenter.
 */
package mobi.garlavel.support.installation

import mobi.garlavel.arch.view.Presenter

interface RecreateInstallationPresenter : Presenter
