package melderia.apps.tools.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

import com.thoughtworks.xstream.XStream;

public class DialogFactoryTest {

    @Test
    public void readsErrorAndPrintProgressDialogs() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            XStream xstream = new XStream();
            xstream.allowTypesByWildcard(new String[] {"melderia.apps.**"});
            xstream.alias("dialogs", DialogFactory.class);
            xstream.registerConverter(new DialogFactoryConverter());
            DialogFactory factory = (DialogFactory) xstream.fromXML(getClass().getResourceAsStream("dialogs.xml"));

            ErrorDialogConfig error = factory.getErrorDialog(0x1AL);
            assertEquals("Printer error", error.getTitle());
            assertEquals("The paper is jammed.", error.getErrorMessage());
            assertEquals("Open the cover and pull out the paper.", error.getActionResolution());
            assertEquals("stubs/driver/docs/help/umf/fr/paper_jam.html", error.getDetails());
            ErrorDialogConfig busy = factory.getErrorDialog(0x1BL);
            assertEquals("The printer is busy.", busy.getErrorMessage());
            assertNull(busy.getDetails());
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
}
