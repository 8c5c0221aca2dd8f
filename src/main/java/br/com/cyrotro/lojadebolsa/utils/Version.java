/*
 * Parses, compares and prints dotted version numbers. compareTo walks the parts from left to right
 * and pads the shorter version with zeros. equals and hashCode follow compareTo, so "1.2" and
 * "1.2.0" are equal and hash alike.
 */
package br.com.cyrotro.lojadebolsa.utils;

/**
 * A dotted version number such as "1.2"; missing parts count as 0.
 */
public class Version implements Comparable<Version> {
    private final int[] _parts;

    public Version(int... parts) {
        // The clone keeps a later change to the caller's array from altering this version.
        _parts = parts.clone();
    }

    /**
     * Throws NumberFormatException for a part that is not a number.
     */
    public static Version fromString(String version) {
        // The dot is escaped because split takes a regex. For example, " 1.10.2 " gives [1, 10,
        // 2], while "1..2" gives an empty middle part that parseInt rejects.
        String[] strings = version.trim().split("\\.");
        int[] parts = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            parts[i] = Integer.parseInt(strings[i]);
        }
        return new Version(parts);
    }

    @Override
    public int compareTo(Version other) {
        int length = Math.max(_parts.length, other._parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < _parts.length ? _parts[i] : 0;
            int theirs = i < other._parts.length ? other._parts[i] : 0;
            if (mine != theirs) {
                // The comparison is numeric, not textual: for 1.2 against 1.10, index 1 compares 2
                // with 10 and returns -1.
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Version && compareTo((Version) other) == 0;
    }

    @Override
    public int hashCode() {
        return toString().replaceAll("(\\.0)+$", "").hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < _parts.length; i++) {
            builder.append(i == 0 ? "" : ".").append(_parts[i]);
        }
        return builder.toString();
    }
}
