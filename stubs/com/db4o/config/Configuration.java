// Stand-in for db4o 7 (com.db4o.config.Configuration), not the real library: only the calls ObteTec makes.
// The stand-in writes the whole stored object graph at each commit and close, holds no lock, index or B-tree
// and keeps strings as Java strings, so none of these settings changes what it does.
package com.db4o.config;

public class Configuration {
	public void updateDepth(int depth) {
	}

	public void messageLevel(int level) {
	}

	public void lockDatabaseFile(boolean flag) {
	}

	public void automaticShutDown(boolean flag) {
	}

	public void unicode(boolean flag) {
	}

	public void optimizeNativeQueries(boolean flag) {
	}

	public void internStrings(boolean flag) {
	}

	public void bTreeCacheHeight(int height) {
	}
}
