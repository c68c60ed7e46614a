/*
 * Swing panel for the advanced wireless setup step: it shows wireless mode, network name, channel,
 * authentication and encryption choices and writes them into the shared AdvanceSetupData instance
 * when saveSettings is called. The wireless mode choice drives the rest: updateSettings sets
 * isInfrastructure and the channel box state, then rebuilds the authentication list, which in turn
 * rebuilds the encryption list with a default entry for that authentication mode. Choices are read
 * back as list positions, not strings, and getEncryptionValue turns an authentication position and
 * an encryption position into an AdvanceSetupData encryption constant. The owning page receives
 * button and combo box events through the action commands and listeners wired in the constructor.
 */
package melderia.apps.unix.wsu;

import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Each combo box holds localized labels, but every method that reads a choice uses
 * getSelectedIndex, so the order of each list is what carries meaning between methods.
 */
public class WSUAdvanceSetupPanel extends javax.swing.JPanel 
{
   // content commands
   public static final String CERTIFICATE_COMMAND = "certificateCommand";   
   /**
    * The constructor sets these as the action commands of the three buttons, so the page, which
    * listens to all of them, can tell the buttons apart by getActionCommand; the combo boxes keep
    * Swing's default command instead.
    */
   public static final String AUTHENTICATION_COMMAND = "authenticationCommand"; 
   public static final String ENCRYPTION_COMMAND = "encryptionCommand";                    
   
   // combo box default pos
   public static final int INFRASTRUCTURE_INDEX = 0;
   /**
    * Positions in the wireless mode list built by initSettings, infrastructure first and ad hoc
    * second; updateSettings compares the selected index against these.
    */
   public static final int ADHOC_INDEX = 1; 
   
   /**
    * Positions inside the encryption list that updateEncryptionValues installs for each
    * authentication mode; every list restarts at 0, so equal values across groups are expected and
    * a position only has meaning together with the authentication position. Example: the RADIUS
    * list holds none, static WEP, dynamic WEP, WPA TKIP and WPA AES at positions 0 to 4.
    */
   public static final int OPEN_NONE_ENCRYPTION_INDEX = 0;
   public static final int OPEN_WEP_ENCRYPTION_INDEX = 1;
   public static final int SHARED_WEP_ENCRYPTION_INDEX = 0;   
   public static final int WPA_TKIP_ENCRYPTION_INDEX = 0;
   public static final int WPA2_TKIP_ENCRYPTION_INDEX = 0;
   public static final int WPA2_AES_ENCRYPTION_INDEX = 1;   
   public static final int RADIUS_NONE_ENCRYPTION_INDEX = 0;
   public static final int RADIUS_WEP_STATIC_ENCRYPTION_INDEX = 1;
   public static final int RADIUS_WEP_DYNAMIC_ENCRYPTION_INDEX = 2;
   public static final int RADIUS_WPA_TKIP_ENCRYPTION_INDEX = 3;
   public static final int RADIUS_WPA_AES_ENCRYPTION_INDEX = 4;       
    
   /**
    * Set by updateSettings from the wireless mode box and read by updateAuthenticationComboBox, so
    * it must be assigned before that rebuild runs; true gives the five-entry authentication list,
    * false the open-only list.
    */
   public boolean isInfrastructure;
   /**
    * Kept equal to the label text by setssid, but saveSettings reads the label, not this field.
    */
   private String ssid = "";
   /**
    * Supplies the localized list entries; updateToInfrastructureSettings and updateToAdHocSettings
    * look up the auto channel key again and select the channel entry by equality with it.
    */
   WsuNls props = new WsuNls();
     
    /**
     * The page is registered as listener only after updateSettings has filled the lists, so the
     * initial rebuild of the combo boxes does not reach it; the wireless mode box is never given
     * to the page and is handled only by its internal listener.
     */
    public WSUAdvanceSetupPanel(WSUAdvanceSetupPage page) 
    {
        
        // Order matters: the components must exist before initSettings replaces the wireless mode
        // and channel models, and updateSettings then reads wireless mode position 0, because a
        // new DefaultComboBoxModel selects its first item, and so builds the infrastructure
        // authentication and encryption lists.
        initComponents();
        initSettings();
        updateSettings();        	
	createCertificateButton.setActionCommand(CERTIFICATE_COMMAND);
	configurationAuthenticationButton.setActionCommand(AUTHENTICATION_COMMAND);	
	configureEncryptionButton.setActionCommand(ENCRYPTION_COMMAND);
	
	createCertificateButton.addActionListener(page);
	configurationAuthenticationButton.addActionListener(page);
	configureEncryptionButton.addActionListener(page);
	
   // add a listener for the combo boxes
	channelComboBox.addActionListener(page);	
	authenticationComboBox.addActionListener(page);		
	encryptionComboBox.addActionListener(page);		
	
	
	// Initial button states, authentication configuration off and encryption configuration on;
	// setAuthenticationButton and setEncryptionButton change them later.
	configurationAuthenticationButton.setEnabled(false);
	configureEncryptionButton.setEnabled(true);	    
	
    }
    
    /**
     * Replaces the wireless mode and channel lists with localized entries; the wireless mode order
     * must match INFRASTRUCTURE_INDEX and ADHOC_INDEX, and channel position 0 is the auto entry,
     * so saveSettings stores 0 for auto and n for channel n.
     */
    public void initSettings()
    {
	
	
	 String[]wirelessMode = 
	{	
	    props.getNls("wsu.WSUAdvanceSetupPanel.infrastructure"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.adhoc")
	};
	
	wirelessModeComboBox.setModel(new DefaultComboBoxModel(wirelessMode));	 	 
	
	String[]channel =
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.auto"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.1"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.2"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.3"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.4"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.5"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.6"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.7"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.8"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.9"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.10"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.channel.11")
	};
		
	channelComboBox.setModel(new DefaultComboBoxModel(channel));	 	 	
	    
    }
    
    
    
    /**
     * Returns the authentication list position, which getEncryptionValue and
     * updateEncryptionValues compare directly with the AdvanceSetupData AUTH_ values; JComboBox
     * returns -1 when nothing is selected.
     */
    public int getAuthenticationValue()
    {	
	return(authenticationComboBox.getSelectedIndex());
    }    
    
    /**
     * Maps the authentication position and the encryption position together to an AdvanceSetupData
     * encryption constant, because the same encryption position means different things under each
     * authentication mode. Example: AUTH_WPA2 with position 1 gives ENCRYPTION_AES, while
     * AUTH_OPEN with position 1 gives ENCRYPTION_WEP. Any pair that no branch lists, such as no
     * selection at -1, leaves the result at -1.
     */
    public int getEncryptionValue()
    {	
	int ret = -1;
	int encryptionValue = encryptionComboBox.getSelectedIndex();
	int authenticationValue = getAuthenticationValue();
	
	// Open mode offers none at position 0 and WEP at position 1, while shared mode offers only WEP
	// at position 0.
	if(authenticationValue == AdvanceSetupData.AUTH_OPEN && encryptionValue == OPEN_NONE_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_NONE;
	   
	}else if(authenticationValue == AdvanceSetupData.AUTH_OPEN && encryptionValue == OPEN_WEP_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_WEP;
	   
	}else if(authenticationValue == AdvanceSetupData.AUTH_SHARED && encryptionValue == SHARED_WEP_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_WEP;
	   
	}
	else if(authenticationValue == AdvanceSetupData.AUTH_WPA && encryptionValue == WPA_TKIP_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_TKIP;

	}
	else if(authenticationValue == AdvanceSetupData.AUTH_WPA2 && encryptionValue == WPA2_TKIP_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_TKIP;
	
	}
	else if(authenticationValue == AdvanceSetupData.AUTH_WPA2 && encryptionValue == WPA2_AES_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_AES;
	      
	}

	else if(authenticationValue == AdvanceSetupData.AUTH_RADIUS && encryptionValue == RADIUS_NONE_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_NONE;
	   
	}	
	else if(authenticationValue == AdvanceSetupData.AUTH_RADIUS && encryptionValue == RADIUS_WEP_STATIC_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_WEP_STATIC;
	   
	}	
	else if(authenticationValue == AdvanceSetupData.AUTH_RADIUS && encryptionValue == RADIUS_WEP_DYNAMIC_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_WEP_DYNAMIC;
	   
	}	
	else if(authenticationValue == AdvanceSetupData.AUTH_RADIUS && encryptionValue == RADIUS_WPA_TKIP_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_WPA_TKIP;
	   
	}	
	else if(authenticationValue == AdvanceSetupData.AUTH_RADIUS && encryptionValue == RADIUS_WPA_AES_ENCRYPTION_INDEX)
	{
	   ret = AdvanceSetupData.ENCRYPTION_WPA_AES;
	   
	}	
	
	return(ret);
    }        
    
    /**
     * Enables or disables the authentication configuration button, which the constructor starts
     * disabled.
     */
    public void setAuthenticationButton( boolean setting )
    {
	configurationAuthenticationButton.setEnabled(setting);
    }
    
    /**
     * Enables or disables the encryption configuration button, which the constructor starts
     * enabled.
     */
    public void setEncryptionButton( boolean setting )
    {    
	configureEncryptionButton.setEnabled(setting);    
    }
        
    /**
     * Creates every widget, applies the bundle texts and builds the two GroupLayouts; the
     * authentication and encryption models set here are replaced during construction by
     * updateAuthenticationComboBox and updateEncryptionValues.
     */
    private void initComponents() 
    {
        advanceSetupLabel = new javax.swing.JLabel();
        optionsPanel = new javax.swing.JPanel();
        networkNameLabel = new javax.swing.JLabel();
        channelLabel = new javax.swing.JLabel();
        authenticationLabel = new javax.swing.JLabel();
        encryptionLabel = new javax.swing.JLabel();
        channelComboBox = new javax.swing.JComboBox();
        authenticationComboBox = new javax.swing.JComboBox();
        encryptionComboBox = new javax.swing.JComboBox();
        createCertificateButton = new javax.swing.JButton();
        configurationAuthenticationButton = new javax.swing.JButton();
        configureEncryptionButton = new javax.swing.JButton();
        ssidlabel = new javax.swing.JLabel();
        wirelessModeLabel = new javax.swing.JLabel();
        wirelessModeComboBox = new javax.swing.JComboBox();
        instructionLabel = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(665, 425));

        // The title is drawn 6 points larger than the default label font, while the combo boxes
        // below derive fonts 2 points smaller.
        advanceSetupLabel.setFont(advanceSetupLabel.getFont().deriveFont(advanceSetupLabel.getFont().getSize()+6f));
        
            // ResourceBundle.getString throws MissingResourceException for an absent key, so every
            // key used below must exist in this bundle or construction fails.
            ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU");
            
            advanceSetupLabel.setText(bundle.getString("wsu.AdvanceSetupPanel.title"));
        
        advanceSetupLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        advanceSetupLabel.setMaximumSize(new java.awt.Dimension(1000, 22));

        optionsPanel.setPreferredSize(new java.awt.Dimension(650, 250));

        networkNameLabel.setText(bundle.getString("wsu.WSUAdavanceSetupPanel.networkname"));
        
        networkNameLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        channelLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.channel"));
        channelLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        authenticationLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.authentication"));
        authenticationLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        encryptionLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.encryption"));
        encryptionLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        channelComboBox.setFont(channelComboBox.getFont().deriveFont(channelComboBox.getFont().getSize() - 2f));
        channelComboBox.setMinimumSize(new java.awt.Dimension(31, 24));
        channelComboBox.setPreferredSize(new java.awt.Dimension(31, 30));

        authenticationComboBox.setFont(authenticationComboBox.getFont().deriveFont(authenticationComboBox.getFont().getSize() - 2f));
        // The listener added below rebuilds the encryption list each time the authentication box
        // fires an action event.
        authenticationComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Open Mode", "Shared Mode", "WPA Personal", "WPA2-Enterprise", "802.1x-RADIUS" }));
        authenticationComboBox.setMinimumSize(new java.awt.Dimension(118, 24));
        authenticationComboBox.setPreferredSize(new java.awt.Dimension(118, 30));
        authenticationComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                authenticationComboBoxActionPerformed(evt);
            }
        });

        encryptionComboBox.setFont(encryptionComboBox.getFont().deriveFont(encryptionComboBox.getFont().getSize() - 2f));
        encryptionComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "None", "WEP", "TKIP", "AES", "WEP(Static Keys)", "WEP(Dynamic Keys)" }));
        // This selection does not last, since updateEncryptionValues installs a new model and
        // picks its own default entry.
        encryptionComboBox.setSelectedIndex(2);
        encryptionComboBox.setPreferredSize(new java.awt.Dimension(130, 34));

        createCertificateButton.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.createcertificaterequestbutton"));
        createCertificateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                createCertificateButtonActionPerformed(evt);
            }
        });

        configurationAuthenticationButton.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.configurationauthenticationbutton"));

        configureEncryptionButton.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.configureencryptionbutton"));

        // Shows this text until setssid replaces it; saveSettings reads this label as the SSID.
        ssidlabel.setText("ssid");

        wirelessModeLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.wirelessmode"));
        wirelessModeLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        wirelessModeComboBox.setFont(wirelessModeComboBox.getFont().deriveFont(wirelessModeComboBox.getFont().getSize() - 2f));
        wirelessModeComboBox.setPreferredSize(new java.awt.Dimension(31, 30));
        // Wireless mode changes go through this internal handler only, which defers
        // updateSettings.
        wirelessModeComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                wirelessModeComboBoxActionPerformed(evt);
            }
        });

        // Options grid: horizontally a label column followed by a control column, with the
        // certificate and authentication buttons beside their combo boxes and the encryption row
        // laid out as its own sequence with its own button.
        GroupLayout optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(channelLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(wirelessModeLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(networkNameLabel, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE)
                            .addComponent(authenticationLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(GroupLayout.Alignment.LEADING, optionsPanelLayout.createSequentialGroup()
                                    .addComponent(channelComboBox, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                                    .addGap(12, 12, 12)
                                    .addComponent(createCertificateButton, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE))
                                .addGroup(optionsPanelLayout.createSequentialGroup()
                                    .addComponent(authenticationComboBox, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(configurationAuthenticationButton, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)
                                    .addGap(20, 20, 20)))
                            .addComponent(wirelessModeComboBox, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ssidlabel, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(encryptionLabel, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(encryptionComboBox, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(configureEncryptionButton, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows stack as wireless mode, network name beside the SSID label, channel with the
        // certificate button, authentication with its button, then encryption; the closing gap of
        // at least 72 grows to absorb extra height.
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(wirelessModeLabel, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wirelessModeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(networkNameLabel, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(channelLabel)
                            .addComponent(createCertificateButton)
                            .addComponent(channelLabel)))
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(ssidlabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addGap(14, 14, 14)
                        .addComponent(channelComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(configurationAuthenticationButton)
                        .addComponent(authenticationComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(authenticationComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(authenticationLabel, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(encryptionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(encryptionComboBox, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                    .addComponent(configureEncryptionButton))
                .addContainerGap(72, Short.MAX_VALUE))
        );

        instructionLabel.setText(bundle.getString("wsu.WSUAdvanceSetupPanel.subtitle"));
        instructionLabel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);

        // Outer layout stacks the title, instruction text and options panel, each left-aligned,
        // with a right gap of at least 21 that can grow.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 594, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(advanceSetupLabel, GroupLayout.PREFERRED_SIZE, 619, GroupLayout.PREFERRED_SIZE))
                    .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, 644, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // Vertical sizes are fixed at 43 for the title, 40 for the instruction and 275 for the
        // options panel, and the bottom gap of at least 43 takes the rest.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(advanceSetupLabel, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(43, Short.MAX_VALUE))
        );	
	
    }

    private void createCertificateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_createCertificateButtonActionPerformed
    }//GEN-LAST:event_createCertificateButtonActionPerformed
    
    /**
     * Rebuilds the authentication list for the current wireless mode: ad hoc offers only open
     * authentication, infrastructure offers open, shared, WPA, WPA2 and RADIUS in the order the
     * AUTH_ comparisons assume. A new DefaultComboBoxModel selects its first entry, so the
     * following updateEncryptionValues call builds the encryption list for open mode.
     */
    private void updateAuthenticationComboBox()
    {
	
	
	
	String[] adHoc = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.authentication.open")
	};
	
	String[] infrastructure = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.authentication.open"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.authentication.shared"),	    
	    props.getNls("wsu.WSUAdvanceSetupPanel.authentication.wpa"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.authentication.wpa2"),	    
	    props.getNls("wsu.WSUAdvanceSetupPanel.authentication.radius")	    
	};	
	
	
	if(isInfrastructure)
	{	    
	    authenticationComboBox.setModel(new DefaultComboBoxModel(infrastructure));	
	}
	else
	{
	    authenticationComboBox.setModel(new DefaultComboBoxModel(adHoc));	
	}
	
	updateEncryptionValues();        	
	
    }
    
    
    
    /**
     * Replaces the encryption list to match the selected authentication position and picks its
     * default entry; a position that matches no AUTH_ value leaves the encryption list as it was.
     * Example: selecting RADIUS installs five entries and selects position 3, so
     * getEncryptionValue then returns ENCRYPTION_WPA_TKIP.
     */
    private void updateEncryptionValues()
    {

	
	String[] openMode = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.none"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wep")
	};
	
	
	String[] sharedMode = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wep")
	};	
	
	String[] wpaPersonal = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.tkip")
	};
	
	String[] wpaEnterprise = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.tkip"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.aes")
	};
	
	String[] radius = 
	{
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.none"),
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wepStatic"),	    
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wepDynamic"),		     
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wpaTKIP"),		     
	    props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wpaAES")		     
	    
	};
	
	
	if(authenticationComboBox.getSelectedIndex() == AdvanceSetupData.AUTH_OPEN)
	{
	    encryptionComboBox.setModel(new DefaultComboBoxModel(openMode));	
	    // Open mode defaults to WEP at position 1, not to none.
	    encryptionComboBox.setSelectedIndex(OPEN_WEP_ENCRYPTION_INDEX);
	}
	else if(authenticationComboBox.getSelectedIndex() == AdvanceSetupData.AUTH_SHARED)
	{
	    encryptionComboBox.setModel(new DefaultComboBoxModel(sharedMode));	
	    encryptionComboBox.setSelectedIndex(SHARED_WEP_ENCRYPTION_INDEX);
	}	
	else if(authenticationComboBox.getSelectedIndex() == AdvanceSetupData.AUTH_WPA)
	{
	    encryptionComboBox.setModel(new DefaultComboBoxModel(wpaPersonal));	
	    encryptionComboBox.setSelectedIndex(WPA_TKIP_ENCRYPTION_INDEX);
	}	
	else if(authenticationComboBox.getSelectedIndex() == AdvanceSetupData.AUTH_WPA2)
	{
	    encryptionComboBox.setModel(new DefaultComboBoxModel(wpaEnterprise));	
	    // WPA2 defaults to TKIP at position 0, and AES sits at position 1.
	    encryptionComboBox.setSelectedIndex(WPA2_TKIP_ENCRYPTION_INDEX);
	    	    	    
	}		
	else if(authenticationComboBox.getSelectedIndex() == AdvanceSetupData.AUTH_RADIUS)
	{
	    encryptionComboBox.setModel(new DefaultComboBoxModel(radius));	
	    encryptionComboBox.setSelectedIndex(RADIUS_WPA_TKIP_ENCRYPTION_INDEX);
	    
	}	
	
     
    }
    
    
    /**
     * invokeLater runs updateSettings on a later turn of the event queue, so the channel,
     * authentication and encryption boxes are rebuilt after this combo box has finished
     * dispatching the current event.
     */
    private void wirelessModeComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_wirelessModeComboBoxActionPerformed
	
	java.awt.EventQueue.invokeLater(new Runnable() {
	   public void run() 
	   {
		updateSettings();
	   }
	}); 	

    }//GEN-LAST:event_wirelessModeComboBoxActionPerformed

    /**
     * Keeps the encryption choices matched to the authentication mode each time the authentication
     * box fires an action event.
     */
    private void authenticationComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_authenticationComboBoxActionPerformed
	
	updateEncryptionValues();

    }//GEN-LAST:event_authenticationComboBoxActionPerformed
       
    /**
     * Chooses the mode from the wireless mode position; a position other than 0 or 1, for example
     * -1 with no selection, changes neither isInfrastructure nor the other boxes.
     */
    private void updateSettings()
    {
	
	if(wirelessModeComboBox.getSelectedIndex() == INFRASTRUCTURE_INDEX)
	{
	    isInfrastructure = true;
	    updateToInfrastructureSettings();
	}	    
	else if(wirelessModeComboBox.getSelectedIndex() == ADHOC_INDEX)	
	{
	    isInfrastructure = false;	    
	    updateToAdHocSettings();	    
	}
    }
    
    /**
     * Infrastructure forces the auto channel and locks the channel box; the selection works by
     * equality with the localized auto string that initSettings placed at position 0.
     */
    private void updateToInfrastructureSettings()
    {
	channelComboBox.setSelectedItem(props.getNls("wsu.WSUAdvanceSetupPanel.channel.auto"));	
	channelComboBox.setEnabled(false);
	updateAuthenticationComboBox();
    }
    
    /**
     * Ad hoc also resets the channel to auto but leaves the channel box enabled for the user.
     */
    private void updateToAdHocSettings()
    {
	channelComboBox.setSelectedItem(props.getNls("wsu.WSUAdvanceSetupPanel.channel.auto"));
	channelComboBox.setEnabled(true);
	updateAuthenticationComboBox();	
    }    
    
 
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel advanceSetupLabel;
    /**
     * The authentication and encryption boxes are read by position in getAuthenticationValue,
     * getEncryptionValue and saveSettings, so their contents and order must stay in step with the
     * AUTH_ and ENCRYPTION_INDEX constants.
     */
    private javax.swing.JComboBox authenticationComboBox;
    private javax.swing.JLabel authenticationLabel;
    private javax.swing.JComboBox channelComboBox;
    private javax.swing.JLabel channelLabel;
    private javax.swing.JButton configurationAuthenticationButton;
    private javax.swing.JButton configureEncryptionButton;
    private javax.swing.JButton createCertificateButton;
    private javax.swing.JComboBox encryptionComboBox;
    private javax.swing.JLabel encryptionLabel;
    private javax.swing.JLabel instructionLabel;
    private javax.swing.JLabel networkNameLabel;
    private javax.swing.JPanel optionsPanel;
    private javax.swing.JLabel ssidlabel;
    private javax.swing.JComboBox wirelessModeComboBox;
    private javax.swing.JLabel wirelessModeLabel;
    // End of variables declaration//GEN-END:variables
    
    public void saveSettings()
    {
	// Writes the current choices into the shared AdvanceSetupData instance: wireless mode and
	// channel as list positions with channel 0 meaning auto, the SSID from the label text, the
	// authentication position, and the encryption constant from getEncryptionValue, which is -1
	// for an unmapped pair.
	AdvanceSetupData data = AdvanceSetupData.getInstance();
	
	data.setMode(wirelessModeComboBox.getSelectedIndex());	
	data.setSSID(ssidlabel.getText());	
	data.setChannel(channelComboBox.getSelectedIndex());
	data.setAuthenicationMode(getAuthenticationValue());
	data.setEncryption(getEncryptionValue());
	
    }    
       
    /**
     * Stores the network name and shows it in the SSID label, which is where saveSettings reads it
     * from.
     */
    public void setssid(String ssid)
    {
	
	this.ssid = ssid;
	ssidlabel.setText(ssid);
	
    }
    
}
