/*
 * VAST node wrapper built on VastBaseNode. It checks that the node is not null and returns the
 * text value of the first VASTAdTagURI child, which may be null.
 */
package com.miteza.native_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miteza.common.XmlUtils;
import com.miteza.util.Preconditions;

import org.w3c.dom.Node;

class VastAdTagNode extends VastBaseNode {
    VastAdTagNode(@NonNull final Node node) {
        super(node);
        Preconditions.checkNotNull(node);
    }

    @Nullable
    String getVastAdTagUri() {
        return XmlUtils.getNodeValue(
                XmlUtils.getFirstMatchingChildNode(node, "VASTAdTagURI"));
    }
}
