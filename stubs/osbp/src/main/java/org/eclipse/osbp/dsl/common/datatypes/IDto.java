// Stand-in for the host platform's DTO interface: a bindable data object.
package org.eclipse.osbp.dsl.common.datatypes;

import java.beans.PropertyChangeListener;

public interface IDto {

	/** Whether the DTO was changed since it was mapped. */
	boolean isDirty();

	void setDirty(boolean dirty);

	boolean isDisposed();

	void dispose();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);

	/** Fires a property change to the DTO's listeners; the generated DTOs fire through their support. */
	default void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	}

	/** Whether the DTO was mapped from a stored entity; the DTOs that track it say so. */
	default boolean isPersisted() {
		return false;
	}

	/** The mapping context the DTO's lazy references and lists load with: the thread's current one. */
	default org.eclipse.osbp.dsl.dto.lib.MappingContext getMappingContext() {
		return org.eclipse.osbp.dsl.dto.lib.MappingContext.getCurrent();
	}

	/** Hands over the detached entity the DTO was mapped from; lazy references resolve from it. */
	default void initialize(Object entity) {
	}

	/**
	 * The entity class this DTO maps to: by the generator's naming, "x.dtos.FooDto" maps to
	 * "x.entities.Foo". Null when there is no such class.
	 */
	default Class<?> getEntityClass() {
		String name = getClass().getName().replace(".dtos.", ".entities.");
		if (name.endsWith("Dto")) {
			name = name.substring(0, name.length() - 3);
		}
		try {
			return Class.forName(name, false, getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
