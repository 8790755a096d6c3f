// Stand-in for the host platform's entity listener that stamps who created and changed an entity, and when.
package org.eclipse.osbp.jpa.services.listener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Date;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import org.eclipse.osbp.runtime.common.annotations.CreateAt;
import org.eclipse.osbp.runtime.common.annotations.CreateBy;
import org.eclipse.osbp.runtime.common.annotations.UpdateAt;
import org.eclipse.osbp.runtime.common.annotations.UpdateBy;

public class EntityInfoListener {

	@PrePersist
	public void prePersist(Object entity) {
		set(entity, CreateAt.class, new Date());
		set(entity, CreateBy.class, user());
	}

	@PreUpdate
	public void preUpdate(Object entity) {
		set(entity, UpdateAt.class, new Date());
		set(entity, UpdateBy.class, user());
	}

	private static String user() {
		return System.getProperty("user.name");
	}

	private static void set(Object entity, Class<? extends Annotation> annotation, Object value) {
		for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(annotation) && field.getType().isInstance(value)) {
					try {
						field.setAccessible(true);
						field.set(entity, value);
					} catch (IllegalAccessException | RuntimeException e) {
						throw new IllegalStateException("Can't set " + field.getName() + " of " + entity, e);
					}
					return;
				}
			}
		}
	}
}
