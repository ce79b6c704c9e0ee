/*
 * Holds what a notification shows: its title, text and icon, whether it is ongoing, and a color
 * boxed as Integer so that it can be left null.
 */
package geolocator;

import shared.IconResource;

public class NotificationOptions {
    public String title;
    public String text;
    public IconResource icon;
    public boolean ongoing;
    public Integer color;

    public NotificationOptions(String title, String text, IconResource icon, boolean ongoing, Integer color) {
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.ongoing = ongoing;
        this.color = color;
    }
}
