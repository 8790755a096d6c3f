// Stand-in for the host platform's persistence mode of an entity write.
package org.eclipse.osbp.dsl.common.datatypes;

public enum PersistenceMode {
	PERSIST, UPDATE, DELETE
}
