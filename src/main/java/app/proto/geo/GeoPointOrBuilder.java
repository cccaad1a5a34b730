package app.proto.geo;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to z; GeoPoint and its Builder both implement it.
 */
public interface GeoPointOrBuilder extends MessageLiteOrBuilder {
}
