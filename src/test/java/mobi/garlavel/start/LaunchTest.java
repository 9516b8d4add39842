package mobi.garlavel.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;
import backend.Store;

import mobi.garlavel.R;
import mobi.garlavel.util.cache.MediaCacheUtilsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A first launch from the launcher, against the backend stand-in, goes through the splash and the
 * privacy consent for the region the backend reports, then through onboarding as a new user, to the
 * main screen, whose Featured screen shows the stand-in's first featured post, its picture and its
 * clip, downloaded into the app's media cache.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    private final Backend backend = new Backend(Store.seeded()).start(0);

    public LaunchTest() throws java.io.IOException {
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void firstLaunchGoesThroughConsentAndOnboardingToTheFeaturedPosts() throws Exception {
        String featured = new String(new URL(backend.host() + "/v4/feeds/featured").openStream().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject first = JsonParser.parseString(featured).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("content")
                .getAsJsonArray("items").get(0).getAsJsonObject();
        String firstAuthor = first.getAsJsonObject("creator").get("nick").getAsString();

        List<Activity> shown = StartApp.launchApp(backend.host(), 30_000);
        assertEquals(List.of("com.telralio.funxd.splash.SplashActivity", "mobi.garlavel.onboarding.main.OnboardingActivity",
                        "mobi.garlavel.main.MenuActivity"),
                shown.stream().map(a -> a.getClass().getName()).collect(Collectors.toList()));
        RecyclerView feed = shown.get(2).findViewById(R.id.recycler_view);
        TextView author = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.authorNick);
        assertEquals(firstAuthor, author.getText().toString());
        // its picture (the stand-in's one-colour image, from its thumb url) is downloaded and shown
        ImageView picture = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentThumb);
        assertEquals(Color.parseColor(first.get("bg_color").getAsString()), ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        // its clip is downloaded whole into the app's media cache, and the item shows no "could not be loaded"
        String id = first.get("id").getAsString();
        byte[] clip = new URL(backend.host() + "/videos/" + id + ".mp4").openStream().readAllBytes();
        String cacheFile = MediaCacheUtilsKt.getCacheFileName(id, first.get("url").getAsString());
        File[] cached = shown.get(2).getCacheDir().listFiles((dir, name) -> new File(new File(dir, name), cacheFile).isFile());
        assertEquals(1, cached.length);
        assertArrayEquals(clip, Files.readAllBytes(new File(cached[0], cacheFile).toPath()));
        View notLoaded = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gallery_not_loaded_stub);
        assertFalse(notLoaded.isShown());
    }
}
