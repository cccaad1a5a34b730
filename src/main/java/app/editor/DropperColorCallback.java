package app.editor;

import app.main.LayerHost.IndexCallback;

/**
 * Adapts IndexCallback to EditorScreen and passes every read colour on unchanged to the dropper.
 */
public final class DropperColorCallback implements IndexCallback{

 private final EditorScreen screen;
 public DropperColorCallback(EditorScreen editorScreen){
 screen=editorScreen;
 }
 @Override
 public final void onIndex(int color)
 {
 screen.setDropperColor(color);
 }


}
