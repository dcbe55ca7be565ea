// Stand-in for db4o 7 (com.db4o.ObjectSet), not the real library: a query result, usable as a List.
package com.db4o;

import java.util.ArrayList;

public class ObjectSet<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
