// Stand-in for the host platform's registry of DTO services: the generated service of a DTO class
// (named <dtos package>.service.<Dto>Service), else a generic service for that DTO class.
package org.eclipse.osbp.dsl.dto.lib.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.standin.PersistenceUnits;

public class DtoServiceAccess {
	private static final Map<Class<?>, IDTOService<?>> SERVICES = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	public static <D> IDTOService<D> getService(Class<D> dtoClass) {
		if (dtoClass == null) {
			return null;
		}
		return (IDTOService<D>) SERVICES.computeIfAbsent(dtoClass, DtoServiceAccess::create);
	}

	/** The service of the DTO class of the fully qualified name. */
	public static IDTOService<?> getService(String dtoClassName) {
		try {
			return getService(Class.forName(dtoClassName, true, Thread.currentThread().getContextClassLoader()));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No DTO class " + dtoClassName, e);
		}
	}

	private static IDTOService<?> create(Class<?> dtoClass) {
		String name = dtoClass.getPackage().getName() + ".service." + dtoClass.getSimpleName() + "Service";
		try {
			return (IDTOService<?>) Class.forName(name, true, dtoClass.getClassLoader()).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			Class<?> entityClass = PersistenceUnits.entityClassOf(dtoClass);
			return entityClass == null ? null : generic(dtoClass, entityClass);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Can't create " + name, e);
		}
	}

	private static <D, E> IDTOService<D> generic(Class<D> dtoClass, Class<E> entityClass) {
		return new GenericDtoService<>(dtoClass, entityClass);
	}

	/** The service of a DTO class that has no generated service. */
	static class GenericDtoService<D, E> extends AbstractDTOService<D, E> {
		private final Class<D> dtoClass;
		private final Class<E> entityClass;

		GenericDtoService(Class<D> dtoClass, Class<E> entityClass) {
			this.dtoClass = dtoClass;
			this.entityClass = entityClass;
			setPersistenceId(PersistenceUnits.unitOf(entityClass));
		}

		@Override
		public Class<D> getDtoClass() {
			return dtoClass;
		}

		@Override
		public Class<E> getEntityClass() {
			return entityClass;
		}
	}
}
