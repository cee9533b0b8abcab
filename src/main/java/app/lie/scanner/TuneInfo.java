/*
 * Plain data holder for one tune entry: an id, a title and int values for icon, sound and color,
 * all public and mutable, with getters for all but id.
 */
package app.lie.scanner;

public class TuneInfo {

    public int id;
    public String title;
    public int icon;
    public int sound;
    public int color;

    public TuneInfo(int id, String title, int icon, int sound, int color) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.sound = sound;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getSound() {
        return sound;
    }
}
