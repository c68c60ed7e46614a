/*
 * Loads the ink level rules once from an XML resource and picks a setting for a cartridge type and
 * an ink value. getRules creates the single instance on first use. apply walks the rules in file
 * order and returns the first non-null result of InkLevelRule.applyRule.
 */
package melderia.apps.core.device.inklevels;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.util.ResourceLoader;
import melderia.apps.tools.util.ValueRange;

public class InkLevelRuleSet 
{
	
	
	private static Logger logger = LogFactory.getDefault();
	
	private static XStream xstream = null ;
	
	private static InkLevelRuleSet instance = null ;
	
	private List<InkLevelRule> ruleSet = null ;
	
	
	/**
	 * Maps the XML element names setting, range, tank and rule to their classes. ValueRange
	 * bounds, tank type and rule name are read from attributes, and allowTypesByWildcard lets
	 * XStream build any class under melderia.apps.
	 */
	static
	{
		xstream = new XStream() ;
		xstream.allowTypesByWildcard(new String[] {"melderia.apps.**"});
		xstream.alias("setting", InkLevelSetting.class);
		xstream.alias("range", ValueRange.class);
		xstream.useAttributeFor(ValueRange.class, "lower");
	    xstream.useAttributeFor(ValueRange.class, "upper");
	    xstream.alias("tank", InkTankType.class) ;
	    xstream.useAttributeFor(InkTankType.class, "type") ;
	    xstream.alias("rule", InkLevelRule.class) ;
	    xstream.useAttributeFor(InkLevelRule.class, "name") ;
	}

	@SuppressWarnings("unchecked")
    protected InkLevelRuleSet()
	{
		try (InputStream in = ResourceLoader.getResourceAsStream("/melderia/apps/config/inklevelrules.xml")) {
			// The root element is expected to deserialize into a list of rules; the cast is
			// unchecked.
			ruleSet = (List<InkLevelRule>) xstream.fromXML(in);
		} catch (IOException ex) {
			// On an IOException only the message is logged, and ruleSet keeps its null value.
			logger.warning(ex.getMessage());
		}
	}
	
	public static InkLevelRuleSet getRules()
	{
		if(instance == null)
        {
           instance = new InkLevelRuleSet() ;

        }
        return instance ;
	}
	
	
	public InkLevelSetting apply(int cartType, int value)
	{
		InkLevelSetting ret = null ;
         
		// Rule order decides ties: once an earlier rule returns a setting, no later rule is
		// consulted.
		for(InkLevelRule rule : this.ruleSet)
		{
			logger.warning("applying rule: " + rule.getName());
			ret = rule.applyRule(cartType, value) ;
			if(ret != null)
			{
				logger.warning("found setting " + ret.getId() + " msgId: " + ret.getMsgId());
				break ;
			}
		}
		
		return ret ;
	}
}
