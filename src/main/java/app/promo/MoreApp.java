/*
 * One listed app's name, icon path and package, Serializable so it can go into Bundles.
 */
package app.promo;

import java.io.Serializable;

public class MoreApp implements Serializable {
    public String name;
    public String imageUrl;
    public String packageName;
}
