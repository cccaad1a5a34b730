// Stand-in for Cloud Firestore (com.google.firebase.firestore.CollectionReference), which is not served.
// get() reads every <id>.json file of the collection's folder (see FirebaseFirestore), in id order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        String root = System.getProperty(FirebaseFirestore.DATA_DIR_PROPERTY);
        File folder = root == null ? null : new File(root, path);
        File[] files = folder == null ? null : folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            source.setException(new FileNotFoundException("Failed to get documents from server: " + folder));
            return source.getTask();
        }
        Arrays.sort(files);
        List<DocumentSnapshot> documents = new ArrayList<>();
        try {
            for (File file : files) {
                String id = file.getName().substring(0, file.getName().length() - ".json".length());
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                documents.add(new DocumentSnapshot(id, json));
            }
        } catch (IOException | JSONException e) {
            source.setException(e);
            return source.getTask();
        }
        source.setResult(new QuerySnapshot(documents));
        return source.getTask();
    }
}
