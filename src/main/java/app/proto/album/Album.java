package app.proto.album;

import c.d.f.a0;
import c.d.f.b0;
import c.d.f.l;
import c.d.f.n;
import c.d.f.r;
import c.d.f.s;

import java.io.IOException;

/**
 * Wire form: field 1 is count, field 2 is title, field 3 is the repeated items; a zero count and
 * an empty title are never written.
 */
public final class Album extends n<Album, Album.Builder> implements AlbumOrBuilder {
    public static final Album DEFAULT_INSTANCE;
    public static volatile a0<Album> PARSER;
    public int bitField0;
    public int count;
    /**
     * Starts as the shared list b0.d; case 2 replaces it before the first add whenever its flag b
     * is false.
     */
    public r.c_2<c.d.f.d_2> items = (r.c_2) b0.d;
    public String title = "";

    public static final class Builder extends n.b_2<Album, Builder> implements AlbumOrBuilder {
        public Builder() {
            super(Album.DEFAULT_INSTANCE);
        }
    }

    static {
        // Every Builder starts from this instance, and cases 0, 2 and 6 return it.
        Album defaultInstance = new Album();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.a();
    }

    @Override
    public final Object a(n.j_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                n.k visitor = (n.k) arg0;
                Album album = (Album) arg1;
                // "Is set" is passed as non-zero or non-empty, so default values count as unset on
                // both sides.
                this.count = visitor.a(this.count != 0, this.count, album.count != 0, album.count);
                this.title = visitor.a(!this.title.isEmpty(), this.title, !album.title.isEmpty(), album.title);
                this.items = visitor.a(this.items, album.items);
                n.i_2 mergeVisitor = n.i_2.a;
                // bitField0 is combined only for the visitor n.i_2.a; any other visitor leaves it
                // unchanged.
                if (visitor == mergeVisitor) {
                    this.bitField0 |= album.bitField0;
                }
                return this;
            case 2:
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag is field number × 8 + wire type: 8 is field 1 varint, 18 is
                            // field 2 length-delimited, 26 is field 3 length-delimited. Tag 0 or a
                            // false e(tag) ends the loop.
                            int tag = ((c.d.f.i_2) arg0).l();
                            if (tag != 0) {
                                if (tag == 8) {
                                    this.count = ((c.d.f.i_2) arg0).h();
                                    continue;
                                } else if (tag == 18) {
                                    this.title = ((c.d.f.i_2) arg0).k();
                                    continue;
                                } else if (tag == 26) {
                                    if (!((c.d.f.c_2) this.items).b) {
                                        this.items = n.a(this.items);
                                    }
                                    this.items.add(((c.d.f.i_2) arg0).a(c.d.f.d_2.g.f(), (l) arg1));
                                    continue;
                                } else if (((c.d.f.i_2) arg0).e(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (s e) {
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            throw new RuntimeException(new s(e2.getMessage()));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Fields are filled in on this instance; the return value is DEFAULT_INSTANCE, not
                // the parsed message.
                return DEFAULT_INSTANCE;
            // Clears the items flag b, so a later parse replaces the list before adding to it.
            case 3:
                ((c.d.f.c_2) this.items).b = false;
                return null;
            case 4:
                return new Album();
            case 5:
                return new Builder();
            case 6:
                // Falls through to return DEFAULT_INSTANCE after the switch.
                break;
            case 7:
                // volatile lets the unlocked first check see a fully built parser; the second
                // check under the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Album.class) {
                        if (PARSER == null) {
                            PARSER = new n.c_2<>(DEFAULT_INSTANCE);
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
    public void a(c.d.f.j_2 output) throws IOException {
        // Must skip the same defaults as c(), or the size it reports and the bytes written
        // disagree.
        int value = this.count;
        if (value != 0) {
            output.a(1, value);
        }
        if (!this.title.isEmpty()) {
            output.a(2, this.title);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.a(3, this.items.get(i));
        }
    }

    @Override
    public int c() {
        // The size is stored in d and returned as is on later calls, even if fields change
        // afterwards; -1 means not yet computed.
        int cached = this.d;
        if (cached != -1) {
            return cached;
        }
        int size = this.count != 0 ? c.d.f.j_2.d(1, this.count) + 0 : 0;
        if (!this.title.isEmpty()) {
            size += c.d.f.j_2.b(2, this.title);
        }
        for (int i = 0; i < this.items.size(); i++) {
            size += c.d.f.j_2.b(3, this.items.get(i));
        }
        this.d = size;
        return size;
    }
}
