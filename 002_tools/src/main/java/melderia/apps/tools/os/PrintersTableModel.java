/*
 * Keeps a read-only Swing table of printers found by a USB discoverer and a network discoverer.
 * refresh runs discovery for the sources the content type selects. It replaces the cached
 * key-to-model maps and raises a change flag for each source it touched. updateTable later uses
 * those flags and rebuilds the rows only when one is set, so refresh must run before updateTable
 * for new results to appear. Discovery keeps only printers whose model name ProductSpecific
 * accepts, and a password, when one is set, is handed to the network discoverer.
 */
package melderia.apps.tools.os;

import java.util.Hashtable;

import javax.swing.table.DefaultTableModel;

import melderia.apps.tools.config.ReleaseConfig;

public class PrintersTableModel extends DefaultTableModel {

    private String m_password = "";
    /**
     * Set by a discovery pass that may have changed the USB list, and cleared once updateTable has
     * rebuilt the rows; bNetworkChange plays the same role for network printers.
     */
    private boolean bUsbChange = false;
    private boolean bNetworkChange = false;
    private Hashtable<String, String> m_UsbCurrentSel = new Hashtable<String, String>();
    /**
     * Maps the identifier parsed from a discovery line to its model name; the whole map is
     * replaced on each successful discovery.
     */
    private Hashtable<String, String> m_UsbPrinters = new Hashtable<String, String>();
    private Hashtable<String, String> m_NetworkPrinters = new Hashtable<String, String>();

    public enum ContentType {

        Usb, Network, UsbAndNetwork
    }
    /**
     * Selects which sources refresh queries and how updateTable lays out the rows; USB only by
     * default.
     */
    private ContentType m_contentType = ContentType.Usb;
    UsbAttachedPrinterDiscoverer m_usbPrinter = new UsbAttachedPrinterDiscoverer();
    EthernetPrinterDiscoverer m_networkPrinter = new EthernetPrinterDiscoverer();

    public void setContentType(ContentType contentType) {
        m_contentType = contentType;
    }

    public void setPassword(String password) {
        m_password = password;
    }

    public PrintersTableModel() {
    }

    public PrintersTableModel(Object columnNames[]) {
        super(columnNames, 0);
    }

    public PrintersTableModel(Object data[][], Object columnNames[]) {
        super(data, columnNames);
    }

    /**
     * Rebuilds rows from the cached maps without running discovery. Single-source modes give rows
     * {model, key}; combined mode gives {"model (key)", "usb" or "network"}. When no flag is set
     * the rows stay as they are and no event fires.
     */
    public void updateTable() {
        switch (m_contentType) {
            case Usb: {
                if (bUsbChange) {
                    bUsbChange = false;
                    // Clearing the data vector directly fires no event; the single
                    // fireTableDataChanged after the rows are added tells views that every row
                    // changed.
                    getDataVector().clear();
                    for (String s : m_UsbPrinters.keySet()) {
                        addRow(new String[]{m_UsbPrinters.get(s), s});
                    }
                    fireTableDataChanged();
                }
            }
            break;
            case Network: {
                if (bNetworkChange) {
                    bNetworkChange = false;
                    getDataVector().clear();
                    for (String s : m_NetworkPrinters.keySet()) {
                        addRow(new String[]{m_NetworkPrinters.get(s), s});
                    }
                    fireTableDataChanged();
                }
            }
            break;

            case UsbAndNetwork: {

                // In combined mode only the sources whose flag is set are added back after the
                // clear.
                if (bUsbChange || bNetworkChange) {
                    getDataVector().clear();
                    String col2;
                    String col1;
                    if (bUsbChange) {
                        for (String s : m_UsbPrinters.keySet()) {
                            // Example: key "123" with model "ModelX" gives the cell "ModelX
                            // (123)".
                            col1 = m_UsbPrinters.get(s) + " (" + s + ")";
                            col2 = "usb";
                            addRow(new String[]{col1, col2});
                        }
                    }
                    if (bNetworkChange) {
                        for (String s : m_NetworkPrinters.keySet()) {
                            col1 = m_NetworkPrinters.get(s) + " (" + s + ")";

                            col2 = "network";
                            addRow(new String[]{col1, col2});
                        }
                    }
                    bUsbChange=false;
                    bNetworkChange=false;
                    fireTableDataChanged();
                }
            }
            break;
        }
    }

    /**
     * Returns how many supported printers are cached after discovery; combined mode adds the USB
     * and network counts.
     */
    public int refresh() {
        int count = 0;
        switch (m_contentType) {
            case Usb:
                count = discoverUsbPrinters();
                break;

            case Network:
                count = discoverNetworkPrinters();
                break;

            case UsbAndNetwork:
                count = discoverUsbPrinters();
                count += discoverNetworkPrinters();
                break;
        }
        return count;
    }

    /**
     * An empty password calls discover() and any other calls discover(password); both branches
     * parse the output the same way. On success the map is replaced; on failure a non-empty map is
     * cleared and flagged, so the table empties when discovery stops working.
     */
    private int discoverNetworkPrinters() {
        String netbackend = ReleaseConfig.getnetbackend();
        if (m_password.isEmpty()) {
            if (m_networkPrinter.discover()) {
                String modelName;
                String macAddress;
                Hashtable<String, String> list = new Hashtable<>();
                for (String outputline : m_networkPrinter.printerList) {
                    String[] line = outputline.split("\\s");
                    macAddress = line[1].replace(netbackend + "://", "");
                    int indexFirst = outputline.indexOf(34);
                    int indexLast = outputline.indexOf(34, indexFirst + 1);
                    if (indexFirst != -1 && indexLast != -1) {
                        modelName = outputline.substring(indexFirst + 1, indexLast);
                        if (ProductSpecific.isModelNameSupported(modelName)) {
                            list.put(macAddress, modelName);
                        }
                    }
                }
                // The flag is set even when the new list matches the old one, so every successful
                // pass causes a rebuild.
                bNetworkChange = true;
                m_NetworkPrinters.clear();
                m_NetworkPrinters = list;
            } else if (!m_NetworkPrinters.isEmpty()) {
                bNetworkChange = true;
                m_NetworkPrinters.clear();
            }
        } else {
            if (m_networkPrinter.discover(m_password)) {
                String modelName;
                String macAddress;
                Hashtable<String, String> list = new Hashtable<>();
                for (String outputline : m_networkPrinter.printerList) {
                    String[] line = outputline.split("\\s");
                    macAddress = line[1].replace(netbackend + "://", "");
                    int indexFirst = outputline.indexOf(34);
                    int indexLast = outputline.indexOf(34, indexFirst + 1);
                    if (indexFirst != -1 && indexLast != -1) {
                        modelName = outputline.substring(indexFirst + 1, indexLast);
                        if (ProductSpecific.isModelNameSupported(modelName)) {
                            list.put(macAddress, modelName);
                        }
                    }
                }
                bNetworkChange = true;
                m_NetworkPrinters.clear();
                m_NetworkPrinters = list;
            } else if (!m_NetworkPrinters.isEmpty()) {
                bNetworkChange = true;
                m_NetworkPrinters.clear();
            }
        }
        return m_NetworkPrinters.size();
    }

    /**
     * Each line is split on '='; the text before it is the model and the text after it is the key.
     * Example: "ModelX=123" stores key "123" with value "ModelX". The support check uses the
     * trimmed name, but the stored value is the untrimmed part.
     */
    private int discoverUsbPrinters() {
        if (m_usbPrinter.discover()) {
            Hashtable<String, String> list = new Hashtable<String, String>();
            for (String outputline : m_usbPrinter.printerList) {
                System.out.println("USB: " + outputline);
                String parts[] = outputline.split("=");
                String modelName = parts[0].trim();
                if (ProductSpecific.isModelNameSupported(modelName)) {
                    list.put(parts[1], parts[0]);
                }
            }
            bUsbChange = true;
            m_UsbPrinters.clear();
            m_UsbPrinters = list;
        } else if (!m_UsbPrinters.isEmpty()) {
            bUsbChange = true;
            m_UsbPrinters.clear();
        }
        return m_UsbPrinters.size();
    }

    /**
     * Stores sel[0] as the key and sel[1] as the value, so sel needs at least two elements.
     */
    public void setCurrentSelection(String[] sel) {
        m_UsbCurrentSel.put(sel[0], sel[1]);
    }

    /**
     * No cell can be edited, so the table is display only.
     */
    @Override
    public boolean isCellEditable(int r, int c) {
        return false;
    }
}
