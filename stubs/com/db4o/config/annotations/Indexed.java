// Stand-in for db4o 7 (com.db4o.config.annotations.Indexed), not the real library.
// Marks a field to index; this stand-in scans every stored object, so it keeps no index.
package com.db4o.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Indexed {
}
