/*
 * Loads the release configuration once, in a static initializer, from a release-config XML
 * resource that XStream maps onto this class, and keeps it in the static field rconf. Its
 * product-supported list holds resource paths of product files; load reads these lazily, through
 * ProductConfigConverter, on the first call to getProductConfig or getProducts. The static getters
 * all read from rconf, so they need the release file to have been parsed.
 */
package melderia.apps.tools.config;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.util.ResourceLoader;

/**
 *
 * A <code>class</code> to model the release-config xml
 * 
 * 
 */

public class ReleaseConfig {

    private static Logger mLogger = LogFactory.getDefault();
    /**
     * Stays null if the release resource could not be read.
     */
    private static ReleaseConfig rconf = null;    
    
    private String version;
    /**
     * Filled from the product-supported element; load treats each entry as a resource path.
     */
    private List<String> productIDs = new ArrayList<String>();
    /*
     * a list of products
     * loaded dynamically based on a separate product config list
     */
    private transient List<ProductConfig> products = null;
    
    private String driverRootPath;
    private String driverLinkPath;
    private String xPT_launcherscript;
    private String netbackend;
    private String manufacturer;
    private String userAppList;
    private String defAppList;
    private String appListPath;
    private String readMePath;
    private String netScanConfig;
    private String firmwareUpdaterPackage;
    private String wirelessSetupUtilityPackage;
    private String fwuappname;
    private String wsuappname;
    private int appListSupported;
    
    static {
        
        XStream xstream = new XStream();
        // XStream's type permissions let only classes under the melderia.apps package tree be
        // created from the XML.
        xstream.allowTypesByWildcard(new String[] {"melderia.apps.**"});
        
        xstream.alias("release", ReleaseConfig.class);
        xstream.aliasField("product-supported", ReleaseConfig.class, "productIDs");

        // With -DconfigKey=beta the resource read is
        // /melderia/apps/config/release-config-beta.xml; without the property it is
        // release-config.xml.
        String prop = "";
        
        if(System.getProperty("configKey") != null){
            prop = "-" + System.getProperty("configKey");
        }
        
        mLogger.info("Config key: " + prop);

        // try-with-resources closes the stream; an IOException is logged as a warning and leaves
        // rconf null.
        try (InputStream in = ResourceLoader.getResourceAsStream("/melderia/apps/config/release-config" + prop + ".xml")) {
            rconf = (ReleaseConfig)xstream.fromXML(in);
        } catch (IOException ex) {
            mLogger.warning(ex.getMessage());
        }
    }

    protected ReleaseConfig() {
        
    }

    /**
     * Loads the products on first use, then returns the first one whose friendly name equals
     * modelName ignoring case, or null if none does. It needs rconf to be non-null and every
     * loaded product to have a friendly name, since both are dereferenced in the loop.
     */
    public static ProductConfig getProductConfig(String modelName){
        if (rconf != null && rconf.products == null) {
            rconf.load();
        }
        ProductConfig productConfig = null;
        
        //iterate over all of the available Product Configurations
        for(ProductConfig product : rconf.products){
            if(product.getFriendlyName().equalsIgnoreCase(modelName)){
                productConfig = product;
                break;
            }            
        }
        return productConfig;
    }
    
    /**
     * Returns null when the release config was not loaded. The list is a copy, so removing the
     * "Default" entry does not change the cached products. If no Default exists, remove gets null
     * and removes nothing, since load never adds null entries.
     */
    public static List<ProductConfig> getProducts(){
        if(rconf != null && rconf.products == null) {
            rconf.load();
        }
        else if(rconf == null) {
            return null;
        }
        
        List<ProductConfig> tempList = new ArrayList<ProductConfig>(rconf.products);
        tempList.remove(getProductConfig("Default"));
        
        return tempList;
    }
    
    /**
     * Starts from a new empty list, then parses each product ID in order with the config alias and
     * the custom converter. A product whose stream throws IOException is logged and skipped, as is
     * a null parse result, so the list can be shorter than productIDs.
     */
    private synchronized void load() {
        products = new ArrayList<ProductConfig>();
        XStream xstream = new XStream();
        xstream.allowTypesByWildcard(new String[] {"melderia.apps.**"});
        xstream.alias("config", ProductConfig.class);
        xstream.registerConverter(new ProductConfigConverter());

        for(String id : productIDs){
            try (InputStream in = ResourceLoader.getResourceAsStream(id)) {
                ProductConfig pc = (ProductConfig)xstream.fromXML(in);
                if(pc != null){
                    products.add(pc);
                }
            } catch (IOException ex) {
                mLogger.warning(ex.getMessage());
            }
        }
    }

    public static String getxPT_launcherscript(){
        return rconf.xPT_launcherscript;
    }
    public static String getnetbackend(){
        return rconf.netbackend;
    }
    public static String getDriverRootPath(){
        return rconf.driverRootPath;
    }
    public static String getDriverLinkPath(){
        return rconf.driverLinkPath;
    }
    public static String getManufacturer(){
        return rconf.manufacturer;
    }
    public static String getVersion(){
        return rconf.version;
    }
    public static String getUserApplicationList(){
        return rconf.userAppList;
    }
    public static String getDefaultApplicationList(){
        return rconf.defAppList;
    }
    public static String getApplicationListPath(){
        return rconf.appListPath;
    }
    public static String getReadMePath(){
        return rconf.readMePath;
    }
    public static String getNetScanConfig(){
        return rconf.netScanConfig;
    }
    public static String getFirmwareUpdaterPackage(){
        return rconf.firmwareUpdaterPackage;
    }
    public static String getWirelessSetupUtilityPackage(){
        return rconf.wirelessSetupUtilityPackage;
    }
    public static String getFwuAppName(){
        return rconf.fwuappname;
    }
    public static String getWsuAppName(){
        return rconf.wsuappname;
    }
    /**
     * Read from the release XML as an integer; 0 if the element is absent.
     */
    public static int getAppListSupported(){
        return rconf.appListSupported;
    }
    
    public static void main(String[] args){

        XStream xstream = new XStream();
        xstream.alias("config", ProductConfig.class);
    }
}
