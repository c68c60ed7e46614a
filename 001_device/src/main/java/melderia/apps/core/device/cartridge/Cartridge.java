package melderia.apps.core.device.cartridge;

import melderia.apps.core.device.util.PrinterInfoDefines;

/**
 * This is the base class for all cartridges
 */
public abstract class Cartridge  implements BaseCartridge {
    
    /**
     * Both flags are overwritten by initialize, so these defaults hold only before it runs.
     */
    private boolean valid    = false;
    private boolean missing  = false;
	private byte alignment   = 0;	
	private byte authenticity= 1;
	/**
	 * ID 0x20 marks a missing cartridge in initialize; 0x10 marks an invalid one.
	 */
	private int cartridgeID  = 0x20; // start as a missing cartridge
    
	/**
	 * Also written by initialize for photo IDs, so set it only after initialize to keep a chosen
	 * value.
	 */
	private byte yield = 0;		// also used to indicate cartridge size
	private byte inkLevel = 0;	
	private byte cartPYG = 1;	// PYG authorized
	
    // set by the inheriting class
	protected byte partNumber = 0;
  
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
    
    /**
     * Any non-zero alignment byte, negative ones included, counts as required.
     */
    public boolean isAlignRequired() 
    {
        if(alignment==0)
        	  return false;
        else
        	  return true;
    }
    
    public boolean isCartPYG() 
    {	
        if(cartPYG==1)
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
		
		// Raw values are stored first so the checks below see the new ID.
		this.cartridgeID = cartridgeIDVal;
		this.authenticity = authenticityVal;
		this.inkLevel = inkLevelVal;
		this.cartPYG = cartPYGval;         
		this.alignment = alignmentVal;
		
		// all of this depend on cartridgeID
		this.setValid( cartridgeID != 0x10);
		// A missing cartridge is still valid, because only 0x10 clears the valid flag.
		this.setMissing( cartridgeID == 0x20);

		// IDs not listed leave the name unchanged, so a re-initialized cartridge keeps its earlier
		// name.
		switch(this.cartridgeID)
		{
			case 0x30:
			case 0x31:
			case 0x32:
			case 0x3F:
			case 0x90:
			case 0x91:
			case 0x92:
				name = PrinterInfoDefines.cartridgeName.BLACK;
				break;
		
			case 0x50:
			case 0x51:
			case 0x52:
			case 0x5F:
			case 0xA0:
			case 0xA1:
			case 0xA2:
				name = PrinterInfoDefines.cartridgeName.COLOR;
				break;

			case 0x70:
			case 0x71:
			case 0x72:
			case 0x7F:
				name = PrinterInfoDefines.cartridgeName.PHOTO;
                // Only photo IDs set yield here; other names keep the yield they already had.
                yield = 0x3;
				break;
			
			case 0xB0:
			case 0xB1:
			case 0xB2:
				name = PrinterInfoDefines.cartridgeName.CYAN;
				break;
													
			case 0xC0:
			case 0xC1:
			case 0xC2:
				name = PrinterInfoDefines.cartridgeName.MAGENTA;
				break;
													
			case 0xD0:
			case 0xD1:
			case 0xD2:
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
