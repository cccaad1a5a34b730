/*
 * Holds a display name and a selection flag that starts false.
 */
package app.discover.items;

public class ListItem {
    public String name;
    public boolean selected = false;

    public ListItem(String name) {
        this.name = name;
    }
}
