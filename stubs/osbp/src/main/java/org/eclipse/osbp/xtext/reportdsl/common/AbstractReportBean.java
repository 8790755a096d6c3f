// Stand-in for the platform's base of a report's bean: the report's registration, which hands out a new report bound to the
// caller's context.
package org.eclipse.osbp.xtext.reportdsl.common;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;

import com.vaadin.ui.VerticalLayout;

public abstract class AbstractReportBean implements IReportRegistration {
	protected abstract BaseReport createReport();

	@Override
	public String getName() {
		return createReport().getReportName();
	}

	@Override
	public RuntimeBaseReport instantiateReport(VerticalLayout parent, IEclipseContext context, MApplication application,
			IDSLMetadataService dslMetadataService, IThemeResourceService themeResourceService, IUser user) {
		BaseReport report = createReport();
		report.setup(parent, context, application, dslMetadataService, themeResourceService, user);
		return report;
	}
}
