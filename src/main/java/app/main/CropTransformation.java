package app.main;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.security.MessageDigest;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops the source bitmap to cropRect, read as fractions of its width and height. outWidth and
 * outHeight do not change the result.
 */
public class CropTransformation extends BitmapTransformation 
{
    /**
     * Public and mutable; since updateDiskCacheKey reads it, changing it changes the cache key for
     * later loads.
     */
    public RectF cropRect;
    
    /**
     * The RectF is stored by reference, not copied, so the caller's later edits change both crops
     * and keys.
     */
    public CropTransformation(RectF _cropRect)
    {
        cropRect = _cropRect;
    }
    
    /**
     * A zero-width or zero-height cropRect rounds to 0, and Bitmap.createBitmap rejects a size of
     * 0.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight)
    {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        
        // Rounded to whole pixels, as float fractions land a hair off (5/6 - 1/6 of 1200 is
        // 799.99994). On a 1000x800 bitmap with cropRect (0.1, 0.2, 0.6, 0.7), the region is
        // 500x400 at (100, 160).
        int crw = Math.round(cropRect.width() * w);
        int crh = Math.round(cropRect.height() * h);
        
        int crx = Math.round(cropRect.left * w);
        int cry = Math.round(cropRect.top * h);
        
        // Bitmap.createBitmap throws if the region reaches outside the source, so cropRect must
        // stay within 0..1.
        return Bitmap.createBitmap(toTransform, crx, cry, crw, crh);
    }

    /**
     * toShortString prints all four edges, so equal rects produce equal keys and different rects
     * differ.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
    {
        // Glide keeps the cropped result on disk under this key, so it names the crop: another
        // frame of the same image and size must not read this one back.
        messageDigest.update(("ImageRequest" + cropRect.toShortString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
