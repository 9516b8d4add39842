package co.`milavia`.bricks.views

/** Marks a view that never counts as scrollable, whatever its content. */
interface UnscrollableView
