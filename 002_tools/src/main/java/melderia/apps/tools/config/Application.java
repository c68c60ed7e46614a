/*
 * Holds one application's name and path; both start as empty strings, not null, and toString shows
 * them as [name=path].
 */
package melderia.apps.tools.config;

/**
 * Application: one entry of a product's application list.
 */
public class Application {
    private String name="";
    private String path="";

    public void setName(String name) {
        this.name=name;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String toString() {
        return "[" + name + "=" + path + "]";
    }
}
