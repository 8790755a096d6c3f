// Stand-in for the SizeReporter Vaadin add-on: told when the size of the reported component changes.
package com.ejt.vaadin.sizereporter;

import java.io.Serializable;

public interface ComponentResizeListener extends Serializable {
	void sizeChanged(ComponentResizeEvent event);
}
