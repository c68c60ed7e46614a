package melderia.apps.ui.framework;

import java.net.URL;
import javax.swing.ImageIcon;
import melderia.apps.core.device.cartridge.Cartridge;
import melderia.apps.core.device.inklevels.InkLevelRuleSet;
import melderia.apps.core.device.inklevels.InkLevelSetting;
import melderia.apps.core.device.util.PrinterInfoDefines;

/**
 * Picks the ink icon of a cartridge: its colour, and the bitmap index of the ink level rule that
 * applies to its cartridge family (the high nibble of its id) and ink level.
 */
public class CartridgeIconFactory
{
    /**
     * Returns null when no rule applies or the cartridge has no name.
     */
    public static ImageIcon getCartIcon(Cartridge cart)
    {
        // CART_MASK_ANY is cut to its low eight bits before masking the id, so higher id bits
        // never reach the rules.
        InkLevelSetting setting = InkLevelRuleSet.getRules().apply(cart.getCartridgeID() & (PrinterInfoDefines.CART_MASK_ANY & 0xFF), cart.getInkLevel());
        if (setting == null)
        {
            return null;
        }
        URL url = CartridgeIconFactory.class.getResource("/melderia/apps/ui/framework/images/ink-"
                + cart.getName().toString().toLowerCase() + "-" + setting.getBitmapIndex() + ".png");
        // A missing image file gives null rather than an icon without an image.
        return url == null ? null : new ImageIcon(url);
    }
}
