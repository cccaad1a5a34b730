// Stand-in for the well-known message google.protobuf.Any (com.google.protobuf.Any), which is not in
// protobuf-lite 3.0.1 nor in any served jar of that era. Wire form: 1 type_url (string), 2 value (bytes).
package com.google.protobuf;

import java.io.IOException;

public final class Any extends GeneratedMessageLite<Any, Any.Builder> implements MessageLiteOrBuilder {
    public static final Any DEFAULT_INSTANCE;
    private static volatile Parser<Any> PARSER;
    private String typeUrl = "";
    private ByteString value = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<Any, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new Any();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Any other = (Any) arg1;
                typeUrl = visitor.visitString(!typeUrl.isEmpty(), typeUrl, !other.typeUrl.isEmpty(), other.typeUrl);
                value = visitor.visitByteString(value != ByteString.EMPTY, value, other.value != ByteString.EMPTY, other.value);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 10) {
                            typeUrl = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            value = input.readBytes();
                        } else if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Any();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Any.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!typeUrl.isEmpty()) {
            output.writeString(1, typeUrl);
        }
        if (!value.isEmpty()) {
            output.writeBytes(2, value);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!typeUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, typeUrl);
        }
        if (!value.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, value);
        }
        memoizedSerializedSize = size;
        return size;
    }
}
