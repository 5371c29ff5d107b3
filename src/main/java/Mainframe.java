/*
 * A MIDlet that shows the logo canvas when constructed. On init it builds a text part and a PNG
 * image part and shows an alert carrying Send and exit commands. Send starts a sendThread, which
 * opens an MMS connection to address, assembles a multipart message from the two prepared parts,
 * sends it and writes the outcome into the alert text. The parts and the alert are fields shared
 * between init and the thread, and they are only filled by init.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessagePart;
import javax.wireless.messaging.MultipartMessage;
import javax.wireless.messaging.SizeExceededException;

public class Mainframe extends MIDlet implements CommandListener {

  MessageConnection mmsconn = null;
  MultipartMessage mpmsg = null;
  /**
   * This is built during field initialisation, before the constructor body runs, so hylog already
   * exists when the constructor makes it current.
   */
  HuayuLog hylog = new HuayuLog(this);
  
  private Command cmdExit = new Command("退出", Command.BACK, 1);
  
  /**
   * The same string is used both to open the connection and as the message's recipient.
   */
  String address = new String("mms://+5550000:appid");
  MessagePart partText = null;
  MessagePart partImg = null;
  Alert sendingMessageAlert = null;
  Command cmdSend = null;
  Display ds = null;
  
  public Mainframe()
  {
    ds = Display.getDisplay(this);
    ds.setCurrent(hylog);
  }
  
  public void exit() {
    notifyDestroyed();

    try {
      destroyApp(false);
    } catch (MIDletStateChangeException ex) {
      ex.printStackTrace();
    }
  }
  
  public void init()
  {
    sendingMessageAlert = new Alert("MMS", null, null, AlertType.INFO);
    // FOREVER keeps the alert up until a command is chosen, so Send and exit stay available and
    // status text written later remains visible.
    sendingMessageAlert.setTimeout(Alert.FOREVER);

    cmdSend = new Command("Send", Command.SCREEN, 0);
    sendingMessageAlert.addCommand(cmdSend);
    sendingMessageAlert.addCommand(cmdExit);
    sendingMessageAlert.setCommandListener(this);
    sendingMessageAlert.setString("init");
    ds.setCurrent(sendingMessageAlert);

    // If the text part fails, init returns early, leaving partImg unbuilt, and the alert shows the
    // error.
    try {
      partText = makePartText();
    } catch (SizeExceededException see) {
      sendingMessageAlert.setString("SizeExceededException");
      return;
    }

    // Image-part failures are only reported in the alert text; init still returns normally.
    try {
      partImg = makePartImg();
    } catch (SizeExceededException see) {
      sendingMessageAlert.setString("SizeExceededException2");
    } catch (IOException ioe) {
      sendingMessageAlert.setString("IOException");
    }
  }
  
   protected void destroyApp(boolean unconditional)
           throws MIDletStateChangeException {
   }

   protected void pauseApp() {
   }

   protected void startApp() throws MIDletStateChangeException {
   }
  
   public void commandAction(Command c, Displayable d)
   {
     if(c==cmdSend)
     {
       // Sending runs on its own thread, so the blocking open and send calls do not run inside the
       // command callback.
       new sendThread(this).start();
     }
     else if(c==cmdExit)
     {
       exit();
     }
     
      
   }
   
   /**
 * Helper class for sending the message.
 */
    static class sendThread extends Thread {

        final Mainframe owner;

        sendThread(Mainframe mainframe) {
            owner = mainframe;
        }

        public void run() {
            try {

                // The connection and message are stored on the owner, so each Send replaces the
                // ones from the previous send.
                owner.mmsconn = (MessageConnection) Connector.open(owner.address);

                owner.mpmsg = (MultipartMessage) owner.mmsconn.newMessage(MessageConnection.MULTIPART_MESSAGE);
                owner.mpmsg.setAddress(owner.address);

                try {
                    // The parts built by init are added with the text part first and the image
                    // part second.
                    owner.mpmsg.addMessagePart(owner.partText);
                    owner.mpmsg.addMessagePart(owner.partImg);
                } catch (SizeExceededException see) {
                    owner.sendingMessageAlert.setString("SizeExceededException exception");
                    owner.mmsconn.close();
                    return;
                }

                owner.mpmsg.setSubject("hello world!");

                // A completed send closes the connection and falls through to "success". Each I/O
                // failure closes the connection and returns first.
                try {
                    owner.mmsconn.send(owner.mpmsg);
                    owner.mmsconn.close();
                } catch (InterruptedIOException iie) {
                    owner.sendingMessageAlert.setString("InterruptedIOException exception");
                    owner.mmsconn.close();
                    return;
                } catch (IOException ioe) {
                    owner.sendingMessageAlert.setString("IOException exception");
                    owner.mmsconn.close();
                    return;
                }
            } catch (Exception e) {
                // Any other exception, including one from opening the connection or setting the
                // subject, only updates the alert text.
                owner.sendingMessageAlert.setString("Exception exception");
                return;
            }
            owner.sendingMessageAlert.setString("success");
        }
    }

  //make a simple text part for the MMS.

    private MessagePart makePartText() throws SizeExceededException {
        // The text is encoded to UTF-8 bytes, and the part declares that same encoding with
        // content id "id1".
        String encoding = "UTF-8";
        String mimeType = "text/plain";
        String text = new String("this is a test text java mms!");
        byte[] contents = null;

        try {
            // If UTF-8 is unsupported, contents stays null and is passed on unchanged.
            contents = text.getBytes(encoding);
        } catch (UnsupportedEncodingException uee) {
        }

        return new MessagePart(contents, mimeType, "id1", null, encoding);
    }

    //make a simple image part for the MMS.
    private MessagePart makePartImg() throws IOException, SizeExceededException {
        String fileName = "/Duke1.png";
        String mimeType = "image/png";
        // The PNG is read from the application's resources as a stream. The part is built from the
        // stream, which is closed afterwards. The resource path serves as the content location,
        // with content id "id2" and no encoding.
        InputStream is = getClass().getResourceAsStream(fileName);

        MessagePart part = new MessagePart(is, mimeType, "id2", fileName, null);
        is.close();
        return part;
    }
}
