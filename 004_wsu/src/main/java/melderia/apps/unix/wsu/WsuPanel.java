package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * This is the base class for all of the wizard's panels, which makes sure that all panels are created using this template.
 * WsuPanel will accept strings for the header and subheader, or any JPanel.
 */
public class WsuPanel extends WizardPageAdapter{
    /**
     * Only pane is created here; headerPane and componentPane stay null until header() runs.
     */
    private JPanel headerPane,componentPane,pane= new JPanel();
    private GridBagConstraints componentgrid;
    
    private JLabel headerLabel;
    private JLabel subheaderLabel;
    
    /**
     * Constructor for WsuPanel giving an identifier for the panel.
     *
     * @param IDENTIFIER String identifying the panel.
     */
    public WsuPanel(String IDENTIFIER){
        super(IDENTIFIER);

        pane.setLayout(new BorderLayout());
        // pane is the single child of this page; header and body are both placed inside it.
        add(pane);
    }
    
    /**
     * Creates the header panel using an empty head and empty subhead.
     *
     */
    public void addHeader(){
        // Both label texts are empty, so the header still takes up space in the layout.
        header("","");
    }
    
    /**
     * Creates the header panel using a head and an empty subhead.
     *
     * @param header String representing the header text.
     */
    public void addHeader(String header){
        header(header,"");
    }
    
    /**
     * Creates the header panel using a head and a subhead.
     *
     * @param header String representing the header text.
     * @param subheader String representing the subheader text.
     */
    public void addHeader(String header, String subheader){
        header(header,subheader);
    }
    
    /**
     * Creates the header panel using a header and a subheader.
     * @param header String representing the header text.
     * @param subheader String representing the subheader text.
     */
    public void header(String header, String subheader){
        Font headerFont = new Font("Dialog", Font.PLAIN, 18);
        Font subheaderFont = new Font("Dialog", Font.PLAIN, 12);

        headerPane=new JPanel( new BorderLayout());
        componentPane=new JPanel( new GridBagLayout());
        componentgrid=new GridBagConstraints();

        //Create header label
        headerLabel = new JLabel(header);
        headerLabel.setFont(headerFont);
        headerLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        componentgrid.fill=GridBagConstraints.HORIZONTAL;
        componentgrid.gridx=0;
        componentgrid.gridy=0;
        componentgrid.insets=new Insets(10,10,0,10);
        componentgrid.anchor=GridBagConstraints.FIRST_LINE_START;
        componentPane.add(headerLabel,componentgrid);
        
        //create subheader label
        subheaderLabel = new JLabel("<html>"+subheader+"</html>");
        subheaderLabel.setFont(subheaderFont);

        componentgrid.fill=GridBagConstraints.HORIZONTAL;
        componentgrid.gridx=0;
        // Row 1, directly below the header label in row 0, with the same insets and anchor.
        componentgrid.gridy=1;
        componentgrid.insets=new Insets(10,10,0,10);
        componentgrid.anchor=GridBagConstraints.FIRST_LINE_START;
        componentPane.add(subheaderLabel,componentgrid);
        
        //add the component pane to the header pane and the header pane to the main panel
        headerPane.add(componentPane,BorderLayout.BEFORE_LINE_BEGINS);
        pane.add(headerPane,BorderLayout.PAGE_START);
    }
    /**
     * Method that adds the body to the pane
     * @param body JPanel
     */
    public void addBody(JPanel body){
        pane.add(body,BorderLayout.CENTER);
    }
    
    /**
     * Method that shows the header panel and the components.
     *
     * @param show boolean representing the header panel. 
     */
    public void showHeader(boolean show){
        // Throws NullPointerException if no header was added first.
        headerPane.setVisible(show);
    }
    /**
     * Method to set the header text
     * @param header String representing the header text.
     */
    public void setHeaderText(String header){
        // Needs a prior addHeader or header call; otherwise headerLabel is null.
        headerLabel.setText(header);
    }
    /**
     * Method to set the subheader text
     * @param subheader String representing the subheader text.
     */
    public void setSubheaderText(String subheader){
        // Unlike header(), this sets the text without the html wrapper, so long text no longer
        // wraps.
        subheaderLabel.setText(subheader);
    }
}
