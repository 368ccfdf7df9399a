/*
 * A plain mutable holder that the solar computation overwrites field by field. The date is kept as
 * text, and deltaT, parallax, radius and semiDiameter sit beside the angles, so one object carries
 * the whole result.
 */
package app.calendar.listeners;

/**
 * The sun's position that SolarPosition.computeSunPosition last computed, with the date and place
 * it was computed for. Angles are in degrees; ra and the sidereal times and hour angle in hours.
 */
public final class SolarResult {
    public String date;
    public double longitude;
    public double latitude;
    public double apparentLongitude;
    public double ecliptLatitude;
    public double ra;
    public double decl;
    public double alt;
    public double azim;
    public double epsilon;
    public double parallax;
    public double radius;
    public double semiDiameter;
    public double deltaT;
    public double apparentSiderealTime;
    public double greenwichSiderealTime;
    public double localSiderealTime;
    public double hourAngle;
    public double nutationLongitude;
}
