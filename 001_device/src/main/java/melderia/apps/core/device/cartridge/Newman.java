package melderia.apps.core.device.cartridge;

public class Newman  extends Cartridge {

    /**
     * Unique id of this cartridge.
     */
    private int cartUID = 0;
	
	// ---------------------------------------------------------------------
	// 						Constructors 
	// ---------------------------------------------------------------------
    
	/**
	 * Constructor without a cart UID
	 * @param cartridgeIDValue
	 * @param authenticityValue
	 * @param inkLevelValue
	 * @param cartPYGvalue
	 * @param alignmentValue
	 * @param partNumberValue
	 */
	public Newman(int cartridgeIDValue, byte authenticityValue, byte inkLevelValue,
					byte cartPYGvalue, byte alignmentValue, byte partNumberValue) 
	{
	    // A cart UID of 0 is used when none is given.
	    this(cartridgeIDValue, authenticityValue, inkLevelValue,
	        cartPYGvalue, alignmentValue, partNumberValue, 0);
	}
   /**
    * Full constructor with the cart UID
    */
    public Newman(int cartridgeIDValue, byte authenticityValue, byte inkLevelValue,
        byte cartPYGvalue, byte alignmentValue, byte partNumberValue,
        int cartUID) 
    {
        super();
        // Runs before setPartNumber, so name and yield are set by the time the part number is
        // stored.
        initialize(cartridgeIDValue, authenticityValue, 
            inkLevelValue, cartPYGvalue, alignmentValue);
        setPartNumber(partNumberValue);
        this.cartUID = cartUID;
    }
	// ---------------------------------------------------------------------
	// 						Setter / Getter Methods
	// ---------------------------------------------------------------------
	public void setPartNumber(byte partNumberValue)
	{
	    this.partNumber = partNumberValue;
	}

    public int getCartUID()
    {
         return cartUID ;
    }
	 	
    /**
     * Set this cart UID.
     */
    public void setCartUID(int cartUID) 
    {
        this.cartUID = cartUID;
    }

}
