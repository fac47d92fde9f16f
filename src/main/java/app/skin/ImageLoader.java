/*
 * Loads an image URL into an ImageView with Glide, choosing a Glide transformation that follows
 * the view's scale type.
 */
package app.skin;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    // apply view option and load image url
    public static void load(ImageView v, String url) {
        // Null or empty URL returns at once, leaving whatever the view already shows.
        if (TextUtils.isEmpty(url))
            return;

        RequestOptions option = new RequestOptions();

        if (v.getScaleType() != null) {
            // FIT_XY is handled like CENTER_INSIDE; MATRIX, CENTER and any other scale type add no
            // transformation.
            switch (v.getScaleType()) {
                case CENTER_CROP:
                    option.optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    option.optionalCenterInside();
                    break;
                case FIT_END:
                case FIT_START:
                case FIT_CENTER:
                    option.optionalFitCenter();
                    break;
                default:
                    break;
            }
        }

        Context context = v.getContext();
        Glide.with(context).load(url).apply(option).into(v);
    }
}
