/*
 * Wizard page that asks a yes/no question through an APAccessibilityPanel and picks the following
 * page from the answer. The panel is built once, on first activation, and onNext then reads its
 * choice. Yes leads to APButtonAvailabilityPage. No leads to UsbConnectPage, after this page's
 * name is stored under "usbconnectpriorpage" in the wizard service.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class APAccessibilityPage extends WizardPageAdapter {
	public static String IDENTIFIER = "melderia.apps.unix.wsu.APAccessibilityPage";
	private String backIDENTIFIER = null;
	private boolean isactive = false;
	private APAccessibilityPanel apaccessibilitypanel;
	private IWizardService session;
	/**
	 * Starts as WifiProtectedSetupPage, and every onNext call overwrites it with the page chosen
	 * from the answer.
	 */
	private Object nextpage = WifiProtectedSetupPage.IDENTIFIER;


	public APAccessibilityPage() {
		super (IDENTIFIER);
	}

	public void onWizardPageActivate() {

		session = getWizardService();
		if (!isactive) {
			isactive = true;
			apaccessibilitypanel = new APAccessibilityPanel();
			add(apaccessibilitypanel);
		}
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
		return true;
	}

	public Object getHelp() {
		WsuHelp help = new WsuHelp();
		return "help topic";
	}


	public void onNext() {
		// onWizardPageActivate must have run first, because it creates the panel and fetches
		// session.
		if(apaccessibilitypanel.getSelected()) {
			nextpage = APButtonAvailabilityPage.IDENTIFIER;
		} else {
			session.set("usbconnectpriorpage","APAccessibilityPage");
			nextpage = UsbConnectPage.IDENTIFIER;
		} 
	}

	public void setBack(String back) {
		backIDENTIFIER = back;
	}
}
