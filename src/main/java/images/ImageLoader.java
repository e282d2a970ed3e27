/*
 * Wraps Glide with disk caching of all data in two forms. An instance Request reports the outcome
 * to an ImageLoadCallback, and static calls set an optional placeholder and error drawable. The
 * six-argument forms clear those drawables by bits of a mask and then call the four-argument load.
 */
package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import bank.ImageLoadCallback;

/**
 * Loads an image URL into an ImageView through Glide. A placeholder or error drawable of 0 means
 * none.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /** The loader for calls that name the URL first and tell a callback how loading ended. */
    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * Only stores the URL; nothing loads until into is called.
     */
    public Request load(String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /**
         * Returns the same request unchanged.
         */
        public Request prepare() {
            return this;
        }

        public void into(ImageView view, ImageLoadCallback callback) {
            Glide.with(view).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Glide can pass a null exception, so a new one naming the URL is made and
                    // onError always receives an exception.
                    callback.onError(e != null ? e : new Exception("Image not loaded: " + url));
                    // Returning false in both methods lets Glide still put the image or the
                    // failure drawable into the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess();
                    return false;
                }
            }).into(view);
        }
    }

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
        // Example: mask 6 drops both drawables, mask 2 keeps only the error drawable, and mask 0
        // passes both through.
        load(view, url, (mask & 2) != 0 ? 0 : placeholder, (mask & 4) != 0 ? 0 : error);
    }

    /**
     * Behaves exactly like load with the same arguments.
     */
    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        load(view, url, placeholder, error);
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, int mask, Object marker) {
        load(view, url, placeholder, error, mask, marker);
    }
}
