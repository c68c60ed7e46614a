/*
 * Creates cartridges whose part number is computed from the name and yield that initialize set,
 * not taken from the caller. The constructor must call initialize before setPartNumber, because
 * the lookup reads getName and getYield.
 */
package melderia.apps.core.device.cartridge;

import melderia.apps.core.device.util.PrinterInfoDefines;

/**
 * Cartridge definitions for the Rushmore Printer
 */
public class Rushmore  extends Cartridge 
{
	
	// ---------------------------------------------------------------------
	// 						Constructors 
	// ---------------------------------------------------------------------
	/**
	 * Main constructor used to initialize all cartridge class        
	 * @param cartridgeIDValue
	 * @param authenticityValue
	 * @param inkLevelValue
	 * @param cartPYGvalue
	 * @param alignmentValue
	 */
    public Rushmore(int cartridgeIDValue, byte authenticityValue, byte inkLevelValue,
            byte cartPYGvalue, byte alignmentValue) 
    {
        super();
        initialize(cartridgeIDValue, authenticityValue, inkLevelValue,
                cartPYGvalue, alignmentValue);
        
        // The argument is ignored; passing 0 only starts the lookup against the name and yield
        // just set by initialize.
        setPartNumber((byte)0);
    }
    
   
	// ---------------------------------------------------------------------
	// 						Setter / Getter Methods
	// ---------------------------------------------------------------------
	/**
	 * The part number is derived from the cartridge name and yield;
	 * the given value is ignored.
	 */
	public void setPartNumber(byte partNumberValue)
	{
		byte myPartNumber;
	    // Photo maps to 31 whatever the yield; black and color choose by yield, e.g. black with
	    // CART_YIELD_LOW gives 23. Any other name, or a yield outside the three constants, gives
	    // 0. The number is not recomputed when setYield or setName is called later, so
	    // setPartNumber must run again after changing them.
	    switch( getName() )
        {
            case PHOTO:
            	myPartNumber = 31;
            	break;
            	
            case BLACK:
            {
            	switch ( getYield()) 
	            {
	            	case PrinterInfoDefines.CART_YIELD_STANDARD:
	            		myPartNumber = 34;
	            		break;
	            	
	            	case PrinterInfoDefines.CART_YIELD_LOW:
	            		myPartNumber = 23;
	            		break;
	            	
	            	case PrinterInfoDefines.CART_YIELD_HIGH:
	            		myPartNumber = 28;
	            		break;
	            		
	            	default:
	            		myPartNumber = 0;
            }
            		// This break follows the closing brace of the inner switch and ends the outer
            		// BLACK case; without it, black would fall into the COLOR block and be
            		// overwritten.
            		break;
            }
            	
            case COLOR:
            {
            	switch ( getYield()) 
	            {
	            	case PrinterInfoDefines.CART_YIELD_STANDARD:
	            		myPartNumber = 35;
	            		break;
	            	
	            	case PrinterInfoDefines.CART_YIELD_LOW:
	            		myPartNumber = 24;
	            		break;
	            	
	            	case PrinterInfoDefines.CART_YIELD_HIGH:
	            		myPartNumber = 29;
	            		break;
	            		
	            	default:
	            		myPartNumber = 0;
	            }
            	break;
            }
				
            default:
            	myPartNumber = 0;
        }
           
        this.partNumber = myPartNumber;
	}

}
