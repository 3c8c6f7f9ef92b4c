/*
 * Reads through to a delegate source and feeds each newly read byte into either a MessageDigest or
 * a keyed Mac, so a hash of everything read is available afterwards. Each private constructor sets
 * exactly one of the two fields and leaves the other null, and read and hash use whichever one is
 * set. The static factories supply the algorithm name and, for the Mac variants, the key.
 */
package renveRex.feaInitialize.caerhog3u;

import crypto.StringDecoder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HashingSource extends ForwardingSource {
    private final MessageDigest digest;
    private final Mac mac;

    public static HashingSource create(StreamSource source) {
        return new HashingSource(source, StringDecoder.decodeKeyFirst((byte) 38, new byte[0], new byte[0]));
    }

    public static HashingSource createAlt(StreamSource source) {
        return new HashingSource(source, StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) 38));
    }

    public static HashingSource createSecondAlt(StreamSource source) {
        return new HashingSource(source, StringDecoder.decodeKeyLast(new byte[0], new byte[0], (byte) 38));
    }

    private HashingSource(StreamSource source, String algorithm) {
        super(source);
        try {
            this.digest = MessageDigest.getInstance(algorithm);
            this.mac = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long result = super.read(sink, byteCount);
        // A result of -1 marks end of stream, and then nothing is hashed.
        if (result != -1) {
            // Buffer offset of the first byte this read added.
            long start = sink.size - result;
            // Walk back from the tail to the segment holding the first newly read byte.
            Segment s = sink.head;
            long pos = sink.size;
            while (pos > start) {
                s = s.prev;
                pos -= s.limit - s.pos;
            }
            while (pos < sink.size) {
                // Example: 10 bytes already buffered, 5 read, tail segment pos 0 limit 15: the
                // walk stops at pos 0, offset is 10 and bytes 10 to 14 are hashed. After the first
                // segment start equals pos, so later segments are hashed from their own pos.
                int offset = (int) ((s.pos + start) - pos);
                if (this.digest != null) {
                    this.digest.update(s.data, offset, s.limit - offset);
                } else {
                    this.mac.update(s.data, offset, s.limit - offset);
                }
                start = (s.limit - s.pos) + pos;
                pos = start;
                s = s.next;
            }
        }
        return result;
    }

    public final ByteString hash() {
        // digest() and doFinal() reset their object, so a second call covers only bytes read after
        // the first.
        return ByteString.of(this.digest != null ? this.digest.digest() : this.mac.doFinal());
    }

    public static HashingSource createHmac(StreamSource source, ByteString key) {
        return new HashingSource(source, key, StringDecoder.decodeKeyFirst((byte) 38, new byte[0], new byte[0]));
    }

    public static HashingSource createHmacAlt(StreamSource source, ByteString key) {
        return new HashingSource(source, key, StringDecoder.decodeKeyFirst((byte) 38, new byte[0], new byte[0]));
    }

    private HashingSource(StreamSource source, ByteString key, String algorithm) {
        super(source);
        try {
            this.mac = Mac.getInstance(algorithm);
            // The algorithm name doubles as the key's algorithm in SecretKeySpec.
            this.mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
            this.digest = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        } catch (InvalidKeyException e2) {
            throw new IllegalArgumentException(e2);
        }
    }
}
