/*
 * Shows a logo image centred on a white full-screen canvas and offers two commands: one hands
 * control to Mainframe.init to build the MMS parts, the other calls Mainframe.exit. The
 * constructor calls loadResource once. loadResource reads the screen size, loads the image and
 * computes the offsets that paint later uses.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HuayuLog extends Canvas implements CommandListener
{
  Image image_huayulog = null;
  private int ixoffset = 0, iyoffset = 0;
  private int width = 0;
  private int height = 0;
  private Mainframe m_mf;
  
  private Command cmdLog = new Command("进入测试", Command.SCREEN, 1);
  private Command cmdExit = new Command("退出", Command.BACK, 1);
  
  public HuayuLog(Mainframe mf)
  {
    m_mf=mf;
    loadResource();
    addCommand(cmdLog);
    addCommand(cmdExit);
    setCommandListener(this);
  }
  
  public void freeMemory()
  {
    image_huayulog=null;
  }
  
  public void loadResource()
  {
    // The screen size is read once here and reused by paint, so both the centring and the
    // background fill follow the size at load time.
    width = getWidth();
    height = getHeight();
    try
    {
      image_huayulog = Image.createImage("/logo.jpg"); 
      int widthimg = image_huayulog.getWidth();
      int heightimg = image_huayulog.getHeight();
      // The image is centred horizontally. For example, a 176-wide screen and a 120-wide image
      // give (176-120)/2 = 28, while an image wider than the screen is pinned to the left edge.
      if ( widthimg <= width)
      {
          ixoffset = (width - widthimg) / 2;
      }
      else
      {
          ixoffset = 0;
      }

      if (heightimg <= height)
      {
        iyoffset = (height - heightimg) / 2;
      }
      else
      {
        iyoffset = 0;
      }
    }
    catch (IOException ioex) {
      ioex.printStackTrace();
    }
  }
  
  protected void paint(Graphics g)
  {
    g.setColor(0xFFFFFF);
    g.fillRect(0,0,width-1,height-1);
    g.drawImage(image_huayulog, ixoffset, iyoffset,
            Graphics.LEFT | Graphics.TOP);
  }
  
  public void commandAction(Command c, Displayable d)
  {
    // Commands are matched by identity against the two fields created above.
    if(c==cmdLog)
    {
      m_mf.init();
    }
    else if(c==cmdExit)
    {
      m_mf.exit();
    }
  }
  
}
