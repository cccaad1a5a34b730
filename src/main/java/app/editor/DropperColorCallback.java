package app.editor;

import app.main.LayerHost.ColorCallback;

/**
 * Adapts ColorCallback to EditorScreen and passes every read colour on unchanged to the dropper.
 */
public final class DropperColorCallback implements ColorCallback{

 private final EditorScreen screen;
 public DropperColorCallback(EditorScreen editorScreen){
 screen=editorScreen;
 }
 @Override
 public final void onColor(int color)
 {
 // The int color is forwarded without conversion or filtering.
 screen.setDropperColor(color);
 }


}
