// Stand-in for the host platform's type provider, handed to the datamarts; they don't call it.
package org.eclipse.osbp.runtime.common.types;

public interface ITypeProviderService {
}
