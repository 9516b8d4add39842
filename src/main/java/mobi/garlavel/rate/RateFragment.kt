package mobi.garlavel.rate

import androidx.fragment.app.Fragment

/**
 * The "rate the app" screen. Only the fragment component names it (for injection); nothing in the
 * app opens it, so it has no content of its own.
 */
class RateFragment : Fragment()
