/*
 * Sets up a report view that gives BaseReport fixed settings through overridden hooks: PDF stream
 * rendering, the report name "mysql8Personhochpdf", no caption, no parameters, and one
 * Mysql8PersonDatamart as its data source. createView first builds the base view, then registers
 * this instance in the e4 context as the IE4Focusable part. It then creates a fresh work set and
 * toolbar, passes the toolbar to addPDFDownload and calls createFilter last. The bean filter and
 * DTO hooks ignore their input.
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

@SuppressWarnings("all")
public class mysql8PersonhochpdfReport extends BaseReport implements IE4Focusable {

	/**
	 * Builds the report with null for parent, context and application, so this path passes no
	 * constructor values to BaseReport.
	 */
	public static class Bean extends AbstractReportBean {

		protected BaseReport createReport() {
			return new mysql8PersonhochpdfReport(null, null, null);
		}
	}

	@Inject
	private IEventBroker eventBroker;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	@Inject
	public mysql8PersonhochpdfReport(VerticalLayout parent, IEclipseContext context, MApplication application) {
		super(parent, context, application);
	}

	private ArrayList<String> staticData = new ArrayList<String>() {

	};

	public List<String> getStaticData() {
		return staticData;
	}

	@Override
	public void createView(VerticalLayout parent) {

		super.createView(parent);

		// register this part at the e4 context
		getContext().set(IE4Focusable.class, this);

		workset = new ReportGeneratorWorkSet();

		toolbarClass = new ReportToolbar();
		// Reads the injected renderingEngine and themeResourceService fields, so injection must be
		// done before createView runs; each call gives the toolbar a new random UUID string as its
		// id.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, UUID.randomUUID().toString());

		// Must follow createToolbar, because toolbarClass is null until the assignment above.
		addPDFDownload(toolbarClass);
		createFilter();
	}

	@Override
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.PDF_STREAM;
	}

	@Override
	protected String getReportName() {
		return "mysql8Personhochpdf";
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
	 * Each call builds a new map and a new datamart, so no instance is shared between calls; the
	 * user is set on the datamart before it is stored under the single key "DataSet_Mysql8Person".
	 */
	@Override
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		Map<String, IDataMart> datamartInstanceMap = new HashMap<>();
		Mysql8PersonDatamart mysql8PersonDatamart = new Mysql8PersonDatamart();
		mysql8PersonDatamart.setUser(user);
		datamartInstanceMap.put("DataSet_Mysql8Person", mysql8PersonDatamart);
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

	/**
	 * Starts at 0 and changes only through setLastRefresh.
	 */
	private long lastRefresh = 0;
	private ReportToolbar toolbarClass;

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
