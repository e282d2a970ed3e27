package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;

/**
 * Loads an image URL into an ImageView through Glide. A placeholder or error drawable of 0 means
 * none.
 */
public final class ImageLoader {

    public static void load(ImageView view, String url, int placeholder, int error) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(view);
    }

    // Bit 2 of mask drops the placeholder and bit 4 the error drawable, as a call with only the
    // view and the URL does.
    public static void load(ImageView view, String url, int placeholder, int error, int mask, Object marker) {
        load(view, url, (mask & 2) != 0 ? 0 : placeholder, (mask & 4) != 0 ? 0 : error);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        load(view, url, placeholder, error);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, int mask, Object marker) {
        load(view, url, placeholder, error, mask, marker);
    }
}
