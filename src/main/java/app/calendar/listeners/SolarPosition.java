/*
 * Computes the sun's apparent position for a Gregorian date, clock time and observer location. It
 * uses truncated VSOP87 series for the earth, a 63-row nutation table, a piecewise Delta T
 * polynomial and the usual sidereal-time and horizon formulas. computeSunPosition loads the term
 * tables on first use through initPlanetaryTerms and initNutationTerms, then writes every output
 * into the one static result object, which callers read afterwards. It skips all work when the
 * formatted date and the location equal those of the previous call. getAzimuth and
 * getEclipticLongitude parse a date string through PersianCalendar, run the computation for a
 * fixed location and return one field.
 */
package app.calendar.listeners;

import util.DateTextUtils;

public abstract class SolarPosition {

    /**
     * Single shared output object. computeSunPosition overwrites its fields in place and also
     * reads date, latitude and longitude back as its cache key, so a caller must copy any value it
     * needs before the next call with other inputs.
     */
    public static final SolarResult result;
    /**
     * 64 rows so that rows 1 to 63 match the case numbers in initNutationTerms; row 0 is created
     * by the static block but no loop reads it.
     */
    public static final NutationTerm[] nutationTerms;
    /**
     * Every series array is indexed from 1, with row 0 never read. termsL0 has 99 slots but
     * initPlanetaryTerms fills only rows 1 to 64. Rows 65 to 98 keep amplitude 0, so the loop up
     * to 98 adds cos(...) times 0 for them, which changes nothing.
     */
    public static final PeriodicTerm[] termsL0;
    public static final PeriodicTerm[] termsL1;
    public static final PeriodicTerm[] termsL2;
    public static final PeriodicTerm[] termsL3;
    public static final PeriodicTerm[] termsL4;
    public static final PeriodicTerm[] termsL5;
    public static final PeriodicTerm[] termsR0;
    public static final PeriodicTerm[] termsR1;
    public static final PeriodicTerm[] termsR2;
    public static final PeriodicTerm[] termsR3;
    public static final PeriodicTerm[] termsR4;
    public static final PeriodicTerm[] termsB0;
    public static final PeriodicTerm[] termsB1;

    public static String formatJulianDay(double days) {
        return PersianCalendar.reorderDate(PersianCalendar.formatJulianDay(days,
                false));
    }

    /**
     * Returns the smaller of the two differences folded by 360 with CalendarState.mod, one in each
     * direction, so 359.9 and 0.1 are 0.2 apart.
     */
    public static double angularDifference(double angle1, double angle2) {
        double anglePrimary = CalendarState.mod(angle2 - angle1, 360.0, false);
        double angleSecondary = CalendarState.mod(angle1 - angle2, 360.0, false);
        return anglePrimary < angleSecondary ? anglePrimary : angleSecondary;
    }

    /**
     * Latitude and longitude are in degrees. Longitude is added as longitude / 15 hours to
     * Greenwich sidereal time, so east is positive. month must be 1 to 12 to pick the right entry
     * of the cumulative table. Nothing is returned; all outputs land in result.
     */
    public static void computeSunPosition(final int year, final int month,
                                          final int day, final double hour, final int minute,
                                          final double second, final double latitude,
                                          final double longitude) {
        // Cache test: the key is the date text with seconds rounded by Math.rint, so calls whose
        // seconds round to the same whole number reuse the stored values (11.6 s and 12.4 s both
        // become 12). The location must match exactly under ==.
        if (result.date.equals(PersianCalendar.formatDate(year, month, day,
                hour, minute, Math.rint(second), 64)) &&
                result.longitude == longitude && result.latitude == latitude) {
            return;
        }
        // Both loaders return after one field test once filled, so calling them on every cache
        // miss is cheap. They must run before any sum below reads the tables, or every term would
        // still be zero.
        initPlanetaryTerms();
        initNutationTerms();
        PersianCalendar.setFields(year, month, day, hour, minute, second);

        int monthIndex = month - 1;
        // The leap indicator is used as a day count, added after February and to the year length
        // below.
        int leapDay = PersianCalendar.isGregorianLeapYear(year);
        // cumulative number of days before each month
        final short[] daysBeforeMonth = new short[] {0, 31, 59, 90, 120, 151, 181, 212,
                243, 273, 304, 334, 365, 396};

        // Day of year counted from zero: days before the month, plus the leap day only from March
        // on (monthIndex > 1), plus day - 1. Example: 1 March of a leap year gives 59 + 1 + 0 =
        // 60. The time of day enters through toDayFraction scaled to hours.
        final double dayOfYear = PersianCalendar.dateTimeToJd(daysBeforeMonth[monthIndex] +
                (monthIndex > 1 ? leapDay : 0) + (day - 1),
                PersianCalendar.toDayFraction(hour, second, minute) * 24.0);
        // Fractional year used by the Delta T fits: the day count divided by 365 or 366, added to
        // the integer year.
        final double decimalYear = dayOfYear / (leapDay + 365) + year;

        // Delta T (terrestrial time minus universal time) in seconds, fitted per year range
        final double deltaT;
        final double dy;
        // The branches test the integer year, while each polynomial runs on decimalYear shifted to
        // its own reference epoch. The first branch and the final else share the long-term
        // parabola in centuries from 1820, but the else branch feeds it the integer year instead
        // of decimalYear.
        if (year < -500) {
            dy = (decimalYear - 1820) / 100;
            deltaT = DateTextUtils.addPowerTerm(dy, 2.0, 32, -20);
        } else if (-500 <= year && year < 500) {
            // For -500 to 499 the variable is centuries from year 0; the nested calls build a
            // sixth-degree polynomial in dy.
            dy = decimalYear / 100;

            deltaT = DateTextUtils.addPowerTerm(dy, 6.0, 0.0090316521,
                    DateTextUtils.addPowerTerm(dy, 5.0, 0.022174192,
                    DateTextUtils.addPowerTerm(dy, 2.0, 33.78311, 10583.6 - 1014.41 * dy)
                    - CalendarState.pow(dy, 3.0) * 5.952053
                    - CalendarState.pow(dy, 4.0) * 0.1798452));
        } else if (500 <= year && year < 1600) {
            // For 500 to 1599 the variable is centuries from 1000, so it stays between -5 and
            // about 6.
            dy = (decimalYear - 1000) / 100;

            deltaT = DateTextUtils.addPowerTerm(dy, 6.0, 0.0083572073,
                    DateTextUtils.addPowerTerm(dy, 3.0, 0.319781,
                    DateTextUtils.addPowerTerm(dy, 2.0, 71.23472, 1574.2 - 556.01 * dy))
                    - CalendarState.pow(dy, 4.0) * 0.8503463
                    - CalendarState.pow(dy, 5.0) * 0.005050998);
        } else if (1600 <= year && year < 1700) {
            // From 1600 on, dy counts plain years from the start of each range instead of
            // centuries.
            dy = decimalYear - 1600;

            deltaT = CalendarState.pow(dy, 3.0) / 7129.0 +
                    (120 - 0.9808 * dy - CalendarState.pow(dy, 2.0) * 0.01532);
        } else if (1700 <= year && year < 1800) {
            dy = decimalYear - 1700;

            deltaT = DateTextUtils.addPowerTerm(dy, 3.0, 0.00013336,
                    0.1603 * dy + 8.83 - CalendarState.pow(dy, 2.0) * 0.0059285)
                    - CalendarState.pow(dy, 4.0) / 1174000.0;
        } else if (1800 <= year && year < 1860) {
            dy = decimalYear - 1800;

            deltaT = DateTextUtils.addPowerTerm(dy, 7.0, 8.75e-10,
                    DateTextUtils.addPowerTerm(dy, 5.0, 1.21272e-05,
                    DateTextUtils.addPowerTerm(dy, 3.0, 0.0041116,
                    DateTextUtils.addPowerTerm(dy, 2.0, 0.0068612, 13.72 - 0.332447 * dy))
                    - CalendarState.pow(dy, 4.0) * 0.00037436)
                    - CalendarState.pow(dy, 6.0) * 1.699e-07);
        } else if (1860 <= year && year < 1900) {
            dy = decimalYear - 1860;

            deltaT = DateTextUtils.addPowerTerm(dy, 3.0, 0.01680668,
                    0.5737 * dy + 7.62 - CalendarState.pow(dy, 2.0) * 0.251754)
                    - CalendarState.pow(dy, 4.0) * 0.0004473624
                    + CalendarState.pow(dy, 5.0) / 233174.0;
        } else if (1900 <= year && year < 1920) {
            dy = decimalYear - 1900;

            deltaT = DateTextUtils.addPowerTerm(dy, 3.0, 0.0061966,
                    1.494119 * dy + -2.79 - CalendarState.pow(dy, 2.0) * 0.0598939)
                    - CalendarState.pow(dy, 4.0) * 0.000197;
        } else if (1920 <= year && year < 1941) {
            dy = decimalYear - 1920;

            deltaT = DateTextUtils.addPowerTerm(dy, 3.0, 0.0020936,
                    0.84493 * dy + 21.2 - CalendarState.pow(dy, 2.0) * 0.0761);
        } else if (1941 <= year && year < 1961) {
            // This range and the next centre dy on 1950 and 1975, so dy runs about -9 to 11 and
            // -14 to 11 years.
            dy = decimalYear - 1950;

            deltaT = CalendarState.pow(dy, 3.0) / 2547.0 +
                    (0.407 * dy + 29.07 - CalendarState.pow(dy, 2.0) / 233);
        } else if (1961 <= year && year < 1986) {
            dy = decimalYear - 1975;

            deltaT = 1.067 * dy + 45.45 - CalendarState.pow(dy, 2.0) / 260 -
                    CalendarState.pow(dy, 3.0) / 718.0;
        } else if (1986 <= year && year < 2005) {
            // Centred on 2000: at the start of 2000 dy is 0 and only the constant 63.86 s remains.
            dy = decimalYear - 2000;

            deltaT = DateTextUtils.addPowerTerm(dy, 5.0, 2.373599e-05,
                    DateTextUtils.addPowerTerm(dy, 4.0, 0.000651814,
                    DateTextUtils.addPowerTerm(dy, 3.0, 0.0017275,
                    0.3345 * dy + 63.86 - CalendarState.pow(dy, 2.0) * 0.060374)));
        } else if (2005 <= year && year < 2050) {
            dy = decimalYear - 2000;

            deltaT = DateTextUtils.addPowerTerm(dy, 2.0, 0.005589, 0.32217 * dy + 62.92);
        } else if (2050 <= year && year < 2151) {
            // 2050 to 2150: the long-term parabola minus 0.5628 × (2150 - decimalYear). The
            // subtracted part shrinks to 0 at 2150, so this branch meets the else branch there.
            dy = (decimalYear - 1820) / 100;

            deltaT = DateTextUtils.addPowerTerm(dy, 2.0, 32, -20) - (2150 - decimalYear) * 0.5628;
        } else {
            dy = (year - 1820) / 100.0;

            deltaT = DateTextUtils.addPowerTerm(dy, 2.0, 32, -20);
        }

        // Seconds to days; for example 64 s / 86400 is about 0.00074 days.
        final double deltaTDays = deltaT / 86400.0;
        // Clock time in decimal hours, e.g. 14:30:36 gives 36/3600 + 30/60 + 14 = 14.51.
        final double hourOfDay = second / 3600.0 + (minute / 60.0 + hour);
        // Delta T is added only to daysSinceJ2000. The series below therefore run in terrestrial
        // time, while sidereal time further down uses julianDay and hourOfDay without it.
        final double julianDay = PersianCalendar.gregorianToJd(year, month,
                day) + 0.5;
        // days since J2000.0
        final double daysSinceJ2000 = hourOfDay / 24.0 + julianDay + deltaTDays - 2451545.0;
        // Nutation and the fundamental arguments use Julian centuries T; the VSOP series use
        // millennia, tau = T / 10. Example: daysSinceJ2000 = 36525 gives T = 1 and tau = 0.1.
        final double julianCenturies = daysSinceJ2000 / 36525.0;
        final double julianMillennia = daysSinceJ2000 / 365250.0;

        // Earth's radius vector (VSOP87 R series) in astronomical units
        double sumR0 = 0.0;
        // Each row adds amplitude × cos(phase + frequency × tau). Amplitudes are in 1e-8 AU: row 1
        // has phase and frequency 0, so it alone contributes 100013989, about 1.00014 AU after the
        // scaling below.
        for (int i = 1; i < 41; i++) {
            sumR0 = Math.cos(termsR0[i].frequency * julianMillennia + termsR0[i].phase) *
                    termsR0[i].amplitude + sumR0;
        }
        double sumR1 = 0.0;
        for (int i = 1; i < 11; i++) {
            sumR1 = Math.cos(termsR1[i].frequency * julianMillennia + termsR1[i].phase) *
                    termsR1[i].amplitude + sumR1;
        }
        double sumR2 = 0.0;
        for (int i = 1; i < 7; i++) {
            sumR2 = Math.cos(termsR2[i].frequency * julianMillennia + termsR2[i].phase) *
                    termsR2[i].amplitude + sumR2;
        }
        double sumR3 = 0.0;
        for (int i = 1; i < 3; i++) {
            sumR3 = Math.cos(termsR3[i].frequency * julianMillennia + termsR3[i].phase) *
                    termsR3[i].amplitude + sumR3;
        }
        // The explicit sumR1 * tau + sumR0 and the exponents 2, 3 and 4 assemble R0 + R1 tau + R2
        // tau² + R3 tau³ + R4 tau⁴. termsR4 has a single row, so it is read directly. Dividing by
        // 10^8 gives astronomical units.
        final double radius = DateTextUtils.addPowerTerm(julianMillennia, 4.0,
                Math.cos(termsR4[1].frequency * julianMillennia + termsR4[1].phase) *
                        termsR4[1].amplitude,
                DateTextUtils.addPowerTerm(julianMillennia, 3.0, sumR3,
                DateTextUtils.addPowerTerm(julianMillennia, 2.0, sumR2,
                        sumR1 * julianMillennia + sumR0))) / CalendarState.pow(10.0, 8.0);
        // Because radiusArcsec is radius × 3600, semiDiameter and parallax come out in degrees. At
        // 1 AU they are 959.63 / 3600 = 0.2666 and 8.794 / 3600 = 0.00244.
        final double radiusArcsec = radius * 3600.0;
        final double semiDiameter = 959.63 / radiusArcsec;
        final double parallax = 8.794 / radiusArcsec;

        // aberration correction in degrees
        double aberrationR0 = 0.0;
        // The aberration step sums the radius again from R0 to R2 only, without R3 and R4.
        // -20.4898 divided by radius × 3600 gives degrees, about -0.00569 at 1 AU.
        for (int i = 1; i < 41; i++) {
            aberrationR0 = Math.cos(termsR0[i].frequency * julianMillennia + termsR0[i].phase) *
                    termsR0[i].amplitude + aberrationR0;
        }
        double aberrationR1 = 0.0;
        for (int i = 1; i < 11; i++) {
            aberrationR1 += Math.cos(termsR1[i].frequency * julianMillennia + termsR1[i].phase) *
                    termsR1[i].amplitude;
        }
        double aberrationR2 = 0.0;
        for (int i = 1; i < 7; i++) {
            aberrationR2 = Math.cos(termsR2[i].frequency * julianMillennia + termsR2[i].phase) *
                    termsR2[i].amplitude + aberrationR2;
        }
        final double aberration = -20.4898 / (DateTextUtils.addPowerTerm(julianMillennia, 2.0,
                aberrationR2, aberrationR1 * julianMillennia + aberrationR0) /
                CalendarState.pow(10.0, 8.0) * 3600.0);

        // The five fundamental arguments are cubic polynomials of T in degrees. At T = 0 they
        // reduce to their constants, e.g. 125.04452 for moonAscendingNode. They are not reduced by
        // 360 before being passed to sinDeg and cosDeg.
        final double sunElongation = CalendarState.pow(julianCenturies, 3.0) / 189474.0 +
                (julianCenturies * 445267.11148 + 297.85036 -
                        0.0019142 * julianCenturies * julianCenturies);
        final double sunMeanAnomaly = julianCenturies * 35999.05034 + 357.52772 -
                0.0001603 * julianCenturies * julianCenturies -
                CalendarState.pow(julianCenturies, 3.0) / 300000.0;
        final double moonMeanAnomaly = CalendarState.pow(julianCenturies, 3.0) / 56250.0 +
                (0.0086972 * julianCenturies * julianCenturies +
                        (477198.867398 * julianCenturies + 134.96298));
        final double moonArgLatitude = CalendarState.pow(julianCenturies, 3.0) / 327270.0 +
                (483202.017538 * julianCenturies + 93.27191 -
                        0.0036825 * julianCenturies * julianCenturies);
        final double moonAscendingNode = CalendarState.pow(julianCenturies, 3.0) / 450000.0 +
                (0.0020708 * julianCenturies * julianCenturies +
                        (125.04452 - 1934.136261 * julianCenturies));
        double sumPsi = 0.0;
        double sumEps = 0.0;
        // For each table row, the argument is an integer combination of the five angles. The
        // longitude part uses its sine and the obliquity part its cosine, each with a coefficient
        // that changes linearly with T. Row 1 has only multOmega = 1, so it adds sin(Omega) ×
        // (-174.2 T - 171996).
        for (int i = 1; i < 64; i++) {
            final NutationTerm term = nutationTerms[i];
            double argument = term.multM * sunMeanAnomaly + term.multD * sunElongation +
                    term.multMp * moonMeanAnomaly + term.multF * moonArgLatitude +
                    term.multOmega * moonAscendingNode;
            sumPsi = CalendarState.sinDeg(argument) * (term.psiT * julianCenturies + term.psiA) +
                    sumPsi;
            sumEps = CalendarState.cosDeg(argument) * (term.epsT * julianCenturies + term.epsA) +
                    sumEps;
        }
        // Table coefficients are in 0.0001 arcsec, and 3600 × 10000 = 36,000,000 turns them into
        // degrees. Row 1 alone at sin(Omega) = 1 gives about -0.00478 degrees.
        final double nutationLongitude = sumPsi / 36000000.0;
        final double nutationObliquity = sumEps / 36000000.0;

        // Earth's heliocentric longitude (VSOP87 L series)
        double sumL0 = 0.0;
        // The bound 99 runs over every slot of termsL0, including the zero rows past 64.
        for (int i = 1; i < 99; i++) {
            sumL0 = Math.cos(termsL0[i].frequency * julianMillennia + termsL0[i].phase) *
                    termsL0[i].amplitude + sumL0;
        }
        double sumL1 = 0.0;
        for (int i = 1; i < 35; i++) {
            sumL1 = Math.cos(termsL1[i].frequency * julianMillennia + termsL1[i].phase) *
                    termsL1[i].amplitude + sumL1;
        }
        double sumL2 = 0.0;
        for (int i = 1; i < 21; i++) {
            sumL2 = Math.cos(termsL2[i].frequency * julianMillennia + termsL2[i].phase) *
                    termsL2[i].amplitude + sumL2;
        }
        double sumL3 = 0.0;
        for (int i = 1; i < 6; i++) {
            sumL3 = Math.cos(termsL3[i].frequency * julianMillennia + termsL3[i].phase) *
                    termsL3[i].amplitude + sumL3;
        }
        double sumL4 = 0.0;
        for (int i = 1; i < 4; i++) {
            sumL4 = Math.cos(termsL4[i].frequency * julianMillennia + termsL4[i].phase) *
                    termsL4[i].amplitude + sumL4;
        }
        // geocentric longitude of the sun
        final double geocentricLongitude = CalendarState.mod(
                DateTextUtils.addPowerTerm(julianMillennia, 5.0,
                        Math.cos(termsL5[1].frequency * julianMillennia + termsL5[1].phase) *
                                termsL5[1].amplitude,
                DateTextUtils.addPowerTerm(julianMillennia, 4.0, sumL4,
                DateTextUtils.addPowerTerm(julianMillennia, 3.0, sumL3,
                DateTextUtils.addPowerTerm(julianMillennia, 2.0, sumL2,
                        sumL1 * julianMillennia + sumL0)))) / CalendarState.pow(10.0, 8.0)
                        * 180.0 / Math.PI + 180.0, 360.0, false);
        // The L polynomial above is the earth's heliocentric longitude in 1e-8 radians. It is
        // scaled to radians, turned into degrees, shifted by 180 to face the sun from the earth,
        // and folded into 0..360. The apparent longitude then adds aberration and nutation in
        // longitude and folds by 360 again, since the sum can pass 360.
        final double apparentLongitude = CalendarState.mod(geocentricLongitude + aberration +
                nutationLongitude, 360.0, false);

        // Earth's heliocentric latitude (VSOP87 B series)
        double sumB0 = 0.0;
        // Only five B0 rows and two B1 rows exist, matching the loop bounds 6 and 3.
        for (int i = 1; i < 6; i++) {
            sumB0 = Math.cos(termsB0[i].frequency * julianMillennia + termsB0[i].phase) *
                    termsB0[i].amplitude + sumB0;
        }
        double sumB1 = 0.0;
        for (int i = 1; i < 3; i++) {
            sumB1 = Math.cos(termsB1[i].frequency * julianMillennia + termsB1[i].phase) *
                    termsB1[i].amplitude + sumB1;
        }
        // B is in 1e-8 radians. The sign flip turns the earth's heliocentric latitude into the
        // sun's geocentric latitude, in degrees.
        final double geocentricLatitude = -((sumB1 * julianMillennia + sumB0) /
                CalendarState.pow(10.0, 8.0)) * 180.0 / Math.PI;
        // This shifted longitude only feeds the small latitude term on the next line;
        // apparentLongitude keeps the unshifted value.
        final double correctedLongitude = geocentricLongitude - 1.397 * julianCenturies -
                CalendarState.pow(julianCenturies, 2.0) * 0.00031;
        // Adds a fixed small multiple of (cos - sin) of the shifted longitude to the latitude, in
        // degrees.
        final double eclipticLatitude = (CalendarState.cosDeg(correctedLongitude) -
                CalendarState.sinDeg(correctedLongitude)) * 1.0877777777777778e-05 +
                geocentricLatitude;

        // true obliquity of the ecliptic
        final double[] obliquityCoefficients = {-4680.93, -1.55, 1999.25, -51.38, -249.67,
                -39.05, 7.12, 27.87, 5.79, 2.45};
        // U = T / 100. Each pass adds coefficient / 3600 times U^(i+1), so the arcsecond
        // coefficients become degrees. For example, the first pass uses -4680.93 with U to the
        // first power.
        final double tenMillennia = julianCenturies / 100.0;
        double obliquityCorrection = 0.0;
        for (int i = 0; i < 10; i++) {
            obliquityCorrection = DateTextUtils.addPowerTerm(tenMillennia, i + 1.0,
                    obliquityCoefficients[i] / 3600.0, obliquityCorrection);
        }
        // Mean obliquity (the constant plus the polynomial) plus nutation in obliquity gives the
        // true obliquity, about 23.44 degrees near U = 0. It is used both for the coordinate
        // rotation and for the sidereal-time correction below.
        final double obliquity = obliquityCorrection + 23.4392911111111 + nutationObliquity;

        // Ecliptic to equatorial: sin(decl) = sin(beta) cos(eps) + cos(beta) sin(eps) sin(lambda),
        // with beta the corrected latitude.
        final double declination = CalendarState.asinDeg(CalendarState.sinDeg(apparentLongitude) *
                (CalendarState.sinDeg(obliquity) * CalendarState.cosDeg(eclipticLatitude)) +
                CalendarState.cosDeg(obliquity) * CalendarState.sinDeg(eclipticLatitude));
        // If cosDeg returns exactly 0, the tangent is set to 0 instead of dividing by zero.
        // raInQuadrant is then 0, and right ascension becomes quadrant × 90 / 15. For lambda
        // exactly 90 that gives quadrant 1 and 6 h.
        final double tanLongitude = CalendarState.cosDeg(apparentLongitude) == 0.0 ? 0.0 :
                CalendarState.sinDeg(apparentLongitude) / CalendarState.cosDeg(apparentLongitude);
        // atan gives -90 to 90 degrees after scaling by degrees per radian. Folding by 90 keeps
        // only the offset inside a quadrant, and the quadrant itself is restored from lambda
        // below.
        final double raInQuadrant = CalendarState.mod(Math.atan(tanLongitude *
                CalendarState.cosDeg(obliquity)) * 57.29577951308232, 90.0, false);
        final int quadrant;
        // Upper bounds are inclusive, so lambda = 90 counts as quadrant 1 and lambda = 180 as
        // quadrant 2.
        if (apparentLongitude <= 90.0) {
            quadrant = 1;
        } else if (apparentLongitude <= 180.0) {
            quadrant = 2;
        } else if (apparentLongitude <= 270.0) {
            quadrant = 3;
        } else {
            quadrant = 4;
        }
        // right ascension in hours
        final double rightAscension = ((quadrant - (raInQuadrant == 0.0 ? 0.0 : 1.0)) * 90.0 +
                raInQuadrant) / 15.0;

        // Sidereal time is evaluated at 0h of the date, from days and centuries since J2000, and
        // the clock time is added afterwards at the sidereal rate.
        final double daysAtMidnight = julianDay - 2451545.0;
        final double centuriesAtMidnight = daysAtMidnight / 36525.0;
        final double meanSidereal = DateTextUtils.addPowerTerm(centuriesAtMidnight, 2.0,
                0.000387933, daysAtMidnight * 360.98564736629 + 280.46061837) -
                CalendarState.pow(centuriesAtMidnight, 3.0) / 3.871E07;
        // Adds nutation in longitude times cos(eps) to the mean value, folds by 360, and divides
        // by 15 to get hours.
        final double apparentSiderealTime = CalendarState.mod(CalendarState.cosDeg(obliquity) *
                nutationLongitude + meanSidereal, 360.0, false) / 15.0;
        // Clock hours run faster in sidereal time by 1.00273790935: 12 h of clock time advance
        // sidereal time by about 12.0329 h.
        final double greenwichSiderealTime = CalendarState.mod(hourOfDay * 1.00273790935 +
                apparentSiderealTime, 24.0, false);
        // East longitude adds time; the fixed 52.5 used by getAzimuth adds 3.5 h.
        final double localSiderealTime = CalendarState.mod(longitude / 15 +
                greenwichSiderealTime, 24.0, false);
        // Hour angle in 0..24 h; it is 0 when the sun crosses the local meridian.
        final double hourAngle = CalendarState.mod(localSiderealTime - rightAscension, 24.0,
                false);

        final double hourAngleDeg = hourAngle * 15.0;
        // Altitude from sin(alt) = cos(H) cos(decl) cos(lat) + sin(decl) sin(lat), with H turned
        // back to degrees.
        final double altitude = CalendarState.asinDeg(CalendarState.cosDeg(hourAngleDeg) *
                (CalendarState.cosDeg(declination) * CalendarState.cosDeg(latitude)) +
                CalendarState.sinDeg(declination) * CalendarState.sinDeg(latitude));
        // Same zero guard as for the longitude tangent, used only in the azimuth denominator.
        final double tanDeclination = CalendarState.cosDeg(declination) == 0.0 ? 0.0 :
                CalendarState.sinDeg(declination) / CalendarState.cosDeg(declination);
        final double azimuthDenominator = CalendarState.sinDeg(latitude) *
                CalendarState.cosDeg(hourAngleDeg) - CalendarState.cosDeg(latitude) * tanDeclination;
        // If the denominator is 0, double division yields an infinity and atan returns plus or
        // minus pi/2, so no exception is raised.
        final double azimuthAtan = Math.atan(CalendarState.sinDeg(hourAngleDeg) /
                azimuthDenominator);
        // azimuth measured from the south, then turned to be measured from the north
        final double azimuthFromSouth = (azimuthDenominator < 0.0 ? azimuthAtan + Math.PI :
                azimuthAtan) * 180 / Math.PI;
        // The azimuth from the south lies between -90 and 270. Adding or subtracting 180 maps it
        // into 0..360 from the north. Example at transit: H = 0, lat 35.7, decl 10 give a
        // denominator of about 0.44 > 0 and atan 0. The angle from the south is 0, so the azimuth
        // is 180.
        final double azimuth = azimuthFromSouth >= 180.0 ? azimuthFromSouth - 180.0 :
                azimuthFromSouth + 180.0;

        // Cache key and outputs are written only here, at the end. Until then result still holds
        // the previous call's values. deltaT is stored in days, not seconds.
        result.date = PersianCalendar.formatDate(year, month, day, hour,
                minute, Math.rint(second), 64);
        result.longitude = longitude;
        result.latitude = latitude;
        result.apparentLongitude = apparentLongitude;
        result.ecliptLatitude = eclipticLatitude;
        result.ra = rightAscension;
        result.decl = declination;
        result.alt = altitude;
        result.azim = azimuth;
        result.epsilon = obliquity;
        result.parallax = parallax;
        result.radius = radius;
        result.semiDiameter = semiDiameter;
        result.deltaT = deltaTDays;
        result.apparentSiderealTime = apparentSiderealTime;
        result.greenwichSiderealTime = greenwichSiderealTime;
        result.localSiderealTime = localSiderealTime;
        result.hourAngle = hourAngle;
        result.nutationLongitude = nutationLongitude;
    }

    /**
     * Fills the nutation table once. Each row holds the multipliers of D (moon's mean
     * elongation), M (sun's mean anomaly), M' (moon's mean anomaly), F (moon's argument of
     * latitude) and Omega (moon's ascending node), followed by the coefficients of the
     * nutation in longitude and obliquity and their time rates.
     */
    public static final void initNutationTerms() {
        // Row 1 gets multOmega = 1 when filled, while the static initializer leaves it 0. A
        // nonzero value therefore means the table is already loaded.
        if (nutationTerms[1].multOmega != 0) return;

        // Each i from 1 to 63 matches exactly one case; row 0 keeps its zero placeholder.
        for (int i = 1; i < 64; i++) {
            switch (i) {
                case 1 -> setNutationTerm(i, 0, 0, 0, 0, 1,
                        -171996, 92025, -174.2, 8.9);
                case 2 -> setNutationTerm(i, -2, 0, 0, 2, 2,
                        -13187, 5736, -1.6, -3.1);
                case 3 -> setNutationTerm(i, 0, 0, 0, 2, 2,
                        -2274, 977, -0.2, -0.5);
                case 4 -> setNutationTerm(i, 0, 0, 0, 0, 2,
                        2062, -895, 0.2, 0.5);
                case 5 -> setNutationTerm(i, 0, 1, 0, 0, 0,
                        1426, 54, -3.4, -0.1);
                case 6 -> setNutationTerm(i, 0, 0, 1, 0, 0,
                        712, -7, 0.1, 0);
                case 7 -> setNutationTerm(i, -2, 1, 0, 2, 2,
                        -517, 244, 1.2, -0.6);
                case 8 -> setNutationTerm(i, 0, 0, 0, 2, 1,
                        -386, 200, -0.4, 0);
                case 9 -> setNutationTerm(i, 0, 0, 1, 2, 2,
                        -301, 129, 0, -0.1);
                case 10 -> setNutationTerm(i, -2, -1, 0, 2, 2,
                        217, -95, -0.5, 0.3);
                case 11 -> setNutationTerm(i, -2, 0, 1, 0, 0,
                        -158, 0, 0, 0);
                case 12 -> setNutationTerm(i, -2, 0, 0, 2, 1,
                        129, -70, 0.1, 0);
                case 13 -> setNutationTerm(i, 0, 0, -1, 2, 2,
                        123, -53, 0, 0);
                case 14 -> setNutationTerm(i, 2, 0, 0, 0, 0,
                        63, 0, 0, 0);
                case 15 -> setNutationTerm(i, 0, 0, 1, 0, 1,
                        63, -33, 0.1, 0);
                case 16 -> setNutationTerm(i, 2, 0, -1, 2, 2,
                        -59, 26, 0, 0);
                case 17 -> setNutationTerm(i, 0, 0, -1, 0, 1,
                        -58, 32, -0.1, 0);
                case 18 -> setNutationTerm(i, 0, 0, 1, 2, 1,
                        -51, 27, 0, 0);
                case 19 -> setNutationTerm(i, -2, 0, 2, 0, 0,
                        48, 0, 0, 0);
                case 20 -> setNutationTerm(i, 0, 0, -2, 2, 1,
                        46, -24, 0, 0);
                case 21 -> setNutationTerm(i, 2, 0, 0, 2, 2,
                        -38, 16, 0, 0);
                case 22 -> setNutationTerm(i, 0, 0, 2, 2, 2,
                        -31, 13, 0, 0);
                case 23 -> setNutationTerm(i, 0, 0, 2, 0, 0,
                        29, 0, 0, 0);
                case 24 -> setNutationTerm(i, -2, 0, 1, 2, 2,
                        29, -12, 0, 0);
                case 25 -> setNutationTerm(i, 0, 0, 0, 2, 0,
                        26, 0, 0, 0);
                case 26 -> setNutationTerm(i, -2, 0, 0, 2, 0,
                        -22, 0, 0, 0);
                case 27 -> setNutationTerm(i, 0, 0, -1, 2, 1,
                        21, -10, 0, 0);
                case 28 -> setNutationTerm(i, 0, 2, 0, 0, 0,
                        17, 0, -0.1, 0);
                case 29 -> setNutationTerm(i, 2, 0, -1, 0, 1,
                        16, -8, 0, 0);
                case 30 -> setNutationTerm(i, -2, 2, 0, 2, 2,
                        -16, 7, 0.1, 0);
                case 31 -> setNutationTerm(i, 0, 1, 0, 0, 1,
                        -15, 9, 0, 0);
                case 32 -> setNutationTerm(i, -2, 0, 1, 0, 1,
                        -13, 7, 0, 0);
                case 33 -> setNutationTerm(i, 0, -1, 0, 0, 1,
                        -12, 6, 0, 0);
                case 34 -> setNutationTerm(i, 0, 0, 2, -2, 0,
                        11, 0, 0, 0);
                case 35 -> setNutationTerm(i, 2, 0, -1, 2, 1,
                        -10, 5, 0, 0);
                case 36 -> setNutationTerm(i, 2, 0, 1, 2, 2,
                        -8, 3, 0, 0);
                case 37 -> setNutationTerm(i, 0, 1, 0, 2, 2,
                        7, -3, 0, 0);
                case 38 -> setNutationTerm(i, -2, 1, 1, 0, 0,
                        -7, 0, 0, 0);
                case 39 -> setNutationTerm(i, 0, -1, 0, 2, 2,
                        -7, 3, 0, 0);
                case 40 -> setNutationTerm(i, 2, 0, 0, 2, 1,
                        -7, 3, 0, 0);
                case 41 -> setNutationTerm(i, 2, 0, 1, 0, 0,
                        6, 0, 0, 0);
                case 42 -> setNutationTerm(i, -2, 0, 2, 2, 2,
                        6, -3, 0, 0);
                case 43 -> setNutationTerm(i, -2, 0, 1, 2, 1,
                        6, -3, 0, 0);
                case 44 -> setNutationTerm(i, 2, 0, -2, 0, 1,
                        -6, 3, 0, 0);
                case 45 -> setNutationTerm(i, 2, 0, 0, 0, 1,
                        -6, 3, 0, 0);
                case 46 -> setNutationTerm(i, 0, -1, 1, 0, 0,
                        5, 0, 0, 0);
                case 47 -> setNutationTerm(i, -2, -1, 0, 2, 1,
                        -5, 3, 0, 0);
                case 48 -> setNutationTerm(i, -2, 0, 0, 0, 1,
                        -5, 3, 0, 0);
                case 49 -> setNutationTerm(i, 0, 0, 2, 2, 1,
                        -5, 3, 0, 0);
                case 50 -> setNutationTerm(i, -2, 0, 2, 0, 1,
                        4, 0, 0, 0);
                case 51 -> setNutationTerm(i, -2, 1, 0, 2, 1,
                        4, 0, 0, 0);
                case 52 -> setNutationTerm(i, 0, 0, 1, -2, 0,
                        4, 0, 0, 0);
                case 53 -> setNutationTerm(i, -1, 0, 1, 0, 0,
                        -4, 0, 0, 0);
                case 54 -> setNutationTerm(i, -2, 1, 0, 0, 0,
                        -4, 0, 0, 0);
                case 55 -> setNutationTerm(i, 1, 0, 0, 0, 0,
                        -4, 0, 0, 0);
                case 56 -> setNutationTerm(i, 0, 0, 1, 2, 0,
                        3, 0, 0, 0);
                case 57 -> setNutationTerm(i, 0, 0, -2, 2, 2,
                        -3, 0, 0, 0);
                case 58 -> setNutationTerm(i, -1, -1, 1, 0, 0,
                        -3, 0, 0, 0);
                case 59 -> setNutationTerm(i, 0, 1, 1, 0, 0,
                        -3, 0, 0, 0);
                case 60 -> setNutationTerm(i, 0, -1, 1, 2, 2,
                        -3, 0, 0, 0);
                case 61 -> setNutationTerm(i, 2, -1, -1, 2, 2,
                        -3, 0, 0, 0);
                case 62 -> setNutationTerm(i, 0, 0, 3, 2, 2,
                        -3, 0, 0, 0);
                case 63 -> setNutationTerm(i, 2, -1, 0, 2, 2,
                        -3, 0, 0, 0);
            }
        }
    }

    /**
     * Initializes the values in the {@code nutationTerms} array
     *
     * @param row     the array index of the term
     * @param d       multiplier of D
     * @param m       multiplier of M
     * @param mp      multiplier of M'
     * @param f       multiplier of F
     * @param omega   multiplier of Omega
     * @param psiA    used to determine the nutation in longitude
     * @param epsA    used to determine the nutation in obliquity
     * @param psiT    used to determine the time-rate of the nutation in longitude
     * @param epsT    used to determine the time-rate of the nutation in obliquity
     */
    public static final void setNutationTerm(final int row, final int d, final int m, final int mp,
                                             final int f, final int omega, final double psiA,
                                             final double epsA, final double psiT,
                                             final double epsT) {
        // row must lie in 0..63. The existing element is changed in place, not replaced.
        NutationTerm term = nutationTerms[row];
        term.multD = d;
        term.multM = m;
        term.multMp = mp;
        term.multF = f;
        term.multOmega = omega;
        term.psiA = psiA;
        term.epsA = epsA;
        term.psiT = psiT;
        term.epsT = epsT;
    }

    public static final void initPlanetaryTerms() {
        // The static placeholder for L0 row 1 has amplitude 0.0, and the first store sets it to a
        // large nonzero value. A single test therefore tells whether the whole load has already
        // run.
        if (termsL0[1].amplitude != 0.0) return;

        // Longitude
        storeVsopTerm("L0", 1, 1.75347046E08, 0, 0);
        storeVsopTerm("L0", 2, 3341656, 4.6692568, 6283.07585);
        storeVsopTerm("L0", 3, 34894, 4.6261, 12566.1517);
        storeVsopTerm("L0", 4, 3497, 2.7441, 5753.3849);
        storeVsopTerm("L0", 5, 3418, 2.8289, 3.5231);
        storeVsopTerm("L0", 6, 3136, 3.6277, 77713.7715);
        storeVsopTerm("L0", 7, 2676, 4.4181, 7860.4194);
        storeVsopTerm("L0", 8, 2343, 6.1353, 3930.2097);
        storeVsopTerm("L0", 9, 1324, 0.7425, 11506.7698);
        storeVsopTerm("L0", 10, 1273, 2.0371, 529.691);
        storeVsopTerm("L0", 11, 1199, 1.1096, 1577.3435);
        storeVsopTerm("L0", 12, 990, 5.233, 5884.927);
        storeVsopTerm("L0", 13, 902, 2.045, 26.298);
        storeVsopTerm("L0", 14, 857, 3.508, 398.149);
        storeVsopTerm("L0", 15, 780, 1.179, 5223.694);
        storeVsopTerm("L0", 16, 753, 2.533, 5507.553);
        storeVsopTerm("L0", 17, 505, 4.583, 18849.228);
        storeVsopTerm("L0", 18, 492, 4.205, 775.523);
        storeVsopTerm("L0", 19, 357, 2.92, 0.067);
        storeVsopTerm("L0", 20, 317, 5.849, 11790.629);
        storeVsopTerm("L0", 21, 284, 1.899, 796.298);
        storeVsopTerm("L0", 22, 271, 0.315, 10977.079);
        storeVsopTerm("L0", 23, 243, 0.345, 5486.778);
        storeVsopTerm("L0", 24, 206, 4.806, 2544.314);
        storeVsopTerm("L0", 25, 205, 1.869, 5573.143);
        storeVsopTerm("L0", 26, 202, 2.458, 6069.777);
        storeVsopTerm("L0", 27, 156, 0.833, 213.299);
        storeVsopTerm("L0", 28, 132, 3.411, 2942.463);
        storeVsopTerm("L0", 29, 126, 1.083, 20.775);
        storeVsopTerm("L0", 30, 115, 0.645, 0.98);
        storeVsopTerm("L0", 31, 103, 0.636, 4694.003);
        storeVsopTerm("L0", 32, 102, 0.976, 15720.839);
        storeVsopTerm("L0", 33, 102, 4.267, 7.114);
        storeVsopTerm("L0", 34, 99, 6.21, 2146.17);
        storeVsopTerm("L0", 35, 98, 0.86, 155.4);
        storeVsopTerm("L0", 36, 86, 5.98, 161000.7);
        storeVsopTerm("L0", 37, 85, 1.3, 6275.96);
        storeVsopTerm("L0", 38, 85, 3.67, 71430.7);
        storeVsopTerm("L0", 39, 80, 1.81, 17260.15);
        storeVsopTerm("L0", 40, 79, 3.04, 12036.46);
        storeVsopTerm("L0", 41, 75, 1.76, 5088.63);
        storeVsopTerm("L0", 42, 74, 3.5, 3154.69);
        storeVsopTerm("L0", 43, 74, 4.68, 801.82);
        storeVsopTerm("L0", 44, 70, 0.83, 9437.76);
        storeVsopTerm("L0", 45, 62, 3.98, 8827.39);
        storeVsopTerm("L0", 46, 61, 1.82, 7084.9);
        storeVsopTerm("L0", 47, 57, 2.78, 6286.6);
        storeVsopTerm("L0", 48, 56, 4.39, 14143.5);
        storeVsopTerm("L0", 49, 56, 3.47, 6279.55);
        storeVsopTerm("L0", 50, 52, 0.19, 12139.55);
        storeVsopTerm("L0", 51, 52, 1.33, 1748.02);
        storeVsopTerm("L0", 52, 51, 0.28, 5856.48);
        storeVsopTerm("L0", 53, 49, 0.49, 119.45);
        storeVsopTerm("L0", 54, 41, 5.37, 8429.24);
        storeVsopTerm("L0", 55, 41, 2.4, 19651.05);
        storeVsopTerm("L0", 56, 39, 6.17, 10447.39);
        storeVsopTerm("L0", 57, 37, 6.04, 10213.29);
        storeVsopTerm("L0", 58, 37, 2.57, 1059.38);
        storeVsopTerm("L0", 59, 36, 1.71, 2352.87);
        storeVsopTerm("L0", 60, 36, 1.78, 6812.77);
        storeVsopTerm("L0", 61, 33, 0.59, 17789.85);
        storeVsopTerm("L0", 62, 30, 0.44, 83996.85);
        storeVsopTerm("L0", 63, 30, 2.74, 1349.87);
        storeVsopTerm("L0", 64, 25, 3.16, 4690.48);

        // Each row's order is amplitude, phase, frequency, matching storeVsopTerm's parameters and
        // the cos(phase + frequency × tau) × amplitude sums.
        storeVsopTerm("L1", 1, 628331966747E0, 0, 0);
        storeVsopTerm("L1", 2, 206059, 2.678235, 6283.07585);
        storeVsopTerm("L1", 3, 4303, 2.6351, 12566.1517);
        storeVsopTerm("L1", 4, 425, 1.59, 3.523);
        storeVsopTerm("L1", 5, 119, 5.796, 26.298);
        storeVsopTerm("L1", 6, 109, 2.966, 1577.344);
        storeVsopTerm("L1", 7, 93, 2.59, 18849.23);
        storeVsopTerm("L1", 8, 72, 1.14, 529.69);
        storeVsopTerm("L1", 9, 68, 1.87, 398.15);
        storeVsopTerm("L1", 10, 67, 4.41, 5507.55);
        storeVsopTerm("L1", 11, 59, 2.89, 5223.69);
        storeVsopTerm("L1", 12, 56, 2.17, 155.42);
        storeVsopTerm("L1", 13, 45, 0.4, 796.3);
        storeVsopTerm("L1", 14, 36, 0.47, 775.52);
        storeVsopTerm("L1", 15, 29, 2.65, 7.11);
        storeVsopTerm("L1", 16, 21, 5.34, 0.98);
        storeVsopTerm("L1", 17, 19, 1.85, 5486.78);
        storeVsopTerm("L1", 18, 19, 4.97, 213.3);
        storeVsopTerm("L1", 19, 17, 2.99, 6275.96);
        storeVsopTerm("L1", 20, 16, 0.03, 2544.31);
        storeVsopTerm("L1", 21, 16, 1.43, 2146.17);
        storeVsopTerm("L1", 22, 15, 1.21, 10977.08);
        storeVsopTerm("L1", 23, 12, 2.83, 1748.02);
        storeVsopTerm("L1", 24, 12, 3.26, 5088.63);
        storeVsopTerm("L1", 25, 12, 5.27, 1194.45);
        storeVsopTerm("L1", 26, 12, 2.08, 4694);
        storeVsopTerm("L1", 27, 11, 0.77, 553);
        storeVsopTerm("L1", 28, 10, 1.3, 6286.6);
        storeVsopTerm("L1", 29, 10, 4.24, 1349.87);
        storeVsopTerm("L1", 30, 9, 2.7, 242.73);
        storeVsopTerm("L1", 31, 9, 5.64, 951.72);
        storeVsopTerm("L1", 32, 8, 5.3, 2352.87);
        storeVsopTerm("L1", 33, 6, 2.65, 9437.76);
        storeVsopTerm("L1", 34, 6, 4.67, 4690.48);

        storeVsopTerm("L2", 1, 52919, 0, 0);
        storeVsopTerm("L2", 2, 8720, 1.0721, 6283.0758);
        storeVsopTerm("L2", 3, 309, 0.876, 12566.152);
        storeVsopTerm("L2", 4, 27, 0.05, 3.52);
        storeVsopTerm("L2", 5, 16, 5.19, 26.3);
        storeVsopTerm("L2", 6, 16, 3.68, 155.42);
        storeVsopTerm("L2", 7, 10, 0.76, 18849.23);
        storeVsopTerm("L2", 8, 9, 2.06, 77713.77);
        storeVsopTerm("L2", 9, 7, 0.83, 775.52);
        storeVsopTerm("L2", 10, 5, 4.66, 1577.34);
        storeVsopTerm("L2", 11, 4, 1.03, 7.11);
        storeVsopTerm("L2", 12, 4, 3.44, 5573.14);
        storeVsopTerm("L2", 13, 3, 5.14, 796.3);
        storeVsopTerm("L2", 14, 3, 6.05, 5507.55);
        storeVsopTerm("L2", 15, 3, 1.19, 242.73);
        storeVsopTerm("L2", 16, 3, 6.12, 529.73);
        storeVsopTerm("L2", 17, 3, 0.31, 398.15);
        storeVsopTerm("L2", 18, 2, 2.228, 553.7);
        storeVsopTerm("L2", 19, 2, 4.38, 5223.69);
        storeVsopTerm("L2", 20, 2, 3.75, 0.98);

        // Rows of a series need not be sorted by amplitude, since every row is summed.
        storeVsopTerm("L3", 1, 289, 5.844, 6283.076);
        storeVsopTerm("L3", 2, 35, 0, 0);
        storeVsopTerm("L3", 3, 17, 5.49, 12566.15);
        storeVsopTerm("L3", 4, 3, 5.2, 3.52);
        storeVsopTerm("L3", 5, 1, 4.72, 18849.23);

        storeVsopTerm("L4", 1, 114, 3.142, 0);
        storeVsopTerm("L4", 2, 8, 4.13, 6283.08);
        storeVsopTerm("L4", 3, 1, 3.84, 12566.15);

        // L5 has one row, which computeSunPosition reads as termsL5[1] without a loop.
        storeVsopTerm("L5", 1, 1, 3.14, 0);

        // Radius
        storeVsopTerm("R0", 1, 100013989, 0, 0);
        storeVsopTerm("R0", 2, 1670700, 3.0984635, 6283.07585);
        storeVsopTerm("R0", 3, 13956, 3.05525, 12566.1517);
        storeVsopTerm("R0", 4, 3084, 5.1985, 77713.7715);
        storeVsopTerm("R0", 5, 1628, 1.1739, 5753.3849);
        storeVsopTerm("R0", 6, 1576, 2.8469, 7860.4194);
        storeVsopTerm("R0", 7, 925, 5.453, 11506.77);
        storeVsopTerm("R0", 8, 542, 4.564, 3930.21);
        storeVsopTerm("R0", 9, 472, 3.661, 5884.927);
        storeVsopTerm("R0", 10, 346, 0.964, 5507.553);
        storeVsopTerm("R0", 11, 329, 5.9, 5223.694);
        storeVsopTerm("R0", 12, 307, 0.299, 5573.143);
        storeVsopTerm("R0", 13, 243, 4.273, 11790.629);
        storeVsopTerm("R0", 14, 212, 5.847, 1577.344);
        storeVsopTerm("R0", 15, 186, 5.022, 10977.079);
        storeVsopTerm("R0", 16, 175, 3.012, 18849.228);
        storeVsopTerm("R0", 17, 110, 5.055, 5486.778);
        storeVsopTerm("R0", 18, 98, 0.89, 6069.78);
        storeVsopTerm("R0", 19, 86, 5.69, 15720.84);
        storeVsopTerm("R0", 20, 86, 1.27, 161000.69);
        storeVsopTerm("R0", 21, 65, 0.27, 17260.15);
        storeVsopTerm("R0", 22, 63, 0.92, 529.69);
        storeVsopTerm("R0", 23, 57, 2.01, 83996);
        storeVsopTerm("R0", 24, 56, 5.24, 71430.7);
        storeVsopTerm("R0", 25, 49, 3.25, 2544.31);
        storeVsopTerm("R0", 26, 47, 2.58, 775.52);
        storeVsopTerm("R0", 27, 45, 5.54, 9437.76);
        storeVsopTerm("R0", 28, 43, 6.01, 6275.96);
        storeVsopTerm("R0", 29, 39, 5.36, 4694);
        storeVsopTerm("R0", 30, 38, 2.39, 8827.39);
        storeVsopTerm("R0", 31, 37, 0.83, 19651.05);
        storeVsopTerm("R0", 32, 37, 4.9, 12139.55);
        storeVsopTerm("R0", 33, 36, 1.67, 12036.46);
        storeVsopTerm("R0", 34, 35, 1.84, 2942.46);
        storeVsopTerm("R0", 35, 33, 0.24, 7084.9);
        storeVsopTerm("R0", 36, 32, 0.18, 5088.63);
        storeVsopTerm("R0", 37, 32, 1.78, 398.15);
        storeVsopTerm("R0", 38, 28, 1.21, 6286.6);
        storeVsopTerm("R0", 39, 28, 1.9, 6279.55);
        storeVsopTerm("R0", 40, 26, 4.59, 10447.39);

        // R1 to R4 fill exactly the rows that their loops and the direct termsR4[1] read expect.
        storeVsopTerm("R1", 1, 103019, 1.10749, 6283.07585);
        storeVsopTerm("R1", 2, 1721, 1.0644, 12566.1517);
        storeVsopTerm("R1", 3, 702, 3.142, 0);
        storeVsopTerm("R1", 4, 32, 1.02, 18849.23);
        storeVsopTerm("R1", 5, 31, 2.84, 5507.55);
        storeVsopTerm("R1", 6, 25, 1.32, 5223.69);
        storeVsopTerm("R1", 7, 18, 1.42, 1577.34);
        storeVsopTerm("R1", 8, 10, 5.91, 10977.08);
        storeVsopTerm("R1", 9, 9, 1.42, 6275.96);
        storeVsopTerm("R1", 10, 9, 0.27, 5486.78);

        storeVsopTerm("R2", 1, 4359, 5.7846, 6283.0758);
        storeVsopTerm("R2", 2, 124, 5.579, 12566.152);
        storeVsopTerm("R2", 3, 12, 3.14, 0);
        storeVsopTerm("R2", 4, 9, 3.63, 77713.77);
        storeVsopTerm("R2", 5, 6, 1.87, 5573.14);
        storeVsopTerm("R2", 6, 3, 5.47, 18849.23);

        storeVsopTerm("R3", 1, 145, 4.273, 6283.076);
        storeVsopTerm("R3", 2, 7, 3.92, 12566.15);

        storeVsopTerm("R4", 1, 4, 2.56, 6283.08);

        // Latitude (ecliptic)
        storeVsopTerm("B0", 1, 280, 3.199, 84334.662);
        storeVsopTerm("B0", 2, 102, 5.422, 5507.553);
        storeVsopTerm("B0", 3, 80, 3.88, 5223.69);
        storeVsopTerm("B0", 4, 44, 3.7, 2352.87);
        storeVsopTerm("B0", 5, 32, 4, 1577.34);

        storeVsopTerm("B1", 1, 9, 3.9, 5507.55);
        storeVsopTerm("B1", 2, 6, 1.73, 5223.69);
    }

    public static final void storeVsopTerm(String series, int i, final double amplitude,
                                           final double phase, final double frequency) {
        // Each call replaces the placeholder with a new PeriodicTerm, while setNutationTerm
        // changes its row in place. An unknown series name falls to the empty default and stores
        // nothing. An index past the array length throws ArrayIndexOutOfBoundsException.
        switch (series) {
            case "L0" -> termsL0[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "L1" -> termsL1[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "L2" -> termsL2[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "L3" -> termsL3[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "L4" -> termsL4[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "L5" -> termsL5[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "R0" -> termsR0[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "R1" -> termsR1[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "R2" -> termsR2[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "R3" -> termsR3[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "R4" -> termsR4[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "B0" -> termsB0[i] = new PeriodicTerm(amplitude, phase, frequency);
            case "B1" -> termsB1[i] = new PeriodicTerm(amplitude, phase, frequency);
            default -> {}
        }
    }

    /**
     * The sun's azimuth at Tehran in degrees from the north; it is 180 at the noon transit.
     */
    public static final double getAzimuth(final String inDate) {
        // parseDate must run first, because the fields are read from PersianCalendar.state
        // afterwards. The location is fixed at latitude 35.721853 and longitude 52.5 east.
        PersianCalendar.parseDate(inDate);
        DateSelection ds = PersianCalendar.state;
        computeSunPosition(ds.year, ds.month, ds.day, ds.hour,
                ds.minute, ds.second, 35.721853, 52.5);
        return result.azim;
    }

    /**
     * Apparent longitude does not depend on the observer, so the zero location does not change the
     * value. Because the cache key includes the location, alternating this call with getAzimuth
     * for the same date recomputes each time.
     */
    public static final double getEclipticLongitude(final String inDate) {
        PersianCalendar.parseDate(inDate);
        DateSelection ds = PersianCalendar.state;
        computeSunPosition(ds.year, ds.month, ds.day, ds.hour,
                ds.minute, ds.second, 0.0, 0.0);
        return result.apparentLongitude;
    }

    static {
        // Runs before any static method can be used. It gives result zero values and a date field,
        // so the first cache comparison has a string to compare.
        SolarResult s = new SolarResult();
        s.date = "";
        s.longitude = 0.0;
        s.latitude = 0.0;
        s.apparentLongitude = 0.0;
        s.ecliptLatitude = 0.0;
        s.ra = 0.0;
        s.decl = 0.0;
        s.alt = 0.0;
        s.azim = 0.0;
        s.epsilon = 0.0;
        s.parallax = 0.0;
        s.radius = 0.0;
        s.semiDiameter = 0.0;
        s.deltaT = 0.0;
        s.apparentSiderealTime = 0.0;
        s.greenwichSiderealTime = 0.0;
        s.localSiderealTime = 0.0;
        s.hourAngle = 0.0;
        s.nutationLongitude = 0.0;
        result = s;

        // All rows start at zero, which is the state the initNutationTerms guard reads as not
        // loaded. Creating every row also means setNutationTerm always finds an object to change.
        nutationTerms = new NutationTerm[64];
        for (int i = 0; i < 64; i++) {
            NutationTerm term = new NutationTerm();
            term.multD = 0;
            term.multM = 0;
            term.multMp = 0;
            term.multF = 0;
            term.multOmega = 0;
            term.psiA = 0.0;
            term.epsA = 0.0;
            term.psiT = 0.0;
            term.epsT = 0.0;
            nutationTerms[i] = term;
        }

        // Every series slot is filled with a zero-amplitude term, so the summing loops never meet
        // null, even in rows that initPlanetaryTerms leaves unset.
        termsL0 = new PeriodicTerm[99];
        for (int i = 0; i < 99; i++) {
            termsL0[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsL1 = new PeriodicTerm[35];
        for (int i = 0; i < 35; i++) {
            termsL1[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsL2 = new PeriodicTerm[21];
        for (int i = 0; i < 21; i++) {
            termsL2[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsL3 = new PeriodicTerm[6];
        for (int i = 0; i < 6; i++) {
            termsL3[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsL4 = new PeriodicTerm[4];
        for (int i = 0; i < 4; i++) {
            termsL4[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsL5 = new PeriodicTerm[2];
        for (int i = 0; i < 2; i++) {
            termsL5[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsR0 = new PeriodicTerm[41];
        for (int i = 0; i < 41; i++) {
            termsR0[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsR1 = new PeriodicTerm[11];
        for (int i = 0; i < 11; i++) {
            termsR1[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsR2 = new PeriodicTerm[7];
        for (int i = 0; i < 7; i++) {
            termsR2[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsR3 = new PeriodicTerm[3];
        for (int i = 0; i < 3; i++) {
            termsR3[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsR4 = new PeriodicTerm[2];
        for (int i = 0; i < 2; i++) {
            termsR4[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsB0 = new PeriodicTerm[6];
        for (int i = 0; i < 6; i++) {
            termsB0[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }

        termsB1 = new PeriodicTerm[3];
        for (int i = 0; i < 3; i++) {
            termsB1[i] = new PeriodicTerm(0.0, 0.0, 0.0);
        }
    }
}
