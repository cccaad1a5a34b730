/*
 * Holds a reference to one EditorScreen and nothing more.
 */
package app.editor;

public class Navigator {
	
	public EditorScreen screen;
	
	public Navigator(EditorScreen screen) {
		this.screen = screen;
	}

}
