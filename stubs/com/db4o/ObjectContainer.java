// Stand-in for db4o 7 (com.db4o.ObjectContainer), not the real library: only the members ObteTec calls.
// The stored objects live in memory, kept by identity (their hashCode/equals are never called); commit and
// close write them, with everything they reference, to the file by Java serialization. Objects of classes that
// are not Serializable are written as their field values and rebuilt without running a constructor, as db4o does
// (a reference cycle through such objects is not supported).
package com.db4o;

import com.db4o.query.Predicate;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectContainer {
	private final File file;
	private final List<Object> objects = new ArrayList<Object>();
	private final Map<Object, Object> stored = new IdentityHashMap<Object, Object>();
	private boolean changed, closed;

	ObjectContainer(String fileName) {
		file = new File(fileName);
		if (file.length() == 0) return;
		try {
			ObjectInputStream in = new In(new BufferedInputStream(new FileInputStream(file)));
			try {
				for (Object o : (List<?>) in.readObject())
					add(o);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + file, e);
		}
	}

	private void add(Object o) {
		if (stored.put(o, o) == null) objects.add(o);
	}

	/** Stores a new object, or marks a stored one as updated. */
	public void store(Object o) {
		add(o);
		changed = true;
	}

	/** Old name of store. */
	public void set(Object o) {
		store(o);
	}

	public void delete(Object o) {
		if (stored.remove(o) == null) return;
		for (int i = 0; i < objects.size(); i++)
			if (objects.get(i) == o) objects.remove(i--);
		changed = true;
	}

	public <T> ObjectSet<T> query(Class<T> cl) {
		ObjectSet<T> set = new ObjectSet<T>();
		for (Object o : objects)
			if (cl.isInstance(o)) set.add(cl.cast(o));
		return set;
	}

	/** The stored objects of the type match takes for which match is true. */
	@SuppressWarnings("unchecked")
	public <T> ObjectSet<T> query(Predicate<T> p) {
		Class<?> type = Object.class;
		for (Method m : p.getClass().getMethods())
			if (m.getName().equals("match") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] != Object.class)
				type = m.getParameterTypes()[0];
		ObjectSet<T> set = new ObjectSet<T>();
		for (Object o : query(type))
			if (p.match((T) o)) set.add((T) o);
		return set;
	}

	/**
	 * Query by example (old API): null gives every stored object, a Class every stored object of that class,
	 * any other object the stored objects of its class whose fields equal its fields that are not null/0/false.
	 */
	@SuppressWarnings("rawtypes")
	public ObjectSet get(Object template) {
		if (template == null) return query(Object.class);
		if (template instanceof Class) return query((Class<?>) template);
		ObjectSet<Object> set = new ObjectSet<Object>();
		Map<String, Object> example = fields(template);
		example.values().removeAll(java.util.Arrays.asList(null, 0, 0L, 0.0, 0.0f, false, (short) 0, (byte) 0, '\0'));
		for (Object o : query(template.getClass()))
			if (fields(o).entrySet().containsAll(example.entrySet())) set.add(o);
		return set;
	}

	/** Writes the stored objects to the file if anything was stored or deleted since the last write. */
	public void commit() {
		if (!changed) return;
		try {
			ObjectOutputStream out = new Out(new BufferedOutputStream(new FileOutputStream(file)));
			try {
				out.writeObject(new ArrayList<Object>(objects));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + file, e);
		}
		changed = false;
	}

	/** Commits and closes; true once the container is closed (also when it already was). */
	public boolean close() {
		if (!closed) commit();
		closed = true;
		return true;
	}

	/** Values of the instance fields of o's class and superclasses, keyed "DeclaringClass.field". */
	private static Map<String, Object> fields(Object o) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		try {
			for (Field f : instanceFields(o.getClass()))
				m.put(f.getDeclaringClass().getName() + "." + f.getName(), f.get(o));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return m;
	}

	private static List<Field> instanceFields(Class<?> c) {
		List<Field> l = new ArrayList<Field>();
		for (; c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					l.add(f);
				}
		return l;
	}

	/** A not Serializable object in the file: its class and field values. */
	private static class Rec implements Serializable {
		private static final long serialVersionUID = 1L;
		String cl;
		Map<String, Object> fields;
	}

	private static class Out extends ObjectOutputStream {
		private final Map<Object, Rec> recs = new IdentityHashMap<Object, Rec>();

		Out(OutputStream o) throws IOException {
			super(o);
			enableReplaceObject(true);
		}

		protected Object replaceObject(Object o) {
			if (o instanceof Serializable) return o;
			Rec r = recs.get(o);	// same Rec for the same object, so shared references stay shared
			if (r == null) {
				r = new Rec();
				r.cl = o.getClass().getName();
				r.fields = fields(o);
				recs.put(o, r);
			}
			return r;
		}
	}

	private static class In extends ObjectInputStream {
		In(InputStream i) throws IOException {
			super(i);
			enableResolveObject(true);
		}

		protected Object resolveObject(Object o) throws IOException {
			if (!(o instanceof Rec)) return o;
			Rec r = (Rec) o;
			try {
				Class<?> c = Class.forName(r.cl);
				Field u = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
				u.setAccessible(true);
				Object unsafe = u.get(null);
				Object obj = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, c);
				for (Field f : instanceFields(c)) {
					String key = f.getDeclaringClass().getName() + "." + f.getName();
					if (r.fields.containsKey(key)) f.set(obj, r.fields.get(key));
				}
				return obj;
			} catch (Exception e) {
				throw new InvalidObjectException("cannot rebuild " + r.cl + ": " + e);
			}
		}
	}
}
