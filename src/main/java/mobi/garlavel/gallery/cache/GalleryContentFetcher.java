/*
 * Chooses how to download a gallery item from its content type string, then hands a DownloadInfo
 * and matching HTTP call options to the base ContentFetcher's fetchContent. Picture-like types use
 * the picture options with the DownloadInfo flag false. Old gifs use the gif options with the flag
 * true. Other gifs, coub, video_clip and vine fall through to the video options with the flag
 * true. "video" uses the Youtube options with the flag false. Any other type yields an error
 * Observable.
 */
package mobi.garlavel.gallery.cache;

import androidx.annotation.NonNull;

import co.milavia.bricks.Assert;
import co.milavia.bricks.art.bitmap.BitmapDecoder;
import co.milavia.bricks.extras.annotations.FieldsNonNullByDefault;

import io.reactivex.Observable;

import javax.inject.Inject;

import mobi.garlavel.gallery.download.IFetcher;
import mobi.garlavel.operation.download.DownloadInfo;

@FieldsNonNullByDefault
public class GalleryContentFetcher extends ContentFetcher {
    /**
     * Source of the HTTP call options chosen for each content type.
     */
    private final GalleryHttpCallOptionsFactory galleryHttpCallOptionsFactory;

    @Inject
    public GalleryContentFetcher(IDownloadManager downloadManager, GalleryHttpCallOptionsFactory cacheTypeProvider, BitmapDecoder bitmapDecoder) {
        super(downloadManager, bitmapDecoder);
        this.galleryHttpCallOptionsFactory = cacheTypeProvider;
    }

    @Override
    @NonNull
    public Observable<DownloadResource<?>> fetch(@NonNull IFetcher.Params params) {
        String contentType = params.getContentType();
        // Switching on a String throws NullPointerException if getContentType() returns null.
        switch (contentType) {
            case "comics":
            case "dem":
            case "mem":
            case "old":
            case "pic":
            case "caption":
                return fetchContent(new DownloadInfo(params.getContentId(), params.getContentLoadUrl(), false, null), galleryHttpCallOptionsFactory.createPicturesOptions());
            case "gif":
            case "gif_caption": {
                // Only old gifs take the gif options. Any other gif breaks out and is fetched by
                // the shared video path after the switch.
                if (params.isOldGif()) {
                    return fetchContent(new DownloadInfo(params.getContentId(), params.getContentLoadUrl(), true, null), galleryHttpCallOptionsFactory.createGifOptions());
                }
                // Other gifs are downloaded as video
                break;
            }
            // These types break out of the switch and use the video options at the end of the
            // method.
            case "coub":
            case "video_clip":
            case "vine":
                break;
            case "video":
                return fetchContent(new DownloadInfo(params.getContentId(), params.getContentLoadUrl(), false, null), galleryHttpCallOptionsFactory.createYoutubeOptions());
            default:
                // If Assert.fail returns normally, fetch does not throw: the caller gets an
                // Observable that signals IllegalStateException.
                Assert.fail("Unsupported type " + params.getContentType());
                return Observable.error(new IllegalStateException("Unsupported type " + params.getContentType()));
        }
        // Reached only through a break: by a gif or gif_caption that is not old, or by coub,
        // video_clip or vine.
        return fetchContent(new DownloadInfo(params.getContentId(), params.getContentLoadUrl(), true, null), galleryHttpCallOptionsFactory.createVideoOptions());
    }
}
