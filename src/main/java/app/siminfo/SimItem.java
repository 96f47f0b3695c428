/*
 * Data for one SIM entry; the list adapter shows its name and image.
 */
package app.siminfo;

public class SimItem {
    public int imageResId;
    public SimItem next;
    public String[] numbers;
    public String name;
}
