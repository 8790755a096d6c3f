/*
 * Configures a PDF-stream report view fed by one InvoiceCustomerDatamart, with null as its report
 * design filename and "store_logo" as its only static data entry. createView performs the base
 * setup, registers the view in its Eclipse context, creates a new ReportGeneratorWorkSet and calls
 * createFilter, in that order. The remaining overrides return constants, apart from
 * getDatamartInstanceMap, which builds a new map per call, and the lastRefresh accessors.
 */
package net.pelnono.app.pos.common.reports;

import com.vaadin.data.Container;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.pelnono.app.pos.common.datamarts.InvoiceCustomerDatamart;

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
 * <b>This class implements a View for BIRT-report: {@link ReceiptStandaloneReport}.</b>
 */
public class ReceiptStandaloneReport extends BaseReport implements IE4Focusable {
	
	/**
	 * Injected into the field after construction, as are the next two.
	 */
	@Inject
	private IEventBroker eventBroker;
	
	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;
	
	/**
	 * <b>!!! DO NOT USE THIS CLASS !!!</b>
	 */
	public static class Bean extends AbstractReportBean {
		protected BaseReport createReport() {
			// Creates the report with null for every constructor argument.
			return new ReceiptStandaloneReport(null, null, null);
		}
	}
	
	/**
	 * <b>!!! DO NOT USE THIS CONSTRUCTOR !!!</b>
	 */
	@Inject
	public ReceiptStandaloneReport(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * The double-brace initialiser adds "store_logo" once, so the list holds one entry.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {{
		add("store_logo");
		
	}};

	/**
	 * Stays 0 until setLastRefresh runs.
	 */
	private long lastRefresh = 0;
	
	@Override
	public List<String> getStaticData() {
		// Returns the live field, so changes made by a caller persist across calls.
		return staticData;
	}

	@Override
	public void createView(VerticalLayout parent) {
		super.createView(parent);
		// Binds this view to the IE4Focusable key in its own context after the base view is built.
		getContext().set(IE4Focusable.class, this);

		// Fresh for each createView call and present before createFilter runs.
		workset = new ReportGeneratorWorkSet();

		createFilter();
	}
	
	@Override
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.PDF_STREAM;
	}
	
	@Override
	protected String getReportName() {
		return "ReceiptStandalone";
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
		// one datamart instance per report data set, keyed by data set name
		Map<String, IDataMart> datamartInstanceMap = new HashMap<String, IDataMart>();

		{
			// New per call and given the user before it is stored, so maps from separate calls
			// never share a datamart.
			InvoiceCustomerDatamart invoiceCustomerDatamart = new InvoiceCustomerDatamart();
			invoiceCustomerDatamart.setUser(user);
			datamartInstanceMap.put("DataSet_InvoiceCustomer",invoiceCustomerDatamart);
		}

		return datamartInstanceMap;
	}

	@Override
	protected boolean getSelectById() {
		return true;
	}

	@Override
	protected String getReportDesignFilename() {
		return null;
	}

	@Override
	public void applyBeanFilter(Container.Filter filter) {
		// nop
	}
	
	@Override
	public void applyBeanDto(Object dto) {
		// nop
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
