// Stand-in for the host platform's DTO mapper interface, implemented by the generated mappers.
package org.eclipse.osbp.dsl.dto.lib;

public interface IMapper<A, B> {

	<T extends A> T createDto();

	<T extends B> T createEntity();

	void mapToDTO(A dto, B entity, MappingContext context);

	void mapToEntity(A dto, B entity, MappingContext context);

	/** The key under which the DTO mapped from the object is held in a MappingContext. */
	String createDtoHash(Object in);

	/** The key under which the entity mapped from the object is held in a MappingContext. */
	String createEntityHash(Object in);
}
