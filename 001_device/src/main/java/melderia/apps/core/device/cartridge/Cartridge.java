/*
 * Holds the state that all concrete cartridges share: ID, validity, presence, ink level,
 * authenticity, alignment, yield, PYG flag, part number and name. Subclasses call initialize from
 * their constructors. It stores the raw values and then derives valid, missing and name from the
 * cartridge ID, and for photo IDs also the yield. Only partNumber is left to the subclass, which
 * is why it alone is protected and setPartNumber is not implemented here. toString joins the
 * getter values into an indented, multi-line log text.
 */
package melderia.apps.core.device.cartridge;

import melderia.apps.core.device.util.PrinterInfoDefines;

/**
 * This is the base class for all cartridges
 */
public abstract class Cartridge  implements BaseCartridge {
    
    private boolean valid    = false;
    private boolean missing  = false;
	private byte alignment   = 0;	
	private byte authenticity= 1;
	/**
	 * A new instance reports CARTID_MISSING as its ID, but missing stays false until initialize or
	 * a caller runs setMissing.
	 */
	private int cartridgeID  = PrinterInfoDefines.CARTID_MISSING; // start as a missing cartridge
    
	/**
	 * Only the photo branch of initialize assigns it; for other IDs it keeps 0 unless setYield is
	 * called.
	 */
	private byte yield = 0;		// also used to indicate cartridge size
	private byte inkLevel = 0;	
	/**
	 * Because this default equals CART_EOL_PYG, isCartPYG returns true even before initialize is
	 * called.
	 */
	private byte cartPYG = PrinterInfoDefines.CART_EOL_PYG;	// PYG authorized
	
    // set by the inheriting class
	protected byte partNumber = 0;
  
    /**
     * Stays NO_NAME when initialize receives an ID that matches no case of its switch.
     */
    private PrinterInfoDefines.cartridgeName name = PrinterInfoDefines.cartridgeName.NO_NAME;

	
	// ---------------------------------------------------------------------
	// 						Getter Methods
	//----------------------------------------------------------------------

    public byte getYield() 
    {
        return yield;
    }


    /**
     * returns model name for a specific cartridge
     * @return cartridgeName cartridge model name
     */
    public PrinterInfoDefines.cartridgeName getName()
    {
        return name;
    }

    public byte getInkLevel() 
    {
        return inkLevel;
    }

    public int getCartridgeID()
    {
        return cartridgeID;
    }

    public byte getAuthenticity() 
    {
        return authenticity;
    }

    public byte getAlignment() 
    {
        return alignment;
    }

    public byte getPartNumber() 
    {
        return partNumber;
    }
    
    public boolean isMissing() 
    {
        return missing;
    }
    
    public boolean isValid() 
    {
        return valid;
    }
    
    public boolean isAlignRequired() 
    {
        // Any value other than CART_ALIGN_NOT_REQUIRED counts as required, so both 1 and -1 return
        // true.
        if(alignment==PrinterInfoDefines.CART_ALIGN_NOT_REQUIRED)
        	  return false;
        else
        	  return true;
    }
    
    public boolean isCartPYG() 
    {	
        // Only an exact match with CART_EOL_PYG counts; every other byte returns false.
        if(cartPYG==PrinterInfoDefines.CART_EOL_PYG)
      	  return true;
      else
      	  return false;
    }
   


	// ---------------------------------------------------------------------
	// 						Setter Methods
	//----------------------------------------------------------------------
   
    public void setPyg(byte pygValue) 
    {
        this.cartPYG = pygValue;
    }
    
    public byte getPYG() 
    {
        return this.cartPYG;
    }

	public void setAlignRequired(byte alignementValue) 
	{
	   this.alignment = alignementValue;
	}

	public void setAuthenticity(byte authenticityValue) 
	{
	   this.authenticity = authenticityValue;
	}

	public void setCartridgeID(int cartridgeIDValue) 
	{
	   this.cartridgeID = cartridgeIDValue;
	}

	public void setInkLevel(byte inkLevelValue) 
	{
	   this.inkLevel = inkLevelValue;
	} 

    public void setMissing(boolean missingFlag) 
    {
        this.missing = missingFlag;
    }
    
    public void setName(PrinterInfoDefines.cartridgeName cartName)
    {
        this.name = cartName;
    }
    

	public void setValid(boolean validFlag) {
	   this.valid = validFlag;
	}
	
   public void setYield(byte yieldValue) 
   {
        this.yield = yieldValue;
   }	



	/**
	 * Initialize the cartridge with the given data
	 * @param cartridgeIDVal ID if cartridge, used to access other props
	 * @param authenticityVal authenticity value
	 * @param inkLevelVal ink level value
	 * @param cartPYGval  1 if PYG, any other value if not
	 * @param alignmentVal 0 if alignment not required, non-zero if required
	 */
	public void initialize(int cartridgeIDVal,
			 				byte authenticityVal, 
			 				byte inkLevelVal,
			 				byte cartPYGval, 
			 				byte alignmentVal)
	{
		
		this.cartridgeID = cartridgeIDVal;
		this.authenticity = authenticityVal;
		this.inkLevel = inkLevelVal;
		this.cartPYG = cartPYGval;         
		this.alignment = alignmentVal;
		
		// all of this depend on cartridgeID
		this.setValid( cartridgeID != PrinterInfoDefines.CARTID_INVALID);
		this.setMissing( cartridgeID == PrinterInfoDefines.CARTID_MISSING);

		// Maps each family of IDs to one color name; every group ends with a break, so no group
		// falls into the next. Unmatched IDs reach default and keep the name the object already
		// had, so re-initializing with an unknown ID keeps an earlier color.
		switch(this.cartridgeID)
		{
			case PrinterInfoDefines.CARTID_BLACK_SY:
			case PrinterInfoDefines.CARTID_BLACK_LY:
			case PrinterInfoDefines.CARTID_BLACK_HY:
			case PrinterInfoDefines.CARTID_BLACK_GEN:
			case PrinterInfoDefines.CARTID_BLACK_NEWMAN:
			case PrinterInfoDefines.CARTID_BLACK_NEWMAN_MY:
			case PrinterInfoDefines.CARTID_BLACK_NEWMAN_HY:
				name = PrinterInfoDefines.cartridgeName.BLACK;
				break;
		
			case PrinterInfoDefines.CARTID_COLOR_SY:
			case PrinterInfoDefines.CARTID_COLOR_LY:
			case PrinterInfoDefines.CARTID_COLOR_HY:
			case PrinterInfoDefines.CARTID_COLOR_GEN:
			case PrinterInfoDefines.CARTID_TRICOLOR_NEWMAN:
			case PrinterInfoDefines.CARTID_TRICOLOR_NEWMAN_MY:
			case PrinterInfoDefines.CARTID_TRICOLOR_NEWMAN_HY:
				name = PrinterInfoDefines.cartridgeName.COLOR;
				break;

			case PrinterInfoDefines.CARTID_PHOTO_SY:
			case PrinterInfoDefines.CARTID_PHOTO_LY:
			case PrinterInfoDefines.CARTID_PHOTO_HY:
			case PrinterInfoDefines.CARTID_PHOTO_GEN:
				name = PrinterInfoDefines.cartridgeName.PHOTO;
                // Only photo IDs set yield here; other IDs leave whatever yield the object already
                // held.
                yield = 0x3;
				break;
			
			case PrinterInfoDefines.CARTID_CYAN_NEWMAN:
			case PrinterInfoDefines.CARTID_CYAN_NEWMAN_MY:
			case PrinterInfoDefines.CARTID_CYAN_NEWMAN_HY:
				name = PrinterInfoDefines.cartridgeName.CYAN;
				break;
													
			case PrinterInfoDefines.CARTID_MAGENTA_NEWMAN:
			case PrinterInfoDefines.CARTID_MAGENTA_NEWMAN_MY:
			case PrinterInfoDefines.CARTID_MAGENTA_NEWMAN_HY:
				name = PrinterInfoDefines.cartridgeName.MAGENTA;
				break;
													
			case PrinterInfoDefines.CARTID_YELLOW_NEWMAN:
			case PrinterInfoDefines.CARTID_YELLOW_NEWMAN_MY:
			case PrinterInfoDefines.CARTID_YELLOW_NEWMAN_HY:
				name = PrinterInfoDefines.cartridgeName.YELLOW;
				break;
	
			default:
				break;
		}
		
	}// initialize

	// ---------------------------------------------------------------------
	// 						Logging Methods
	// ---------------------------------------------------------------------
	
	public String toString()
	{
		// Built by concatenation in getter order; byte values print as signed decimals, so a
		// stored (byte)0xC8 shows as -56.
		String cartridgeLog = "\n\tCartridge Name -> " + this.getName();
		cartridgeLog = cartridgeLog + "\n\tCartridgeID -> 0x" + 
						Integer.toHexString(this.getCartridgeID());		
		cartridgeLog = cartridgeLog+"\n\tPartNumber -> "+this.getPartNumber(); 
		cartridgeLog = cartridgeLog+"\n\tInkLevel -> "+this.getInkLevel();
		cartridgeLog = cartridgeLog+"\n\tAuthenticity -> "+this.getAuthenticity();
		cartridgeLog = cartridgeLog+"\n\tAlignRequired -> "+this.getAlignment();
		cartridgeLog = cartridgeLog+"\n\tYield -> "+this.getYield();
		cartridgeLog = cartridgeLog+"\n\tPYG -> "+this.getPYG();
		return cartridgeLog;
	}


}
