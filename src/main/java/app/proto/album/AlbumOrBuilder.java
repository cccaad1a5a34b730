package app.proto.album;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to MessageLiteOrBuilder; Album and its Builder both implement it.
 */
public interface AlbumOrBuilder extends MessageLiteOrBuilder {
}
