/*
 * Listener contract that is handed one int value through onValue.
 */
package app.callback;

public interface IntListener{
	void onValue(int value);
}
