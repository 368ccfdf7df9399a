/*
 * An immutable holder for one series term, with all three values fixed at construction. The caller
 * supplies tau when it evaluates the term.
 */
package app.calendar.listeners;

/**
 * One VSOP87 term: amplitude * cos(phase + frequency * tau).
 */
public final class PeriodicTerm {
    public final double amplitude;
    public final double phase;
    public final double frequency;

    public PeriodicTerm(double amplitude, double phase, double frequency) {
        this.amplitude = amplitude;
        this.phase = phase;
        this.frequency = frequency;
    }
}
