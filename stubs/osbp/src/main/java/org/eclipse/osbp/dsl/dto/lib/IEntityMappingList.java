// Stand-in for the host platform's DTO child list that maps its changes onto the parent entity.
package org.eclipse.osbp.dsl.dto.lib;

import java.util.function.Consumer;

public interface IEntityMappingList<D> {

	/**
	 * Maps each loaded child to its entity and hands it to the adder, and each removed child's
	 * entity to the remover. A list that was never loaded has no changes and maps nothing.
	 */
	<E> void mapToEntity(IMapper<D, E> mapper, Consumer<E> adder, Consumer<E> remover);
}
