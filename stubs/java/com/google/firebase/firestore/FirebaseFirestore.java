// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore), which is not served.
// It reads a local copy of the database instead of the server: the folder named by the system
// property "firestore.standin.dir" holds one folder per collection with one JSON file per document.
// When that folder cannot be read, get() fails as it does when the server is unreachable.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    public static final String DATA_DIR_PROPERTY = "firestore.standin.dir";

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
