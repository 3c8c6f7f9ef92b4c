/*
 * Builds a multipart request body in memory for the Apache HttpEntity interface. Callers add
 * fields and file parts, and each one is written straight into a shared byte buffer that the
 * entity then serves as its content. The first add writes the opening boundary through startPart.
 * Each field, and each part not marked last, ends with a boundary line that opens the next part,
 * and finish appends the closing boundary once. Asking for the content length calls finish and so
 * seals the body, while getContent and writeTo return whatever the buffer holds at the moment of
 * the call.
 */
package garbeMex.natHand.http.client;

import android.annotation.SuppressLint;

import garbeMex.natHand.crypto.FileUtils;

import crypto.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

@SuppressLint("NamingConventionWarning")
final class MultipartEntity implements HttpEntity {

    /**
     * The pool of characters the boundary is drawn from, decoded once when the class loads.
     */
    private final static char[] BOUNDARY_CHARS = StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72).toCharArray();

    private String boundary = null;
    /**
     * Accumulates the whole encoded body; every add method appends to it in call order, so parts
     * appear in the body in the order they were added.
     */
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * Set by finish so the closing boundary is written at most once, even when getContentLength is
     * called repeatedly.
     */
    boolean finished = false;
    /**
     * Records that the opening boundary has been written, so later parts rely on the boundary line
     * the previous part wrote.
     */
    boolean partStarted = false;

    public MultipartEntity() {
        // Random 30-character multipart boundary
        final StringBuffer buf = new StringBuffer();
        final Random rand = new Random();
        // Picks 30 characters uniformly from the pool with a fresh Random, giving each entity its
        // own boundary.
        for ( int i = 0; i < 30; i++ )  buf.append( BOUNDARY_CHARS[ rand.nextInt( BOUNDARY_CHARS.length ) ] );
        this.boundary = buf.toString();
    }
    public boolean isRepeatable() {
        return false;
    }
    public boolean isChunked() {
        return false;
    }
    @Override
    public Header getContentType() {
        // The header value ends with this instance's boundary, which is the separator the receiver
        // uses to split the body into parts.
        return (new BasicHeader( StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72), StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + this.boundary) );
    }
    @Override
    public Header getContentEncoding() { return null; }
    @Override
    public long getContentLength() {
        // Finishing first means the measured size includes the closing boundary, so the reported
        // length matches the complete body.
        this.finish();
        return this.buffer.toByteArray().length;
    }
    @Override
    public InputStream getContent()
            throws IOException, UnsupportedOperationException {
        // toByteArray copies the buffer, so each call returns a new stream starting at the
        // beginning of the bytes written so far.
        ByteArrayInputStream bais = new ByteArrayInputStream( this.buffer.toByteArray() );
        return bais;
    }
    @Override
    public void writeTo( OutputStream outstream ) throws IOException {
        outstream.write( this.buffer.toByteArray() );
    }
    public boolean isStreaming() {
        return false;
    }

    public void startPart() {
        // Only the first part of the body writes the opening boundary; every later part reuses the
        // boundary line that the previous field or part left behind.
        if ( !this.partStarted )
            try {
                this.buffer.write( ( StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + this.boundary + "\r\n" ).getBytes() );
            } catch ( IOException e ) {
            }
        this.partStarted = true;
    }
    public void consumeContent() throws IOException, UnsupportedOperationException {
        if ( true == isStreaming() )  throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}));
    }
    public void addField( String fName, String fValue ) {
        this.startPart();
        try {
            this.buffer.write( (StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + fName + StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72)).getBytes() );
            this.buffer.write( fValue.getBytes() );
            // The trailing boundary line also serves as the opening line of the next part.
            this.buffer.write( (StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72) + this.boundary + "\r\n").getBytes() );
        } catch ( IOException e ) {
        }
    }
    public void addPart( final String key, final String fName, final InputStream fin, final boolean isLast ) {
        this.addPartWithType( key, fName, fin, StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72), isLast );
    }
    /**
     * Writes the part headers with the key, file name and content type, copies the stream into the
     * buffer, and closes the stream whatever happens.
     */
    public void addPartWithType( final String key, final String fileName, final InputStream fstream, final String type, final boolean isLast ) {
        this.startPart();

        final String pre = StringDecoder.decodeMixed((byte) -72, new byte[]{}, new byte[]{}) + type + "\r\n";
        try {
            this.buffer.write( ( StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}) + key + StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72) + fileName + StringDecoder.decodeMixed((byte) -72, new byte[]{}, new byte[]{})).getBytes() );
            this.buffer.write( pre.getBytes() );
            this.buffer.write( StringDecoder.decode(new byte[]{}, (byte) -72, new byte[]{}).getBytes() );
            final byte[] tmp = new byte[ 4096 ];
            int l = 0;
            // Copies in 4096-byte chunks until read returns -1, so the whole stream ends up in
            // memory.
            while ( ( l = fstream.read( tmp ) ) != -1 ) {
                this.buffer.write( tmp, 0, l );
            }
            // When isLast is true no boundary is written here, which leaves finish to append the
            // closing boundary directly after the data.
            if ( !isLast )
                this.buffer.write( ( StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72) + boundary + "\r\n" ).getBytes() );
            this.buffer.flush();
        } catch (IOException e) {
        }finally {
            // The stream is closed here, so callers of addPart and addFilePart must not reuse it
            // afterwards.
            FileUtils.closeQuietly(fstream);
        }
    }
    public void addFilePart( final String key, final File fData, final boolean isLast ) {
        InputStream fin = null;
        try {
            // If the file cannot be opened, the exception is caught and nothing is added to the
            // body.
            fin = new FileInputStream( fData );
            this.addPart( key, fData.getName(), fin, isLast );
        } catch ( FileNotFoundException e ) {
        }
    }
    
    public void finish() {
        if ( true == this.finished )  return;
        try {
            this.buffer.write( ( StringDecoder.decodeKeyed(new byte[]{}, new byte[]{}, (byte) -72) + this.boundary + StringDecoder.decodeMixed((byte) -72, new byte[]{}, new byte[]{}) ).getBytes() );
        } catch ( IOException e ) {
        }
        this.finished = true;
    }
}
