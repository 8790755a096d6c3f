// Stand-in for the ECView UI model's event of an embeddable element (a button click or a field's event), sent to a state machine's event source.
package org.eclipse.osbp.ecview.core.common.model.core;

public class YEmbeddableEvent {
}
