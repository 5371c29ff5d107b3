// Stand-in for an mms: connection and the MMS network behind it, a device that can't be had here.
// MicroEmulator's Connector opens the scheme mms with this class; send() delivers a message by
// printing it to standard output.
package org.microemu.cldc.mms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessagePart;
import javax.wireless.messaging.MultipartMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {

    public javax.microedition.io.Connection open(String name) {
        return this;
    }

    public Message newMessage(String type) {
        return new MultipartMessage();
    }

    public void send(Message msg) {
        MultipartMessage mms = (MultipartMessage) msg;
        System.out.println("MMS to " + mms.getAddress() + ", subject: " + mms.getSubject());
        MessagePart[] parts = mms.getMessageParts();
        for (int i = 0; i < parts.length; i++) {
            MessagePart p = parts[i];
            System.out.println("  part " + p.getContentID() + " " + p.getMIMEType() + " " + p.getContentLocation()
                    + " " + p.getEncoding() + " " + p.getLength() + " bytes");
        }
    }

    public void close() {
    }
}
