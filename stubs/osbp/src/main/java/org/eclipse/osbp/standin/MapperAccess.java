/*
 * Stand-in for the host platform's mapper registry: finds the application's generated mapper of a
 * DTO/entity pair by its name (<dtos package>.mapper.<Dto>Mapper), creates it once and binds it
 * this registry, as the platform's component runtime did.
 */
package org.eclipse.osbp.standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;

public class MapperAccess implements IMapperAccess {
	private final Map<String, IMapper<?, ?>> mappers = new ConcurrentHashMap<>();

	@Override
	public <D, E> IMapper<D, E> getToDtoMapper(Class<? extends D> dtoClass, Class<? extends E> entityClass) {
		List<String> names = new ArrayList<>();
		for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
			names.add(packageOf(dtoClass, c) + ".mapper." + c.getSimpleName() + "DtoMapper");
		}
		names.add(dtoClass.getPackage().getName() + ".mapper." + dtoClass.getSimpleName() + "Mapper");
		return find(names, dtoClass);
	}

	@Override
	public <D, E> IMapper<D, E> getToEntityMapper(Class<? extends D> dtoClass, Class<? extends E> entityClass) {
		List<String> names = new ArrayList<>();
		for (Class<?> c = dtoClass; c != null && c != Object.class; c = c.getSuperclass()) {
			names.add(c.getPackage().getName() + ".mapper." + c.getSimpleName() + "Mapper");
		}
		if (entityClass != null) {
			names.add(packageOf(dtoClass, entityClass) + ".mapper." + entityClass.getSimpleName() + "DtoMapper");
		}
		return find(names, dtoClass);
	}

	private static String packageOf(Class<?> dtoClass, Class<?> entityClass) {
		if (dtoClass != null) {
			return dtoClass.getPackage().getName();
		}
		String pkg = entityClass.getPackage().getName();
		return pkg.endsWith(".entities") ? pkg.substring(0, pkg.length() - 9) + ".dtos" : pkg;
	}

	@SuppressWarnings("unchecked")
	private <D, E> IMapper<D, E> find(List<String> names, Class<?> anchor) {
		for (String name : names) {
			IMapper<?, ?> mapper = mappers.get(name);
			if (mapper == null) {
				mapper = create(name, anchor);
			}
			if (mapper != null) {
				return (IMapper<D, E>) mapper;
			}
		}
		return null;
	}

	private IMapper<?, ?> create(String name, Class<?> anchor) {
		Class<?> type;
		try {
			type = Class.forName(name, true, anchor != null ? anchor.getClassLoader() : MapperAccess.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
		if (!IMapper.class.isAssignableFrom(type)) {
			return null;
		}
		try {
			IMapper<?, ?> mapper = (IMapper<?, ?>) type.getDeclaredConstructor().newInstance();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				try {
					Method bind = c.getDeclaredMethod("bindMapperAccess", IMapperAccess.class);
					bind.setAccessible(true);
					bind.invoke(mapper, this);
					break;
				} catch (NoSuchMethodException e) {
					// bound by a superclass
				}
			}
			IMapper<?, ?> known = mappers.putIfAbsent(name, mapper);
			return known != null ? known : mapper;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Can't create the mapper " + name, e);
		}
	}
}
