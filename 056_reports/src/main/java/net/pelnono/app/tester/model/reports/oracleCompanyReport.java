/*
 * Defines a report named "oracleCompany" that is rendered as an HTML stream from one
 * OracleCompanyDatamart. createView builds the screen in a fixed order: the base view first, then
 * this object is published in the context as the IE4Focusable. After that come a new work set, the
 * toolbar, the PDF download wired to that toolbar, and the filter. The other overrides return
 * fixed settings, and getDatamartInstanceMap hands out a datamart bound to the user passed in.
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
import net.pelnono.app.tester.model.datamarts.OracleCompanyDatamart;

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

public class oracleCompanyReport extends BaseReport implements IE4Focusable {

	/**
	 * Returns a new report on every call, built with null for the layout, context and application.
	 */
	public static class Bean extends AbstractReportBean {

		@Override
		protected BaseReport createReport() {
			oracleCompanyReport rep = new oracleCompanyReport(null, null, null);
			return rep;
		}
	}

	@Inject
	private IEventBroker eventBroker;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	@Inject
	public oracleCompanyReport(VerticalLayout layout, IEclipseContext context, MApplication application) {
		super(layout, context, application);
	}

	/**
	 * Starts empty and is returned as is by getStaticData, so every caller gets this same list.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {
	};

	/**
	 * Zero until setLastRefresh stores a value.
	 */
	private long lastRefresh = 0;
	private ReportToolbar toolbarClass;

	@Override
	public List<String> getStaticData() {
		return this.staticData;
	}

	@Override
	public void createView(VerticalLayout layout) {
		super.createView(layout);
		// Runs after the base view is built and puts this report into the context under
		// IE4Focusable.
		getContext().set(IE4Focusable.class, this);
		this.workset = new ReportGeneratorWorkSet();
		toolbarClass = new ReportToolbar();
		// Each call passes a new random UUID string as the toolbar id.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService,
				UUID.randomUUID().toString());
		// Comes after createToolbar because it takes the toolbar just built.
		addPDFDownload(toolbarClass);
		createFilter();
	}

	@Override
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.HTML_STREAM;
	}

	@Override
	protected String getReportName() {
		return "oracleCompany";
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

	/**
	 * Builds a new map on each call holding one entry, "DataSet_OracleCompany", whose datamart is
	 * new and set to the given user.
	 */
	@Override
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		Map<String, IDataMart> id = new HashMap<>();
		OracleCompanyDatamart oracleCompanyDatamart_Var;

		oracleCompanyDatamart_Var = new OracleCompanyDatamart();
		oracleCompanyDatamart_Var.setUser(user);
		id.put("DataSet_OracleCompany", oracleCompanyDatamart_Var);
		return id;
	}

	@Override
	protected boolean getSelectById() {
		return false;
	}

	@Override
	protected String getReportDesignFilename() {
		return null;
	}

	/**
	 * Empty, as is applyBeanDto, so filters and DTOs passed in change nothing here.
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
	 * Stores the value as given; getLastRefresh returns it unchanged.
	 */
	@Override
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
