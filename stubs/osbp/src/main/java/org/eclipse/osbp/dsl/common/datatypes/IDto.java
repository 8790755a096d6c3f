// Stand-in for the host platform's DTO marker interface.
package org.eclipse.osbp.dsl.common.datatypes;

public interface IDto {
}
