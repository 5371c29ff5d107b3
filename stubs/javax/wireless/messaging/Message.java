// Stand-in for the Wireless Messaging API 2.0 (javax.wireless.messaging), which no registry here serves:
// only what Mainframe and the mms: stand-in use.
package javax.wireless.messaging;

/**
 * A message sent through a MessageConnection.
 */
public interface Message {
}
