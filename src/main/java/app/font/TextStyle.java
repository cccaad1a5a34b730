/*
 * Holds a piece of text with its spacing, font, color and alignment. Equality compares float
 * fields within 0.001 and compares fonts by fontName rather than by the CustomFont object.
 */
package app.font;

import android.graphics.Color;
import android.text.Layout;

public class TextStyle {
  public String text = "";
  public float letterSpacing = 0;
  public float lineSpacing = 1;

  /**
   * Starts empty while font is null; setFont keeps the two in step.
   */
  public String fontName = "";
  public CustomFont font;
  public int color = Color.WHITE;
  public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

  public TextStyle() {
  }

  /**
   * The copy takes every field, color included, so it equals the original.
   */
  public TextStyle(TextStyle other) {
    text = other.text;
    letterSpacing = other.letterSpacing;
    lineSpacing = other.lineSpacing;
    fontName = other.fontName;
    font = other.font;
    color = other.color;
    alignment = other.alignment;
  }

  /**
   * The font must not be null, because its name is read. Storing the name is what lets equals
   * notice a font change.
   */
  public void setFont(CustomFont font) {
    this.font = font;
    this.fontName = font.name;
  }

  @Override public boolean equals(Object o) {
    if (o instanceof TextStyle) {
      TextStyle other = (TextStyle) o;
      // Letter spacing of 0.1 and 0.1005 counts as equal, since the difference of 0.0005 is under
      // 0.001.
      return other.text.equals(text) &&
          Math.abs(other.letterSpacing - letterSpacing) < 0.001f &&
          Math.abs(other.lineSpacing - lineSpacing) < 0.001f &&
          other.fontName.equals(fontName) &&
          other.color == color &&
          other.alignment == alignment;
    } else {
      return false;
    }
  }
}
