package ch.tkl.utils;

/**
 * A message, formatted with String.format when it is printed.
 */
public class MessageEntry {

    private String format;
    private Object[] args;

    public MessageEntry(String format, Object... args) {
        this.format = format;
        this.args = args;
    }

    @Override
    public String toString() {
        return String.format(format, args);
    }
}
