// Stand-in for the host platform's entity marker interface.
package org.eclipse.osbp.dsl.common.datatypes;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

public interface IEntity {

	/** Marks the entity disposed; the generated entities then refuse any later access. */
	default void dispose() {
	}

	/** The entity classes whose superindex this entity feeds; none unless an entity says so. */
	default List<Class<? extends IEntity>> getSuperindexEntities() {
		return new ArrayList<>();
	}

	/** Brings this entity's superindex rows up to date after a write; nothing to do by default. */
	default void updateSuperindexes(EntityManager entityManager, PersistenceMode persistenceMode) {
	}
}
