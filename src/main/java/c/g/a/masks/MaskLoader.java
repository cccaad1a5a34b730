/*
 * Builds, at construction, a list of Mask entries for each MaskSpec from asset file URLs, taking
 * the editor and context from the app component. Whether splash and brush masks are locked depends
 * on the sheet controller's unlocked state. Lists are stored in a map keyed by type; TEXT has no
 * spec, so it gets no list.
 */
package c.g.a.masks;

import android.content.Context;

import app.main.EditorApi;
import app.main.AppHolder;
import app.di.AppComponentImpl;
import app.editor.SheetController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the lists of masks stored in the app assets, grouped by type.
 */
public class MaskLoader {

    public static final MaskSpec[] SPECS;
    static {
        // Each count is the number of files in that folder, indexed 0 to count minus 1, so SHAPES
        // covers a0 to a24.
        SPECS = new MaskSpec[]{
                new MaskSpec(25, "shapes/", "a", MaskType.SHAPES),
                new MaskSpec(10, "gradients/", "b", MaskType.GRADIENTS),
                new MaskSpec(24, "splash/", "c", MaskType.SPLASH),
                new MaskSpec(33, "brush/", "d", MaskType.BRUSH),
        };
    }

    public static class MaskSpec {
        public int count;
        public String folder;
        public String baseName;
        public MaskType type;

        public MaskSpec(int count, String folder, String baseName, MaskType type) {
            this.count = count;
            this.folder = folder;
            this.baseName = baseName;
            this.type = type;
        }
    }

    public Map<MaskType, List<Mask>> masks = new HashMap<>();
    public EditorApi bus;
    public Context context;

    public MaskLoader() {
        bus = ((AppComponentImpl) AppHolder.component).getEditor();
        context = ((AppComponentImpl) AppHolder.component).getContext();
        boolean full = ((SheetController) bus.getSheetController()).isUnlocked();
        for (MaskSpec spec : SPECS) {
            final List<Mask> list = new ArrayList<>(spec.count);
            for (int i = 0; i < spec.count; i++) {
                String path = "file:///android_asset/masks/" + spec.folder + spec.baseName + i + ".png";
                String previewPath = "file:///android_asset/masks/" + spec.folder + spec.baseName + i + "_preview" + ".png";
                Mask mask = new Mask(spec.type, path, previewPath);
                // Splash and brush masks are locked unless everything is unlocked
                mask.locked = !full && (spec.type == MaskType.SPLASH ||
                        spec.type == MaskType.BRUSH);
                list.add(mask);
            }
            // The first mask of every type is always unlocked; this needs a count of at least 1,
            // or get(0) throws.
            list.get(0).locked = false;
            // put replaces any earlier list for the same type; each type appears once in SPECS.
            masks.put(spec.type, list);
        }
    }
}
