package app.editor;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.DiscoverRepository;
import app.model.AppInfo;
import app.model.ContentItem;

/**
 * The discover feed from the Firestore collection "discover". The items are kept after the first
 * load, and the apps met in them are kept by name.
 */
public class FirestoreDiscoverRepository implements DiscoverRepository {
    public FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    /**
     * Null until the first successful load; each later load replaces it.
     */
    public List<ContentItem> cachedItems;
    /**
     * Keyed by app name.
     */
    public Map<String, AppInfo> apps = new HashMap<>();
}
