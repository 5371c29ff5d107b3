// Stand-in for the Wireless Messaging API 2.0 (javax.wireless.messaging), which no registry here serves:
// only what Mainframe and the mms: stand-in use.
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

/**
 * A connection that makes and sends messages.
 */
public interface MessageConnection extends Connection {

    String MULTIPART_MESSAGE = "multipart";

    Message newMessage(String type);

    void send(Message msg) throws IOException, InterruptedIOException;
}
