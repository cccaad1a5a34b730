package app.model;

import app.callback.BooleanCallback;

/**
 * Pairs a permission array with a BooleanCallback; both are stored as given, without copying.
 */
public class PermissionsRequest {
    public String[] permissions;
    public BooleanCallback callback;

    /**
     * Neither reference is checked for null here.
     */
    public PermissionsRequest(String[] permissions, BooleanCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }
}
