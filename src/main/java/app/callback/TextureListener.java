/*
 * Listener contract that is handed a single framebuffer Texture through onValue.
 */
package app.callback;

import c.g.a.framebuffer.Texture;

public interface TextureListener {

	void onValue(Texture texture);
}
