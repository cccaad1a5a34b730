package app.editor;

/**
 * Holds the sticker path so that retainSticker can run later through Runnable.
 */
public final class RetainStickerTask implements Runnable{

 private final EditorScreen screen;
 private final String name;

 public RetainStickerTask(EditorScreen screen,String name){
 this.screen=screen;
 this.name=name;
 }

 @Override
 public final void run()
 {
screen.retainSticker(name);
 }

}
