/*
 * Clickable span that, when tapped, passes the URL of the wrapped URLSpan to a StringListener.
 */
package app.gl.util;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.callback.StringListener;

public final class UrlClickSpan extends ClickableSpan{
	
	public final StringListener callback;
	public final URLSpan span;

 public UrlClickSpan(StringListener callback,URLSpan span){
 this.callback=callback;
 this.span=span;
 }

 @Override
 public void onClick(View view)
 {

 callback.onValue(span.getURL());
 }

}
