package app.proto.geo;

import c.d.f.z;

/**
 * Adds nothing to z; GeoPoint and its Builder both implement it.
 */
public interface GeoPointOrBuilder extends z {
}
