package torn.gui.form;

import torn.util.NumberRange;

/** Stand-in for Torn's library: the common validators. */
public class FieldValidators {
    public static FieldValidator notNull() {
        return new FieldValidator() {
            public String validate(Object value) {
                return value == null ? "a value is required" : null;
            }
        };
    }

    public static FieldValidator maxChars(final int count) {
        return new FieldValidator() {
            public String validate(Object value) {
                return value != null && value.toString().length() > count ? "at most " + count + " characters" : null;
            }
        };
    }

    public static FieldValidator withinRange(final NumberRange range) {
        return new FieldValidator() {
            public String validate(Object value) {
                return value != null && !range.contains((Number) value) ? "must lie within " + range : null;
            }
        };
    }
}
