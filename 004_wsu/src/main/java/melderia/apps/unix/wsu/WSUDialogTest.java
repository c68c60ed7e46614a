/*
 * Builds a wizard that holds seventeen page objects and shows the first ten of them in turn,
 * printing each page's name and keeping it up for about a second. initializeScreens fills two
 * parallel arrays, pages and their display names, at matching indices, and registers every page
 * with the one shared static wizard in index order. showScreen and closeScreen both act on that
 * same wizard. initializeScreens must run before showScreen, because every array slot stays null
 * until it does.
 */
package melderia.apps.unix.wsu;

import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.Wizard;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WSUDialogTest {

static Random rn = new Random();
private static Wizard m_wizard= new Wizard("WSU Test");
static WizardPageAdapter [] m_page =new WizardPageAdapter[17];
/**
 * Sized from m_page.length, so both arrays always have the same length and index i names the page
 * at m_page[i].
 */
static String [] m_pageName= new String[m_page.length];
private IWizardService session;  


	public static void showScreen(int iScreen)
	{
        // Stores "TestMode" as the string "true" in the page's wizard service before the page is
        // made current.
        m_page[iScreen].getWizardService().set("TestMode", "true");
		m_wizard.setCurrentWizardPage(m_page[iScreen].getWizardPageIdentifier());

        System.out.println(m_pageName[iScreen]);
		m_wizard.setNextButtonEnable(true);
		m_wizard.showModal(false);
	}


	public static void closeScreen()
	{
		m_wizard.close();	
	}

	public static int getPages()
	{
		return m_page.length;
	}	

    public static void delay(int sec)
	{
		try {
	        // Converts seconds to milliseconds, so delay(1) sleeps 1000 ms. A sec above 2147483
	        // overflows the int product.
	        Thread.sleep(sec*1000);
		} catch (InterruptedException ex) {
            // On interruption the exception is logged at SEVERE and the method simply returns,
            // cutting the pause short.
            Logger.getLogger(WSUDialogTest.class.getName()).log(Level.SEVERE, null, ex);
        }

	}



	public static void initializeScreens()
	{
	   m_page[0] = new WelcomePage();
        m_pageName[0]="WelcomePage";
        m_page[1] = new UsbConnectPage();
        m_pageName[1]="UsbConnectPage";
        m_page[2] = new WirelessNotSupportedPage();
        m_pageName[2]="WirelessNotSupportedPage";
	    m_page[3] = new PrinterSelectionPage();
        m_pageName[3]="PrinterSelectionPage";
        m_page[4] = new SiteListPage();
        m_pageName[4]="SiteListPage";  
        m_page[5] = new OtherNetworkPage();
        m_pageName[5]="OtherNetworkPage";
        m_page[6] = new PasswordPage();
        m_pageName[6]="PasswordPage";

        m_page[7] = new SummaryPage();
        m_pageName[7]="SummaryPage";
        m_page[8] = new ConnectingPage();
        m_pageName[8]="ConnectingPage";
        m_page[9] = new UsbRemovePage();
        m_pageName[9]="UsbRemovePage";

        m_page[10] = new FinishPage();
        m_pageName[10]="FinishPage";
        m_page[11] = new APButtonAvailabilityPage();
        m_pageName[11]="APButtonAvailabilityPage";
        m_page[12] =new WifiProtectedSetupPage();
        m_pageName[12]="WifiProtectedSetupPage";

        m_page[13]= new PrinterConnectPage();
        m_pageName[13]="PrinterConnectPage";
        m_page[14]= new WSUAdvanceSetupPage();
        m_pageName[14]="WSUAdvanceSetupPage";  
        m_page[15]= new ConfigureAuthenticationPage();
        m_pageName[15]="ConfigureAuthenticationPage"; 
        m_page[16]= new AdvanceSettingsSummaryPage();
        m_pageName[16]="AdvanceSettingsSummaryPage";
		   // Pages are added in index order 0 to 16, the same order the arrays were filled.
		   for (int i=0;i < m_page.length;i++)
		   {
				m_wizard.addWizardPage(m_page[i]);
		   }

	}


/**
 * Shows the first ten pages one after another, one second each.
 *
 * @param args
 */
public static void main(String[] args) {

int i;

	initializeScreens();



       // Only indices 0 to 9 are shown here; pages 10 to 16 are registered but never displayed by
       // this loop.
       for (i =0;i <10;i++){
        showScreen(i);
	    delay(1);
	    closeScreen();
       }

   // Ends the JVM explicitly once the loop finishes, whatever UI threads are still running.
   System.exit(0);

    }



}
