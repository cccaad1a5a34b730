/*
 * Describes one selectable font by name and path and builds its Typeface lazily on the first load
 * call. The path is read either as a plain file path or as an asset base name, whose packaged
 * asset is first written into app storage. Until load succeeds, typeface stays null.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import app.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CustomFont {
  public String path;
  public String name;

  public boolean fromFile = false;

  public Typeface typeface;

  public CustomFont() {
  }

  public CustomFont(String name, String path) {
    this.name = name;
    this.path = path;
  }

  public void load(Context context) {
    // Once a typeface exists, later calls return at once. A failed load leaves it null, so the
    // next call tries again.
    if (typeface != null) return;
    if (fromFile) {
      typeface = Typeface.createFromFile(path);
    } else {
      InputStream in = null;

      try {
        File internalDir = new File(context.getFilesDir(), "temp/fonts");
        internalDir.mkdirs();
        // For path "Roboto" the asset fonts/Roboto.font is written to
        // <filesDir>/temp/fonts/Roboto.ttf, and the Typeface is created from that copy.
        String pathToFont = internalDir.getAbsolutePath() + "/" + path + ".ttf";

        in = context.getAssets().open("fonts/" + path + ".font");
        AppUtils.copyFont(in, pathToFont);
        typeface = Typeface.createFromFile(pathToFont);
      } catch (Exception e) {
        Log.d("a", "Font '" + path + "' not loaded");
        e.printStackTrace();
      } finally {
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
