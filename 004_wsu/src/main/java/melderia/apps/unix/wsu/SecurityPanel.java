/*
 * Lays out a fixed-text wireless security form: a title, a wrapped explanation, and two mutually
 * exclusive radio buttons for WEP and WPA/WPA2 Personal. The constructor calls initComponents to
 * create and position every component, and the wizard service passed in is not stored. Neither
 * button starts selected and the WPA handler has an empty body, so the user's choice lives only in
 * the radio buttons' state.
 */
package melderia.apps.unix.wsu;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import melderia.apps.ui.framework.IWizardService;

public class SecurityPanel extends javax.swing.JPanel {

    /** Creates new form SecurityPanel */
    public SecurityPanel(IWizardService session) {
        initComponents();
    
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        mLabelTitile = new javax.swing.JLabel();
        mLabelSubTitle = new javax.swing.JLabel();
        mRadioWEP = new javax.swing.JRadioButton();
        mRadioWPA = new javax.swing.JRadioButton();

        // Style 0 is Font.PLAIN, at 18 points.
        mLabelTitile.setFont(new java.awt.Font("DejaVu Sans", 0, 18)); // NOI18N
        mLabelTitile.setText("Wireless Security Settings");

        // The html tags make the label wrap the long text to its width and honour the br breaks;
        // top alignment keeps the text at the top of its 105-pixel slot.
        mLabelSubTitle.setText("<html>Select a wireless security method. <br> <br>Wireless networks may use a security method (authentication and/or encryption) to restrict access and protect information as it is sent across the network. Select the security method that matches the one used by your wireless network<html>");
        mLabelSubTitle.setVerticalAlignment(javax.swing.SwingConstants.TOP);

        mRadioWEP.setText("WEP - Wired Equivalent Privacy");

        mRadioWPA.setText("WPA / WPA2 Personal");
        // Putting both buttons in buttonGroup1 lets at most one be selected; buttonGroup2 gets no
        // members.
        buttonGroup1.add(mRadioWEP);
        buttonGroup1.add(mRadioWPA);
        mRadioWPA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mRadioWPAActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the title follows the default container gap at a fixed 384 pixels, while
        // the buttons and explanation are indented 24 pixels; WPA stretches to the width of its
        // group, WEP stays at 310, and the explanation prefers 541 and can grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(mLabelTitile, GroupLayout.PREFERRED_SIZE, 384, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(mRadioWPA, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(mRadioWEP, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE))
                            .addComponent(mLabelSubTitle, GroupLayout.DEFAULT_SIZE, 541, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Vertically: container gap, title fixed at 26, an 18-pixel gap, explanation fixed at 105,
        // another 18, WEP, the platform's related gap, WPA, then a bottom gap that prefers 100 and
        // absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mLabelTitile, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(mLabelSubTitle, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(mRadioWEP)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mRadioWPA)
                .addContainerGap(100, Short.MAX_VALUE))
        );
    }

    private void mRadioWPAActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          

    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.JLabel mLabelSubTitle;
    private javax.swing.JLabel mLabelTitile;
    private javax.swing.JRadioButton mRadioWEP;
    private javax.swing.JRadioButton mRadioWPA;
    
}
