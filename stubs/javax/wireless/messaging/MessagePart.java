// Stand-in for the Wireless Messaging API 2.0 (javax.wireless.messaging), which no registry here serves:
// only what Mainframe and the mms: stand-in use.
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InputStream;

/**
 * One part of a multipart message: its bytes and their headers.
 */
public class MessagePart {

    /** The size that MMS networks commonly take, for one part and for a whole message. */
    static final int MAX_SIZE = 300 * 1024;

    private final byte[] contents;
    private final String mimeType, contentId, contentLocation, encoding;

    public MessagePart(byte[] contents, String mimeType, String contentId, String contentLocation, String enc)
            throws SizeExceededException {
        if (contents.length > MAX_SIZE) {
            throw new SizeExceededException(contentId + ": " + contents.length + " bytes");
        }
        this.contents = contents;
        this.mimeType = mimeType;
        this.contentId = contentId;
        this.contentLocation = contentLocation;
        this.encoding = enc;
    }

    public MessagePart(InputStream is, String mimeType, String contentId, String contentLocation, String enc)
            throws IOException, SizeExceededException {
        this(is.readAllBytes(), mimeType, contentId, contentLocation, enc);
    }

    public String getContentID() {
        return contentId;
    }

    public String getMIMEType() {
        return mimeType;
    }

    public String getContentLocation() {
        return contentLocation;
    }

    public String getEncoding() {
        return encoding;
    }

    public int getLength() {
        return contents.length;
    }
}
