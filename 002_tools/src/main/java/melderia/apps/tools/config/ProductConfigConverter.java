package melderia.apps.tools.config;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

/**
 *
 *  <pre>
 *  Custom conversion class which reads a product config xml file into a
 *  ProductConfig. Only unmarshalling is supported.
 *  </pre>
 */

public class ProductConfigConverter implements Converter {

    /**
     * Marshalling always throws, so this converter can only read configs.
     */
    private static Logger mLogger = LogFactory.setDefaultAndGet(ProductConfigConverter.class.getSimpleName());

    @Override
    public void marshal(Object object, HierarchicalStreamWriter writer, MarshallingContext context) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {

        ProductConfig productConfig = new ProductConfig();

        // Each branch reads one child element. Element names are compared ignoring case, and
        // unknown elements are skipped by the moveUp at the end.
        while (reader.hasMoreChildren()) {
           reader.moveDown();

            if (reader.getNodeName().equalsIgnoreCase("friendlyname")) {
                productConfig.setFriendlyName(reader.getValue());

            } else if (reader.getNodeName().equalsIgnoreCase("modelname")) {
                productConfig.setModelName(reader.getValue());

            } else if (reader.getNodeName().equalsIgnoreCase("vendorid")) {
                productConfig.setVendorID(reader.getValue());

            } else if (reader.getNodeName().equalsIgnoreCase("productid")) {
                productConfig.setProducTID(reader.getValue());

            } else if (reader.getNodeName().equalsIgnoreCase("productcode")) {
                productConfig.setProductCode(reader.getValue());

            } else if (reader.getNodeName().equalsIgnoreCase("ppd")) {
                productConfig.setPPDPath(reader.getValue());

            } else if (reader.getNodeName().equalsIgnoreCase("alignmentMethod")) {
                // A non-numeric value throws NumberFormatException, which aborts the whole
                // unmarshal; only help files and packages are wrapped in a try block.
                productConfig.setAlignmentMethod(Integer.valueOf(reader.getValue()));

            } else if (reader.getNodeName().equalsIgnoreCase("recoveryMethod")) {
                productConfig.setRecoveryMethod(Integer.valueOf(reader.getValue()));
                
            } else if (reader.getNodeName().equalsIgnoreCase("cancelMethod")) {
                productConfig.setCancelMethod(Integer.valueOf(reader.getValue()));

            }else if(reader.getNodeName().equalsIgnoreCase("isISD")){
                productConfig.setPrinterType(Integer.valueOf(reader.getValue()));
                
            }else if (reader.getNodeName().equalsIgnoreCase("wifisupport")){
                productConfig.setWifiSupport(Integer.valueOf(reader.getValue()));

            } else if (reader.getNodeName().equalsIgnoreCase("apps")) {
                populateApplications(reader, context, productConfig);

            } else if (reader.getNodeName().equalsIgnoreCase("urls")) {
                populateURLs(reader, context, productConfig);

            } else if (reader.getNodeName().equalsIgnoreCase("helpfiles")) {
                // A failure here is logged at info level and the remaining elements are still
                // read. Help files added before the failure are kept.
                try{
                    populateHelpFiles(reader, context, productConfig);
                } catch (Exception ex){
                    mLogger.info(ex.getMessage());
                }
            }
            else if(reader.getNodeName().equalsIgnoreCase("packages")){

                try{
                    populatePackages(reader, context, productConfig);
                } catch (Exception ex){
                    mLogger.info(ex.getMessage());
                }
            }
            // Must run for every child, including unmatched ones, to keep the reader at the right
            // depth.
            reader.moveUp();
        }
 
        return productConfig;
    }

    @Override
    public boolean canConvert(Class theClass) {
        return ProductConfig.class == theClass;
    }

    protected void populateURLs(HierarchicalStreamReader reader, UnmarshallingContext context, ProductConfig productConfig) {

        Collection parameterCollection = new ArrayList();
        while (reader.hasMoreChildren()) {

            reader.moveDown(); // enter URL

            // The name attribute is read once the reader is on the url element, since a reader
            // exposes the attributes of the element it is positioned on.
            String name = reader.getAttribute("name");

            URLProxy urlProxy = new URLProxy();
            urlProxy.setName(name);

            // Expects fixed child order: hostname, suburl, then parameters. A different order
            // assigns values to the wrong fields.
            reader.moveDown(); // enter hostname

            urlProxy.setHostName(reader.getValue());
            reader.moveUp(); // exit hostname

            reader.moveDown(); // enter suburl
            urlProxy.setSubURL(reader.getValue());
            reader.moveUp(); // exit suburl

            reader.moveDown(); // enter paramters
            while (reader.hasMoreChildren()) {

                // Parameters are keyed by type, so a later parameter with the same type replaces
                // an earlier one. The type is read on the parameter element itself.
                reader.moveDown();
                String type = reader.getAttribute("type");
                Parameter param = (Parameter) context.convertAnother(parameterCollection, Parameter.class);
                reader.moveUp();
                param.setType(type);
                urlProxy.addParameter(param.getType(), param);
            }

            reader.moveUp(); // exit paramters
            reader.moveUp(); // exit url

            productConfig.addURL(urlProxy.getName(), urlProxy);
        }
    }

    protected void populateApplications(HierarchicalStreamReader reader,
            UnmarshallingContext context, ProductConfig productConfig) {

        Collection collection = new ArrayList();
        
        while (reader.hasMoreChildren()) {

            // The name is read on the app element itself.
            reader.moveDown();
            String attribute = reader.getAttribute("name");

            Application app = (Application) context.convertAnother(collection, Application.class);
            reader.moveUp();

            app.setName(attribute);
            productConfig.addApplication(app.getName(), app);
        }
    }

    protected void populateHelpFiles(HierarchicalStreamReader reader,
            UnmarshallingContext context, ProductConfig productConfig) throws Exception{


        // Read once from the helpfiles element and shared by every HelpFile built in the loop.
        String helpRootPath = reader.getAttribute("helpRootPath");

        while (reader.hasMoreChildren()) {

            HelpFile helpFile = new HelpFile(helpRootPath);

            reader.moveDown();

            helpFile.setName(reader.getAttribute("name"));
            helpFile.setHelpFile(reader.getValue());

            reader.moveUp();

            productConfig.addHelpFile(helpFile.getName(), helpFile);
        }
    }

    protected void populatePackages(HierarchicalStreamReader reader,
            UnmarshallingContext context, ProductConfig productConfig) throws Exception{

        while(reader.hasMoreChildren()){

           reader.moveDown();

           // A non-integer value throws; unmarshal catches and logs this, which drops the
           // remaining packages. Names other than info and content are ignored, and a missing name
           // attribute throws NullPointerException. Either way the reader moves back up to the
           // packages element first, so the caller's moveUp leaves it at the right depth.
           try {
               String attribute = reader.getAttribute("name");

               int readerValue = Integer.parseInt(reader.getValue());

               if(attribute.equalsIgnoreCase("info")){
                   productConfig.setInfoPackage(readerValue);
               }
               else if(attribute.equalsIgnoreCase("content")){
                   productConfig.setContentPackage(readerValue);
               }
           } finally {
               reader.moveUp();
           }
        }
    }
 }
