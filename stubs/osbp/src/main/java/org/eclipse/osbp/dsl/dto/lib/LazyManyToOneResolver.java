// Stand-in for the host platform's resolver of a DTO's many-to-one reference from its detached entity.
package org.eclipse.osbp.dsl.dto.lib;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.eclipse.osbp.standin.Platform;

public class LazyManyToOneResolver<P, R> {
	private final MappingContext context;
	private final Object entity;
	private final Class<?> parentDtoClass;
	private final Class<R> targetDtoClass;
	private final String property;

	public LazyManyToOneResolver(MappingContext context, Object entity, Class<?> parentDtoClass, Class<R> targetDtoClass, String property) {
		this.context = context;
		this.entity = entity;
		this.parentDtoClass = parentDtoClass;
		this.targetDtoClass = targetDtoClass;
		this.property = property;
	}

	/** The DTO mapped from the entity's referenced entity, or null if there is none. */
	public R resolve() {
		if (entity == null) {
			return null;
		}
		Object target = read(entity, property);
		if (target == null) {
			return null;
		}
		IMapperAccess access = Platform.get().service(IMapperAccess.class);
		if (access == null) {
			throw new IllegalStateException("No mapper access to resolve " + parentDtoClass.getSimpleName() + "." + property);
		}
		@SuppressWarnings("unchecked")
		IMapper<R, Object> mapper = (IMapper<R, Object>) access.getToDtoMapper(targetDtoClass, target.getClass());
		MappingContext run = context != null && !context.isToEntityMapping() ? context : new MappingContext();
		R dto = run.get(mapper.createDtoHash(target));
		if (dto != null) {
			return dto;
		}
		MappingContext previous = MappingContext.getCurrent();
		run.setMappingMode(true);
		run.makeCurrent();
		try {
			dto = mapper.createDto();
			mapper.mapToDTO(dto, target, run);
		} finally {
			run.setMappingMode(false);
			run.unmakeCurrent();
			if (previous != null) {
				previous.makeCurrent();
			}
		}
		return dto;
	}

	static Object read(Object bean, String property) {
		try {
			for (PropertyDescriptor descriptor : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				Method getter = descriptor.getReadMethod();
				if (descriptor.getName().equalsIgnoreCase(property) && getter != null) {
					return getter.invoke(bean);
				}
			}
		} catch (ReflectiveOperationException | java.beans.IntrospectionException e) {
			throw new IllegalStateException("Can't read " + property + " of " + bean.getClass().getName(), e);
		}
		throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + property);
	}
}
