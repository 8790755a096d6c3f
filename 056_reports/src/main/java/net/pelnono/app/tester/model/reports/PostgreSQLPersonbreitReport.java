/*
 * Defines a person report named PostgreSQLPersonbreit that streams HTML built from one person
 * datamart. The injector builds it from a layout, context and application. createView then builds
 * the base view, registers this object as the context's IE4Focusable, creates a new generator work
 * set, builds a toolbar with a random UUID, adds a PDF download action and creates the filter.
 * getDatamartInstanceMap supplies the person datamart for a given user, and lastRefresh holds
 * per-instance state reached by the base class through the accessor overrides.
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

/**
 * This class describes a report.
 * 
 */
public class PostgreSQLPersonbreitReport extends BaseReport implements IE4Focusable {


	@Inject
	private IEventBroker eventBroker;




	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	public static class Bean extends AbstractReportBean {

		@Override
		protected BaseReport createReport() {
			return new PostgreSQLPersonbreitReport(null, null, null);
		}
	}

	@Inject
	public PostgreSQLPersonbreitReport(final VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	private ArrayList<String> staticData = new ArrayList<String>() {
		{

		}
	};
	private long lastRefresh = 0;
	private ReportToolbar toolbarClass;

	/**
	 * Returns the internal list, not a copy, so changes made by callers stay in this report; it
	 * starts empty.
	 */
	public List<String> getStaticData() {
		return staticData;
	}

	@Override
	public void createView(final VerticalLayout parent) {
		super.createView(parent);
		
		// Registers this report in its context under IE4Focusable, after the base view setup has
		// run.
		getContext().set(IE4Focusable.class, this);
		
		// Replaces the inherited work set with a new empty one each time createView runs.
		workset = new ReportGeneratorWorkSet();
		
		toolbarClass = new ReportToolbar();
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService,
				UUID.randomUUID().toString());
		// Depends on the toolbar that createToolbar built just above, since the download action is
		// added to it.
		addPDFDownload(toolbarClass);

		createFilter();

	}

	@Override
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.HTML_STREAM;
	}

	@Override
	protected String getReportName() {
		return "PostgreSQLPersonbreit";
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
		// Returns a new map per call holding one new person datamart, bound to the given user and
		// stored under DataSet_PostgreSQLPerson.
		Map<String, IDataMart> datamartInstanceMap = new HashMap<String, IDataMart>();

		{
			// data-manager for results
			PostgreSQLPersonDatamart mastermart = new PostgreSQLPersonDatamart();
			mastermart.setUser(user);
			datamartInstanceMap.put("DataSet_PostgreSQLPerson", mastermart);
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
