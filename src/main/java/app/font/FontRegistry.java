/*
 * Builds the list of available fonts when it is constructed. It parses the bundled fonts/fonts.xml
 * through AppUtils.parseFonts, then appends one file-backed CustomFont for each file in the app's
 * userFonts directory. Bundled fonts therefore come first in the list, followed by user fonts in
 * listFiles order. None of these fonts is loaded here.
 */
package app.font;

import android.content.Context;
import android.util.Xml;

import app.util.AppUtils;
import app.main.FontSettings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class FontRegistry implements FontSettings {
  public List<CustomFont> fonts;
  public boolean loaded = false;
  public Context context;

  public FontRegistry(Context context) {
    this.context = context;
    InputStream in = null;
    try {
      in = context.getAssets().open("fonts/fonts.xml");
      XmlPullParser parser = Xml.newPullParser();
      // Namespace and doctype processing are switched off, so the parser reads the plain element
      // structure only.
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, false);
      parser.setInput(in, null);
      // Moves the parser onto the root start tag before the font list is parsed.
      parser.nextTag();
      fonts = AppUtils.parseFonts(parser);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        if (in != null) in.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    File userFontsDir = new File(context.getFilesDir(), "userFonts/");
    if (userFontsDir.exists()) {
      // listFiles returns null if the path is not a directory or cannot be read, hence the check
      // below.
      File[] files = userFontsDir.listFiles();
      if (files != null) {
        for (File file : files) {
          // The name is the file name with ".font" removed, so "Brush.font" becomes "Brush". The
          // path keeps the full file path, which load opens directly.
          CustomFont custom = new CustomFont(file.getName().replace(".font", ""), file.getPath());
          custom.fromFile = true;
          fonts.add(custom);
        }
      }
    }
  }
}
