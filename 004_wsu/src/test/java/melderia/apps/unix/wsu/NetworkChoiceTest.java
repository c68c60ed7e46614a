/*
 * Drives the wizard WsuFactory builds from its welcome page through USB detection, printer choice,
 * the site list, the other-network form, the key page, the summary and Help, by clicking its
 * buttons and dispatching mouse and key events on the Swing event thread. Each test writes the
 * input files the printer's helper programs read (printers, device nodes, networks, host_ssid)
 * into the data folder, which cleanData empties first, and closeWizard closes any wizard a test
 * opened. The helpers look buttons and fields up again on each call, starting from whatever page
 * is current, so they keep working after every page change.
 */
package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import melderia.apps.ui.framework.Wizard;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Finding the printer, choosing and securing the network, and Help, on the wizard WsuFactory
 * builds (the licence page is not part of it), driven through its buttons. The printer's helper programs are the stand-ins in stubs/, reading the data
 * folder $STUB_DATA that each test fills. The site list shows its networks only after about 17
 * seconds, as the page is written.
 */
public class NetworkChoiceTest
{
    /**
     * Taken from the STUB_DATA environment variable; if it is unset, new File(null) throws a
     * NullPointerException and every test fails at construction.
     */
    private final File data = new File(System.getenv("STUB_DATA"));
    private final WsuNls nls = new WsuNls();
    /**
     * Set by open(); it stays null in a test that fails before opening, which closeWizard checks.
     */
    private Wizard wizard;

    @Before
    public void cleanData() throws Exception
    {
        // The removal is waited for, so the previous test's files are gone before mkdirs recreates
        // an empty folder.
        new ProcessBuilder("rm", "-rf", data.getPath()).start().waitFor();
        data.mkdirs();
    }

    @After
    public void closeWizard() throws Exception
    {
        if (wizard != null)
            TestSwing.onEdt(() -> { wizard.close(); return null; });
    }

    @Test
    public void detectWaitsForAPrinterAndLeadsAWirelessOneToTheSiteList() throws Exception
    {
        write("printers", "Melderia W250;lp0;2");
        openAtUsbConnect();
        // The printer is listed but its node lp0 does not exist yet, so after 2.5 seconds
        // detection must still hold Next disabled.
        Thread.sleep(2500);
        assertFalse(TestSwing.onEdt(() -> next().isEnabled()));

        // With no lines this writes an empty file, which serves as the printer's device node.
        write("lp0");
        TestSwing.waitFor(() -> next().isEnabled(), 5);
        clickNext(SiteListPage.class);
        // The endpoint is the node's full path in the data folder, not the bare name lp0 from the
        // printers line.
        assertEquals(data + "/lp0", session("usbendpoint"));
    }

    @Test
    public void detectLeadsAPrinterWithoutWirelessToTheNotSupportedPage() throws Exception
    {
        // In these tests a printers line ending in 1 leads to the not-supported page, while one
        // ending in 2 leads to the site list.
        write("printers", "Melderia P150;lp1;1");
        write("lp1");
        openAtUsbConnect();
        TestSwing.waitFor(() -> next().isEnabled(), 5);
        clickNext(WirelessNotSupportedPage.class);
    }

    @Test
    public void chooseOneOfTwoPrinters() throws Exception
    {
        // With two printers present, Next leads to a selection page instead of straight to the
        // site list.
        write("printers", "Melderia W250;lp0;2", "Melderia P150;lp1;1");
        write("lp0");
        write("lp1");
        openAtUsbConnect();
        TestSwing.waitFor(() -> next().isEnabled(), 5);
        clickNext(PrinterSelectionPage.class);

        JTable table = find(JTable.class, t -> true);
        // The first two columns of each row, read row by row: name then node path, in the order of
        // the printers file.
        assertEquals(Arrays.asList("Melderia W250", data + "/lp0", "Melderia P150", data + "/lp1"), TestSwing.onEdt(() -> {
            List<Object> cells = new ArrayList<>();
            for (int row = 0; row < table.getRowCount(); row++)
                for (int col = 0; col < 2; col++)
                    cells.add(table.getValueAt(row, col));
            return cells;
        }));
        assertFalse(TestSwing.onEdt(() -> next().isEnabled()));
        // A plain click selects row 0; the ctrl-click on the same cell toggles it off again.
        TestSwing.onEdt(() -> { click(table, table.getCellRect(0, 0, true)); return null; });
        // A ctrl-click deselects the printer and disables Next again.
        assertFalse(TestSwing.onEdt(() -> {
            click(table, table.getCellRect(0, 0, true), InputEvent.CTRL_DOWN_MASK);
            return next().isEnabled();
        }));
        TestSwing.onEdt(() -> { click(table, table.getCellRect(0, 0, true)); return null; });
        clickNext(SiteListPage.class);
        assertEquals(data + "/lp0", session("usbendpoint"));
    }

    @Test
    public void siteSurveyListsNetworksWithTheComputersOwnFirst() throws Exception
    {
        write("printers", "Melderia W250;lp0;2");
        write("lp0");
        // After the ctype header each line holds SSID, signal, security, channel and mode. The
        // host's own network OldLab comes first; the rest follow by ascending signal here: 35, 50,
        // 60.
        write("networks", "ctype=1", "HomeNet;35;WPA2;6;Managed", "CafeOpen;60;None;1;Managed",
                "OldLab;75;WEP;11;Managed", "Workshop;50;On;3;Ad-hoc");
        write("host_ssid", "OldLab");
        JList<?> list = openSiteList(4);
        assertEquals(Arrays.asList("OldLab", "HomeNet", "Workshop", "CafeOpen"), TestSwing.onEdt(() -> ssids(list)));

        // A signal with a colon goes first, before the others are compared; an empty field is empty.
        write("networks", "ctype=1", "Loft;40:1;WPA2;;Managed", "HomeNet;35;WPA2;6;Managed", "CafeOpen;60;None;1;Managed",
                "OldLab;75;WEP;11;Managed", "Attic;20;WPA2;11;Managed");
        JButton refresh = find(JButton.class, b -> b.getText().equals(nls.getNls("wsu.printerSelection.refresh")));
        TestSwing.onEdt(() -> { refresh.doClick(); return null; });
        // The wait ends only when the button is enabled again and the list shows the new order,
        // within 10 seconds.
        TestSwing.waitFor(() -> refresh.isEnabled() && ssids(list).equals(Arrays.asList("OldLab", "Loft", "Attic", "HomeNet", "CafeOpen")), 10);
        // With the printer gone the survey reports no printer type.
        assertEquals("", new SiteSurvey(data + "/lp9", null).getPrinterType());

        chooseSite(list, "HomeNet");
        clickNext(PasswordPage.class);
        // HomeNet is WPA2 in the networks file, yet the session records WPA.
        assertEquals("WPA", session("SECURITY"));
        TestSwing.onEdt(() -> { button(Wizard.WIZARD_BUTTON_BACK).doClick(); return null; });
        chooseSite(list, "CafeOpen");
        clickNext(SummaryPage.class);
        assertEquals("CafeOpen", session("SSID"));
        assertEquals("None", session("SECURITY"));
        // CTYPE comes from the ctype=1 header line of the networks file.
        assertEquals("1", session("CTYPE"));
    }

    @Test
    public void otherNetworkKeyAndSummary() throws Exception
    {
        write("printers", "Melderia W250;lp0;2");
        write("lp0");
        write("networks", "ctype=1", "HomeNet;35;WPA2;6;Managed");
        openSiteList(1);
        JCheckBox other = find(JCheckBox.class, c -> c.getText().equals(nls.getNls("wsu.sites.connectToOther")));
        TestSwing.onEdt(() -> { other.doClick(); return null; });
        clickNext(OtherNetworkPage.class);

        // Other network: the SSID takes 1 to 32 characters.
        JFormattedTextField ssid = find(JFormattedTextField.class, f -> true);
        // Each type call returns Next's state: an empty SSID and one of 33 characters keep it
        // disabled, "Garden" enables it.
        assertEquals(Arrays.asList(false, false, true),
                Arrays.asList(type(ssid, ""), type(ssid, "x".repeat(33)), type(ssid, "Garden")));
        JComboBox<?> security = find(JComboBox.class, c -> true);
        TestSwing.onEdt(() -> { security.setSelectedItem(nls.getNls("wsu.otherNetworPanel.wep")); return null; });
        clickNext(PasswordPage.class);

        // Key: WEP keys of 5 or 13 characters, or 10 or 26 hex digits.
        JPasswordField key = find(JPasswordField.class, f -> true);
        // Accepted: 5 and 13 characters, 10 and 26 hex digits; refused: 6 characters, ten
        // characters ending in the non-hex g, and an empty key.
        assertEquals(Arrays.asList(true, true, true, true, false, false, false),
                Arrays.asList(type(key, "abcde"), type(key, "abcdefghijklm"), type(key, "0123456789"),
                        type(key, "0123456789abcdef0123456789"), type(key, "abcdef"),
                        type(key, "012345678g"), type(key, "")));
        // The WPA passphrase: 8 to 63 characters, or 64 hex digits.
        TestSwing.onEdt(() -> { button(Wizard.WIZARD_BUTTON_BACK).doClick(); return null; });
        // Back returned to the other-network page, so the combo box found earlier is still the one
        // showing.
        TestSwing.onEdt(() -> { security.setSelectedItem(nls.getNls("wsu.otherNetworPanel.wpa")); return null; });
        clickNext(PasswordPage.class);
        // 7 characters fail, 8 and 63 pass, 64 p's fail as they are not hex, 64 hex digits pass
        // and 65 fail.
        assertEquals(Arrays.asList(false, true, true, false, true, false),
                Arrays.asList(type(key, "1234567"), type(key, "12345678"), type(key, "p".repeat(63)),
                        type(key, "p".repeat(64)), type(key, "ab".repeat(32)), type(key, "ab".repeat(32) + "a")));

        // Summary: the network and its security, the passphrase hidden until "show" is ticked.
        String passphrase = "my secret words";
        type(key, passphrase);
        clickNext(SummaryPage.class);
        Predicate<JLabel> showsKey = l -> passphrase.equals(l.getText());
        assertTrue(TestSwing.onEdt(() -> find(JLabel.class, l -> "Garden".equals(l.getText())).isShowing()));
        assertTrue(TestSwing.onEdt(() -> find(JLabel.class, l -> nls.getNls("wsu.otherNetworPanel.wpa").equals(l.getText())).isShowing()));
        // The hidden passphrase shows as one bullet per character, 15 for "my secret words".
        assertTrue(TestSwing.onEdt(() -> find(JLabel.class, l -> "\u2022".repeat(passphrase.length()).equals(l.getText())).isShowing()));
        assertNull(TestSwing.onEdt(() -> find(JLabel.class, showsKey)));
        // The only checkbox showing on the summary page is the one that reveals the passphrase.
        TestSwing.onEdt(() -> { find(JCheckBox.class, JCheckBox::isShowing).doClick(); return null; });
        assertTrue(TestSwing.onEdt(() -> find(JLabel.class, showsKey).isShowing()));
    }

    @Test
    public void helpOpensThePagesHelpFile() throws Exception
    {
        open();
        TestSwing.onEdt(() -> { button(Wizard.WIZARD_BUTTON_HELP).doClick(); return null; });
        File log = new File(data, "firefox.log");
        TestSwing.waitFor(() -> log.exists(), 5);
        // The log gets one line per opened file; the first is the welcome page's help.
        assertEquals(Arrays.asList("004_wsu/docs/help/WSU/en/wireless_info.html"), Files.readAllLines(log.toPath()));

        // Every topic WsuHelp knows opens an existing file of its own.
        for (int topic = 0; topic <= 12; topic++)
            new WsuHelp().load(topic);
        // Topics 0 to 12 add 13 lines to the first one, 14 in all; 13 distinct paths mean each
        // topic opens its own file and the welcome page's file is one of them.
        TestSwing.waitFor(() -> Files.readAllLines(log.toPath()).size() == 14, 5);
        Set<String> opened = new HashSet<>(Files.readAllLines(log.toPath()));
        assertEquals(13, opened.size());
        for (String path : opened)
            assertTrue(path, new File(path).isFile());
    }

    /** Writes a file in the data folder, one line each (none: an empty file, a device node). */
    private void write(String name, String... lines) throws Exception
    {
        Files.write(new File(data, name).toPath(), Arrays.asList(lines));
    }

    private void open() throws Exception
    {
        // Both the build and the show run on the event thread through TestSwing.onEdt.
        wizard = TestSwing.onEdt(() -> (Wizard) new WsuFactory().getWizard());
        TestSwing.onEdt(() -> { wizard.showModal(false); return null; });
    }

    private void openAtUsbConnect() throws Exception
    {
        open();
        clickNext(UsbConnectPage.class);
    }

    /** Goes on from the detected printer to the site list and waits until it shows its networks. */
    private JList<?> openSiteList(int networks) throws Exception
    {
        openAtUsbConnect();
        TestSwing.waitFor(() -> next().isEnabled(), 5);
        clickNext(SiteListPage.class);
        JList<?> list = find(JList.class, l -> true);
        // The count must equal the networks written, so a list still filling does not end the
        // wait; 30 seconds covers the page's delay.
        TestSwing.waitFor(() -> list.isShowing() && list.getModel().getSize() == networks, 30);
        return list;
    }

    private List<String> ssids(JList<?> list)
    {
        List<String> ssids = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++)
            ssids.add(((Site) list.getModel().getElementAt(i)).getSSID());
        return ssids;
    }

    private void chooseSite(JList<?> list, String ssid) throws Exception
    {
        // The SSID's index in the shown order selects the cell bounds of that single row.
        TestSwing.onEdt(() -> { click(list, list.getCellBounds(ssids(list).indexOf(ssid), ssids(list).indexOf(ssid))); return null; });
        assertTrue(TestSwing.onEdt(() -> next().isEnabled()));
    }

    /**
     * A mouse click in the middle of the area: press and release, the screen updated as it is
     * between a user's press and release, then the click.
     */
    private static void click(JComponent c, Rectangle area)
    {
        click(c, area, 0);
    }

    /** The same click with the modifier keys held down. */
    private static void click(JComponent c, Rectangle area, int keys)
    {
        // The centre of the area; a cell at x 0 with width 100 gives x 50.
        int x = area.x + area.width / 2, y = area.y + area.height / 2;
        long now = System.currentTimeMillis();
        // Only the press carries BUTTON1_DOWN_MASK, as the button is already up at release and
        // click; the held keys go with all three events.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK | keys, x, y, 1, false, MouseEvent.BUTTON1));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, keys, x, y, 1, false, MouseEvent.BUTTON1));
        c.paintImmediately(c.getVisibleRect());
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, keys, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** Types the text into the field (as its last key is released) and tells whether Next is enabled. */
    private boolean type(JTextComponent field, String text) throws Exception
    {
        return TestSwing.onEdt(() -> {
            field.setText(text);
            // The text is set directly, and this key release then triggers the page's check of it.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
            return next().isEnabled();
        });
    }

    private Object session(String key) throws Exception
    {
        // The value is read from the current page's wizard service on the event thread.
        return TestSwing.onEdt(() -> ((WizardPageAdapter) wizard.getModel().getCurrentWizardPage()).getWizardService().get(key));
    }

    private void clickNext(Class<?> expectedPage) throws Exception
    {
        TestSwing.onEdt(() -> { next().doClick(); return null; });
        assertEquals(expectedPage, TestSwing.onEdt(() -> wizard.getModel().getCurrentWizardPage().getClass()));
    }

    private JButton next()
    {
        return button(Wizard.WIZARD_BUTTON_NEXT);
    }

    private JButton button(String command)
    {
        // The window is found from the current page on each call, so the buttons come from the
        // wizard's window whichever page is showing.
        Component page = (Component) wizard.getModel().getCurrentWizardPage();
        return TestSwing.find(SwingUtilities.getWindowAncestor(page), JButton.class, b -> command.equals(b.getActionCommand()));
    }

    /** The first component of the type on the current page that passes the test, or null. */
    private <T> T find(Class<T> type, Predicate<T> test) throws Exception
    {
        // Searching only the current page keeps the fields of other pages in the same window out
        // of the result.
        return TestSwing.onEdt(() -> TestSwing.find((Container) wizard.getModel().getCurrentWizardPage(), type, test));
    }
}
