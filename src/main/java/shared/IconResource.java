/*
 * Pairs a resource name with its resource type string.
 */
package shared;

public class IconResource {
    public String name;
    public String type;

    public IconResource(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
