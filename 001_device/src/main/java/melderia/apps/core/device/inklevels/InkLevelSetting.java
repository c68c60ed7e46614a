/*
 * Holds one ink level band: a value range plus the IDs of the message and bitmap used for it.
 * There are no setters, so fields come from the id constructor or from XStream.
 */
package melderia.apps.core.device.inklevels;

import melderia.apps.tools.util.ValueRange;

public class InkLevelSetting 
{
    
    private String id;
    private ValueRange range;
    private String msgId;
    
    private String bitmapIndex ;
    
    public InkLevelSetting()
    {
    	
    }
    
    public InkLevelSetting( String id)
    {
       this.id = id ;
    }
    
   

    public String getId() 
    {
        return id;
    }
    
   
    

	public String getBitmapIndex() {
		return bitmapIndex;
	}

	public String getMsgId() 
    {
        return msgId;
    }
    
    public ValueRange getRange()
    {
        return range;
    }
    
    /**
     * Returns false when no range is set; otherwise the result comes from
     * ValueRange.isValueInRange.
     */
    public boolean appliesToValue(int value)
    {
        boolean ret = false;
        if (range != null)
        {
           ret = range.isValueInRange(value);
        }
        return ret;
    }
    
}
