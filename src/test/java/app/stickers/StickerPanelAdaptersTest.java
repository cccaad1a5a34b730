/*
 * Checks the sticker panel's two lists through their adapters. The set list and the sticker list
 * are each laid out in a real RecyclerView so view holders get bound. The test clicks a set row
 * and the open sticker, and both listeners write into one calls list, so the final assertion
 * checks what reached the listeners and in what order.
 */
package app.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stickers.picker.StickerAdapter;
import app.stickers.picker.StickerItem;
import app.stickers.picker.StickerSelectListener;
import app.stickers.picker.StickerViewHolder;
import app.stickers.sets.SetAdapter;
import app.stickers.sets.SetItem;
import app.stickers.sets.SetSelectListener;

/**
 * Job 4 of issue 9: the stickers panel lists the sets, a tap on a set reaches onSetSelected, and a
 * sticker of a locked (premium, unpaid) set shows the lock while an unlocked one does not; a tap on
 * a sticker reaches onStickerSelected with that sticker.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPanelAdaptersTest {

    /**
     * Measuring at an exact 1080 by 1920 and laying out makes the RecyclerView create and bind
     * holders for the rows. Without it, findViewHolderForAdapterPosition finds no holder.
     */
    private static RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void setTapAndStickerLockReachThePresenter() {
        List<String> calls = new ArrayList<>();
        // Each listener records the item it receives and the adapter position.
        SetSelectListener sets = (item, position) -> calls.add("set " + item.set.name + " " + position);
        StickerSelectListener stickers = (item, position) -> calls.add("sticker " + item.url + " " + position);

        SetAdapter setAdapter = new SetAdapter(sets);
        setAdapter.addItems(Arrays.asList(new SetItem(new StickerPack("Love", new ArrayList<>(), false)),
                new SetItem(new StickerPack("Nude", new ArrayList<>(), true))));
        RecyclerView setList = laidOut(setAdapter);
        // A click on the second row must reach onSetSelected with the "Nude" set and position 1.
        setList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Nude", ((TextView) setList.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        // The sticker built with false is expected to show its lock icon, and the one built with
        // true to hide it.
        StickerItem premium = new StickerItem("file:///android_asset/stickers/nude/0.png", false);
        StickerItem free = new StickerItem("file:///android_asset/stickers/love/0.png", true);
        StickerAdapter stickerAdapter = new StickerAdapter(200, 200, stickers);
        stickerAdapter.addItems(Arrays.asList(premium, free));
        RecyclerView stickerList = laidOut(stickerAdapter);
        StickerViewHolder locked = (StickerViewHolder) stickerList.findViewHolderForAdapterPosition(0);
        StickerViewHolder open = (StickerViewHolder) stickerList.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, locked.lockIcon.getVisibility());
        assertEquals(View.GONE, open.lockIcon.getVisibility());
        // The holder keeps the item it was bound to, so the click below hands back this same
        // object.
        assertSame(free, open.item);
        open.itemView.performClick();

        // Exactly two calls, in this order: the locked sticker is never clicked, so it adds
        // nothing to the list.
        assertEquals(Arrays.asList("set Nude 1", "sticker file:///android_asset/stickers/love/0.png 1"), calls);
    }
}
