/*
 * Drives a horizontal color strip that snaps the item under the frame's centre line to the middle
 * and reports that item's index to the presenter as the chosen color. setColorItems installs the
 * layout manager and adapter and posts updateColors to fill them. While the user scrolls,
 * onScrolled finds the child under the centre and posts onCenterItemChanged, which tracks
 * selectedIndex and may nudge the list. When scrolling stops, onScrollStateChanged snaps the
 * centre child with smoothScrollBy and sets scrollingProgrammatically, so the idle state that
 * follows that scroll only commits selectColor. The listener, centerItem and updateColors share
 * selectedIndex, scrollingProgrammatically and settling.
 */
package com.norvero.texta.ui.editScreen.bottom.colorLayerBottom;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import app.ui.binding.ColorLayerBinding;
import colorlayer.presenter.ColorLayerPresenter;
import colorlayer.presenter.ColorLayerView;
import app.ui.colors.picker.ColorAdapter;
import app.ui.colors.picker.ColorItem;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.List;

public class ColorLayerBottomFragment extends MvpAppCompatFragment implements ColorLayerView {

    /**
     * Receives a centre-item change (index, scroll dx, child view) posted through CenterItemChangedRunnable.
     */
    public interface CenterItemListener {
        void onCenterItemChanged(int index, int dx, View view);
    }

    public ColorLayerBinding binding;
    public ColorLayerPresenter presenter;

    public ColorAdapter adapter;

    public int selectedIndex = -1;
    public boolean scrollingProgrammatically = false;
    public boolean settling = false;

    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ColorLayerBinding.inflate(inflater);
        binding.setViewModel(presenter);

        RecyclerView rv = binding.colorList;
        // Item animations are turned off, so refreshItem rebinds a row in place without a change
        // animation.
        rv.setItemAnimator(null);
        int frameWidth = AppUtils.dpToPx(40);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
                // Only the last adapter position gets a right offset of list width minus
                // frameWidth. For example, a 1080 px list and a 120 px frame give 960 px, which is
                // enough room for the last item to scroll to the centre.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = binding.colorList.getWidth() - frameWidth; // пробел для подскрола последнего элемента в центр
                }
            }
        });
        //при остановке прокрутки, подрегулировать ее
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs only when the centre item differs from selectedIndex. With |dx| over 30 it
            // records the index and returns without notifying the presenter. With |dx| at most 20
            // while settling, it also nudges the child to the centre. From 21 to 30 it selects
            // without nudging. For example, dx = 25 selects at once, and dx = -35 leaves the
            // commit to the next idle.
            public void onCenterItemChanged (int position, int dx, View child) {
                if (selectedIndex != position) {
                    selectedIndex = position;
                    int abs = Math.abs(dx);
                    if (abs > 30) return;
                    if (abs <= 20) if (settling) {
                        int center = (child.getLeft() + child.getRight()) / 2;
                        int amount = -(getCenterX() - center);
                        if (amount != 0) {
                            binding.colorList.smoothScrollBy(amount, 0);
                            scrollingProgrammatically = true;
                        } else scrollingProgrammatically = false;
                    }
                    presenter.selectColor(selectedIndex);
                }
            }

            @Override public void onScrollStateChanged(  RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // If scrollingProgrammatically is set, this idle ends a snap started here or
                    // in centerItem, so it only commits selectedIndex and clears the flag.
                    case RecyclerView.SCROLL_STATE_IDLE: // snap the item under the center to the middle
                        if (scrollingProgrammatically == false) {
                            // The probe point is the centre line at half the list height. If it
                            // falls in a gap between items, nothing is selected.
                            View child = recyclerView.findChildViewUnder(getCenterX(), binding.colorList.getHeight() / 2);
                            if (child != null) {
                                RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(child);
                                int center = (child.getLeft() + child.getRight()) / 2;
                                int amount = -(getCenterX() - center);
                                // selectedIndex is stored before the snap, so the idle that
                                // follows that snap commits this same index.
                                selectedIndex = holder.getAdapterPosition();
                                if (amount != 0) {
                                    binding.colorList.smoothScrollBy(amount, 0);
                                    scrollingProgrammatically = true;
                                } else {
                                    presenter.selectColor(selectedIndex);
                                }
                            }
                        } else {
                            presenter.selectColor(selectedIndex);
                            scrollingProgrammatically = false;
                        }
                        break;
                    // A user drag clears both flags, so onScrolled resumes tracking and
                    // onCenterItemChanged stops nudging until the fling settles.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrollingProgrammatically = false;
                        settling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        settling = true;
                        break;
                }

            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The list's own smooth scrolls are ignored, so a snap does not set off further
                // centre changes.
                if (scrollingProgrammatically) return;
                View child = recyclerView.findChildViewUnder(getCenterX(), binding.colorList.getHeight() / 2);
                if (child == null) return;
                int position = recyclerView.findContainingViewHolder(child).getAdapterPosition();
                // position and child are captured now, and the handling is posted to run after the
                // current scroll callback.
                binding.colorList.post(() -> onCenterItemChanged(position, dx, child));
            }
        });
        return binding.getRoot();
    }
    @Override public void setActiveItem (int index) {
        // Posted so the row can be laid out first. centerItem does nothing if the row has no
        // holder.
        binding.colorList.post(()-> centerItem(index));
    }

    public void updateColors (List colors) {
        adapter.addItems(colors);
        // Treats the first item as selected, so a centre change to position 0 is ignored by
        // onCenterItemChanged.
        selectedIndex = 0;
    }
    /**
     * Half the frame's width, used as the x of the centre line in the list's coordinates.
     */
    public final int getCenterX() {
        return (binding.frame.getRight() - binding.frame.getLeft()) / 2;
    }

    /**
     * Sets the flag before scrolling so onScrolled ignores the animation and the following idle
     * commits index. With amount 0, no scroll starts and selectColor is not called here.
     */
    public void centerItem (int index) {
        RecyclerView.ViewHolder holder = binding.colorList.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            View child = holder.itemView;
            int center = (child.getLeft() + child.getRight()) / 2;
            int amount = -(getCenterX() - center);
            if (amount != 0) {
                scrollingProgrammatically = true;
                binding.colorList.smoothScrollBy(amount, 0);
            }
            selectedIndex = index;
        }
    }

    /**
     * Each call builds a new layout manager and adapter. Filling the adapter is posted, so it runs
     * after the current UI work.
     */
    @Override public void setColorItems(List<ColorItem> colors) {
        RecyclerView rv = binding.colorList;
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorAdapter(presenter);
        rv.setAdapter(adapter);
        rv.post(() -> updateColors(colors));
    }

    @Override public void handleBackPressed() {
        presenter.handleBackPressed();
    }

    @Override public void refreshItem(int index) {
        // A null payload asks for a full rebind of that single row.
        adapter.notifyItemRangeChanged(index, 1, null);
    }

    @Override public void handleMsg(Event event) {
        // Forwards the event to EventBus, with this fragment passed as the first argument.
        EventBus.post(this, event);
    }
}
