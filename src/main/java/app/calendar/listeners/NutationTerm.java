/*
 * A plain holder for one term of the nutation series. All fields are public and mutable, and they
 * stay at zero until filled.
 */
package app.calendar.listeners;

/**
 * One row of the nutation table: the multipliers of D, M, M', F and Omega, and the coefficients
 * of the nutation in longitude (psi) and obliquity (eps) with their rates per century.
 */
public final class NutationTerm {
    public int multD;
    public int multM;
    public int multMp;
    public int multF;
    public int multOmega;
    public double psiA;
    public double epsA;
    public double psiT;
    public double epsT;
}
