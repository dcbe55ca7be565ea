// Stand-in for Qt Jambi 4.5 (com.trolltech.qt.QSignalEmitter), not the real library: only the members ObteTec calls.
package com.trolltech.qt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Signals: connect(receiver, "slot(Type,...)") finds the slot by name on any object; emit calls the slots at once. */
public class QSignalEmitter {

	public abstract static class AbstractSignal {
		private final List<Object[]> slots = new ArrayList<Object[]>();

		/** Slot types are simple names unless they hold a dot; spaces are ignored; private and inherited methods count. */
		public final void connect(Object receiver, String slot) {
			String s = slot.replace(" ", "");
			int open = s.indexOf('(');
			String name = s.substring(0, open), args = s.substring(open + 1, s.length() - 1);
			String[] types = args.length() == 0 ? new String[0] : args.split(",");
			for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass())
				for (Method m : c.getDeclaredMethods())
					if (m.getName().equals(name) && matches(m.getParameterTypes(), types)) {
						m.setAccessible(true);
						slots.add(new Object[] { receiver, m });
						return;
					}
			throw new RuntimeException("No such slot: " + receiver.getClass().getName() + "." + slot);
		}

		private static boolean matches(Class<?>[] params, String[] types) {
			if (params.length != types.length)
				return false;
			for (int i = 0; i < params.length; i++)
				if (!types[i].equals(types[i].indexOf('.') < 0 ? params[i].getSimpleName() : params[i].getName()))
					return false;
			return true;
		}

		/** Removes every connection of this signal. */
		public final boolean disconnect() {
			boolean had = !slots.isEmpty();
			slots.clear();
			return had;
		}

		/** Calls each slot with as many leading arguments as it takes. */
		protected final void emitArgs(Object... args) {
			for (Object[] slot : new ArrayList<Object[]>(slots)) {
				Method m = (Method) slot[1];
				Object[] a = new Object[m.getParameterTypes().length];
				System.arraycopy(args, 0, a, 0, a.length);
				try {
					m.invoke(slot[0], a);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException)
						throw (RuntimeException) e.getCause();
					if (e.getCause() instanceof Error)
						throw (Error) e.getCause();
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public static final class Signal1<A> extends AbstractSignal {
		public void emit(A a) {
			emitArgs(a);
		}
	}

	public static final class Signal2<A, B> extends AbstractSignal {
		public void emit(A a, B b) {
			emitArgs(a, b);
		}
	}
}
