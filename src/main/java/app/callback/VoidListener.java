/*
 * Listener contract for an event that carries no value; implementers act in onEvent.
 */
package app.callback;

public interface VoidListener{
	public void onEvent();
}
