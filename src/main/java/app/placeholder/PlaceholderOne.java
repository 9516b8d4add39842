/*
 * Declares an empty final class in app.placeholder with no members.
 */
package app.placeholder;

public final class PlaceholderOne {
}
