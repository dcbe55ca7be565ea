// Stand-in for db4o 7 (com.db4o.query.Predicate), not the real library: a native query condition.
// The candidates are the stored objects of the type taken by the subclass's match method.
package com.db4o.query;

public abstract class Predicate<T> {
	public abstract boolean match(T candidate);
}
