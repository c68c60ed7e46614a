package melderia.apps.unix.wsu;

/**
 * A singleton class used for storing advanced setup data.
 *
 */

public class AdvanceSetupData {

    /**
     * The instance is created lazily, without synchronization. The first call to getInstance
     * should therefore happen on a single thread, such as the Swing event thread.
     */
    private static AdvanceSetupData instance = null;    
    
    private String ssid = null;
    private String username;
    private String password;
    private int mode = 0;
    private int channel = 0;
    private int authenticationMode = 0;
    private int encryption = 0;
    private String createCertPath;
    private String signedCertPath;
    private String caCertPath;
    private UserAuthenticationData userAuth = UserAuthenticationData.getInstance();
    
    /**
     * The keys start as empty strings rather than null, so their getters never return null unless
     * a caller passes null to a setter.
     */
    private String wpaAESKey = "";
    private String wpaTKIPKey = "";
    
    // wep key data variables
    private String wepKey1 = "";
    private String wepKey2 = "";
    private String wepKey3 = "";
    private String wepKey4 = "";
    /**
     * The transmit key index counts from 1, with a default of the first key. The setter does not
     * check its range.
     */
    private int defaultWEPTransmitKey = 1;
    
    // Wireless modes
    public static final int INFRASTRUCTURE_MODE = 0;
    /**
     * Mode, authentication and encryption are plain integer codes, and the setters accept any
     * value. Readers map codes they do not recognize to empty text.
     */
    public static final int ADHOC_MODE = 1;
    
    /**
     * Channel 0 means automatic selection; any other value is used as the channel number.
     */
    public static final int AUTO_CHANNEL = 0;
    
    // Authentication types
    public static final int AUTH_OPEN = 0;
    public static final int AUTH_SHARED = 1;
    public static final int AUTH_WPA = 2;
    public static final int AUTH_WPA2 = 3;
    public static final int AUTH_RADIUS = 4;

    // Encryption types
    public static final int ENCRYPTION_NONE = 0;
    public static final int ENCRYPTION_WEP = 1;
    public static final int ENCRYPTION_TKIP = 2;
    public static final int ENCRYPTION_AES = 3;
    public static final int ENCRYPTION_WEP_STATIC = 4;
    public static final int ENCRYPTION_WEP_DYNAMIC = 5;
    public static final int ENCRYPTION_WPA_TKIP = 6;
    public static final int ENCRYPTION_WPA_AES = 7;

    /**
     * This constructor is protected, so subclasses and classes in the same package can still
     * create instances.
     */
    protected AdvanceSetupData() {
        // to prevent external instantiation
    }
    
    public static AdvanceSetupData getInstance() {
        if(instance == null) {
            instance = new AdvanceSetupData();
        }
        return instance;
    }

    //set the ssid
    public void setSSID(String ssidName){
        ssid = ssidName;
    }
    
    // get the ssid
    public String getSSID(){
        return ssid;
    }
    
    // set the user name
    public void setUsername(String userName){
        username = userName;
    }
    
    // get the user name
    public String getUsername(){
        return username;
    }
    //set the passwd
    
       public void setPassword(String passwd){
        password = passwd;
    }
    
    //get the passwd
    public String getPassword(){
        return password;
    }
    
    //set the mode for wireless networking
    public void setMode(int mode){
        this.mode = mode;
    }
    
    //get the mode of wireless networking
    public int getMode(){
        return mode;
    }
    
    public void setChannel(int channel) {
        this.channel = channel;
    }
    
    public int getChannel() {
        return channel;
    }
    //set authentication mode for wireless networking
    public void setAuthenicationMode(int auth){
        authenticationMode = auth;
    }
    
    //get authentication mode for wireless networking
    public int getAuthenticationMode(){
        return authenticationMode;
    }
    
    //set encryption mode for wireless networking
    public void setEncryption(int encryption){
        this.encryption = encryption;
    }
    
    //get encryption mode for wireless networking
    public int getEncryption(){
        return encryption;
    }
    
    //sets the create certificate path
    public void setCreateCertPath(String path){
        createCertPath = path; 
    }
    
    //set the signed certificate path
    public void setSignedCertPath(String path){
        signedCertPath = path;
    }
    
    //get the signed certificate path
    public String getSignedCertPath(){
        return signedCertPath;
    }
    
    //set the CA cert path
    public void setCACertPath(String path){
        caCertPath = path;
    }
    
    //get the CA cert path
    public String getCACertPath(){
        return caCertPath;
    }
    //get the user authentication data
    public UserAuthenticationData getUserAuthentication(){
        return userAuth;
    }
    
    public void setAESKey(String key){
        wpaAESKey = key;
    }
    
    public String getAESKey(){
        return wpaAESKey;
    }
    
    public void setTKIPKey(String key){
        wpaTKIPKey = key;
    }
    
    public String getTKIPKey(){
        return wpaTKIPKey;
    }
    
    public void setWEPKey1(String wepKey1){
        this.wepKey1 = wepKey1;
    }
    
    public String getWEPKey1(){
        return wepKey1;
    }
    
    public void setWEPKey2(String wepKey2){
        this.wepKey2 = wepKey2;
    }
    
    public String getWEPKey2(){
        return wepKey2;
    }
    
    public void setWEPKey3(String wepKey3){
        this.wepKey3 = wepKey3;
    }
    
    public String getWEPKey3(){
        return wepKey3;
    }
    
    public void setWEPKey4(String wepKey4){
        this.wepKey4 = wepKey4;
    }
    
    public String getWEPKey4(){
        return wepKey4;
    }
    
    public void setDefaultWEPTransmitKey(int defaultWEPTransmitKey){
        this.defaultWEPTransmitKey = defaultWEPTransmitKey;
    }
    
    public int getDefaultWEPTransmitKey(){
        return defaultWEPTransmitKey;
    }
}
