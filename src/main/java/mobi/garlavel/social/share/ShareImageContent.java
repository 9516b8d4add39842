/*
 * Share payload for image posts, with no fields of its own beyond those inherited from
 * ShareContent. Instances are created only through the nested builders.
 * ShareImageBaseBuilder.build() passes the values gathered in the BaseBuilder fields to the
 * private constructor. Each destination builder exposes only some setters, and each setter returns
 * that builder's own type so calls can be chained. The CREATOR and the Parcel constructor hand all
 * parceling to ShareContent, so an instance comes back from a Parcel with the same inherited
 * fields.
 */
package mobi.garlavel.social.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareImageContent extends ShareContent {

    /**
     * This constructor takes data and dataBytes before subtitle, but the super call moves subtitle
     * to second place. Each signature keeps its own order, so edits must follow the parameter
     * names, not their positions.
     */
    private ShareImageContent(
            String title, String data, long dataBytes, String subtitle, String text,
            String cutText, String appName, String previewUrl, ShareRefer sharePostInfo, String type) {
        super(title, subtitle, data, dataBytes, text, cutText, appName, previewUrl, sharePostInfo, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; Android looks up this static field by name to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<ShareImageContent> CREATOR = new Parcelable.Creator<ShareImageContent>() {
        @Override
        public ShareImageContent createFromParcel(Parcel in) {
            return new ShareImageContent(in);
        }

        @Override
        public ShareImageContent[] newArray(int size) {
            return new ShareImageContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written after the inherited fields, so the read side in
        // ShareImageContent(Parcel) needs only super(in).
        super.writeToParcel(dest, flags);
    }

    protected ShareImageContent(Parcel in) {
        super(in);
    }

    /**
     * Abstract, so only the destination builders below can be created. It supplies build() and the
     * two setters that every image builder shares.
     */
    public static abstract class ShareImageBaseBuilder extends BaseBuilder {

        @Override
        public ShareImageContent build() {
            // The builder's preview field is passed as previewUrl and shareRefer as sharePostInfo;
            // every other field keeps its name.
            return new ShareImageContent(title, data, dataBytes, subtitle, text, cutText, appName, preview, shareRefer, type);
        }

        /**
         * Returns the base builder type, so when chaining, call the destination-specific setters
         * first or cast the result back.
         */
        public ShareImageBaseBuilder setShareRefer(ShareRefer shareRefer) {
            this.shareRefer = shareRefer;
            return this;
        }

        public ShareImageBaseBuilder setType(String type) {
            this.type = type;
            return this;
        }

    }

    /**
     * General builder with a setter for every image field; the destination builders below expose
     * subsets of these.
     */
    public static class ShareImageBuilder extends ShareImageBaseBuilder {

        public ShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public ShareImageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The picture string goes into the shared data field, which build() passes on as the
         * content's data.
         */
        public ShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

        /**
         * Sets the dataBytes field, the long value build() passes next to data.
         */
        public ShareImageBuilder setPictureBytes(long pictureBytes) {
            this.dataBytes = pictureBytes;
            return this;
        }

        public ShareImageBuilder setCutText(String cutText) {
            this.cutText = cutText;
            return this;
        }

        public ShareImageBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ShareImageBuilder setPreview(String previewUrl) {
            this.preview = previewUrl;
            return this;
        }

        public ShareImageBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }
    }

    /**
     * Offers only text and picture; every other field keeps its builder default.
     */
    public static class FacebookShareImageBuilder extends ShareImageBaseBuilder {
        public FacebookShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public FacebookShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Same two setters as the Facebook builder: text and picture.
     */
    public static class FBMessengerShareImageBuilder extends ShareImageBaseBuilder {
        public FBMessengerShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public FBMessengerShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

    }

    /**
     * Adds a title setter to text and picture.
     */
    public static class WhatsappShareImageBuilder extends ShareImageBaseBuilder {
        public WhatsappShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public WhatsappShareImageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public WhatsappShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Builds a ShareImageContent. setContent fills the same data field that the picture setters
     * fill in the other builders.
     */
    public static class WhatsappStatusShareLinkBuilder extends ShareImageBaseBuilder {

        public WhatsappStatusShareLinkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public WhatsappStatusShareLinkBuilder setContent(String content) {
            this.data = content;
            return this;
        }

        public WhatsappStatusShareLinkBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Only the picture can be set here.
     */
    public static class InstagramShareImageBuilder extends ShareImageBaseBuilder {

        public InstagramShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

    }

    /**
     * Text, title and picture; build() yields ShareImageContent, unlike the EmailShareBuilder of
     * the same name nested in ShareLinkContent.
     */
    public static class EmailShareBuilder extends ShareImageBaseBuilder {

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
     * Text, title and picture, the same setters as the email and WhatsApp builders.
     */
    public static class IntentShareImageBuilder extends ShareImageBaseBuilder {

        public IntentShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public IntentShareImageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

    /**
     * Besides text and picture, this builder exposes the picture size and the cut text.
     */
    public static class TwitterShareImageBuilder extends ShareImageBaseBuilder {

        public TwitterShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public TwitterShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }

        public TwitterShareImageBuilder setPictureBytes(long pictureBytes) {
            this.dataBytes = pictureBytes;
            return this;
        }

        public TwitterShareImageBuilder setCutText(String cutText) {
            this.cutText = cutText;
            return this;
        }
    }

    /**
     * Text and picture only.
     */
    public static class MMSShareBuilder extends ShareImageBaseBuilder {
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
     * Text and picture only, matching the MMS builder.
     */
    public static class GPlusShareImageBuilder extends ShareImageBaseBuilder {
        public GPlusShareImageBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public GPlusShareImageBuilder setPicture(String picture) {
            this.data = picture;
            return this;
        }
    }

}
