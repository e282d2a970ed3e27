package images

import android.widget.ImageView

/**
 * Kotlin form of ImageLoader.load with no placeholder or error drawable.
 */
fun ImageView.load(url: String?) {
    ImageLoader.load(this, url, 0, 0)
}
