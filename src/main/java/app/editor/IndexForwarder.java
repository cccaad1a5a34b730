package app.editor;

import app.main.LayerHost.IndexCallback;

/**
 * Adapts IndexCallback to EditorScreen and passes every selected index on unchanged.
 */
public final class IndexForwarder implements IndexCallback{

 private final EditorScreen screen;
 public IndexForwarder(EditorScreen editorScreen){
 screen=editorScreen;
 }
 @Override
 public final void onIndex(int index)
 {
 screen.onIndexSelected(index);
 }


}
