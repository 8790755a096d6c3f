// Stand-in for the host platform's marker of a function library group: a class of static functions, guards and operations.
package org.eclipse.osbp.ui.api.functionlibrary;

public interface IFunctionLibraryGroup {
}
