/*
 * Wizard page reached from APAccessibilityPage that shows an APButtonAvailabilityPanel and chooses
 * the next page from its yes/no answer. The panel is created once, on first activation. onNext
 * sends yes to WifiProtectedSetupPage and sends no to UsbConnectPage, after storing this page's
 * name under "usbconnectpriorpage" in the wizard service. Back always leads to
 * APAccessibilityPage.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class APButtonAvailabilityPage extends WizardPageAdapter {
	public static String IDENTIFIER = "melderia.apps.unix.wsu.APButtonAvailabilityPage";
        private String backIDENTIFIER = null;
	private boolean isactive = false;
	private APButtonAvailabilityPanel apbuttonavailabilitypanel;
	private IWizardService session;
	private Object nextpage = WifiProtectedSetupPage.IDENTIFIER;


	public APButtonAvailabilityPage() {
		super (IDENTIFIER);
	}

	public void onWizardPageActivate() {

		session = getWizardService();
		if (!isactive) {
			isactive = true;
			apbuttonavailabilitypanel = new APButtonAvailabilityPanel();
			add(apbuttonavailabilitypanel);
		}
	}

	public Object getWizardPageIdentifier() {
		return IDENTIFIER;
	}

	public Object getNextWizardPage() {
		return nextpage;
	}

	public Object getBackWizardPage() {
		return APAccessibilityPage.IDENTIFIER;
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
		// session. Until onNext runs, nextpage keeps its WifiProtectedSetupPage default.
		if(apbuttonavailabilitypanel.getSelected()) {
			nextpage = WifiProtectedSetupPage.IDENTIFIER;
		} else {
			session.set("usbconnectpriorpage","APButtonAvailabilityPage");
			nextpage = UsbConnectPage.IDENTIFIER;
		} 
	}

	public void setBack(String back) {
		backIDENTIFIER = back;
	}
}
