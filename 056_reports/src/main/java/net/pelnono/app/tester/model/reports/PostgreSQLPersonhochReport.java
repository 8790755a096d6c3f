/*
 * Supplies a report view for the PostgreSQLPerson data set, answering each BaseReport hook with a
 * fixed value: HTML stream rendering, the name PostgreSQLPersonhoch, no caption, no parameters,
 * zero multi rows and a null design file name. createView lets the base class build the view
 * first. It then registers this report in its Eclipse context, makes a new generator work set and
 * toolbar, and adds the PDF download and the filter in that order. Rows come from one
 * PostgreSQLPersonDatamart, created for the requesting user on every call.
 */
package net.pelnono.app.tester.model.reports;

import com.vaadin.data.Container;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import net.pelnono.app.tester.model.actions.ReportToolbar;
import net.pelnono.app.tester.model.datamarts.PostgreSQLPersonDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.report.IReportProvider;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.reportdsl.common.AbstractReportBean;
import org.eclipse.osbp.xtext.reportdsl.common.BaseReport;
import org.eclipse.osbp.xtext.reportdsl.jvmmodel.ReportGeneratorWorkSet;

public class PostgreSQLPersonhochReport extends BaseReport implements IE4Focusable {

	/**
	 * Bean whose createReport builds the report with null for all three constructor arguments.
	 */
	public static class Bean extends AbstractReportBean {

		@Override
		protected BaseReport createReport() {
			return new PostgreSQLPersonhochReport(null, null, null);
		}
	}

	@Inject
	public PostgreSQLPersonhochReport(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}


	/**
	 * Empty from the start, as the anonymous subclass's initializer block adds nothing;
	 * getStaticData hands out this very list rather than a copy.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {
		private static final long serialVersionUID = 1L;
		{
		}
	};

	private long lastRefresh = 0;

	private ReportToolbar toolbarClass;

	@Inject
	private IEventBroker eventBroker;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	public List<String> getStaticData() {
		return staticData;
	}

	@Override
	public void createView(VerticalLayout parent) {
		super.createView(parent);
		// Publishes this instance under the IE4Focusable key of the report's context.
		getContext().set(IE4Focusable.class, this);
		workset = new ReportGeneratorWorkSet();
		toolbarClass = new ReportToolbar();
		// A new random UUID string on each call gives every toolbar built here its own id.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, UUID.randomUUID().toString());
		addPDFDownload(toolbarClass);createFilter();
	}

	@Override
	protected IReportProvider.Rendering getRenderingAs() {
		// HTML stream output, even though createView still adds a PDF download to the toolbar.
		return IReportProvider.Rendering.HTML_STREAM;
	}

	@Override
	protected String getReportName() {
		return "PostgreSQLPersonhoch";
	}

	@Override
	protected int getNumMultiRows() {
		return 0;
	}

	@Override
	protected boolean isShowCaption() {
		return false;
	}

	@Override
	protected String getPersistenceUnitName() {
		return "";
	}

	@Override
	protected boolean isParametrized() {
		return false;
	}

	@Override
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		// Builds a fresh map and datamart on each call; the datamart is bound to the given user
		// and is the map's only entry, under DataSet_PostgreSQLPerson.
		Map<String, IDataMart> datamartInstanceMap = new HashMap<String, IDataMart>();
	
		{
			PostgreSQLPersonDatamart postgreSQLPersonDatamart = new PostgreSQLPersonDatamart();
			postgreSQLPersonDatamart.setUser(user);
			datamartInstanceMap.put("DataSet_PostgreSQLPerson", postgreSQLPersonDatamart);
		}
		return datamartInstanceMap;
	}

	@Override
	protected boolean getSelectById() {
		return false;
	}

	@Override
	protected String getReportDesignFilename() {
		return null;
	}

	@Override
	public void applyBeanFilter(Container.Filter filter) {
	}

	@Override
	public void applyBeanDto(Object dto) {
	}

	@Override
	protected long getLastRefresh() {
		return lastRefresh;
	}

	@Override
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
