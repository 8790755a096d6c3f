package net.pelnono.app.pos.common.reports;

import com.vaadin.data.Container;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.pelnono.app.pos.common.datamarts.CashClaimDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.e4.IE4Focusable;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.reportdsl.common.AbstractReportBean;
import org.eclipse.osbp.xtext.reportdsl.common.BaseReport;
import org.eclipse.osbp.xtext.reportdsl.jvmmodel.ReportGeneratorWorkSet;

/**
 * Report "CashClaim", rendered as a PDF stream from a single datamart, with no design file and
 * select-by-id off.
 */
public class CashClaimReport extends BaseReport implements IE4Focusable {

	@Inject
	private IEventBroker eventBroker;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	public static class Bean extends AbstractReportBean {
		protected BaseReport createReport() {
			return new CashClaimReport(null, null, null);
		}
	}

	@Inject
	public CashClaimReport(VerticalLayout root, IEclipseContext context, MApplication application) {
		super(root, context, application);
	}

	/**
	 * Empty list. The getter hands out this same instance, so anything a caller adds is seen by
	 * later calls.
	 */
	private ArrayList<java.lang.String> staticData = new ArrayList<java.lang.String>() {

	};

	public List<java.lang.String> getStaticData() {
		return this.staticData;
	}

	@Override
	public void createView(VerticalLayout root) {
		// The base view is built first. Then this report registers itself as the focusable in the
		// context, and a fresh workset is set before createFilter runs, so no workset carries over
		// between calls.
		super.createView(root);
		getContext().set(IE4Focusable.class, this);
		workset = new ReportGeneratorWorkSet();
		createFilter();
	}

	/**
	 * @return the rendering target as {@link org.eclipse.osbp.ui.api.report.IReportProvider}
	 *         constants
	 */
	protected org.eclipse.osbp.ui.api.report.IReportProvider.Rendering getRenderingAs() {
		return org.eclipse.osbp.ui.api.report.IReportProvider.Rendering.PDF_STREAM;
	}

	/**
	 * @return the report name as defined in *.reportdsl file
	 */
	protected java.lang.String getReportName() {
		return "CashClaim";
	}

	/**
	 * @return the number of MultiRows rows
	 */
	protected int getNumMultiRows() {
		return 0;
	}

	/**
	 * @return true to show caption of report
	 */
	protected boolean isShowCaption() {
		return false;
	}

	/**
	 * @return the persistence unit name as defined in *.reportdsl file
	 */
	protected java.lang.String getPersistenceUnitName() {
		return "";
	}

	/**
	 * @return true to create a parameter input view for each DataMart
	 */
	protected boolean isParametrized() {
		return false;
	}

	/**
	 * @return the datamarts as map with underlying data Javascript-Objectname (according to *.reportdsl
	 *         file) key
	 */
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		// Each call returns a new map holding a new datamart. The key "DataSet_CashClaim" has to
		// match the data set name in the reportdsl definition.
		Map<String, IDataMart> datamarts = new HashMap<String, IDataMart>();

		CashClaimDatamart datamart0 = new net.pelnono.app.pos.common.datamarts.CashClaimDatamart();
		datamart0.setUser(user);
		datamarts.put("DataSet_CashClaim", datamart0);
		return datamarts;
	}

	/**
	 * @return the selectById.
	 */
	protected boolean getSelectById() {
		return false;
	}

	protected java.lang.String getReportDesignFilename() {
		// No design file is given for this report.
		return null;
	}

	/**
	 * this methode needs to be overridden if the user wants to apply custom filters to the {@link Container}
	 * 
	 * @param filter
	 */
	public void applyBeanFilter(Container.Filter filter) {
	}

	/**
	 * this method needs to be overridden if the user wants to set custom properties to the TProperty bean
	 * 
	 * @param dto
	 */
	public void applyBeanDto(Object dto) {
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Stays 0 until setLastRefresh is called. It is set at construction even though it is declared
	 * after its accessors.
	 */
	private long lastRefresh = 0;

}
