/*
 * Creates cartridges that run the shared initialize and then keep whatever part number the caller
 * passes.
 */
package melderia.apps.core.device.cartridge;

/**
 * Cartridge definitions for the Yosemite Printer
 */
public class Yosemite  extends Cartridge 
{
	
	// ---------------------------------------------------------------------
	// 						Constructors 
	// ---------------------------------------------------------------------
	public Yosemite(int cartridgeIDValue, byte authenticityValue, byte inkLevelValue,
					byte cartPYGvalue, byte alignmentValue, byte partNumberValue) 
	{
        super();
        initialize(cartridgeIDValue, authenticityValue, inkLevelValue,
                cartPYGvalue, alignmentValue);
        
        setPartNumber(partNumberValue);
    }
    
   
	// ---------------------------------------------------------------------
	// 						Setter / Getter Methods
	// ---------------------------------------------------------------------
	public void setPartNumber(byte partNumberValue)
	{
	    // Stored unchanged, unlike Rushmore, so a later setYield or setName never alters it.
	    this.partNumber = partNumberValue;
	}

}
