/*
 * Builds the closing wizard panel, with a header and a description from WsuNls text in a top pane
 * and an optional checkbox in a body pane. The constructor decides once whether the checkbox
 * appears, using the session values "ispostinstall" and "ISCONFIGURED" and the FinishPage's
 * standalone flag. For that reason FinishPage.setStandAloneStatus must be called before this panel
 * is built. Toggling the checkbox writes the choice straight back to the owning FinishPage through
 * setCreateQueue; if the checkbox is never shown, that page keeps its own default.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import melderia.apps.ui.framework.IWizardService;

public class Finish extends JPanel implements ItemListener
{
    private WsuNls props;
    private IWizardService page;
    private FinishPage parent;
    private GridBagConstraints bodygrid;
    /**
     * grid serves the header pane and bodygrid serves the body pane, so settings made for one pane
     * never carry into the other.
     */
    private GridBagConstraints grid;
    private JPanel headerPane;
    private JPanel bodyPane;
    private JCheckBox createqueue;
    
    public Finish(IWizardService page,FinishPage finishpage)
    {
        this.page = page;
        this.parent = finishpage;
                
        props = new WsuNls();
        this.setLayout(new BorderLayout());
        headerPane = new JPanel(new GridBagLayout());
        bodyPane = new JPanel(new GridBagLayout());
        grid = new GridBagConstraints();
        bodygrid = new GridBagConstraints();
        
        addheader();
        adddesc();
        //the create queue checkbox is only offered when this is not run through
        //the postinstaller, not run standalone, and the setup is already configured
        if(page.get("ispostinstall") != null && page.get("ispostinstall").equals("false")
            && !(finishpage.getStandAloneStatus()))
        {
            // Both session values are compared as exact, case-sensitive strings, so null or any
            // other text, such as "TRUE", leaves the checkbox out.
            if(page.get("ISCONFIGURED") != null && page.get("ISCONFIGURED").equals("true"))
            {
                addcreatequeue();
            }    
        }
        
        // PAGE_START keeps the header rows at the top at their preferred height, while CENTER
        // gives the body pane the remaining space.
        this.add(headerPane, BorderLayout.PAGE_START);
        this.add(bodyPane, BorderLayout.CENTER);
    }
    
    public void addheader()
    {
        Font subheading = new Font("Dialog", Font.PLAIN, 18);
        JLabel header = new JLabel(props.getNls("wsu.finish.header")); 
        // The header uses the label's default font enlarged by 5 points; for example, a 12-point
        // default becomes 17.
        header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5f));
                
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.weighty = .5;
        grid.gridx = 0;
        grid.gridy = 0;
        grid.insets = new Insets(10,10,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        headerPane.add(header, grid);
    }
    
    public void adddesc()
    {
        Font defaultfont = new Font("Dialog", Font.PLAIN, 12);
        JLabel desc = new JLabel(props.getNls("wsu.finish.subheader"));
        desc.setFont(desc.getFont().deriveFont(desc.getFont().getSize() + 0f));
        
        // fill is not set here, so the description inherits HORIZONTAL from addheader; calling
        // adddesc first would leave fill at its default of NONE.
        grid.weightx = .5;
        grid.weighty = .5;
        grid.gridx = 0;
        grid.gridy = 1;
        grid.insets = new Insets(10,10,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        headerPane.add(desc, grid);
    }
    
    public void addcreatequeue()
    {
        Font defaultfont = new Font("Dialog", Font.PLAIN, 12);
        
        createqueue = new JCheckBox(props.getNls("wsu.finish.createqueue")); 
        createqueue.setFont(createqueue.getFont().deriveFont(createqueue.getFont().getSize() + 0f));
        createqueue.addItemListener(this);
        
        bodygrid.fill = GridBagConstraints.NONE;
        bodygrid.weightx = .5;
        bodygrid.weighty = .5;
        bodygrid.gridx = 0;
        bodygrid.gridy = 2;
        // LAST_LINE_START with weighty .5 places the checkbox at the lower left of its cell.
        bodygrid.anchor = GridBagConstraints.LAST_LINE_START;
        bodygrid.insets = new Insets(10,10,0,0);
        bodyPane.add(createqueue, bodygrid);
    }
    
    //figure out if the new queue checkbox is checked or not
    public void itemStateChanged(ItemEvent event)
    {
        // SELECTED is the only other state change, so any event that is not a deselection turns
        // queue creation on.
        if(event.getStateChange() == ItemEvent.DESELECTED)
        {
            // I don't want to create a queue
            parent.setCreateQueue(false);
        }
        else
        {
            //yes, create the queue
            parent.setCreateQueue(true);
        }
    }
}
