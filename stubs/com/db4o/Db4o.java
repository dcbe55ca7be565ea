// Stand-in for db4o 7 (com.db4o.Db4o), not the real library: only the members ObteTec calls.
package com.db4o;

import com.db4o.config.Configuration;

public class Db4o {
	private static final Configuration global = new Configuration();

	/** The configuration used by openFile(String). */
	public static Configuration configure() {
		return global;
	}

	public static Configuration newConfiguration() {
		return new Configuration();
	}

	public static ObjectContainer openFile(String fileName) {
		return openFile(global, fileName);
	}

	/** Opens the object file and loads what it holds; a missing or empty file is an empty database. */
	public static ObjectContainer openFile(Configuration config, String fileName) {
		return new ObjectContainer(fileName);
	}
}
