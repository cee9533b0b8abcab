package app.lie.scanner;

/**
 * Holds one tune. All fields are public and mutable, so the getters are not the only way in, and
 * id has no getter.
 */
public class TuneInfo {

    public int id;
    public String title;
    public int duration;
    public int color;
    public int index;

    public TuneInfo(int id, String title, int duration, int color, int index) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.color = color;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
