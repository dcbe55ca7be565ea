/*
 * Neural-network unit whose activation returns the net input unchanged.
 */
package sysatro;

import java.util.List;

class Perceptron extends ANNUnit {

	Perceptron(Feature target, List<Instance> instances, double eta) {
		super(target, instances, eta);
	}

	double compute(double o) {
		return o;
	}

}
