package melderia.apps.unix.wsu;

import javax.swing.JPanel;

// PLACEHOLDER so the module compiles; the configure work replaces it.
public class Connecting extends JPanel {
    public void setit(long step) {}
    public void showerror(int code) {}
    public void showerror2() {}
    public void setselected(int choice) {}
    public String getUsb() { return null; }
}
