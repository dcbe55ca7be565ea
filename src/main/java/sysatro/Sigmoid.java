/*
 * Neural-network unit whose activation is the logistic function 1/(1+e^-o), ranging between 0 and
 * 1.
 */
package sysatro;

import java.util.List;

class Sigmoid extends ANNUnit {

	Sigmoid(Feature target, List<Instance> instances, double eta) {
		super(target, instances, eta);
	}

	double compute(double o) {
		return 1 / (1 + Math.exp(-o));
	}

}
