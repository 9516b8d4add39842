/*
 * Share payload for link posts: the ShareContent fields plus one public link string. The nested
 * builders gather values in the BaseBuilder fields and in ShareLinkBaseBuilder's link field.
 * build() then calls the private constructor, which passes everything except the link to
 * ShareContent. Parceling writes the inherited fields first and the link last, and the Parcel
 * constructor reads them in the same order, so the two must change together. A builder without
 * setLink leaves link null, because that field starts unset in ShareLinkBaseBuilder.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareLinkContent extends ShareContent {
    /**
     * Public and mutable, so any code holding the instance can replace the link after build().
     */
    public String link;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the super fields; moving it would misalign the reads in
        // ShareLinkContent(Parcel).
        dest.writeString(link);
    }

    protected ShareLinkContent(Parcel in) {
        super(in);
        // Read only after super(in) has consumed the inherited fields, matching the write order in
        // writeToParcel.
        link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name; it rebuilds instances through the Parcel constructor, so
     * the link is restored too.
     */
    public static final Parcelable.Creator<ShareLinkContent> CREATOR = new Parcelable.Creator<ShareLinkContent>() {
        @Override
        public ShareLinkContent createFromParcel(Parcel in) {
            return new ShareLinkContent(in);
        }

        @Override
        public ShareLinkContent[] newArray(int size) {
            return new ShareLinkContent[size];
        }
    };

    /**
     * Link comes first. The rest is forwarded with subtitle moved ahead of data, the same super
     * order that ShareImageContent uses.
     */
    private ShareLinkContent(String link,
                             String title,
                             String data,
                             long dataBytes,
                             String subtitle,
                             String text,
                             String cutText,
                             String appName,
                             String previewUrl, ShareRefer sharePostInfo, String type) {
        // ShareContent receives every field except the link, which this class keeps itself.
        super(title, subtitle, data, dataBytes, text, cutText, appName, previewUrl, sharePostInfo, type);
        this.link = link;
    }

    public static abstract class ShareLinkBaseBuilder extends BaseBuilder {

        /**
         * Stays null until a setLink call; only the general, Facebook, Messenger and chat builders
         * offer setLink.
         */
        protected String link;

        @Override
        public ShareLinkContent build() {
            // The builder's preview becomes previewUrl and shareRefer becomes sharePostInfo in the
            // constructor call.
            return new ShareLinkContent(
                    link, title, data, dataBytes, subtitle, text, cutText, appName, preview, shareRefer, type);
        }

        /**
         * Returns the base type, so chain the destination-specific setters before this one.
         */
        public ShareLinkBaseBuilder setShareRefer(ShareRefer shareRefer) {
            this.shareRefer = shareRefer;
            return this;
        }

        public ShareLinkBaseBuilder setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * General builder with setters for every field, link included.
     */
    public static class ShareLinkBuilder extends ShareLinkBaseBuilder {
        public ShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

        public ShareLinkBuilder setPictureBytes(long pictureBytes) {
            this.dataBytes = pictureBytes;
            return this;
        }

        public ShareLinkBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareLinkBuilder setCutText(String cutText) {
            this.cutText = cutText;
            return this;
        }

        public ShareLinkBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ShareLinkBuilder setPreview(String preview) {
            this.preview = preview;
            return this;
        }

        public ShareLinkBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

    }

    /**
     * Sets the link only; all other fields keep their builder defaults.
     */
    public static class FacebookShareLinkBuilder extends ShareLinkBaseBuilder {
        public FacebookShareLinkBuilder setLink(String link) {
            this.link = link;
            return this;
        }
    }

    /**
     * Link only, the same as the Facebook builder.
     */
    public static class FBMessengerShareLinkBuilder extends ShareLinkBaseBuilder {
        public FBMessengerShareLinkBuilder setLink(String link) {
            this.link = link;
            return this;
        }
    }

    /**
     * Exposes text, title and picture but no setLink, so link stays null.
     */
    public static class WhatsappShareLinkBuilder extends ShareLinkBaseBuilder {
        public WhatsappShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public WhatsappShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WhatsappShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Text, title and picture, with no link setter; this one builds ShareLinkContent, unlike its
     * namesake in ShareImageContent.
     */
    public static class EmailShareBuilder extends ShareLinkBaseBuilder {
        public EmailShareBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public EmailShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public EmailShareBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Text and title only; link and picture stay unset.
     */
    public static class IntentShareLinkBuilder extends ShareLinkBaseBuilder {

        public IntentShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public IntentShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Link plus picture, the only pairing of those two outside the general builder.
     */
    public static class ChatShareLinkBuilder extends ShareLinkBaseBuilder {
        public ChatShareLinkBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ChatShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Besides text and picture, this builder exposes the picture size, preview and cut text, but
     * no link.
     */
    public static class TwitterShareLinkBuilder extends ShareLinkBaseBuilder {
        public TwitterShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public TwitterShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

        public TwitterShareLinkBuilder setPictureBytes(long pictureBytes) {
            this.dataBytes = pictureBytes;
            return this;
        }

        public TwitterShareLinkBuilder setPreview(String preview) {
            this.preview = preview;
            return this;
        }

        public TwitterShareLinkBuilder setCutText(String cutText) {
            this.cutText = cutText;
            return this;
        }

    }

    /**
     * Text and picture only.
     */
    public static class MMSShareBuilder extends ShareLinkBaseBuilder {
        public MMSShareBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public MMSShareBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Text, picture and title, the same setters as the Odnoklassniki and VK builders.
     */
    public static class SnapchatShareLinkBuilder extends ShareLinkBaseBuilder {

        public SnapchatShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public SnapchatShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

        public SnapchatShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Text, title and picture; no link setter.
     */
    public static class OdnoklassnikiShareLinkBuilder extends ShareLinkBaseBuilder {

        public OdnoklassnikiShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public OdnoklassnikiShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public OdnoklassnikiShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Text, title and picture; no link setter.
     */
    public static class VkShareLinkBuilder extends ShareLinkBaseBuilder {

        public VkShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public VkShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public VkShareLinkBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Text only; link stays null and every other field keeps its builder default.
     */
    public static class TextShareBuilder extends ShareLinkBaseBuilder {

        public TextShareBuilder setText(String text) {
            this.text = text;
            return this;
        }
    }
}
