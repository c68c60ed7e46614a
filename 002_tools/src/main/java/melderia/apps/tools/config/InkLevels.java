package melderia.apps.tools.config;

/**
 * Current state of the specified cartridge for the specified printhead type.
 * 
 * inkPercent = 96 means 96% full, 4% empty.
 *
 */
public class InkLevels {
	public int cartTypeId;
	public int cartUID;
	/**
	 * Percentage remaining, 0 to 100.
	 */
	public int inkPercent;
}
