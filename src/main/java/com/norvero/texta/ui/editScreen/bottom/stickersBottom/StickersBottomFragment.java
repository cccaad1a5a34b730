/*
 * Builds the sticker panel: a horizontal row of sticker sets over a 4-column vertical grid of
 * square stickers sized from the display width. onCreateView computes the cell size and fixes the
 * grid height to two rows. The presenter then fills the set row through setStickerSets and the
 * grid through showStickers. hideStickers, refreshStickerSetItem and the back handler act on those
 * same lists.
 */
package com.norvero.texta.ui.editScreen.bottom.stickersBottom;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.g.a.events.core.Event;
import c.g.a.events.core.EventBus;
import app.ui.binding.StickersBottomBinding;
import app.ui.stickers.mvp.StickersPresenter;
import app.ui.stickers.mvp.StickersView;
import app.stickers.picker.StickerAdapter;
import app.stickers.picker.StickerItem;
import app.stickers.sets.SetAdapter;
import app.stickers.sets.SetItem;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.List;

public class StickersBottomFragment extends MvpAppCompatFragment implements StickersView {

    public StickersBottomBinding binding;
    public StickersPresenter presenter;
    public int stickerWidth, stickerHeight;

    @Override public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = StickersBottomBinding.inflate(inflater);

        //считаем ширину экрана и выставляем высоту стикера.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Cells are square and a quarter of the display width. For example, a 1080 px wide display
        // gives 270 x 270 cells and a 540 px tall grid.
        stickerWidth = point.x / 4;
        stickerHeight = point.x / 4;
        // высота списка — два ряда стикеров
        binding.stickerList.getLayoutParams().height = stickerHeight * 2;

        binding.stickerSetList.setItemAnimator(null);
        binding.stickerList.setItemAnimator(null);

        return binding.getRoot();
    }

    @Override public void showStickers(List<StickerItem> stickers) {
        binding.stickerList.setVisibility(View.VISIBLE);
        RecyclerView rv = binding.stickerList;
        // The span count of 4 matches the width / 4 cell size, so a row fills the screen. Each
        // call replaces the layout manager and adapter.
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, LinearLayoutManager.VERTICAL));
        StickerAdapter adapter = new StickerAdapter(stickerWidth, stickerHeight, presenter);
        rv.setAdapter(adapter);
        adapter.addItems(stickers);
    }

    @Override public void handleBackPressed() {
        // Back press only unregisters this fragment from EventBus and does not call the presenter.
        EventBus.remove(this);
    }

    @Override public void hideStickers() {
        binding.stickerList.setVisibility(View.GONE);
    }

    @Override public void refreshStickerSetItem(int index) {
        // Requires setStickerSets to have run, since the adapter is read from the list without a
        // null check.
        binding.stickerSetList.getAdapter().notifyItemRangeChanged(index, 1, null);
    }

    @Override public void handleMsg(Event event) {
        EventBus.post(this, event);
    }

    @Override public void setStickerSets(List<SetItem> sets) {
        RecyclerView rv = binding.stickerSetList;
        rv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        SetAdapter adapter = new SetAdapter(presenter);
        rv.setAdapter(adapter);
        adapter.addItems(sets);
    }
}
