// Stand-in for the host platform's mapper registry, which the generated mappers get bound.
package org.eclipse.osbp.dsl.dto.lib;

public interface IMapperAccess {

	/** The mapper that maps an entity of the class to a DTO of the class, or null. */
	<D, E> IMapper<D, E> getToDtoMapper(Class<? extends D> dtoClass, Class<? extends E> entityClass);

	/** The mapper that maps a DTO of the class to an entity of the class, or null. */
	<D, E> IMapper<D, E> getToEntityMapper(Class<? extends D> dtoClass, Class<? extends E> entityClass);
}
