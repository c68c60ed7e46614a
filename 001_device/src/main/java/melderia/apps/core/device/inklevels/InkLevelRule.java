/*
 * Pairs a list of cartridge types with an ordered list of ink level settings. applyRule first
 * checks that the cartridge type is in the type list and only then scans the settings. It returns
 * the first setting whose range holds the value. Instances are filled through addSetting and
 * appliesTo, or through the XStream mapping in InkLevelRuleSet.
 */
package melderia.apps.core.device.inklevels;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

public class InkLevelRule 
{

    private static Logger logger = LogFactory.getDefault();
    
    private String name;
    private List<InkLevelSetting> settings;
    private List<InkTankType> applyTo;
    
    public InkLevelRule()
    {
        settings = new ArrayList<InkLevelSetting>();
        applyTo = new ArrayList<InkTankType>();
    }
    
    public InkLevelRule(String name)
    {
    	this.name = name ;
        settings = new ArrayList<InkLevelSetting>();
        applyTo = new ArrayList<InkTankType>();
    }
    
   
    public String getName()
    {
    	return this.name ;
    }
    
    public void addSetting(InkLevelSetting setting)
    {
        settings.add(setting);
    }
    
    /**
     * Duplicate types are kept; they only lengthen the match loop.
     */
    public void appliesTo(int cartType)
    {
        applyTo.add(new InkTankType(cartType));
    }
    
    /**
     * Returns null when the type is not listed or when no setting's range contains the value; if
     * ranges overlap, the setting added first wins.
     */
    public InkLevelSetting applyRule(int cartType, int value)
    {
        InkLevelSetting ret = null;
        if (doesCartTypeApplies(cartType))
        {
            for (InkLevelSetting setting : settings)
            {
                if (setting.appliesToValue(value))
                {
                    ret = setting;
                    break;
                }
            }
        }
        return ret;
    }
    
    private boolean doesCartTypeApplies(int cartType)
    {
        boolean ret = false;
        for (InkTankType tankType: applyTo)
        {
        	// Logs one warning for each listed type compared, up to the first match.
        	logger.warning("rule type: " + tankType.getType() + " cart type: " + cartType ) ;
            if (tankType.getType() == cartType)
            {
                ret = true;
                break;
            }
        }
        return ret;
    }
    
    
}
