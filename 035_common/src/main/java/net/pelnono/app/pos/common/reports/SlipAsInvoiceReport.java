/*
 * Configures a PDF-stream report view over one InvoiceDatamart, with a null report design filename
 * and getSelectById answering false. Besides the base setup and context registration, createView
 * builds a ReportToolbar and registers it through addPDFDownload, between creating the
 * ReportGeneratorWorkSet and calling createFilter. That toolbar step passes the injected
 * renderingEngine and themeResourceService fields as they stand, null if not yet injected. Each
 * getDatamartInstanceMap call returns a new map with one datamart bound to the given user.
 */
package net.pelnono.app.pos.common.reports;

import com.vaadin.data.Container;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import net.pelnono.app.pos.common.actions.ReportToolbar;
import net.pelnono.app.pos.common.datamarts.InvoiceDatamart;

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
 * <b>This class implements a View for BIRT-report: {@link SlipAsInvoiceReport}.</b>
 */
public class SlipAsInvoiceReport extends BaseReport implements IE4Focusable {
	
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
			// All three constructor arguments are null here.
			return new SlipAsInvoiceReport(null, null, null);
		}
	}
	
	/**
	 * <b>!!! DO NOT USE THIS CONSTRUCTOR !!!</b>
	 */
	@Inject
	public SlipAsInvoiceReport(VerticalLayout parent, IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * Empty initialiser block, so the list starts empty.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {{
		
	}};

	private long lastRefresh = 0;
	/**
	 * Null until createView creates the toolbar, and replaced on each createView call.
	 */
	private ReportToolbar toolbarClass;

	@Override
	public List<String> getStaticData() {
		return staticData;
	}

	@Override
	public void createView(VerticalLayout parent) {
		super.createView(parent);
		// Registers this view under IE4Focusable in its own context once the base view exists.
		getContext().set(IE4Focusable.class, this);

		workset = new ReportGeneratorWorkSet();

		// Built after the work set and before createFilter, so the toolbar is in place when the
		// filter is created.
		toolbarClass = new ReportToolbar();
		// A new random UUID string is made on each call, so every toolbar gets a different
		// identifier.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, UUID.randomUUID().toString());
		addPDFDownload(toolbarClass);

		createFilter();
	}
	
	@Override
	protected IReportProvider.Rendering getRenderingAs() {
		return IReportProvider.Rendering.PDF_STREAM;
	}
	
	@Override
	protected String getReportName() {
		return "SlipAsInvoice";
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
			// New per call, with the user set before it is put into the map.
			InvoiceDatamart invoiceDatamart = new InvoiceDatamart();
			invoiceDatamart.setUser(user);
			datamartInstanceMap.put("DataSet_Invoice",invoiceDatamart);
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
		// Overwrites the stored value with no comparison to the previous one.
		this.lastRefresh = lastRefresh;
	}

}
