// Stand-in for the host platform's marker of a function library package: its component makes the package's groups callable by name.
package org.eclipse.osbp.ui.api.functionlibrary;

public interface IFunctionLibraryPackage {
}
