/*
 * Wizard page that shows an AdvanceSettingsSummaryPanel. It creates the panel on first activation
 * and calls initSettings on it on every activation, including revisits. Next always leads to
 * ConnectingPage. Back leads to WSUAdvanceSetupPage unless setBack supplies another identifier.
 * Help is disabled. isAdvancedSetup stores a flag that getStandAloneStatus returns, and the flag
 * is false until it is first set.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class AdvanceSettingsSummaryPage extends WizardPageAdapter implements ActionListener {
	public static String IDENTIFIER = "melderia.apps.unix.wsu.AdvanceSettingsSummaryPage";
        private String backIDENTIFIER = WSUAdvanceSetupPage.IDENTIFIER;
	private boolean isactive = false;
	private AdvanceSettingsSummaryPanel advancesettingssumarypanel;
	private Object nextpage = ConnectingPage.IDENTIFIER;
	private IWizardService session;
	private boolean mAdvancedSetup;


	public AdvanceSettingsSummaryPage() {
		super (IDENTIFIER);
	}
	
	public void onWizardPageActivate() {
		if (!isactive){
                isactive=true;
		advancesettingssumarypanel = new AdvanceSettingsSummaryPanel();
		add(advancesettingssumarypanel);
		}
		// Runs on every activation, not only the first, and relies on the guard above having
		// already created the panel.
		advancesettingssumarypanel.initSettings();
	}

	public Object getWizardPageIdentifier() {
		return IDENTIFIER;
	}

	public Object getNextWizardPage() {
		return nextpage;
	}
	
	public Object getBackWizardPage() {
		return backIDENTIFIER;
	}

	public boolean isNextButtonEnabled() {
		return true;
	}
	public boolean isBackButtonEnabled() {
		return true;
	}

	public boolean isHelpButtonEnabled() {
		return false;
	}

	public Object getHelp() {
		WsuHelp help = new WsuHelp();
		return "help topic";
	}
	
	/**
	 * Leaves nextpage unchanged, so Next always goes to ConnectingPage.
	 */
	public void onNext() {

	}
	
	public void setBack(String back) {
		backIDENTIFIER = back;
	}

	public void actionPerformed(ActionEvent e) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
	public void isAdvancedSetup(boolean status) {
		mAdvancedSetup = status;
	}
	
	public boolean getStandAloneStatus() {
		return mAdvancedSetup;
	}
}
