/*
 * Holds one value of a target feature in two forms: the object value and its integer code. Each
 * constructor derives the missing form through the Feature. A probability starts at 1.
 */
package sysatro;

public class TargetValue {

	final Feature target;
	final Object value;
	final int intValue;
	/**
	 * The only mutable field. It stays 1 until setProbability changes it.
	 */
	double probability;

	public TargetValue(Feature t, int i) {
		target = t;
		value = t.getValueForInt(i);
		intValue = i;
		probability = 1;
	}
	
	public TargetValue(Feature t, Object value) {
		target = t;
		this.value = value;
		intValue = t.getIntValue(value);
		probability = 1;
	}
	
	public Feature getTarget() {
		return target;
	}

	public int getIntValue() {
		return intValue;
	}

	public Object getValue() {
		return value;
	}

	public double getProbability() {
		return probability;
	}

	public void setProbability(double probability) {
		this.probability = probability;
	}
}
