/*
 * Builds the sticker packs from asset folders when constructed and loads their images as textures
 * on demand. Each name in STICKER_NAMES maps to a lowercased folder under stickers/, whose files
 * become asset URLs. A pack is marked premium when its name is in PREMIUM_NAMES, and the packs end
 * up sorted by name. loadTexture decodes a URL through Glide into a Texture and caches it with a
 * per-URL count of loads.
 */
package app.stickers;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import com.norvero.texta.App;

import c.g.a.framebuffer.Texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class StickerLoader {
    /**
     * Each name is both the pack's name and, lowercased, its folder; for example, "Hand drawn" is
     * read from stickers/hand drawn.
     */
    public static final String[] STICKER_NAMES = new String[]{"Love", "Happy", "Travel", "Vintage", "Frame", "Hand drawn", "Nude", "Spring", "Stroke", "Water flowers"};
    public static final Set<String> PREMIUM_NAMES = new HashSet<>(Arrays.asList(new String[]{"Nude", "Spring", "Water flowers"}));
    /**
     * Filled and sorted by name only in the constructor.
     */
    public List<StickerPack> stickers = new ArrayList();
    /**
     * textureCache and refCounts share keys; a URL is added to both or to neither.
     */
    public Map<String, Texture> textureCache = new HashMap();
    /**
     * Counts loadTexture calls per URL: 1 on the first successful load, plus one on each cache
     * hit, so three loads of one URL leave 3.
     */
    public Map<String, Integer> refCounts = new HashMap();
    public Context context;

    public StickerLoader() {
        this.context = App.instance.getContext();
        AssetManager assets = this.context.getAssets();
        // A name whose listing throws IOException is skipped and gets no pack; a listing with no
        // files still adds a pack with an empty URL list.
        for (String name : STICKER_NAMES) {
            String folder = name.toLowerCase();
            List<String> urls = new ArrayList<>();
            try {
                String[] files = assets.list("stickers/" + folder);
                if (name.equals("Hand drawn")) {
                    Log.d("", "");
                }
                int length = files.length;
                for (int i = 0; i < length; i++) {
                    urls.add("file:///android_asset/stickers/" + folder + "/" + files[i]);
                }
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            this.stickers.add(new StickerPack(name, urls, PREMIUM_NAMES.contains(name)));
        }
        // Uses case-sensitive String.compareTo, so "Hand drawn" sorts before "Happy" because 'n'
        // comes before 'p'.
        Collections.sort(this.stickers, StickerComparator.INSTANCE);
    }

    public static int compareByName(StickerPack first, StickerPack second) {
        return first.name.compareTo(second.name);
    }

    /**
     * A cache hit bumps the count and returns the same Texture object, without loading again.
     */
    public Texture loadTexture(String url) {
        if (this.textureCache.containsKey(url)) {
            this.refCounts.put(url, Integer.valueOf(this.refCounts.get(url).intValue() + 1));
            return textureCache.get(url);
        }
        try {
            // SIZE_ORIGINAL for both sizes requests the bitmap's original dimensions.
            FutureTarget<Bitmap> futureTarget = Glide.with(this.context).asBitmap().load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get blocks the calling thread until Glide has finished loading the bitmap.
            Bitmap bitmap = futureTarget.get();
            Texture texture = new Texture(bitmap);
            this.refCounts.put(url, Integer.valueOf(1));
            this.textureCache.put(url, texture);
            return texture;

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only after a failed load; nothing was cached, so a later call tries the URL
        // again.
        return null;
    }
}
