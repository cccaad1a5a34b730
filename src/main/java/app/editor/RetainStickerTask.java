package app.editor;

/**
 * Holds the sticker path so that retainSticker can run later through Runnable.
 */
public final class RetainStickerTask implements Runnable{

 private final EditorScreen screen;
 /**
  * Captured at construction and passed to retainSticker unchecked, null included.
  */
 private final String path;

 public RetainStickerTask(EditorScreen screen,String path){
 this.screen=screen;
 this.path=path;
 }

 @Override
 public final void run()
 {
screen.retainSticker(path);
 }

}
