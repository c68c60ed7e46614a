/*
 * Holds the settings of one product: identity strings, a PPD path, integer method, package,
 * printer-type and wifi codes, and three maps of applications, URL proxies and help files. Each
 * map is keyed by a lowercased name, and every lookup lowercases its argument too, so a name
 * matches regardless of case. The named getters such as getSuppliesURL or getInkLowHelp each pass
 * one of the constant keys to getURLString, getHelpFileString or getApplicationPathString.
 * ProductConfigConverter builds instances through the protected constructor and the setters and
 * add methods while it reads a product XML file.
 */
package melderia.apps.tools.config;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProductConfig {

    private String friendlyName;
    private String modelName;
    private String vendorID;
    private String productID;
    private String productCode;
    private String ppd;
    /**
     * These three codes come from the alignmentMethod, recoveryMethod and cancelMethod elements;
     * each stays 0 when its element is absent.
     */
    private int alignmentMethod;
    private int recoveryMethod;
    private int cancelMethod;
    /**
     * Set from the packages element: its info child goes to mInfoPackage and its content child to
     * mContentPackage; both stay 0 otherwise.
     */
    private int mContentPackage;
    private int mInfoPackage;
    /**
     * Backs getPrinterType and setPrinterType, and is filled from the isISD element.
     */
    private int isISD;
    private int wifisupport;

    /**
     * Keys are the lowercased names given to addApplication; a second entry under the same name
     * replaces the first.
     */
    private HashMap<String, Application> applicationList = new HashMap<String, Application>();
    private HashMap<String, URLProxy> urlList = new HashMap<String, URLProxy>();
    private HashMap<String, HelpFile> helpFileList = new HashMap<String, HelpFile>();

    /**
     * Lookup keys for urlList. They are lowercase, so they equal the keys that addURL stores.
     */
    public static final String REGISTRATION_URL = "registration";
    public static final String SUPPLIES_URL = "supplies";
    public static final String CUSTOMER_SUPPORT_URL = "customersupport";
    public static final String HOMEPAGE_URL = "homepage";
    public static final String WEEE_URL = "weee";
    public static final String TOOLBAR_URL = "toolbar";
    public static final String SMARTSOLUTIONS_URL = "smartsolutions";
    public static final String FIRMWAREPAGE_URL = "firmwarepage";

    /**
     * Lookup keys for helpFileList, except PRINTERTOOLBOX_APPLICATION_PATH, which is a key into
     * applicationList.
     */
    public static final String PAPER_OUT_HELP = "paperouthelp";
    public static final String CARTRIDGE_MISSING_HELP = "cartridgemissinghelp";
    public static final String CARTRIDGE_REPLACEMENT_HELP = "cartridgereplacementhelp";
    public static final String COMMUNICATION_NOT_AVAILABLE_HELP = "communicationnotavailablehelp";
    public static final String CARTRIDGE_NOT_SUPPORTED_HELP = "cartridgenotsupported";
    public static final String PRINTERTOOLBOX_APPLICATION_PATH = "printertoolbox";
    public static final String PRINTHEAD_INVALID_HELP = "invalidprintheadhelp";
    public static final String AUTHENTICATION_ERROR_HELP = "authenticationerrorhelp";
    public static final String INK_LOW_HELP = "inklowhelp";
    public static final String UNLICENSED_CARTRIDGE_REPLACEMENT_HELP = "unlicensedcartridgereplacementhelp";
    public static final String WARRANTY_CARTRIDGE_OVERRIDE_HELP = "cartridgewarrantyoverridehelp";


    public static final String PRINTHEAD_SHORT_HELP = "printheadshorthelp";

    /**
     * Protected, so instances are made in this package, as ProductConfigConverter does, or by
     * subclasses.
     */
    protected ProductConfig() {
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes show up in this config.
     */
    public HashMap<String,Application> getApplicationList() {
        return applicationList;
    }

    /**
     * A null name throws NullPointerException from toLowerCase.
     */
    public void addApplication(String name, Application application) {
        applicationList.put(name.toLowerCase(), application);
    }

    /**
     * Replaces the map as given, without lowercasing its keys; getApplication lowercases the name
     * it looks up, so only entries with lowercase keys can be found.
     */
    public void setApplicationList(HashMap<String,Application> applicationList) {
        this.applicationList = applicationList;
    }

    public Application getApplication(String name){
        
        return applicationList.get(name.toLowerCase());
    }

    public HashMap<String,URLProxy> getURLList() {
        return urlList;
    }

    public void addURL(String name, URLProxy urlProxy) {
        urlList.put(name.toLowerCase(), urlProxy);
    }

    /**
     * Like setApplicationList, the keys are kept as given, while getURL and getURLString look up
     * lowercased names.
     */
    public void setURLList(HashMap<String,URLProxy> urlList) {
        this.urlList = urlList;
    }

    /**
     * Returns null both when no proxy is stored under the name and when the resolved string is not
     * a valid URL; the second case is logged at SEVERE. For example, a proxy with empty hostname
     * and subURL resolves to "", which has no protocol and so fails to parse.
     */
    public URL getURL(String name) {
        URL url = null;
        URLProxy urlProxy = urlList.get(name.toLowerCase());

        if (urlProxy != null) {
            try {
                url = new URL(urlProxy.getURLString());
            } catch (MalformedURLException ex) {
                Logger.getLogger(ProductConfig.class.getName()).log(Level.SEVERE, "URL is invalid structure", ex);
            }
        }
        return url;
    }

    /**
     * Returns "" rather than null when nothing matches. An empty map returns "" before the name is
     * touched, so even a null name gives "" then.
     */
    public String getURLString(String name) {
        String url = "";
        if (!urlList.isEmpty()) {

            URLProxy urlProxy = urlList.get(name.toLowerCase());

            if (urlProxy != null) {
                url = urlProxy.getURLString();
            }
        }
        return url;
    }

    /**
     * Parses the stored application path into a URL; it returns null for an empty map, an unknown
     * name, or a path that does not parse, and only the last case is logged.
     */
    public URL getApplicationPath(String appName) {

        URL appPath = null;
        if (!applicationList.isEmpty()) {

            Application app = applicationList.get(appName.toLowerCase());
            if (app != null) {
                try {
                    appPath = new URL(app.getPath());
                } catch (MalformedURLException ex) {
                    Logger.getLogger(ProductConfig.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return appPath;
    }

    /**
     * Unlike getURLString, a missing entry gives null here, not "".
     */
    public String getApplicationPathString(String appName) {

        String appPath = null;
        if (!applicationList.isEmpty()) {

            Application app = applicationList.get(appName.toLowerCase());
            if (app != null) {
                appPath = app.getPath();
            }
        }
        return appPath;
    }

    /**
     * Looks in the application map, not the URL map, under the key "printertoolbox".
     */
    public String getPrinterToolBoxApplicationPath(){
        return getApplicationPathString(PRINTERTOOLBOX_APPLICATION_PATH);
    }

    /**
     *
     * @return Registration URL
     */
    public String getRegistrationURL() {

        return getURLString(REGISTRATION_URL);
    }

    public String getSuppliesURL() {
        return getURLString(SUPPLIES_URL);
    }

    public String getHomePageURL() {
        return getURLString(HOMEPAGE_URL);
    }

    public String getWEEEURL() {
        return getURLString(WEEE_URL);
    }

    public String getCustomerSupportURL() {
        return getURLString(CUSTOMER_SUPPORT_URL);
    }

    public String getSmartSolutionsURL() {
        return getURLString(SMARTSOLUTIONS_URL);
    }

    public String getToolbarURL(){
        return getURLString(TOOLBAR_URL);
    }

    public String getPPDPath() {
        return ppd;
    }

    public void setPPDPath(String ppd) {
        this.ppd = ppd;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {

        this.productCode = productCode;
    }

    public String getProductID() {

        return productID;
    }

    public void setProducTID(String productID) {

        this.productID = productID;
    }

    public String getVendorID() {
        return vendorID;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    /**
     * Keys are lowercased; a second help file with the same name replaces the first.
     */
    public void addHelpFile(String name, HelpFile helpFile) {
        helpFileList.put(name.toLowerCase(), helpFile);
    }

    public HelpFile getHelpFile(String name) {

        return helpFileList.get(name.toLowerCase());
    }

    /**
     * Returns "" when no help file has that name, otherwise the full path the HelpFile builds.
     */
    public String getHelpFileString(String name) {

        String helpFilePath = "";

        HelpFile helpFile = getHelpFile(name);

        if (helpFile != null) {
            helpFilePath = helpFile.getHelpFileFullPath();
        }
        return helpFilePath;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, HelpFile> getHelpFileList() {

        return helpFileList;
    }

    public String getPaperOutHelp() {
        return getHelpFileString(PAPER_OUT_HELP);
    }

    public String getCartridgeMissingHelp() {
        return getHelpFileString(CARTRIDGE_MISSING_HELP);
    }

    public String getCartridgeReplacementHelp() {
        return getHelpFileString(CARTRIDGE_REPLACEMENT_HELP);
    }

    public String getCommunicationNotAvailableHelp() {
        return getHelpFileString(COMMUNICATION_NOT_AVAILABLE_HELP);
    }

    public String getCartridgeNotSupportedHelp() {
       return getHelpFileString(CARTRIDGE_NOT_SUPPORTED_HELP);
    }

    /**
     * The invalid-printhead help; getPrintheadShortHelp gives the printhead-short one.
     */
    public String getPrintheadErrorHelp() {
        return getHelpFileString(PRINTHEAD_INVALID_HELP);
    }

    public String getAuthenticationErrorHelp() {
        return getHelpFileString(AUTHENTICATION_ERROR_HELP);
    }

    public String getInkLowHelp(){
         return getHelpFileString(INK_LOW_HELP);
    }

    public String getUnlicensedCartridgeReplacementHelp(){
        return getHelpFileString(UNLICENSED_CARTRIDGE_REPLACEMENT_HELP);
    }

    public String getCartridgeWarrantyOverrideHelp(){
        return getHelpFileString(WARRANTY_CARTRIDGE_OVERRIDE_HELP);
    }

    public String getPrintheadShortHelp(){
        return getHelpFileString(PRINTHEAD_SHORT_HELP);
    }

    public int getAlignmentMethod() {
        return this.alignmentMethod;
    }

    public void setAlignmentMethod(int method) {
        this.alignmentMethod = method;
    }

    public int getRecoveryMethod() {
        return this.recoveryMethod;
    }

    public void setRecoveryMethod(int method) {
        this.recoveryMethod = method;
    }

    public int getCancelMethod() {
        return this.cancelMethod;
    }

    public void setCancelMethod(int method) {
        this.cancelMethod = method;
    }


    public String getFirmwarePageURL() {
        return getURLString(FIRMWAREPAGE_URL);
    }

     /**
     *
     * @param pkg The content package id
     */
    public void setContentPackage(int pkg){
        mContentPackage = pkg;
    }

    /**
     *
     * @param pkg The info package id
     */
    public void setInfoPackage(int pkg){
        mInfoPackage = pkg;
    }

    public int getContentPackage(){
        return mContentPackage;
    }
    /*
     *(non-Javadoc) returns the Info Package
     *ID for the printer
     */
    public int getInfoPackage(){
        return mInfoPackage;
    }

    /**
     * The printer type is stored in and read from isISD; there is no separate field for it.
     */
    public int getPrinterType() {
        return isISD;
    }

    public void setPrinterType(int printerType) {
        this.isISD = printerType;
    }

    public int getWifiSupport() {
        return wifisupport;
    }

    public void setWifiSupport(int wifiValue) {
        this.wifisupport = wifiValue;
    }

    /**
     * Lists the friendly name, model name, product code and PPD path, then each application and
     * each URL proxy followed by its resolved URL. Vendor and product IDs, the integer codes and
     * help files are not included. Entries appear in HashMap order, which need not match the order
     * they were added.
     */
    @Override
    public String toString(){
        StringBuffer b = new StringBuffer();
        b.append("[").append(friendlyName).append("]").append('\n');
        b.append("[").append(modelName).append("]").append('\n');
        b.append("[").append(productCode).append("]").append('\n');
        b.append("[").append(ppd).append("]").append('\n');
        b.append("[Application List]").append('\n');
        b.append("[Count=").append(applicationList.size()).append("]").append('\n');

        for (Application app : applicationList.values()){
            b.append(app.toString()).append('\n');
        }
        b.append("[URL List]").append('\n');
        b.append("[Count=").append(urlList.size()).append("]").append('\n');

        for(URLProxy urlProxy : urlList.values()){
            b.append(urlProxy.toString()).append('\n');
            // URLProxy.toString also returns the resolved URL, so each URL appears twice in the
            // output.
            b.append("[Full URL]\n");
            b.append("[").append(urlProxy.getURLString()).append("]\n");
        }
        return b.toString();
    }
}
