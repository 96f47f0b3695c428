package app.location;

import com.mirivex.koasdappincs.Apoloapps_Traffic.OneHowToGetCall_Traffic_Finder;

/**
 * Keeps the finder it was built with; the field is final, so it never changes.
 */
public class TrafficFinderHolder implements e.g.b.b.j.b.d {
    public final OneHowToGetCall_Traffic_Finder finder;

    public TrafficFinderHolder(OneHowToGetCall_Traffic_Finder finder) {
        this.finder = finder;
    }
}
