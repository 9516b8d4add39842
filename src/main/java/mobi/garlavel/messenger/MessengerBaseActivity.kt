package mobi.garlavel.messenger

import mobi.garlavel.app.GarlaVelActivity

/**
 * The base of the messenger's own activities: while one of them is shown the user counts as
 * inside the messenger (MessengerOpenManager).
 */
abstract class MessengerBaseActivity : GarlaVelActivity()
