/*
 * Defers EditorScreen.updateTextMask so it can run later, with the screen and TextStyle captured
 * at construction.
 */
package app.editor;

import app.font.TextStyle;

 public final class TextUpdateEraserTask implements Runnable{

 private final EditorScreen screen;
 private final TextStyle style;

 public TextUpdateEraserTask(EditorScreen editorScreen,TextStyle textStyle){
 screen=editorScreen;
 style=textStyle;
 }

 @Override
 public final void run()
 {
screen.updateTextMask(style);
 }

}
