/*
 * Defines the h2localfileCompany report view, rendered as an HTML stream from one datamart.
 * Injection fills the constructor and the private service fields. createView builds on the base
 * view, registers the instance as the focusable for its context, and then adds a toolbar, a PDF
 * download and a filter. getDatamartInstanceMap supplies a user-bound datamart, and the other
 * overrides give fixed settings to the base class.
 */
package net.pelnono.app.tester.model.reports;

import com.vaadin.ui.VerticalLayout;

import javax.inject.Inject;

import net.pelnono.app.tester.model.actions.ReportToolbar;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.report.IReportProvider;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.xtext.reportdsl.jvmmodel.ReportGeneratorWorkSet;

public class h2localfileCompanyReport extends org.eclipse.osbp.xtext.reportdsl.common.BaseReport implements IE4Focusable {

	@Inject
	private IEventBroker eventBroker;
	@Inject
	private org.eclipse.e4.ui.workbench.IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * createReport passes null for the layout, context and application, so the base constructor
	 * gets no injected values from this path.
	 */
	public static class Bean extends org.eclipse.osbp.xtext.reportdsl.common.AbstractReportBean {
		protected org.eclipse.osbp.xtext.reportdsl.common.BaseReport createReport() {
			return new h2localfileCompanyReport(null, null, null);
		}
	}
	
	@Inject
	public h2localfileCompanyReport(com.vaadin.ui.VerticalLayout rootLayout,
			org.eclipse.e4.core.contexts.IEclipseContext context, org.eclipse.e4.ui.model.application.MApplication application) {
		super(rootLayout, context, application);

	}

	

	/**
	 * An anonymous subclass with an empty body. Nothing in this class adds entries, so it stays
	 * empty unless a caller of getStaticData fills it.
	 */
	private java.util.ArrayList<String> staticData = new java.util.ArrayList<String>() {
		
	};

	private long lastRefresh = 0L;
	
	private ReportToolbar toolbarClass;

	
	/**
	 * Returns the field itself, not a copy, so any entries a caller adds end up in this report's
	 * list.
	 */
	public java.util.List<String> getStaticData() {
		return staticData;
	}

	
	@Override
	public void createView(VerticalLayout viewComponent) {
		super.createView(viewComponent);
		// Runs after the base view is built, so IE4Focusable lookups in this context resolve to
		// this report.
		getContext().set(IE4Focusable.class, this);
		workset = new ReportGeneratorWorkSet();
		
		this.toolbarClass = new ReportToolbar();
		// Each call passes a new random UUID string as the last argument, so the value differs
		// every time a view is created.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, java.util.UUID.randomUUID().toString());
		// Relies on the toolbar created just above, because the PDF download is attached to that
		// toolbar.
		addPDFDownload(toolbarClass);
		createFilter();
	}

	protected org.eclipse.osbp.ui.api.report.IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.HTML_STREAM;
	}
	protected String getReportName() {
		return "h2localfileCompany";
	}

	protected int getNumMultiRows() {
		return 0;
	}
	protected boolean isShowCaption() {
		return false;
	}
	protected String getPersistenceUnitName() {
		return "";
	}
	protected boolean isParametrized() {
		return false;
	}
	
	
	/**
	 * Creates the datamart instance map
	 * @return datamart instances
	 */
	protected java.util.Map<String, IDataMart> getDatamartInstanceMap(org.eclipse.osbp.ui.api.user.IUser user) {
		// Each call builds a new map and a new datamart bound to the given user. The map holds
		// exactly one entry, under DataSet_H2localfileCompany.
		java.util.Map<String, IDataMart> datamartInstanceMap = new java.util.HashMap<String, IDataMart>();
		net.pelnono.app.tester.model.datamarts.H2localfileCompanyDatamart h2localfileCompanyDatamart = new net.pelnono.app.tester.model.datamarts.H2localfileCompanyDatamart();
		h2localfileCompanyDatamart.setUser(user);
		datamartInstanceMap.put("DataSet_H2localfileCompany", h2localfileCompanyDatamart);
		return datamartInstanceMap;
	}

	protected boolean getSelectById() {
		return false;
	}
	
	protected String getReportDesignFilename() {
		return null;
	}

	public void applyBeanFilter(com.vaadin.data.Container.Filter containerFilter) {
	}

	public void applyBeanDto(Object dto) {
		
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
