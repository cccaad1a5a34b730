package app.proto.album;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Wire form: field 1 is count, field 2 is title, field 3 is the repeated items; a zero count and
 * an empty title are never written.
 */
public final class Album extends GeneratedMessageLite<Album, Album.Builder> implements AlbumOrBuilder {
    public static final Album DEFAULT_INSTANCE;
    public static volatile Parser<Album> PARSER;
    public int bitField0;
    public int count;
    /**
     * Starts as the shared empty list; MERGE_FROM_STREAM replaces it with a mutable copy before the
     * first add whenever it is not modifiable.
     */
    public Internal.ProtobufList<Any> items = emptyProtobufList();
    public String title = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Album, Builder> implements AlbumOrBuilder {
        public Builder() {
            super(Album.DEFAULT_INSTANCE);
        }
    }

    static {
        // Every Builder starts from this instance, and IS_INITIALIZED, MERGE_FROM_STREAM and
        // GET_DEFAULT_INSTANCE return it.
        Album defaultInstance = new Album();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Album album = (Album) arg1;
                // "Is set" is passed as non-zero or non-empty, so default values count as unset on
                // both sides.
                this.count = visitor.visitInt(this.count != 0, this.count, album.count != 0, album.count);
                this.title = visitor.visitString(!this.title.isEmpty(), this.title, !album.title.isEmpty(), album.title);
                this.items = visitor.visitList(this.items, album.items);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // bitField0 is combined only for MergeFromVisitor.INSTANCE; any other visitor leaves it
                // unchanged.
                if (visitor == mergeVisitor) {
                    this.bitField0 |= album.bitField0;
                }
                return this;
            case MERGE_FROM_STREAM:
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag is field number × 8 + wire type: 8 is field 1 varint, 18 is
                            // field 2 length-delimited, 26 is field 3 length-delimited. Tag 0 or a
                            // false skipField(tag) ends the loop.
                            int tag = ((CodedInputStream) arg0).readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.count = ((CodedInputStream) arg0).readInt32();
                                    continue;
                                } else if (tag == 18) {
                                    this.title = ((CodedInputStream) arg0).readStringRequireUtf8();
                                    continue;
                                } else if (tag == 26) {
                                    if (!this.items.isModifiable()) {
                                        this.items = mutableCopy(this.items);
                                    }
                                    this.items.add(((CodedInputStream) arg0).readMessage(Any.DEFAULT_INSTANCE.getParserForType(), (ExtensionRegistryLite) arg1));
                                    continue;
                                } else if (((CodedInputStream) arg0).skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Fields are filled in on this instance; the return value is DEFAULT_INSTANCE, not
                // the parsed message.
                return DEFAULT_INSTANCE;
            // Makes the items list immutable, so a later parse copies it before adding to it.
            case MAKE_IMMUTABLE:
                this.items.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Album();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                // Falls through to return DEFAULT_INSTANCE after the switch.
                break;
            case GET_PARSER:
                // volatile lets the unlocked first check see a fully built parser; the second
                // check under the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Album.class) {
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
        // Must skip the same defaults as getSerializedSize(), or the size it reports and the bytes
        // written disagree.
        int value = this.count;
        if (value != 0) {
            output.writeInt32(1, value);
        }
        if (!this.title.isEmpty()) {
            output.writeString(2, this.title);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(3, this.items.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is stored in memoizedSerializedSize and returned as is on later calls, even if
        // fields change afterwards; -1 means not yet computed.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int size = this.count != 0 ? CodedOutputStream.computeInt32Size(1, this.count) + 0 : 0;
        if (!this.title.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.title);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.items.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
