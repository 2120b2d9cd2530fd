// Stand-in for the Bukkit API: floating text, printed whenever it changes; its looks are not rendered.
package org.bukkit.entity;

import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.Location;

public class TextDisplay extends Display {
    private String text;

    public TextDisplay(Location location) {
        super(location);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        if (Objects.equals(text, this.text)) return;
        this.text = text;
        System.out.println("display " + location + ": " + text);
    }

    public void setSeeThrough(boolean seeThrough) {
    }

    public void setDefaultBackground(boolean defaultBackground) {
    }

    public void setBackgroundColor(Color color) {
    }
}
