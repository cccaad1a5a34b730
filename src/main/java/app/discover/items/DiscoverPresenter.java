/*
 * Moxy presenter for the discover screen: it loads content items, builds app and author filter
 * lists from them, and keeps one app filter and at most one author filter selected. loadItems
 * either reuses the repository's cached list or queries Firestore, and the result comes back
 * through ItemsLoadedCallback to onItemsLoaded, which groups the items by app name. selectApp and
 * selectAuthor update the selected flags and indexes, have the view state refresh the rows they
 * touch, and show the items from getItemsForFilter. After a load, app index 0 is the All entry,
 * and an author index of -1 means no author filter.
 */
package app.discover.items;

import com.arellomobile.mvp.MvpPresenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.main.EditorApi;
import app.main.AppHolder;
import app.DiscoverRepository;
import com.norvero.texta.R;
import app.di.AppComponentImpl;
import app.editor.DiscoverLoadFailureListener;
import app.editor.DiscoverLoadSuccessListener;
import app.editor.FirestoreDiscoverRepository;
import app.editor.AnalyticsController;
import app.model.AppInfo;
import app.model.ContentItem;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class DiscoverPresenter extends MvpPresenter<DiscoverView> {
    /**
     * The title and link are shown on first attach and whenever All becomes selected again.
     */
    private static final String DEVELOPER_PAGE_LINK = "https://studio.example/developer";
    private static final String DEVELOPER_TITLE = "Example Studio";
    /**
     * Rebuilt on each connected load with All inserted at index 0, so app filter i > 0 is the
     * (i-1)th app name in sorted order.
     */
    public List<ListItem> appFilters = new ArrayList<>();
    /**
     * TreeSets keep the names sorted and unique; entries are only ever added, so names from
     * earlier loads remain.
     */
    public Set<String> appNames = new TreeSet<>(StringOrderComparator.INSTANCE);
    public Set<String> authorNames = new TreeSet<>(StringOrderComparator.INSTANCE);
    /**
     * Each name carries an @ prefix and there is no All entry, so positions follow authorNames
     * order directly.
     */
    public List<ListItem> authorFilters = new ArrayList<>();
    public EditorApi editor;
    /**
     * The editor has to be assigned before the activity context is read from it, which this
     * initializer does.
     */
    public Context activityContext = (editor = ((AppComponentImpl) AppHolder.component).getEditor()).getContext();
    /**
     * Used only for the All label; like activityContext, it requires AppHolder.component to be set
     * up when the presenter is built.
     */
    public Context appContext = ((AppComponentImpl) AppHolder.component).getContext();
    public int selectedAppIndex = 0;
    /**
     * -1 means no author filter is active.
     */
    public int selectedAuthorIndex = -1;
    /**
     * The last non-null list received, assigned even when offline; on the cached path it is the
     * repository's own cached list object.
     */
    public List<ContentItem> allItems;
    /**
     * Maps each app name to that app's items in allItems order; it is built only when connected.
     */
    public Map<String, List<ContentItem>> itemsByApp;

    /**
     * Case-sensitive exact match; the item's author must not be null.
     */
    public static boolean matchesAuthor(String author, ContentItem contentItem) {
        return contentItem.author.equals(author);
    }

    /**
     * Same test as matchesAuthor; used when filtering a single app's items.
     */
    public static boolean matchesAuthorName(String author, ContentItem contentItem) {
        return contentItem.author.equals(author);
    }

    public final List<ListItem> buildFilterItems(String prefix, Collection<String> names) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(new ListItem(new StringBuilder(prefix).append(name).toString()));
        }
        return items;
    }

    public final void loadItems() {
        // Hides the connection hint and shows the spinner before either path reports back.
        getViewState().setCheckConnectionVisible(false);
        getViewState().setLoadingVisible(true);
        DiscoverRepository repository = this.editor.getDiscoverRepository();
        DiscoverRepository.Callback callback = new ItemsLoadedCallback(this);
        FirestoreDiscoverRepository firestoreRepository = (FirestoreDiscoverRepository) repository;
        List<ContentItem> cachedItems = firestoreRepository.cachedItems;
        if (cachedItems != null) {
            // Already loaded once: reuse the items in a new random order
            Collections.shuffle(cachedItems);
            callback.onLoaded(firestoreRepository.cachedItems);
        } else {
            FirebaseFirestore firestore = firestoreRepository.firestore;
            // The first load fetches the whole discover collection; both listeners receive the
            // callback that leads to onItemsLoaded.
            Task<QuerySnapshot> task = firestore.collection("discover").get();
            DiscoverLoadSuccessListener successListener = new DiscoverLoadSuccessListener(firestoreRepository, callback);
            task.addOnSuccessListener(successListener);
            DiscoverLoadFailureListener failureListener = new DiscoverLoadFailureListener(callback);
            task.addOnFailureListener(failureListener);
        }
    }

    public List<ContentItem> getItemsForFilter(int appIndex, int authorIndex) {
        if (appIndex == 0) {
            if (authorIndex == -1) {
                return this.allItems;
            }
            // Strips the @ that buildFilterItems added.
            String author = this.authorFilters.get(authorIndex).name.substring(1);
            return new ArrayList<>(com.google.common.collect.Collections2.filter(this.allItems, new AuthorMatchPredicate(author)));
        }
        List<ContentItem> list = this.itemsByApp.get(this.appFilters.get(appIndex).name);
        if (authorIndex != -1) {
            String author = this.authorFilters.get(authorIndex).name.substring(1);
            list = new ArrayList<>(com.google.common.collect.Collections2.filter(list, new AuthorNameMatchPredicate(author)));
        }
        return list;
    }

    @Override
    public void onFirstViewAttach() {
        loadItems();
        getViewState().setDescription(DEVELOPER_TITLE, DEVELOPER_PAGE_LINK);
    }

    /**
     * A null list means the load failed: the connection hint is shown if offline and the spinner
     * is hidden. With a list, allItems is set first, but when offline the method shows the hint,
     * hides the spinner and returns before building filters or content.
     */
    public void onItemsLoaded(List<ContentItem> list) {
        if (list != null) {
            this.allItems = list;
            if (!this.editor.isConnected()) {
                getViewState().setCheckConnectionVisible(true);
                getViewState().setLoadingVisible(false);
                return;
            }
            // Rebuilt from scratch on every connected load.
            this.itemsByApp = new HashMap<>();
            for (ContentItem contentItem : this.allItems) {
                String appName = contentItem.app.name;
                this.appNames.add(appName);
                this.authorNames.add(contentItem.author);
                if (!this.itemsByApp.containsKey(appName)) {
                    this.itemsByApp.put(appName, new ArrayList<>());
                }
                this.itemsByApp.get(appName).add(contentItem);
            }
            this.appFilters = buildFilterItems("", this.appNames);
            this.authorFilters = buildFilterItems("@", this.authorNames);
            String allLabel = this.appContext.getString(R.string.all);
            // All goes in at index 0, after the sorted app names were added, which shifts each app
            // up by one; All starts selected.
            this.appFilters.add(0, new ListItem(allLabel));
            this.appFilters.get(0).selected = true;
            getViewState().setContent(this.allItems);
            getViewState().setApps(this.appFilters);
            getViewState().setUsers(this.authorFilters);
        } else if (!this.editor.isConnected()) {
            getViewState().setCheckConnectionVisible(true);
        }
        getViewState().setLoadingVisible(false);
    }

    /**
     * Logs DISCOVER_APP_LINK_CLICK with the selected app filter's name, or Developer page when All
     * is selected, plus the controller's currentApp. A logging exception is printed and does not
     * stop the ACTION_VIEW intent from opening the URL.
     */
    public void openLink(String url) {
        AnalyticsController controller = this.editor.getAnalyticsController();
        String appName = this.selectedAppIndex == 0 ? "Developer page" : this.appFilters.get(this.selectedAppIndex).name;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("appName", appName);
            bundle.putString("app", controller.currentApp);
            controller.analytics.logEvent("DISCOVER_APP_LINK_CLICK", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Picking a new author first resets the app filter to All, restoring the app names and the
     * developer description, then shows that author's items across all apps. Picking the selected
     * author again clears it and shows the current app's unfiltered items. For example, with app 2
     * selected, tapping author 1 leaves app 0 and author 1 selected.
     */
    public void selectAuthor(int authorIndex) {
        if (this.selectedAuthorIndex != authorIndex) {
            if (this.selectedAppIndex != 0) {
                this.appFilters.get(this.selectedAppIndex).selected = false;
                getViewState().refreshAppItem(this.selectedAppIndex);
                this.appFilters.get(0).selected = true;
                getViewState().refreshAppItem(0);
                getViewState().setDescription(DEVELOPER_TITLE, DEVELOPER_PAGE_LINK);
                getViewState().setShowAppNames(true);
                this.selectedAppIndex = 0;
            }
            getViewState().setContent(getItemsForFilter(this.selectedAppIndex, authorIndex));
            if (this.selectedAuthorIndex != -1) {
                this.authorFilters.get(this.selectedAuthorIndex).selected = false;
            }
            this.authorFilters.get(authorIndex).selected = true;
            // selectedAuthorIndex still holds the previous index here, which may be -1, so the old
            // row and the new row are both refreshed.
            getViewState().refreshUserItem(this.selectedAuthorIndex);
            getViewState().refreshUserItem(authorIndex);
            this.selectedAuthorIndex = authorIndex;
            return;
        }
        getViewState().refreshUserItem(authorIndex);
        this.authorFilters.get(authorIndex).selected = false;
        getViewState().setContent(getItemsForFilter(this.selectedAppIndex, -1));
        this.selectedAuthorIndex = -1;
    }

    /**
     * Tapping the app that is already selected does nothing. Any author filter is cleared first,
     * so the new app's items are shown in full. Leaving All hides app names on the cards. An app
     * other than All shows a store link built from the repository's AppInfo when one exists, and
     * returning to All restores the names and the developer description.
     */
    public void selectApp(int appIndex) {
        if (this.selectedAppIndex != appIndex) {
            if (this.selectedAuthorIndex != -1) {
                this.authorFilters.get(this.selectedAuthorIndex).selected = false;
                getViewState().refreshUserItem(this.selectedAuthorIndex);
                this.selectedAuthorIndex = -1;
            }
            // selectedAuthorIndex is -1 by now, so no author narrowing applies.
            getViewState().setContent(getItemsForFilter(appIndex, this.selectedAuthorIndex));
            this.appFilters.get(this.selectedAppIndex).selected = false;
            this.appFilters.get(appIndex).selected = true;
            getViewState().refreshAppItem(this.selectedAppIndex);
            getViewState().refreshAppItem(appIndex);
            // This is still the previous index; when leaving All, every card shown belongs to one
            // app, so app names are hidden and the content is refreshed.
            if (this.selectedAppIndex == 0) {
                getViewState().setShowAppNames(false);
                getViewState().refreshContent();
            }
            this.selectedAppIndex = appIndex;
            if (appIndex != 0) {
                DiscoverRepository repository = this.editor.getDiscoverRepository();
                String appName = this.appFilters.get(this.selectedAppIndex).name;
                // Looked up by the filter name, which is the items' app name; with no match the
                // description stays as it was.
                AppInfo appInfo = ((FirestoreDiscoverRepository) repository).apps.get(appName);
                if (appInfo != null) {
                    String title = appInfo.name;
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://play.google.com/store/apps/details?id=");
                    sb.append(appInfo.packageName);
                    getViewState().setDescription(title, sb.toString());
                }
                return;
            }
            getViewState().setShowAppNames(true);
            getViewState().refreshContent();
            getViewState().setDescription(DEVELOPER_TITLE, DEVELOPER_PAGE_LINK);
        }
    }
}
