package mobi.garlavel.settings

import androidx.fragment.app.Fragment

/**
 * The old settings screen. Only the fragment component names it (for injection); nothing in the
 * app opens it, so it has no content of its own.
 */
class SettingsFragment : Fragment()
