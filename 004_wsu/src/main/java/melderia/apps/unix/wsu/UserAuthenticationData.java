/*
 * Holds a single process-wide set of wireless authentication choices: which EAP methods are
 * enabled, the inner authentication code, the user name, the password and four WEP key strings.
 * Every method starts enabled except EAP-MD5. Callers reach the shared object through getInstance,
 * which creates it lazily on the first call. Values set by one caller are therefore seen by every
 * later caller of getInstance.
 */
package melderia.apps.unix.wsu;

public class UserAuthenticationData

{
    
    
    /**
     * Stays null until the first getInstance call creates the shared object.
     */
    private static UserAuthenticationData    instance =  null;
    
    
    
    
    private boolean EAP_MD5 = false;
    
    private boolean LEAP = true;
    
    private boolean EAP_TLS = true;
    
    private boolean MSCHAPv2 = true;
    
    private boolean PEAP = true;
    
    private boolean EAP_TTLS = true;
    
    /**
     * Meant to hold one of the INNER_AUTH_* codes, and the default 0 equals INNER_AUTH_MSCHAPv2.
     * setInnerAuthentication stores any int without checking it against those codes.
     */
    private int InnerAuthentication = 0;
    
    private String user;
    
    private String password;
    
    /**
     * These codes are final instance fields, not static ones, so they are read through an object
     * such as the one getInstance returns.
     */
    public final int INNER_AUTH_MSCHAPv2 = 0;
    
    public final int INNER_AUTH_PAP = 1;
    
    public final int INNER_AUTH_CHAP = 2;
    
    public final int INNER_AUTH_MSCHAP = 3;
    
    /**
     * The four WEP key fields are public and this class has only getters for them, so callers
     * assign them directly.
     */
    public String wepKey1;
    
    public String wepKey2;
    
    public String wepKey3;
    
    public String wepKey4;

    public static UserAuthenticationData getInstance() {
		// Builds the object on the first call only, and every later call returns that same object.
		if(instance == null) {
			   instance = new UserAuthenticationData();
		}
		
		return instance;
	}
    
    
    public boolean isEAP_MD5()
    {
        return EAP_MD5;
    }

    public void setEAP_MD5(boolean value)
    {
        this.EAP_MD5 = value;
    }

    public boolean isLEAP()
    {
        return LEAP;
    }

    public void setLEAP(boolean value)
    {
        this.LEAP = value;
    }

    public boolean isEAP_TLS()
    {
        return EAP_TLS;
    }

    public void setEAP_TLS(boolean value)
    {
        this.EAP_TLS = value;
    }

    public boolean isMSCHAPv2()
    {
        return MSCHAPv2;
    }

    public void setMSCHAPv2(boolean value)
    {
        this.MSCHAPv2 = value;
    }

    public boolean isPEAP()
    {
        return PEAP;
    }

    public void setPEAP(boolean value)
    {
        this.PEAP = value;
    }

    public boolean isEAP_TTLS()
    {
        return EAP_TTLS;
    }

    public void setEAP_TTLS(boolean value)
    {
        this.EAP_TTLS = value;
    }

    public int getInnerAuthentication()
    {
        return InnerAuthentication;
    }

    public void setInnerAuthentication(int auth)
    {
        this.InnerAuthentication = auth;
    }

   

    
    public void setUser(String user)
    {
        this.user = user;
    }

    
    public String getUser()
    {
        return user;
    }

    
    public void setPassword(char[] password)
    {
        // Copies the char array into a new String. A null array makes the String constructor throw
        // a NullPointerException.
        this.password = new String (password);
    }

    
    public String getPassword()
    {
        return password;
    }

    
    
    public String getWepKey1()
    {
        return wepKey1;
    }

    public String getWepKey2()
    {
        return wepKey2;
    }

    public String getWepKey3()
    {
        
        return wepKey3;
    }

    public String getWepKey4()
    {
        
        return wepKey4;
    }

    
    

   
  
   

}
