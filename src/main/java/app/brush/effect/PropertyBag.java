/*
 * Base holder for loosely typed settings: an untyped key-value map, the owning layer, and a dirty
 * flag that starts false.
 */
package app.brush.effect;

import c.g.a.gesture.Layer;

import java.util.HashMap;
import java.util.Map;

public abstract class PropertyBag {
    public Map values = new HashMap();
    public Layer owner;
    public boolean dirty;

    public PropertyBag() {
        dirty = false;
    }
    public Object getValue(Object key) {return values.get(key);}

}
