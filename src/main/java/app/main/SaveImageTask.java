/*
 * run() inserts a media-store row, opens an output stream on its uri, compresses the bitmap into
 * it and closes it, all on the thread that calls run. Android Q and later place the file by
 * relative path under the given display name. Older versions build an absolute path and add a
 * timestamp to the name. Both branches share the single stream variable, so the finally block can
 * flush and close whichever stream was opened.
 */
package app.main;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.callback.BooleanCallback;

import java.io.File;
import java.io.OutputStream;

/**
 * Writes the bitmap as a PNG into Pictures/<folder> through the media store, then tells the
 * callback whether it was saved.
 */
public class SaveImageTask implements Runnable {
	public Context context;
	public Bitmap bitmap;

	public String folder;
	public String fileName;

	public BooleanCallback callback;

	public SaveImageTask(Context context, Bitmap bitmap, String folder, String fileName, BooleanCallback callback) {
		this.context = context;
		this.bitmap = bitmap;
		this.folder = folder;
		this.fileName = fileName;
		this.callback = callback;
	}

	@Override
	public void run() {
		boolean success = false;

		ContentResolver resolver = context.getContentResolver();
		OutputStream stream = null;
		try {
			// From Q on, RELATIVE_PATH lets the media store choose the location, so no direct file
			// access or mkdirs is needed in this branch.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);

				Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				stream = resolver.openOutputStream(imageUri);

			} else {
				File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES, this.folder);
				folder.mkdirs();

				// Appending the millisecond clock gives each save a new name, e.g. fileName "card"
				// becomes card followed by the current millis, then ".png" in the path below.
				String fileName = this.fileName + System.currentTimeMillis();

				String path = folder.getPath() + "/" + fileName + ".png";

				ContentValues image = new ContentValues();
				long currentTime = System.currentTimeMillis();
				image.put(MediaStore.Images.ImageColumns.TITLE, fileName);
				image.put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTime);
				image.put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTime);
				image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
				image.put(MediaStore.Images.ImageColumns.DATA, path);

				Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
				stream = resolver.openOutputStream(imageUri);
			}

			// Quality 100 has no effect for PNG, which is lossless; compress returns false if
			// encoding fails.
			success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

		} catch (Exception e1) {
			e1.printStackTrace();

		} finally {
			// If opening failed, stream is still null, so out.flush() throws NullPointerException
			// and the catch leaves success false.
			try (OutputStream out = stream) {
				out.flush();
			} catch (Exception e2) {
				e2.printStackTrace();
				// A PNG that could not be flushed or closed is not saved.
				success = false;
			}
		}

		// The callback runs whether or not the save succeeded, and is given the result; a null
		// callback throws NullPointerException.
		callback.onValue(success);
	}
}
