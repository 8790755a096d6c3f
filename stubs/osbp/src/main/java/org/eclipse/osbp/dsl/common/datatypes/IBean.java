// Stand-in for the host platform's marker interface of embeddable beans.
package org.eclipse.osbp.dsl.common.datatypes;

public interface IBean {
}
