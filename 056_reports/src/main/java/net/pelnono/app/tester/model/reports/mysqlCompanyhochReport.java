/*
 * Sets up a report view that renders the MysqlCompany data set as an HTML stream, filling in the
 * settings BaseReport asks for through overridden hooks. createView runs the superclass setup
 * first, then registers this object in its context, creates a fresh workset, builds a toolbar with
 * a new random id, passes it to addPDFDownload and ends with createFilter. getDatamartInstanceMap
 * supplies the data. lastRefresh is per-instance state the superclass reads and writes through its
 * getter and setter.
 */
package net.pelnono.app.tester.model.reports;

import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import net.pelnono.app.tester.model.actions.ReportToolbar;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.reportdsl.common.BaseReport;

@SuppressWarnings("all")
public class mysqlCompanyhochReport extends org.eclipse.osbp.xtext.reportdsl.common.BaseReport implements IE4Focusable {

	/**
	 * Arguments go unchanged to BaseReport; the injected fields below are filled only after this
	 * constructor returns, so they cannot be used here.
	 */
	@Inject
	public mysqlCompanyhochReport(VerticalLayout parentContainer, IEclipseContext ctx, MApplication application) {
		super(parentContainer, ctx, application);
	}

	private ArrayList<String> staticData = new ArrayList<String>() {

	};

	/**
	 * Returns the field itself, not a copy, so a caller's changes show up in later calls.
	 */
	public List<String> getStaticData() {
		return staticData;
	}

	@Inject
	private IEventBroker eventBroker;
	@Inject
	private org.eclipse.e4.ui.workbench.IPresentationEngine renderingEngine;
	@Inject
	private org.eclipse.osbp.ui.api.themes.IThemeResourceService themeResourceService;

	@Override
	public void createView(VerticalLayout parent) {
		super.createView(parent);
		// Stores this instance under the IE4Focusable key, replacing any earlier value for that
		// key in this context.
		getContext().set(IE4Focusable.class, this);
		workset = new org.eclipse.osbp.xtext.reportdsl.jvmmodel.ReportGeneratorWorkSet();

		// adding toolbar for pdf download

		toolbarClass = new ReportToolbar();
		// A new random UUID string is made on every call, so toolbars from repeated createView
		// calls never reuse an id.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, UUID.randomUUID().toString());
		addPDFDownload(toolbarClass);
		// add filter panel
		createFilter();
	}

	@Override
	protected org.eclipse.osbp.ui.api.report.IReportProvider.Rendering getRenderingAs() {
		// mysqlCompanyhochpdfReport differs from this class only here, where it returns
		// PDF_STREAM, and in its report name.
		return org.eclipse.osbp.ui.api.report.IReportProvider.Rendering.HTML_STREAM ; 
	}

	@Override
	protected String getReportName() {
		return "mysqlCompanyhoch";
	}

	@Override
	protected int getNumMultiRows() {
		return 0;
	}

	@Override
	protected boolean isShowCaption(){
		return false;
	}
	
	@Override
	protected String getPersistenceUnitName(){
		return "";
	}
	
	@Override
	protected boolean isParametrized(){
		return false;
	}
	
	/**
	 * Builds a new map and a new datamart on every call, so no datamart is shared between calls;
	 * the map always holds exactly one entry.
	 */
	@Override
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		Map<String, IDataMart> datamartInstanceMap = new HashMap<String, IDataMart>();
		net.pelnono.app.tester.model.datamarts.MysqlCompanyDatamart datamartMysqlCompanyDatamart = new net.pelnono.app.tester.model.datamarts.MysqlCompanyDatamart();
		datamartMysqlCompanyDatamart.setUser(user);
		datamartInstanceMap.put("DataSet_MysqlCompany", datamartMysqlCompanyDatamart);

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

	// ***************************************
	// *****factory for inner bean class******
	// ***************************************
	public static class Bean extends org.eclipse.osbp.xtext.reportdsl.common.AbstractReportBean {
		
		@Override
		protected BaseReport createReport(){
			// Passes null for all three arguments, and plain new performs no field injection, so
			// such an instance starts without container, context, application or injected
			// services.
			return new mysqlCompanyhochReport(null,null,null);
		}
	}
	
	//sets the DTO if input parameters coded
	public void applyBeanDto(Object object){
	}
	//sets the Filter if input parameters coded
	public void applyBeanFilter(com.vaadin.data.Container.Filter filter){
	}
	
	/**
	 * Starts at 0 until setLastRefresh stores a value; each instance keeps its own.
	 */
	private long lastRefresh = 0;

	@Override	
	protected long getLastRefresh() {
		return lastRefresh;
	}

	@Override
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
	private ReportToolbar toolbarClass;
}
