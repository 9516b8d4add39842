package mobi.garlavel.rest.content;

/**
 * A width and height in pixels.
 */
public class Size {

    public int w;
    public int h;

    public Size() {
    }

    public Size(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
