package sysatro;

import java.util.List;

/**
 * A unit of an artificial neural network with learning rate eta; subclasses
 * give its activation function through compute.
 */
abstract class ANNUnit {

	final Feature target;
	final List<Instance> instances;
	final double eta;

	ANNUnit(final Feature target, final List<Instance> instances, final double eta) {
		this.target = target;
		this.instances = instances;
		this.eta = eta;
	}

	abstract double compute(double o);
}
