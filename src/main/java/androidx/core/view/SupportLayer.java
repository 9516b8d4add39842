package androidx.core.view;

/** A view that says whether it may be drawn through a hardware layer now (e.g. during an animation). */
public interface SupportLayer {

    boolean supportsLayer();
}
