package c.g.a.framebuffer;

import android.util.Log;

import app.render.gl.PixelFormat;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Three pools share the same width and height: plain targets in idle/active, level-keyed targets
 * by level then pixel format, and unkeyed targets. A target is either in a free set or a used set
 * of its pool.
 */
public class RenderTargetPool {
    public Set<Framebuffer> idleTargets = new HashSet<>();
    public Set<Framebuffer> activeTargets = new HashSet<>();

    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> freeByLevel = new HashMap<>();
    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> usedByLevel = new HashMap<>();

    public Set<Framebuffer> freeUnkeyed = new HashSet<>();
    public Set<Framebuffer> usedUnkeyed = new HashSet<>();

    public int refCount = 1;

    public int width;
    public int height;

    public RenderTargetPool(int width, int height) {
        // Level 1 RGBA sets are made up front because acquireDefault reads them without checking
        // that they exist.
        freeByLevel.put(1, new HashMap<>());
        freeByLevel.get(1).put(PixelFormat.RGBA, new HashSet<>());

        usedByLevel.put(1, new HashMap<>());
        usedByLevel.get(1).put(PixelFormat.RGBA, new HashSet<>());

        this.width = width;
        this.height = height;
    }

    /**
     * Takes any idle plain target, resetting it before reuse, or creates a new one when none is
     * idle. The target is tracked as active until released.
     */
    public Framebuffer acquire() {
        Framebuffer fbo;
        if (idleTargets.isEmpty()) {
            fbo = new Framebuffer();
            fbo.create();
        } else {
            Iterator<Framebuffer> targets = idleTargets.iterator();
            fbo = targets.next();

            idleTargets.remove(fbo);

            fbo.detachTexture();
        }

        activeTargets.add(fbo);
        return fbo;
    }

    /**
     * Returns a free target of this level and format, or allocates one at the pool's width and
     * height. The free and used maps are always given the level and format key together, so
     * release can index both without a null check.
     */
    public Framebuffer acquireForLevel(int level, PixelFormat format) {
        Framebuffer fbo;
        if (freeByLevel.containsKey(level)) {
            Map<PixelFormat, Set<Framebuffer>> byFormat = freeByLevel.get(level);
            if (byFormat.containsKey(format)) {
                Set<Framebuffer> targets = byFormat.get(format);
                if (targets.isEmpty()) {
                    fbo = new Framebuffer();
                    fbo.allocate(width, height, format, level);
                }
                else {
                    fbo = targets.iterator().next();
                    targets.remove(fbo);
                }
            } else {
                byFormat.put(format, new HashSet<>());
                fbo = new Framebuffer();
                fbo.allocate(width, height, format, level);

                // The used map for this level already exists here because both maps gain a level
                // key at the same time.
                usedByLevel.get(level).put(format, new HashSet<>());
            }
        } else {
            Map<PixelFormat, Set<Framebuffer>> byFormat = new HashMap<>();
            byFormat.put(format, new HashSet<>());
            freeByLevel.put(level, byFormat);

            Map<PixelFormat, Set<Framebuffer>> usedByFormat = new HashMap<>();
            usedByFormat.put(format, new HashSet<>());
            usedByLevel.put(level, usedByFormat);

            fbo = new Framebuffer();
            fbo.allocate(width, height, format, level);
        }

        usedByLevel.get(level).get(format).add(fbo);
        return fbo;
    }

    /**
     * Not tracked by any set, so release puts it in the unkeyed free set without it having been
     * drawn from there.
     */
    public Framebuffer acquireUnpooled(PixelFormat format) {
        Framebuffer fbo = new Framebuffer();
        fbo.allocate(width, height, format, false);
        return fbo;
    }

    /**
     * Null is ignored. Any exception from an untracked level or format is logged and swallowed,
     * leaving the target in no free set.
     */
    public void release(Framebuffer fbo) {
        if (fbo == null)
            return;

        try {
            // Plain targets and level 0 go back to the idle set; the rest return to their level pool, or to the
            // unkeyed pool when multisampled
            if (activeTargets.contains(fbo) || fbo.getTextureCount() == 0) {
                activeTargets.remove(fbo);
                idleTargets.add(fbo);
            } else if (!fbo.multisample) {
                int level = fbo.getTextureCount();
                PixelFormat format = fbo.format;
                usedByLevel.get(level).get(format).remove(fbo);
                freeByLevel.get(level).get(format).add(fbo);
            } else {
                usedUnkeyed.remove(fbo);
                freeUnkeyed.add(fbo);
            }
        }
        catch(Exception e) {
            Log.d("d", "freeFBO");
            e.printStackTrace();
        }
    }

    /**
     * Resets each target before releasing it. releaseAll releases without the reset.
     */
    public final void destroyAll(Collection<Framebuffer> fbos) {
        for (Framebuffer fbo : fbos) {
            fbo.detachTexture();
            fbo.release();
        }
    }

    public final void releaseAll(Collection<Framebuffer> fbos) {
        for (Framebuffer fbo : fbos)
            fbo.release();
    }

    /**
     * Same as acquireForLevel(1, RGBA) except that a new target comes from allocate(.., false), the
     * single-texture form, rather than allocate(.., level). The level is the texture count.
     */
    public Framebuffer acquireDefault() {
        Set<Framebuffer> targets = freeByLevel.get(1).get(PixelFormat.RGBA);

        Framebuffer fbo;
        if (targets.isEmpty()) {
            fbo = new Framebuffer();
            fbo.allocate(width, height, PixelFormat.RGBA, false);
        } else {
            fbo = targets.iterator().next();
            targets.remove(fbo);
        }

        usedByLevel.get(1).get(PixelFormat.RGBA).add(fbo);
        return fbo;
    }
}
