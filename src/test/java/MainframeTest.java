/*
 * Runs the Mainframe MIDlet in MicroEmulator with no window, using in-memory record stores and the
 * system class loader, and tests it by firing each screen's commands. Before each test, start()
 * launches the MIDlet and waits for its splash screen. press() finds a command by its label on the
 * current screen and hands it to the display's command handler. waitFor() polls a condition before
 * asserting it. The send test captures standard output, where the mms: connection prints each
 * message it delivers.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet in MicroEmulator with no window and works it through its screens' own commands.
 */
public class MainframeTest {

    Mainframe mf;

    @Before
    public void start() {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Mainframe" });
        mf = (Mainframe) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> display().getCurrent() == mf.hylog);
    }

    static void waitFor(BooleanSupplier condition) {
        // Tries up to 100 times at 50 ms apart, about five seconds, and stops as soon as the
        // condition holds. An interrupt is ignored, and the final assert checks the condition once
        // more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static List<String> labels() {
        List<String> labels = new ArrayList<>();
        // Labels are kept in the order the UI lists them, so the tests' list comparisons also
        // check the order.
        for (Object ui : display().getCurrentUI().getCommandsUI()) {
            labels.add(((CommandUI) ui).getCommand().getLabel());
        }
        return labels;
    }

    /** Fires the current screen's command with this label, as its soft key does. */
    static void press(String label) {
        for (Object ui : display().getCurrentUI().getCommandsUI()) {
            Command c = ((CommandUI) ui).getCommand();
            if (c.getLabel().equals(label)) {
                // The current screen is passed as the command's source, as a soft key press would
                // pass it.
                display().commandAction(c, display().getCurrent());
                return;
            }
        }
        // The failure message lists the labels that do exist, to show what the screen offered
        // instead.
        fail("no command " + label + " in " + labels());
    }

    Alert enterTest() {
        press("进入测试");
        waitFor(() -> display().getCurrent() == mf.sendingMessageAlert);
        return mf.sendingMessageAlert;
    }

    @Test
    public void startShowsSplashWithLogo() {
        assertNotNull(mf.hylog.image_huayulog);
        assertEquals(List.of("进入测试", "退出"), labels());
    }

    @Test
    public void enterTestShowsInitAlert() {
        Alert alert = enterTest();
        assertEquals("MMS", alert.getTitle());
        assertEquals("init", alert.getString());
        assertEquals(List.of("Send", "退出"), labels());
    }

    @Test
    public void sendDeliversMessage() throws Exception {
        Alert alert = enterTest();
        // The expected byte count is read from the same resource, so it is not written into the
        // test.
        int imageLength = getClass().getResourceAsStream("/Duke1.png").readAllBytes().length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush and UTF-8 make the captured text decode the same way below. The finally block
        // restores System.out even when waitFor fails.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            press("Send");
            waitFor(() -> !"init".equals(alert.getString()));
        } finally {
            System.setOut(stdout);
        }
        assertEquals("success", alert.getString());
        assertEquals("MMS to mms://+5550000:appid, subject: hello world!\n"
                + "  part id1 text/plain null UTF-8 29 bytes\n"
                + "  part id2 image/png /Duke1.png null " + imageLength + " bytes\n", out.toString("UTF-8"));
    }

    @Test
    public void sendToUnservedSchemeNamesException() {
        Alert alert = enterTest();
        // The address field is changed before Send is pressed, so the connection is opened for a
        // scheme that no connection class serves.
        mf.address = "none://+5550000";
        press("Send");
        waitFor(() -> !"init".equals(alert.getString()));
        assertEquals("Exception exception", alert.getString());
    }

    @Test
    public void exitOnEitherScreenEndsMidlet() {
        press("退出");
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
        // @Before ran only once for this test, so the MIDlet is launched again to test exit from
        // the alert screen.
        start();
        enterTest();
        press("退出");
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
