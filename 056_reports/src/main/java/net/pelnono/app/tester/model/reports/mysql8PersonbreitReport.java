/*
 * Wide person report view that renders as an HTML stream in an Eclipse 4 context. Construction
 * runs through injection, with the annotated fields filled in after the constructor. createView
 * builds the base view, registers the instance for focus, creates a toolbar with a PDF download,
 * and then adds the filter. The remaining protected methods return fixed settings, and
 * getDatamartInstanceMap supplies a person datamart bound to the current user.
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
import net.pelnono.app.tester.model.datamarts.Mysql8PersonDatamart;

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

public class mysql8PersonbreitReport extends BaseReport implements IE4Focusable {

	/**
	 * Field injection fills these after the constructor has run, so they are still null inside it;
	 * createView reads two of them.
	 */
	@Inject
	private IEventBroker eventBroker;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Constructs the report with plain new and a null parent, context and application, so no
	 * injection is applied to it.
	 */
	public static class Bean extends AbstractReportBean {
		protected BaseReport createReport() {
			return new mysql8PersonbreitReport(null, null, null);
		}
	}
	
	@Inject
	public mysql8PersonbreitReport(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Starts empty. getStaticData returns this same instance, so anything a caller adds remains in
	 * it.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {
	};

	public List<String> getStaticData() {
		return staticData;
	}

	private long lastRefresh = 0L;
	private ReportToolbar toolbarClass;
	
	/**
	 * addPDFDownload is passed the toolbar created just above, which dictates the order. Every
	 * call replaces workset and the toolbar, and the new toolbar carries its own random UUID
	 * string as its id.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		super.createView(parent);
		getContext().set(IE4Focusable.class, this);
		
		workset = new ReportGeneratorWorkSet();
		toolbarClass = new ReportToolbar();
        toolbarClass.createToolbar(getContext(), renderingEngine,
        		themeResourceService, UUID.randomUUID().toString());
        addPDFDownload(toolbarClass);
        createFilter();
	}
	
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.HTML_STREAM;
	}

	protected String getReportName() {
		return "mysql8Personbreit";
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
	 * Unlike the company reports, this one wires in a person datamart. A new one is made on every
	 * call, given the user, and stored alone under the key DataSet_Mysql8Person.
	 */
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		Map<String, IDataMart> datamartInstanceMap = new HashMap<String, IDataMart>();
		Mysql8PersonDatamart mysql8PersonDatamart = new Mysql8PersonDatamart();
		mysql8PersonDatamart.setUser(user);
		datamartInstanceMap.put("DataSet_Mysql8Person", mysql8PersonDatamart);
		return datamartInstanceMap;
	} 

	protected boolean getSelectById() {
		return false;
	}

	protected String getReportDesignFilename() {
		return null;
	}

	public void applyBeanFilter(Container.Filter filter) {
	}

	public void applyBeanDto(Object object) {
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
