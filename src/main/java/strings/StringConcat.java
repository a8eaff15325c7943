/*
 * Joins three strings through one StringBuilder; a null argument appears as the text "null", as
 * StringBuilder.append does.
 */
package strings;

/**
 * String concatenation helpers.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c) {
        return concatToBuilder(a, b, c).toString();
    }

    public static StringBuilder concatToBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
