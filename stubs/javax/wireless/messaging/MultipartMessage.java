// Stand-in for the Wireless Messaging API 2.0 (javax.wireless.messaging), which no registry here serves:
// only what Mainframe and the mms: stand-in use.
package javax.wireless.messaging;

import java.util.Vector;

/**
 * A message of parts in the order they are added, with a recipient address and a subject.
 */
public class MultipartMessage implements Message {

    private String address, subject;
    private final Vector parts = new Vector();
    private int size = 0;

    public void setAddress(String addr) {
        address = addr;
    }

    public String getAddress() {
        return address;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void addMessagePart(MessagePart part) throws SizeExceededException {
        if (size + part.getLength() > MessagePart.MAX_SIZE) {
            throw new SizeExceededException("message over " + MessagePart.MAX_SIZE + " bytes");
        }
        parts.addElement(part);
        size += part.getLength();
    }

    public MessagePart[] getMessageParts() {
        MessagePart[] all = new MessagePart[parts.size()];
        parts.copyInto(all);
        return all;
    }
}
