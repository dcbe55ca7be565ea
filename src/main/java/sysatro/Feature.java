/*
 * Describes a discrete feature as a name plus an ordered value array, with values addressed by
 * 1-based integers. Every named feature is kept in a static name registry, and creation is refused
 * for a name already present.
 */
package sysatro;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents a machine learning feature.
 */
public class Feature implements Serializable {

    private static final long serialVersionUID = -3336189787461173087L;
    static HashMap<Object, Feature> features = new HashMap<Object, Feature>();
    /**
     * Next number to hand out; each created feature takes one.
     */
    static int maxFeatureNo = 1;

    public static Feature createFeature(final String name, final Object[] values) {
        final Feature f = features.get(name);
        // A name already taken yields null, so callers must check the result.
        if (f != null) return null;
        return new Feature(name, maxFeatureNo++, values);
    }

    /**
     * Values are the Integers 0 to len, so there are len + 1 entries; len 3 gives 0, 1, 2, 3.
     */
    public static Feature createFeature(final String name, final int len) {
        final Feature f = features.get(name);
        if (f != null) return null;
        return new Feature(name, maxFeatureNo++, len);
    }

    public static Feature getFeature(final String fname) {
        return features.get(fname);
    }

    /**
     * The new feature shares this feature's value array under a new name and number.
     */
    public Feature cloneFeature(final String newname) {
        final Feature f2 = features.get(newname);
        if (f2 != null) return null;
        return new Feature(newname, maxFeatureNo++, values);
    }

    private Feature(final String name, final int numeric, final Object[] values) {
        this.numeric = numeric;
        this.name = name;
        this.values = values;
        if (name != null) features.put(name, this);
    }

    private Feature(final String name, final int numeric, final int len) {
        this.name = name;
        this.numeric = numeric;
        this.values = new Integer[len + 1];
        for (int i = 0; i < this.values.length; i++)
            this.values[i] = i;
        if (name != null) features.put(name, this);
    }

    final int numeric;
    final String name;
    final Object[] values;

    public Object[] getValues() {
        return values.clone();
    }

    /**
     * Matches by equals and returns position plus one, so the first value is 1; -1 means no match.
     */
    public int getIntValue(final Object val) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(val)) return i + 1;
        return -1;
    }

    public Object getValueForInt(final int i) {
        return values[i - 1];
    }

    @Override public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("name   ").append(": ").append(name).append("\n");
        sb.append("numeric").append(": ").append(numeric).append("\nvalues : ");
        for (int i = 0; i < values.length; i++)
            sb.append(values[i].toString()).append(":").append(i + 1).append(" ");
        return sb.toString();
    }

    public String toNodeString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(name).append(": ");
        for (int i = 0; i < values.length; i++)
            sb.append(values[i].toString()).append(" ");
        return sb.toString();
    }

    /**
     * A feature equals only itself, so lookups by equals find the very same object.
     */
    @Override public boolean equals(final Object obj) {
        if (this == obj) return true;

        return false;
    }
    
}
