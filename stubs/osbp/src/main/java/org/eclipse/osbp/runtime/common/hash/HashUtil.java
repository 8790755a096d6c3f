// Stand-in for the host platform's HashUtil: the keys under which a MappingContext holds mapped objects.
package org.eclipse.osbp.runtime.common.hash;

public final class HashUtil {

	private HashUtil() {
	}

	/**
	 * A key of the class and the object's id; an object without an id (null or 0) is keyed by its
	 * identity, so two new objects never share a key.
	 */
	public static String createObjectWithIdHash(Class<?> type, Object in) {
		Object id = idOf(in);
		if (id == null || (id instanceof Number && ((Number) id).longValue() == 0)) {
			return type.getName() + "#new@" + System.identityHashCode(in);
		}
		return type.getName() + "#" + id;
	}

	private static Object idOf(Object in) {
		if (in == null) {
			return null;
		}
		try {
			return in.getClass().getMethod("getId").invoke(in);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}
}
