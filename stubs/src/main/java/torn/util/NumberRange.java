package torn.util;

/** Stand-in for Torn's library: the numbers from a least to a greatest one. */
public class NumberRange {
    private final Number least;
    private final Number greatest;

    public NumberRange(final Number least, final Number greatest) {
        this.least = least;
        this.greatest = greatest;
    }

    public boolean contains(final Number number) {
        return least.doubleValue() <= number.doubleValue() && number.doubleValue() <= greatest.doubleValue();
    }

    public String toString() {
        return least + " - " + greatest;
    }
}
