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
public class ImageRequest extends BitmapTransformation 
{
    public RectF cropRect;
    
    public ImageRequest(RectF _cropRect)
    {
        cropRect = _cropRect;
    }
    
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight)
    {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        
        // Casting to int truncates. On a 1000x800 bitmap with cropRect (0.1, 0.2, 0.6, 0.7), the
        // region is 500x400 at (100, 160).
        int crw = (int)(cropRect.width() * w);
        int crh = (int)(cropRect.height() * h);
        
        int crx = (int)(cropRect.left * w);
        int cry = (int)(cropRect.top * h);
        
        // Bitmap.createBitmap throws if the region reaches outside the source, so cropRect must
        // stay within 0..1.
        return Bitmap.createBitmap(toTransform, crx, cry, crw, crh);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest)
    {
    }
}
