/*
 * Checks how the discover presenter turns a loaded feed into "All", app and author filter chips,
 * and how selecting chips picks the shown items. setUp installs a fresh app component built on a
 * proxy bus before each test. The test then feeds five items to onItemsLoaded and traces
 * selectApp, selectAuthor and getItemsForFilter, which takes an app chip index and an author chip
 * index, with -1 for no author.
 */
package app.discover.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import app.di.AppComponentImpl;
import app.di.AppModule;
import app.editor.FirestoreDiscoverRepository;
import app.main.EditorApi;
import app.main.AppHolder;
import app.model.AppInfo;
import app.model.ContentItem;

/**
 * Issue 12, the filter rules: "All" shows every item, an app chip that app's items, an author chip
 * that author's items (and resets the app to "All"), a second tap on the author clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPresenterTest {
    private final AppInfo texta = new AppInfo("Texta", "com.norvero.texta");
    private final AppInfo collage = new AppInfo("Collage Maker", "com.norvero.collage");
    /**
     * Anna and carla post under both apps and ben only under Texta, so an author filter can be
     * told apart from an app filter.
     */
    private final List<ContentItem> items = new ArrayList<>(Arrays.asList(
            new ContentItem(texta, "anna", "u1", false, 1.f),
            new ContentItem(texta, "ben", "u2", false, 1.f),
            new ContentItem(collage, "anna", "u3", false, 1.f),
            new ContentItem(collage, "carla", "u4", false, 1.f),
            new ContentItem(texta, "carla", "u5", false, 1.f)));

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FirestoreDiscoverRepository repository = new FirestoreDiscoverRepository();
        // The bus is a dynamic proxy: only the context, connection state and discover repository
        // get real answers, and hashCode and equals work by identity so the proxy can sit in
        // hash-based collections.
        EditorApi bus = (EditorApi) Proxy.newProxyInstance(EditorApi.class.getClassLoader(),
                new Class<?>[]{EditorApi.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return activity;
                        case "isConnected": return true;
                        case "getDiscoverRepository": return repository;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        // A boolean method gets false because a null cannot be unboxed to a
                        // primitive boolean; every other method gets null.
                        default: return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        builder.appModule = new AppModule(RuntimeEnvironment.getApplication(), bus);
        // AppHolder.component is a static field, so setting it again before each test replaces the
        // previous test's component.
        AppHolder.component = new AppComponentImpl(builder);
    }

    /**
     * Keeps the items' order, so each assertion checks both which items the filter keeps and their
     * feed order.
     */
    private List<String> urls(List<ContentItem> list) {
        List<String> result = new ArrayList<>();
        for (ContentItem item : list) {
            result.add(item.url);
        }
        return result;
    }

    @Test
    public void appAndAuthorChipsFilterTheFeed() {
        DiscoverPresenter presenter = new DiscoverPresenter();
        presenter.onItemsLoaded(items);

        // "All" first, then the apps and the "@authors" in name order.
        assertEquals("All", presenter.appFilters.get(0).name);
        assertEquals("Collage Maker", presenter.appFilters.get(1).name);
        assertEquals("Texta", presenter.appFilters.get(2).name);
        assertEquals(Arrays.asList("@anna", "@ben", "@carla"),
                Arrays.asList(presenter.authorFilters.get(0).name, presenter.authorFilters.get(1).name,
                        presenter.authorFilters.get(2).name));
        // App index 0 is "All" and author -1 is no author, so all five items pass.
        assertEquals(5, presenter.getItemsForFilter(0, -1).size());

        presenter.selectApp(2);
        assertEquals(Arrays.asList("u1", "u2", "u5"), urls(presenter.getItemsForFilter(presenter.selectedAppIndex, -1)));
        // Texta (app 2) with @anna (author 0) leaves only u1.
        assertEquals(Arrays.asList("u1"), urls(presenter.getItemsForFilter(2, 0)));

        // An author chip resets the app to "All" and keeps that author's items of every app.
        presenter.selectAuthor(0);
        // The app selection is back at "All", and the chip flags follow it.
        assertEquals(0, presenter.selectedAppIndex);
        assertTrue(presenter.appFilters.get(0).selected);
        assertFalse(presenter.appFilters.get(2).selected);
        // With the app reset, @anna keeps her items from both apps: u1 from Texta and u3 from
        // Collage Maker.
        assertEquals(Arrays.asList("u1", "u3"), urls(presenter.getItemsForFilter(0, presenter.selectedAuthorIndex)));

        // An app chip then clears the author; tapping the same author twice clears it too.
        presenter.selectApp(1);
        assertEquals(-1, presenter.selectedAuthorIndex);
        assertEquals(Arrays.asList("u3", "u4"), urls(presenter.getItemsForFilter(1, -1)));
        // Collage Maker with @carla (author 2) leaves only u4.
        assertEquals(Arrays.asList("u4"), urls(presenter.getItemsForFilter(1, 2)));
        presenter.selectAuthor(2);
        // The second tap on the selected author clears the author selection to -1 and unmarks the
        // chip.
        presenter.selectAuthor(2);
        assertEquals(-1, presenter.selectedAuthorIndex);
        assertFalse(presenter.authorFilters.get(2).selected);
    }
}
