// Stand-in for the Wireless Messaging API 2.0 (javax.wireless.messaging), which no registry here serves:
// only what Mainframe and the mms: stand-in use.
package javax.wireless.messaging;

import java.io.IOException;

/**
 * Thrown when a part, or a message's parts together, exceed MessagePart.MAX_SIZE.
 */
public class SizeExceededException extends IOException {

    public SizeExceededException(String reason) {
        super(reason);
    }
}
