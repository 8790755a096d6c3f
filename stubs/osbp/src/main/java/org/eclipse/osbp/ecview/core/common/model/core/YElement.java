// Stand-in for the ECView UI model's base element type (a plain object model here, not EMF).
package org.eclipse.osbp.ecview.core.common.model.core;

public interface YElement {
}
