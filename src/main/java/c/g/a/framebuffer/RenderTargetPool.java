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
 * Three pools share the same width and height: plain targets in idle/active, targets keyed by
 * texture count then pixel format, and unkeyed targets. A target is either in a free set or a used
 * set of its pool.
 */
public class RenderTargetPool {
    public Set<Framebuffer> idleTargets = new HashSet<>();
    public Set<Framebuffer> activeTargets = new HashSet<>();

    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> freeByTextureCount = new HashMap<>();
    public Map<Integer, Map<PixelFormat, Set<Framebuffer>>> usedByTextureCount = new HashMap<>();

    public Set<Framebuffer> freeUnkeyed = new HashSet<>();
    public Set<Framebuffer> usedUnkeyed = new HashSet<>();

    public int refCount = 1;

    public int width;
    public int height;

    public RenderTargetPool(int width, int height) {
        // One-texture RGBA sets are made up front because acquireDefault reads them without
        // checking that they exist.
        freeByTextureCount.put(1, new HashMap<>());
        freeByTextureCount.get(1).put(PixelFormat.RGBA, new HashSet<>());

        usedByTextureCount.put(1, new HashMap<>());
        usedByTextureCount.get(1).put(PixelFormat.RGBA, new HashSet<>());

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
     * Returns a free target with this texture count and format, or allocates one at the pool's
     * width and height. The free and used maps are always given the texture count and format key
     * together, so release can index both without a null check.
     */
    public Framebuffer acquireForTextureCount(int textureCount, PixelFormat format) {
        Framebuffer fbo;
        if (freeByTextureCount.containsKey(textureCount)) {
            Map<PixelFormat, Set<Framebuffer>> byFormat = freeByTextureCount.get(textureCount);
            if (byFormat.containsKey(format)) {
                Set<Framebuffer> targets = byFormat.get(format);
                if (targets.isEmpty()) {
                    fbo = new Framebuffer();
                    fbo.allocate(width, height, format, textureCount);
                }
                else {
                    fbo = targets.iterator().next();
                    targets.remove(fbo);
                }
            } else {
                byFormat.put(format, new HashSet<>());
                fbo = new Framebuffer();
                fbo.allocate(width, height, format, textureCount);

                // The used map for this texture count already exists here because both maps gain
                // the key at the same time.
                usedByTextureCount.get(textureCount).put(format, new HashSet<>());
            }
        } else {
            Map<PixelFormat, Set<Framebuffer>> byFormat = new HashMap<>();
            byFormat.put(format, new HashSet<>());
            freeByTextureCount.put(textureCount, byFormat);

            Map<PixelFormat, Set<Framebuffer>> usedByFormat = new HashMap<>();
            usedByFormat.put(format, new HashSet<>());
            usedByTextureCount.put(textureCount, usedByFormat);

            fbo = new Framebuffer();
            fbo.allocate(width, height, format, textureCount);
        }

        usedByTextureCount.get(textureCount).get(format).add(fbo);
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
     * Null is ignored. Any exception from an untracked texture count or format is logged and
     * swallowed, leaving the target in no free set.
     */
    public void release(Framebuffer fbo) {
        if (fbo == null)
            return;

        try {
            // Plain targets and targets without textures go back to the idle set; the rest return
            // to their texture-count pool, or to the unkeyed pool when multisampled
            if (activeTargets.contains(fbo) || fbo.getTextureCount() == 0) {
                activeTargets.remove(fbo);
                idleTargets.add(fbo);
            } else if (!fbo.multisample) {
                int textureCount = fbo.getTextureCount();
                PixelFormat format = fbo.format;
                usedByTextureCount.get(textureCount).get(format).remove(fbo);
                freeByTextureCount.get(textureCount).get(format).add(fbo);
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
     * Same as acquireForTextureCount(1, RGBA) except that a new target comes from
     * allocate(.., false), the single-texture form, rather than allocate(.., textureCount).
     */
    public Framebuffer acquireDefault() {
        Set<Framebuffer> targets = freeByTextureCount.get(1).get(PixelFormat.RGBA);

        Framebuffer fbo;
        if (targets.isEmpty()) {
            fbo = new Framebuffer();
            fbo.allocate(width, height, PixelFormat.RGBA, false);
        } else {
            fbo = targets.iterator().next();
            targets.remove(fbo);
        }

        usedByTextureCount.get(1).get(PixelFormat.RGBA).add(fbo);
        return fbo;
    }
}
