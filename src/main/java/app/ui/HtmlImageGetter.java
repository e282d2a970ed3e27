package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Gives Html.fromHtml a drawable for each img tag: empty at first, then the image from the URL
 * once Glide has it, scaled to the text view's width, after which the text is laid out again.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    private final Resources resources;
    private final TextView textView;

    public HtmlImageGetter(Resources resources, TextView textView) {
        this.resources = resources;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                if (textView.getWidth() > 0 && width > textView.getWidth()) {
                    width = textView.getWidth();
                }
                int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
                holder.addLevel(1, 1, new BitmapDrawable(resources, bitmap));
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return holder;
    }
}
