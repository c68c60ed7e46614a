package melderia.apps.tools.config;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * DialogFactoryConverter
 */
public class DialogFactoryConverter implements Converter {

    @Override
    public void marshal(Object o, HierarchicalStreamWriter writer, MarshallingContext mc) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        // Stays null when reader or context is null.
        DialogFactory dialogFactory = null;
        
        if (reader!=null && context!=null) {
            dialogFactory = new DialogFactory();
            // Child nodes other than errorDialogs and printProgressDialogs are stepped into and
            // out of without being read.
            while (reader.hasMoreChildren()) {
                reader.moveDown();
                
                if (reader.getNodeName().equalsIgnoreCase("errorDialogs")) {
                    populateErrorDialogs(reader, context, dialogFactory);
                } else if  (reader.getNodeName().equalsIgnoreCase("printProgressDialogs")) {
                        populatePrintProgressDialogs(reader, context, dialogFactory);
                }
                
                reader.moveUp();
            }
        }
        
        return dialogFactory;
    }

    @Override
    public boolean canConvert(Class type) {
        return DialogFactory.class == type;
    }

    /**
     * Populate the errorDialog items in the DialogFactory instance, factory, with the 
     * errorDialogs read from the configuration.
     * 
     * @param reader
     * @param context
     * @param factory 
     */
    protected void populateErrorDialogs(HierarchicalStreamReader reader, UnmarshallingContext context, DialogFactory factory) {
        
        if (reader!=null && context!=null && factory !=null) {
            String idAttribute = null;
            ErrorDialogConfig item = null;
            Collection collection = new ArrayList();
            // The bundle is loaded once per errorDialogs node; getString throws
            // MissingResourceException for an unknown key.
            ResourceBundle umf_strings = ResourceBundle.getBundle("melderia/apps/umframework/localize/umf_strings");
            String message="", resolution="", helpFile="";
            
            while (reader.hasMoreChildren()) {
                // The Id attribute belongs to the dialog element, so it is read after moving down
                // into it. Convert to base 16 using Long.parseLong
                reader.moveDown();
                idAttribute = reader.getAttribute("Id");
                item = (ErrorDialogConfig)context.convertAnother(collection, ErrorDialogConfig.class);
                reader.moveUp();

                // Takes the text after the first "x" as hex, e.g. "0x1A" gives 26; an Id with no
                // "x" throws ArrayIndexOutOfBoundsException.
                item.setDialogId(Long.parseLong(idAttribute.split("x")[1], 16));
                
                message=item.getErrorMessage();
                resolution=item.getActionResolution();
                helpFile=item.getDetails();

                // Process only if Message is a valid ResorceBundle Key
                if ((message!=null) && !message.equals("")){
                    message=umf_strings.getString(message);
                }

                // Process only if resolution is a valid ResorceBundle Key
                if ((resolution!=null) && !resolution.equals("")) {                    
                    resolution=umf_strings.getString(resolution);
                }

                // Select the associated HelpFile
                if ((helpFile!=null) && !helpFile.equals("")) {
                    LanguageInterpreter interpreter = new LanguageInterpreter();
                    Byte id = (Byte)interpreter.interpret();
                    StringBuffer buffer = new StringBuffer();

                    // Comparing Byte objects with == works here only because both sides come from
                    // the same cached boxed constant.
                    if (id == LanguageInterpreter.ENGLISH) {
                        buffer.append("en");
                    } else {
                        // Languages other than English use the JVM default language code as the
                        // help subdirectory name.
                        buffer.append(Locale.getDefault().getLanguage());
                    }
                    
                    // Example: with root "/opt/drv/" and French, "e.htm" becomes
                    // "/opt/drv/docs/help/umf/fr/e.htm".
                    helpFile=ReleaseConfig.getDriverRootPath()+"docs/help/umf/"+buffer.toString()+"/"+helpFile;                    
                }

                item.setErrorMessage(message);
                item.setActionResolution(resolution);
                item.setDetails(helpFile);

                factory.addErrorDialog(item);
            }
        }
    }
    
    /**
     * Populate the printProgressDialog items in the DialogFactory instance, factory, with the
     * printProgressDialogs read from the configuration.
     * 
     * @param reader
     * @param context
     * @param factory 
     */
    protected void populatePrintProgressDialogs(HierarchicalStreamReader reader, UnmarshallingContext context, DialogFactory factory) {
        
        if (reader!=null && context!=null && factory!=null) {
            String idAttribute = null;
            PrintProgressConfig item = null;
            Collection collection = new ArrayList();
            
            while (reader.hasMoreChildren()) {
                
                // Read from the dialog element, as for the error dialogs. Convert to base 16 using
                // Long.parseLong
                reader.moveDown();
                idAttribute = reader.getAttribute("Id");
                item = (PrintProgressConfig)context.convertAnother(collection, PrintProgressConfig.class);
                reader.moveUp();
                
                item.setDialogId(Long.parseLong(idAttribute.split("x")[1], 16));
                factory.addPrintProgressDialog(item);
            }
        }
    }
}
