package app.proto.album;

import c.d.f.z;

/**
 * Adds nothing to z; Album and its Builder both implement it.
 */
public interface AlbumOrBuilder extends z {
}
