/*
 * Array of the external storage write and read permission names, in that order.
 */
package app.gl.util;

import android.Manifest;

public class ImagePermissions {
	
	public static final String[] names=new String[]{
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.READ_EXTERNAL_STORAGE };
}
