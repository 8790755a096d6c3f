/*
 * Builds a report view that renders as an HTML stream from a single person datamart stored under
 * the key "DataSet_SqlserverPerson". The constructor only hands its arguments to BaseReport.
 * createView builds the base view first, then registers this object in the context, creates the
 * workset and toolbar, adds PDF download to that toolbar, and creates the filter. Eight methods
 * return constant settings, and lastRefresh is kept through a getter and setter pair.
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
import net.pelnono.app.tester.model.datamarts.SqlserverPersonDatamart;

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

public class sqlserverPersonbreitReport	extends BaseReport	 implements
	IE4Focusable  {

	@Inject 
	private	IEventBroker eventBroker;

	@Inject 
	private	IPresentationEngine renderingEngine;

	@Inject 
	private	IThemeResourceService themeResourceService;

	public static class Bean extends AbstractReportBean {
		@Override
		protected BaseReport createReport(){
			// Passes null for the layout, the context and the application, so a report made here
			// gets none of them through the constructor.
			return new sqlserverPersonbreitReport(null, null, null);
		}
	}

	@Inject
	public sqlserverPersonbreitReport(VerticalLayout reportParent, IEclipseContext context, MApplication application) {
		super(reportParent, context, application);	
	}
	/**
	 * Starts empty because the double-brace initializer adds nothing; getStaticData returns this
	 * same list rather than a copy, so a caller's changes are seen by later calls.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {{
		}};
	public List<String> getStaticData() {
		return staticData;
	}

	private ReportToolbar toolbarClass;
		

	@Override
	// Creating the UI
	// creates a new ReportGeneratorWorkSet and the report toolbar
	public void createView(VerticalLayout reportParent){
		super.createView(reportParent);
		// Stores this report in the context under the IE4Focusable key, so a lookup by that
		// interface on this context returns this object.
		getContext().set(IE4Focusable.class, this);
		this.workset = new ReportGeneratorWorkSet();
		toolbarClass = new ReportToolbar();
		// A fresh random UUID string is passed on each call, so each built view gets its own
		// toolbar id; the toolbar must exist before addPDFDownload receives it on the next line.
		this.toolbarClass.createToolbar(getContext(),renderingEngine,themeResourceService, UUID.randomUUID().toString());
		addPDFDownload(toolbarClass);
		createFilter();
	}

		private long lastRefresh = 0l; 

		@Override
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.HTML_STREAM;}

	protected String getReportName() {
		return "sqlserverPersonbreit";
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
    

	@Override
	protected boolean isParametrized() {
		return false;
	}
	
	@Override
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		Map<String, IDataMart> datamartInstanceMap = new HashMap<>();

		// A new map and a new datamart are built on every call and bound to the given user, so the
		// map holds exactly one entry and no two calls share a datamart.
		SqlserverPersonDatamart sqlserverPersonDatamart = new SqlserverPersonDatamart();
		sqlserverPersonDatamart.setUser(user);
		datamartInstanceMap.put("DataSet_SqlserverPerson", sqlserverPersonDatamart);
		return datamartInstanceMap ;
	}

	@Override
	protected boolean getSelectById() {
		return false;
	}
	
		
	protected String getReportDesignFilename() {
		return null;
	}

		
	
	public void applyBeanFilter(final Container.Filter filter) {
		/* implement beans filter application here */
	}

	
	public void applyBeanDto(final Object dto) {
		/* implement beans dto application here */
	}
	

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long milis) {
		lastRefresh = milis;
		
	}

}
