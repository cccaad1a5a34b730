/*
 * Shared comparator giving natural, case-sensitive String order to the presenter's sorted name
 * sets; a null name would throw.
 */
package app.discover.items;

import java.util.Comparator;

public final class StringOrderComparator implements Comparator<String> {
    public static final StringOrderComparator INSTANCE = new StringOrderComparator();

    private StringOrderComparator() {
    }

    @Override
    public final int compare(String first, String second) {
        return first.compareTo(second);
    }
}
