package com.miteza.common;

import androidx.annotation.Nullable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Reading DOM nodes of ad markup (VAST). */
public final class XmlUtils {

    private XmlUtils() {
    }

    /** The first child element of [node] named [name], or null. */
    @Nullable
    public static Node getFirstMatchingChildNode(@Nullable Node node, @Nullable String name) {
        if (node == null || name == null) {
            return null;
        }
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (name.equals(child.getNodeName())) {
                return child;
            }
        }
        return null;
    }

    /** The trimmed text of [node] (its text and CDATA), or null without a node or text. */
    @Nullable
    public static String getNodeValue(@Nullable Node node) {
        if (node == null) {
            return null;
        }
        String text = node.getTextContent();
        if (text == null) {
            return null;
        }
        text = text.trim();
        return text.isEmpty() ? null : text;
    }
}
