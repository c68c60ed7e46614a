package melderia.apps.tools.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

/**
 * Job 22: the shipped release config and its product configs.
 */
public class ReleaseConfigTest
{
    @Test
    public void findsProductsByFriendlyNameIgnoringCase()
    {
        ProductConfig w250 = ReleaseConfig.getProductConfig("melderia w250");
        assertNotNull(w250);
        assertEquals("Melderia W250", w250.getFriendlyName());
        assertEquals(1, w250.getWifiSupport());
        assertNull(ReleaseConfig.getProductConfig("Melderia X999"));

        List<ProductConfig> products = ReleaseConfig.getProducts();
        assertEquals(2, products.size());
        for (ProductConfig product : products)
        {
            assertFalse(product.getFriendlyName().equals("Default"));
        }
        assertNotNull(ReleaseConfig.getProductConfig("Default"));
    }

    @Test
    public void productUrlParameterResolvesThroughItsInterpreter()
    {
        // The os parameter's value is empty in the XML: OSInterpreter, called through
        // InterpreterProxy, fills it in.
        ProductConfig p150 = ReleaseConfig.getProductConfig("Melderia P150");
        assertEquals("http://www.melderia.example/supplies/p150.html?os=7", p150.getSuppliesURL());
    }
}
