/*
 * Callback contract that receives a single boolean value through onValue.
 */
package app.callback;

public interface BooleanCallback{
    void onValue(boolean value);
}
