/*
 * Runs when the Firestore query succeeds. Documents are turned into items in snapshot order, each
 * linked to a shared AppInfo, and the new list replaces the repository cache before the callback
 * receives it.
 */
package app.editor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.DiscoverRepository;
import app.model.AppInfo;
import app.model.ContentItem;

/**
 * Turns the documents of the discover collection into items, keeps them and their apps in the
 * repository, and hands them to the callback. A document has app {name, packageName}, author,
 * url, video and aspectRatio.
 */
public final class DiscoverLoadSuccessListener implements OnSuccessListener<QuerySnapshot> {
    private final FirestoreDiscoverRepository repository;
    private final DiscoverRepository.Callback callback;

    public DiscoverLoadSuccessListener(FirestoreDiscoverRepository repository, DiscoverRepository.Callback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(QuerySnapshot snapshot) {
        List<ContentItem> items = new ArrayList<>();
        for (DocumentSnapshot document : snapshot.getDocuments()) {
            Map<String, Object> app = (Map<String, Object>) document.get("app");
            String appName = (String) app.get("name");
            // Apps are shared by name, so every item of one app holds the same AppInfo, and the
            // packageName of the first document with that name is the one kept.
            AppInfo appInfo = repository.apps.get(appName);
            if (appInfo == null) {
                appInfo = new AppInfo(appName, (String) app.get("packageName"));
                repository.apps.put(appName, appInfo);
            }
            Boolean video = document.getBoolean("video");
            Double aspectRatio = document.getDouble("aspectRatio");
            // A missing video flag means false, and a missing aspectRatio means 1.
            items.add(new ContentItem(appInfo, document.getString("author"), document.getString("url"),
                    video != null && video, aspectRatio == null ? 1.f : aspectRatio.floatValue()));
        }
        // The cache is replaced whole on each success, not merged with earlier items.
        repository.cachedItems = items;
        callback.onLoaded(items);
    }
}
