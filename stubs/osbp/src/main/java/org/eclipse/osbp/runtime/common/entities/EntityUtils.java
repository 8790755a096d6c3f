// Stand-in for the host platform's EntityUtils: reads an entity's id and domain key through their annotations.
package org.eclipse.osbp.runtime.common.entities;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import javax.persistence.EmbeddedId;
import javax.persistence.Id;

import org.eclipse.osbp.runtime.common.annotations.DomainKey;

public final class EntityUtils {

	private EntityUtils() {
	}

	/** The value of the entity's @Id (or @EmbeddedId) field, or null. */
	public static Object getIdValue(Object entity) {
		Object value = read(entity, Id.class);
		return value != null ? value : read(entity, EmbeddedId.class);
	}

	/** The value of the entity's @DomainKey field, or null if it has none. */
	public static Object getDomainKeyValue(Object entity) {
		return read(entity, DomainKey.class);
	}

	private static Object read(Object entity, Class<? extends Annotation> annotation) {
		if (entity == null) {
			return null;
		}
		for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(annotation)) {
					try {
						field.setAccessible(true);
						return field.get(entity);
					} catch (IllegalAccessException | RuntimeException e) {
						throw new IllegalStateException("Can't read " + field.getName() + " of " + entity, e);
					}
				}
			}
		}
		return null;
	}
}
