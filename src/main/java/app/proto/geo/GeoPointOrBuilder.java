package app.proto.geo;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to MessageLiteOrBuilder; GeoPoint and its Builder both implement it.
 */
public interface GeoPointOrBuilder extends MessageLiteOrBuilder {
}
