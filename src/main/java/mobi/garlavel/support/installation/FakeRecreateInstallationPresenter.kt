/*
 * Satisfies RecreateInstallationPresenter through FakePresenter's inherited behaviour, adding no
 * members.
 */
package mobi.garlavel.support.installation

import mobi.garlavel.arch.view.commons.FakePresenter

class FakeRecreateInstallationPresenter : FakePresenter(), RecreateInstallationPresenter
