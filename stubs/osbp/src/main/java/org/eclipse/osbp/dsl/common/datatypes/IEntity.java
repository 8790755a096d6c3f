// Stand-in for the host platform's entity marker interface.
package org.eclipse.osbp.dsl.common.datatypes;

public interface IEntity {
}
