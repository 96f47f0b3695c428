package app.compass;

/**
 * The named compass points, in ascending order of their angle in degrees, for
 * CompassHeadingUpdater's nearest-point search. North appears at both 0 and 360 so that headings
 * close to either end get "N".
 */
public class CompassDirections {
    public static final int[] directionAngles = {0, 45, 90, 135, 180, 225, 270, 315, 360};
    public static final String[] directionNames = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "N"};
}
