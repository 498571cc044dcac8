/*
 * Picasso transformation that crops the loaded bitmap to fill a width-by-height box and surrounds
 * it with transparent margins. The caller sets the fields before the load. key identifies the
 * transformation in Picasso's cache.
 */
package androidx.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.squareup.picasso.Transformation;

/** How a picture is shown: centre-cropped to width x height when set, inside horizontal and vertical margins. */
public class ImageOptions implements Transformation {
    public final String key;
    public boolean centerCrop;
    public int width;
    public int height;
    public int marginX;
    public int marginY;

    public ImageOptions(String key) {
        this.key = key;
    }

    public void setMargins(int marginX, int marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Without centerCrop or a positive size, the bitmap passes through unchanged and the
        // margins are ignored.
        if (!centerCrop || width <= 0 || height <= 0) {
            return source;
        }
        // The larger ratio makes the box filled in both directions. For example, a 1000x500 source
        // into 200x200 gives scale 0.4, a 500x500 crop, left 250 and top 0.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int cropWidth = Math.round(width / scale);
        int cropHeight = Math.round(height / scale);
        int left = (source.getWidth() - cropWidth) / 2;
        int top = (source.getHeight() - cropHeight) / 2;
        // The output is the box plus both margins on each axis; a fresh ARGB_8888 bitmap starts
        // fully transparent.
        Bitmap result = Bitmap.createBitmap(width + 2 * marginX, height + 2 * marginY, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(marginX, marginY, marginX + width, marginY + height), null);
        // Picasso requires the source to be recycled when a different bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return key;
    }
}
