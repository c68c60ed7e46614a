/*
 * Reads dialogs.xml from the test resources through XStream and DialogFactoryConverter, then
 * checks the error and print progress dialogs returned by id. The first test runs under a French
 * default locale, which is restored afterwards, and expects the details path to use the fr help
 * folder. The second test uses a DOM driver to show that each dialog's attributes are read from
 * its own element.
 */
package melderia.apps.tools.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class DialogFactoryTest {

    @Test
    public void readsErrorAndPrintProgressDialogs() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            DialogFactory factory = read(new XStream());

            ErrorDialogConfig error = factory.getErrorDialog(0x1AL);
            assertEquals("Printer error", error.getTitle());
            assertEquals("The paper is jammed.", error.getErrorMessage());
            assertEquals("Open the cover and pull out the paper.", error.getActionResolution());
            assertEquals("stubs/driver/docs/help/umf/fr/paper_jam.html", error.getDetails());
            ErrorDialogConfig busy = factory.getErrorDialog(0x1BL);
            assertEquals("The printer is busy.", busy.getErrorMessage());
            assertNull(busy.getDetails());
            // In this data, id 2 belongs to a print progress dialog, so asking for it as an error
            // dialog gives null.
            assertNull(factory.getErrorDialog(0x2L));

            PrintProgressConfig progress = factory.getPrintProgressDialog(2L);
            assertEquals("w250", progress.getQueueName());
            assertEquals("report.pdf", progress.getJobName());
            assertEquals(7, progress.getJobId());
            assertEquals(3, progress.getPageCount());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void readsEachIdFromItsOwnDialogElement() {
        // A DOM reader shows only the attributes of the element it stands on.
        DialogFactory factory = read(new XStream(new DomDriver()));
        assertEquals("Printer busy", factory.getErrorDialog(0x1BL).getTitle());
        assertEquals("w250", factory.getPrintProgressDialog(2L).getQueueName());
    }

    private DialogFactory read(XStream xstream) {
        // XStream's security framework refuses types that are not allowed, so the project's
        // packages are allowed by wildcard.
        xstream.allowTypesByWildcard(new String[] {"melderia.apps.**"});
        // Maps the root element dialogs to DialogFactory, whose content the registered converter
        // reads.
        xstream.alias("dialogs", DialogFactory.class);
        xstream.registerConverter(new DialogFactoryConverter());
        return (DialogFactory) xstream.fromXML(getClass().getResourceAsStream("dialogs.xml"));
    }
}
