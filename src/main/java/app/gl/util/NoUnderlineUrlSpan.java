/*
 * URL span drawn with the usual link styling but no underline; the underline is cleared after the
 * superclass styling has set it.
 */
package app.gl.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderlineUrlSpan extends URLSpan{
    public NoUnderlineUrlSpan(String path){
    super(path);
    }

    @Override
 public void updateDrawState(TextPaint paint)
 {
 super.updateDrawState(paint);
 paint.setUnderlineText(false);
 }

}
