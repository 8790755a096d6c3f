// Stand-in for the platform's theme resource service: the images of the theme, by name.
package org.eclipse.osbp.ui.api.themes;

import com.vaadin.server.Resource;

public interface IThemeResourceService {
	enum ThemeResourceType {
		ICON
	}

	Resource getThemeResource(String name, ThemeResourceType type);
}
