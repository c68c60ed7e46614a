/*
 * Checks the shipped release configuration. Products are found by friendly name regardless of
 * case, and the Default entry can be found by name but is left out of the product list. A supplies
 * URL is built from host, sub-URL and query parameters, and the os parameter's empty value is
 * filled in by its interpreter. The last test parses inline XML through ProductConfigConverter
 * with a DOM driver, to check that each url and app element keeps its own name attribute.
 */
package melderia.apps.tools.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Locale;

import org.junit.Test;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * The shipped release config and its product configs.
 */
public class ReleaseConfigTest
{
    @Test
    public void findsProductsByFriendlyNameIgnoringCase()
    {
        // The lower-case name still finds the product, since lookup ignores case.
        ProductConfig w250 = ReleaseConfig.getProductConfig("melderia w250");
        assertNotNull(w250);
        assertEquals("Melderia W250", w250.getFriendlyName());
        assertEquals(1, w250.getWifiSupport());
        assertNull(ReleaseConfig.getProductConfig("Melderia X999"));

        List<ProductConfig> products = ReleaseConfig.getProducts();
        // Two real products are counted; the loop below checks that Default is not one of them.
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
        // CountryInterpreter maps the Canadian French locale to its FRENCH_CANADIAN constant.
        assertEquals(CountryInterpreter.FRENCH_CANADIAN, new CountryInterpreter(Locale.CANADA_FRENCH).interpret());
    }

    @Test
    public void eachUrlParameterAndAppKeepsItsOwnName()
    {
        // A DOM reader shows only the attributes of the element it stands on.
        XStream xstream = new XStream(new DomDriver());
        xstream.allowTypesByWildcard(new String[] {"melderia.apps.**"});
        xstream.alias("config", ProductConfig.class);
        xstream.registerConverter(new ProductConfigConverter());
        // Two url elements and two app elements carry different names; if names leaked between
        // elements, the parameter count or the toolbox path would come from the wrong element.
        ProductConfig config = (ProductConfig) xstream.fromXML("<config><friendlyname>T</friendlyname><urls>"
                + "<url name='homepage'><hostname>http://h/</hostname><suburl>t.html</suburl><parameters>"
                + "<parameter type='os'><queryString>os</queryString><value>7</value></parameter>"
                + "<parameter type='country'><queryString>c</queryString><value>us</value></parameter></parameters></url>"
                + "<url name='supplies'><hostname>http://h/</hostname><suburl>s.html</suburl><parameters/></url></urls>"
                + "<apps><app name='printertoolbox'><path>/opt/ptb</path></app><app name='other'><path>/opt/o</path></app></apps>"
                + "</config>");
        assertEquals(2, config.getURLList().get("homepage").getParameters().size());
        // The supplies URL is the hostname followed by the suburl; it has no parameters, so
        // nothing is appended.
        assertEquals("http://h/s.html", config.getSuppliesURL());
        // Only the app named printertoolbox gives this path, not the app that follows it.
        assertEquals("/opt/ptb", config.getPrinterToolBoxApplicationPath());
    }
}
