package mobi.garlavel.view.sliding;

/**
 * Tells which screen points of an item must not start a scroll of the panel around it (e.g. a
 * horizontal list inside the item).
 */
public interface ItemScrollableAreaDetector {

    boolean isTouchHereForbidden(int x, int y);
}
