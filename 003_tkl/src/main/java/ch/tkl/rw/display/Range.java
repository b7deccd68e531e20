package ch.tkl.rw.display;

public class Range {
    /**
     * Starts inverted so the first value sets both bounds. Until a value arrives, min > max marks
     * the range as empty.
     */
    private int minValue = Integer.MAX_VALUE;
    private int maxValue = Integer.MIN_VALUE;

    public void addValue(int v) {
        minValue = Math.min(minValue, v);
        maxValue = Math.max(maxValue, v);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

}
