package melderia.apps.core.device.inklevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class InkLevelRuleSetTest {

    @Test
    public void shippedRulesGiveTheSettingOfTheInkLevel() {
        // Every expected setting below comes from the rule set that getRules gives.
        InkLevelRuleSet rules = InkLevelRuleSet.getRules();
        // black cartridge: low up to 25 percent
        assertEquals("empty", rules.apply(0x30, 0).getId());
        // Twenty percent falls inside black's low range, so the setting is low.
        assertEquals("low", rules.apply(0x30, 20).getId());
        assertEquals("ok", rules.apply(0x30, 100).getId());
        // cyan tank: low up to 15 percent
        assertEquals("empty", rules.apply(0xB0, 0).getId());
        // A setting carries a message id and a bitmap index as well as its id.
        assertEquals("INK_LOW", rules.apply(0xB0, 10).getMsgId());
        assertEquals("2", rules.apply(0xB0, 20).getBitmapIndex());
        // no rule for a missing cartridge
        assertNull(rules.apply(0x20, 50));
    }
}
