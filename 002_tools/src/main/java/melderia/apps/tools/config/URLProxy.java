/*
 * Describes one URL as a host, an optional sub path and query parameters keyed by lowercased type,
 * and builds the full string on demand in resolveURL, which getURLString and toString both call.
 * The fields start as empty strings so resolveURL can run before any setter is called.
 */
package melderia.apps.tools.config;

import java.util.Collection;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLProxy {

    private String name;
    private String hostname;
    private String subURL;
    private HashMap<String,Parameter> parameters = new HashMap<String,Parameter>();

    public URLProxy(){

        name = "";
        hostname = "";
        subURL = "";
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setHostName(String hostname){
        this.hostname = hostname;
    }

    public String getHostName(){
        return this.hostname;
    }

    public void setSubURL(String subURL){
        this.subURL = subURL;
    }

    public String getSubURL(){
        return this.subURL;
    }

    public String getURLString(){
        return resolveURL();
    }

    /**
     * Example: hostname "h" and subURL "a" give "h/a/"; hostname "h/" and subURL "a/b.html" give
     * "h/a/b.html", with no added slash on either side.
     */
    private String resolveURL(){

        StringBuffer resolvedURL = new StringBuffer();

        resolvedURL.append(hostname);

        // An empty subURL leaves the hostname as is, with no slash added.
        if(!subURL.isEmpty()){

            if(!hostname.endsWith("/")){
                resolvedURL.append("/");
            }

            // a sub URL ending in a file name gets no trailing slash
            Pattern p = Pattern.compile("\\w*\\.[\\w*]+$");
            // The pattern matches when the sub path ends in a dot followed by at least one word
            // character or asterisk, so "v1.2" counts as a file name just as "index.html" does.
            Matcher match = p.matcher(subURL);

            resolvedURL.append(subURL);

            if(!match.find()){
                resolvedURL.append("/");
            }
        }
            
        // Each parameter adds queryString=value& without encoding, in HashMap order, so the order
        // of the query is not fixed. The last & is then removed.
        if(hasParameters()){

            resolvedURL.append('?');
            for(Parameter parameter : this.parameters.values()){

               resolvedURL.append(parameter.getQueryString());
               resolvedURL.append("=");
               resolvedURL.append(parameter.getValue());
               resolvedURL.append("&");
            }

            if(resolvedURL.toString().endsWith("&")){
                resolvedURL.deleteCharAt(resolvedURL.length() - 1);
            }
        }
        
        return resolvedURL.toString();
    }

    public Collection<Parameter> getParameters(){
        return parameters.values();
    }

    /**
     * The type is lowercased, and a later parameter with the same type replaces the earlier one.
     */
    public void addParameter(String type, Parameter parameter){
        parameters.put(type.toLowerCase(), parameter);
    }

    public boolean hasParameters(){
        return parameters.size() >0;
    }

    @Override
    public String toString(){
        return resolveURL();
    }
}
