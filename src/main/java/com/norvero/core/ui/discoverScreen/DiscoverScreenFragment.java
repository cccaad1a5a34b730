/*
 * Builds the discover screen's lists and mirrors the presenter's state into them. onCreateView
 * creates three RecyclerViews: a vertical two-column staggered grid of content cards and two
 * horizontal chip rows. The chip adapters get filter listeners built around the presenter. The
 * presenter then pushes data through the DiscoverView setters; each list setter swaps an adapter's
 * whole list and notifies it. Card actions come back through the ItemActionListener methods, which
 * turn a name into a filter index for the presenter. Views and adapters are fields filled in
 * onCreateView, so the setters need the view to exist first.
 */
package com.norvero.core.ui.discoverScreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.norvero.texta.R;

import java.util.List;

import app.discover.items.DiscoverItemAdapter;
import app.discover.items.DiscoverItemDecoration;
import app.discover.items.DiscoverPresenter;
import app.discover.items.DiscoverView;
import app.discover.items.DescriptionClickListener;
import app.discover.items.BackClickListener;
import app.discover.items.RetryClickListener;
import app.discover.items.GridSpacingDecoration;
import app.discover.items.ItemActionListener;
import app.discover.items.ListItem;
import app.discover.items.AuthorFilterListener;
import app.discover.items.AppFilterListener;
import app.discover.items.TextItemAdapter;
import app.editor.FragmentHost;
import app.imagepicker.ScreenType;
import app.model.AppInfo;
import app.model.ContentItem;
import c.g.a.events.core.Event;

/**
 * The discover feed: a two-column grid of cards over the app chips ("all" and one per app) and
 * the author chips. A card's app or author label selects that chip.
 */
public class DiscoverScreenFragment extends MvpAppCompatFragment implements DiscoverView, ItemActionListener {
    /**
     * Not created here: onCreateView reads it to build the chip listeners, and the click and
     * selection handlers read it on each call, so it must be assigned before the view is built.
     */
    public DiscoverPresenter presenter;

    public DiscoverItemAdapter contentAdapter;
    public TextItemAdapter appsAdapter;
    public TextItemAdapter usersAdapter;
    public TextView descriptionText;
    public View loadingBar;
    public View checkConnectionLayout;
    /**
     * Link from the latest setDescription call, passed to presenter.openLink on a description tap;
     * null until setDescription has run.
     */
    public String descriptionLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discover, container, false);
        // The card adapter gets this fragment as its ItemActionListener, so card actions can reach
        // onAppSelected and onAuthorSelected.
        contentAdapter = new DiscoverItemAdapter(this);
        RecyclerView contentList = root.findViewById(R.id.contentRV);
        // Staggered rather than a fixed grid, so cards of different heights pack into the two
        // columns without aligned rows.
        contentList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        contentList.addItemDecoration(new GridSpacingDecoration());
        contentList.setAdapter(contentAdapter);

        // Both chip rows use the same item layout and the same selected and unselected
        // backgrounds; only the listener differs, app filter or author filter, each built around
        // the presenter value held at this moment.
        appsAdapter = new TextItemAdapter(new AppFilterListener(presenter), R.layout.discover_text_item,
                R.drawable.selected_btn_bg, R.drawable.unselected_btn_bg);
        setUpChips(root.findViewById(R.id.appsRV), appsAdapter);
        usersAdapter = new TextItemAdapter(new AuthorFilterListener(presenter), R.layout.discover_text_item,
                R.drawable.selected_btn_bg, R.drawable.unselected_btn_bg);
        setUpChips(root.findViewById(R.id.usersRV), usersAdapter);

        descriptionText = root.findViewById(R.id.description);
        descriptionText.setOnClickListener(new DescriptionClickListener(this));
        root.findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(this));
        root.findViewById(R.id.retryBtn).setOnClickListener(new RetryClickListener(this));
        loadingBar = root.findViewById(R.id.loadingBar);
        checkConnectionLayout = root.findViewById(R.id.checkConnectionLayout);
        return root;
    }

    /**
     * Both chip rows get the same left-to-right horizontal layout and the same spacing decoration.
     */
    private void setUpChips(RecyclerView list, TextItemAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new DiscoverItemDecoration());
        list.setAdapter(adapter);
    }

    public void onBackClick(View view) {
        handleBackPressed();
    }

    public void onDescriptionClick(View view) {
        presenter.openLink(descriptionLink);
    }

    public void onRetryClick(View view) {
        presenter.loadItems();
    }

    @Override
    public void onAppSelected(AppInfo appInfo) {
        // Linear search by name over the presenter's app filters; the first match's index goes to
        // selectApp. With filters all, X, Y and an app named Y, selectApp(2) runs; an app with no
        // matching filter changes nothing.
        for (int i = 0; i < presenter.appFilters.size(); i++) {
            if (presenter.appFilters.get(i).name.equals(appInfo.name)) {
                presenter.selectApp(i);
                return;
            }
        }
    }

    @Override
    public void onAuthorSelected(String author) {
        for (int i = 0; i < presenter.authorFilters.size(); i++) {
            // Author filter names carry a leading @, so author x matches the entry @x; as with
            // apps, the first match wins and no match does nothing.
            if (presenter.authorFilters.get(i).name.equals("@" + author)) {
                presenter.selectAuthor(i);
                return;
            }
        }
    }

    @Override
    public void setDescription(String title, String link) {
        descriptionText.setText(title);
        descriptionLink = link;
    }

    @Override
    public void refreshAppItem(int position) {
        // Negative positions have no chip and are skipped rather than passed to the adapter.
        if (position >= 0) {
            appsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setShowAppNames(boolean show) {
        // Only the flag changes; cards already on screen keep their look until refreshContent or
        // setContent notifies the adapter.
        contentAdapter.showAppNames = show;
    }

    @Override
    public void setContent(List<ContentItem> content) {
        // Clearing first replaces the previous load instead of appending to it; the full notify
        // redraws every card because any of them may have changed.
        contentAdapter.items.clear();
        contentAdapter.items.addAll(content);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUsers(List<ListItem> users) {
        // Same wholesale replacement as setContent, for the author chips.
        usersAdapter.items.clear();
        usersAdapter.items.addAll(users);
        usersAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshUserItem(int position) {
        // The presenter also refreshes index -1, the "no author" selection, which has no chip.
        if (position >= 0) {
            usersAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setApps(List<ListItem> apps) {
        appsAdapter.items.clear();
        appsAdapter.items.addAll(apps);
        appsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshContent() {
        // Rebinds every card without touching the list, so a change such as showAppNames reaches
        // cards already shown.
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCheckConnectionVisible(boolean visible) {
        checkConnectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleMsg(Event e) {
    }

    /**
     * The main screen empties the back stack when it opens discover, so back opens it again the
     * same way.
     */
    @Override
    public void handleBackPressed() {
        // The cast requires the editor's fragment host to be a FragmentHost. Clearing after
        // navigateTo leaves the back stack empty once the main screen is showing.
        FragmentHost host = (FragmentHost) presenter.editor.getFragmentHost();
        host.navigateTo(ScreenType.MAIN);
        host.backStack.clear();
    }
}
