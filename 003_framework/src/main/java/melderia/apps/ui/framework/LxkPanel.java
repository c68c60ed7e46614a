package melderia.apps.ui.framework;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This panel must be shared in all screens.
 * It contains the logo ribbon at the top.
 * Include this class into your panel to get those common features.
 */

public class LxkPanel extends JPanel
{
    private BorderLayout layout;
    private JLabel logo;
    private boolean isSmallHeader = false;

    public LxkPanel()
    {
        // The default uses the full ribbon, not the small header.
        this(false);
    }

    public LxkPanel(boolean isSmallHeader)
    {
        this.isSmallHeader = isSmallHeader;
        this.initializePanelLayout();
        this.initializeBanner();
    }

    /**
     * Initializes the basic layout manager for the panel.
     */
    private void initializePanelLayout()
    {
        this.layout = new BorderLayout();
        this.setLayout(this.layout);
    }

     /**
     * Initialize the top section with the ribbon or, for a small header,
     * the header image.
     */
    private void initializeBanner()
    {
        // The two banners come from different resource folders; a missing image resource makes the
        // ImageIcon constructor throw.
        if ( !this.isSmallHeader )
        {
            this.logo = new JLabel( new ImageIcon( getClass().getResource("/melderia/apps/ui/framework/images/ribbon.png") ) );
        }
        else
        {
            this.logo = new JLabel( new ImageIcon( getClass().getResource("/melderia/apps/applistmanager/images/header.png") ) );
        }
        // The banner takes the north region, leaving the center and other regions for the screen's
        // own content.
        this.add(this.logo, BorderLayout.NORTH);
    }
}
