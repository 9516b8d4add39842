package co.`milavia`.bricks.extras.fragment

/** Marks a fragment that is a screen of its own in the navigation stack. */
interface NavigatableFragment
