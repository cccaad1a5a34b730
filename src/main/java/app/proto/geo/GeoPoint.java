/*
 * A protobuf-lite message with two double fields, latitude as field 1 and longitude as field 2.
 * The runtime calls dynamicMethod with a MethodToInvoke to parse from a CodedInputStream, merge
 * through a Visitor, create a Builder or fetch the lazily created parser. writeTo and
 * getSerializedSize encode only fields that are not 0.0, and both must skip the same values
 * because the size is cached after its first computation.
 */
package app.proto.geo;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class GeoPoint extends GeneratedMessageLite<GeoPoint, GeoPoint.Builder> implements GeoPointOrBuilder {
    /**
     * Built once in the static block and made immutable; IS_INITIALIZED, MERGE_FROM_STREAM and
     * GET_DEFAULT_INSTANCE return it.
     */
    public static final GeoPoint DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER under a lock on GeoPoint.class; volatile so other threads
     * see the finished parser.
     */
    public static volatile Parser<GeoPoint> PARSER;
    public double latitude;
    public double longitude;

    public static final class Builder extends GeneratedMessageLite.Builder<GeoPoint, GeoPoint.Builder> implements GeoPointOrBuilder {
        public Builder() {
            super(GeoPoint.DEFAULT_INSTANCE);
        }
    }

    static {
        GeoPoint geoPoint = new GeoPoint();
        DEFAULT_INSTANCE = geoPoint;
        geoPoint.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                GeoPoint geoPoint = (GeoPoint) arg1;
                // A side counts as set only when its value differs from 0.0; since -0.0 == 0.0 in
                // Java, -0.0 is treated as unset, while NaN counts as set.
                this.latitude = visitor.visitDouble(this.latitude != 0.0, this.latitude, geoPoint.latitude != 0.0, geoPoint.latitude);
                this.longitude = visitor.visitDouble(this.longitude != 0.0, this.longitude, geoPoint.longitude != 0.0, geoPoint.longitude);
                return this;
            case MERGE_FROM_STREAM:
                while (!done) {
                    try {
                        try {
                            // Tag 9 is field 1 × 8 + wire type 1 (64-bit), tag 17 is field 2 × 8 +
                            // 1. Tag 0 or a false skipField(tag) ends the loop.
                            int tag = ((CodedInputStream) arg0).readTag();
                            if (tag != 0) {
                                if (tag == 9) {
                                    // A repeated tag 9 overwrites the earlier value, so the last
                                    // latitude in the stream wins.
                                    this.latitude = ((CodedInputStream) arg0).readDouble();
                                    continue;
                                } else if (tag == 17) {
                                    this.longitude = ((CodedInputStream) arg0).readDouble();
                                    continue;
                                } else if (((CodedInputStream) arg0).skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // Only the message of the IOException is carried into the
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    } finally {
                    }
                }
                // Parsed values stay in this instance; the break leads to the shared return of
                // DEFAULT_INSTANCE.
                break;
            case MAKE_IMMUTABLE:
                // Nothing to freeze here, because both fields are primitives.
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new GeoPoint();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (GeoPoint.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        double latitude = this.latitude;
        // A zero value writes no bytes, so a point at 0.0, 0.0 encodes to an empty message.
        if (latitude != 0.0) {
            output.writeDouble(1, latitude);
        }
        double longitude = this.longitude;
        if (longitude != 0.0) {
            output.writeDouble(2, longitude);
        }
    }

    @Override
    public int getSerializedSize() {
        // Cached in memoizedSerializedSize like Album.getSerializedSize(); -1 means not yet computed.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        double latitude = this.latitude;
        int size = 0;
        if (latitude != 0.0) {
            // Each set double costs one tag byte plus eight value bytes: latitude 51.5 alone gives
            // 9, and both fields set give 18.
            size = 0 + CodedOutputStream.computeDoubleSize(1, latitude);
        }
        double longitude = this.longitude;
        if (longitude != 0.0) {
            size += CodedOutputStream.computeDoubleSize(2, longitude);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
