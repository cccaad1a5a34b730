/*
 * Listener contract that receives one String; UrlClickSpan passes it a link's URL.
 */
package app.callback;

public interface StringListener {
    void onValue(String value);
	
}
