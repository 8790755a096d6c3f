// Stand-in for the host platform's cover of an entity: the bean the mapping files fill and read.
package org.eclipse.osbp.xtext.datainterchange.common.api;

import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

public interface IEntityCover<E extends IEntity> {

	void setEntity(E entity);

	E getEntity();

	/** Puts the entity of this cover and of every cover it references into the map. */
	void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap);
}
