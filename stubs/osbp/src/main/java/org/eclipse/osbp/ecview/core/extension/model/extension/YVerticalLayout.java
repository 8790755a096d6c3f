// Stand-in for the ECView extension model's Vertical layout.
package org.eclipse.osbp.ecview.core.extension.model.extension;

import org.eclipse.osbp.ecview.core.common.model.core.YLayout;

public class YVerticalLayout extends YLayout {
}
