// Stand-in for the host platform's blob service API: stores and serves binary content (images, documents) by id.
package org.eclipse.osbp.ui.api.customfields;

public interface IBlobService {
}
