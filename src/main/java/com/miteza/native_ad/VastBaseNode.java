package com.miteza.native_ad;

import androidx.annotation.NonNull;

import org.w3c.dom.Node;

/**
 * A node of a VAST document, read by its subclasses.
 */
abstract class VastBaseNode {
    @NonNull
    protected final Node node;

    VastBaseNode(@NonNull final Node node) {
        this.node = node;
    }
}
