/*
 * Describes the mariadbPersonhoch report for BaseReport: it renders as an HTML stream from one
 * MariadbPersonDatamart. The constructor only forwards to BaseReport. createView adds the context
 * registration, a new workset, a toolbar with a PDF download and then the filter, in that order.
 * The other overrides return fixed values, and lastRefresh holds the refresh time.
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
import net.pelnono.app.tester.model.datamarts.MariadbPersonDatamart;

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

@SuppressWarnings("all")
public class mariadbPersonhochReport extends BaseReport implements IE4Focusable {

	@Inject
	private IEventBroker eventBroker;

	@Inject 
	private IPresentationEngine renderingEngine; 

	@Inject 
	private IThemeResourceService themeResourceService; 

	public static class Bean extends AbstractReportBean {
		@Override
		protected BaseReport createReport() {
			// Creates a report whose layout, context and application arguments are all null.
			return new mariadbPersonhochReport(null, null, null);
		}
	}

	@Inject
	public mariadbPersonhochReport(VerticalLayout root, IEclipseContext context, MApplication application) {
		super(root,context, application);
	}

	/**
	 * Starts empty and is returned as is by getStaticData, not copied.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {};

	private long lastRefresh = 0;

	private ReportToolbar toolbarClass;

	public List<String> getStaticData() {
		return staticData;
	}

	@Override
	public void createView(VerticalLayout root) {
		super.createView(root);

		// Binds IE4Focusable to this instance in the context, replacing any object bound there
		// before.
		getContext().set(org.eclipse.osbp.ui.api.e4.IE4Focusable.class, this);
		workset = new ReportGeneratorWorkSet();

		
		// create toolbar 
		toolbarClass = new ReportToolbar();
		// The id passed to createToolbar is a new random UUID string each call.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, UUID.randomUUID().toString());
		addPDFDownload(toolbarClass);

		// Comes last in createView, after the toolbar and PDF download exist.
		createFilter();
	}

	// Getter for rendering format
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.HTML_STREAM;
	}

	protected String getReportName() {
		return "mariadbPersonhoch";
	}

	// highest availabe row number 
	protected int getNumMultiRows() { 
		return 0;
	}

	// show report title
	protected boolean isShowCaption() {
		return false;
	}

	// name of the used persistence unit
	protected String getPersistenceUnitName() {
		return "";
	}


	// whether the report uses filter parameters 
	protected boolean isParametrized() {
		return false;
	}


	// the datamart map needs to be initialized in the generated class 
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		// A new map and a new datamart are made per call, with the user set on the datamart before
		// it is stored under DataSet_MariadbPerson.
		Map<String, IDataMart> datamartMap = new HashMap<String, IDataMart>();
		MariadbPersonDatamart mariadbPersonDatamart = new MariadbPersonDatamart();
		mariadbPersonDatamart.setUser(user);
		datamartMap.put("DataSet_MariadbPerson", mariadbPersonDatamart);
		return datamartMap;
	}

	protected boolean getSelectById() { 
		return false;
	}

	protected String getReportDesignFilename() {
		return null;
	}

	/**
	 * Empty override: calling it has no effect here.
	 */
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

	/**
	 * Saves the given time as is; no check is made against the value already stored.
	 */
	@Override
	protected void setLastRefresh(long currentTimeMillis) {
		lastRefresh = currentTimeMillis;
	}

}
