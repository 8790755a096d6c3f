// Stand-in for the platform's registration of a report: hands out the report, bound to the caller's context, by its name.
package org.eclipse.osbp.xtext.report.runtime;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;

import com.vaadin.ui.VerticalLayout;

public interface IReportRegistration {
	/** The report's name, as the report DSL names it. */
	String getName();

	RuntimeBaseReport instantiateReport(VerticalLayout parent, IEclipseContext context, MApplication application,
			IDSLMetadataService dslMetadataService, IThemeResourceService themeResourceService, IUser user);
}
