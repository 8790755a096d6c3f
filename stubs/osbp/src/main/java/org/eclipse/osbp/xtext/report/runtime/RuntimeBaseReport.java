// Stand-in for the platform's runtime base of a report: the report bound to a view's context, and a Vaadin stream source of
// its PDF, as the tables' report download hands it to the browser.
package org.eclipse.osbp.xtext.report.runtime;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;

import com.vaadin.server.StreamResource.StreamSource;
import com.vaadin.ui.VerticalLayout;

public abstract class RuntimeBaseReport implements StreamSource {
	private static final long serialVersionUID = 1L;

	private VerticalLayout parent;
	private IEclipseContext context;
	private MApplication application;
	private IDSLMetadataService dslMetadataService;
	private IThemeResourceService themeResourceService;
	private IUser user;

	protected RuntimeBaseReport(VerticalLayout parent, IEclipseContext context, MApplication application) {
		this.parent = parent;
		this.context = context;
		this.application = application;
	}

	/** Binds a report that was created outside a view to the caller's context and services. */
	public void setup(VerticalLayout parent, IEclipseContext context, MApplication application, IDSLMetadataService dslMetadataService,
			IThemeResourceService themeResourceService, IUser user) {
		this.parent = parent;
		this.context = context;
		this.application = application;
		this.dslMetadataService = dslMetadataService;
		this.themeResourceService = themeResourceService;
		this.user = user;
	}

	/** The report rendered as a PDF document. */
	public abstract ByteArrayInputStream getPDF();

	/** Sets the report's id filters from the current selection; false when the report needs one and none is selected. */
	public abstract boolean resetIdFilters();

	/** A new PDF rendering each time the browser fetches the document. */
	@Override
	public InputStream getStream() {
		return getPDF();
	}

	public VerticalLayout getParent() {
		return parent;
	}

	public IEclipseContext getContext() {
		return context;
	}

	public MApplication getApplication() {
		return application;
	}

	public IUser getUser() {
		return user != null || context == null ? user : context.get(IUser.class);
	}

	public IDSLMetadataService getDslMetadataService() {
		return dslMetadataService != null || context == null ? dslMetadataService : context.get(IDSLMetadataService.class);
	}

	public IThemeResourceService getThemeResourceService() {
		return themeResourceService != null || context == null ? themeResourceService : context.get(IThemeResourceService.class);
	}
}
