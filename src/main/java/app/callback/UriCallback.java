/*
 * Callback contract that receives one Android Uri through onValue.
 */
package app.callback;

import android.net.Uri;

public interface UriCallback{
	public void onValue(Uri uri);
}
