/*
 * Builds a report view over a single SqlserverCompanyDatamart, returned as an HTML stream, and
 * adds a toolbar, a PDF download action and a filter when the view is created. Instances come from
 * the injected constructor or from the nested Bean, which passes null for every argument. Besides
 * createView, only getDatamartInstanceMap does real work; the other protected methods return
 * constant settings.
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
import net.pelnono.app.tester.model.datamarts.SqlserverCompanyDatamart;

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
public class sqlserverCompanybreitReport extends BaseReport implements IE4Focusable {

    /**
     * createReport passes null for the layout, context and application, so a report made here
     * holds none of them from construction.
     */
    public static class Bean extends AbstractReportBean {

        @SuppressWarnings("rawtypes")
        protected BaseReport createReport() {
            return new sqlserverCompanybreitReport(null, null, null);
        }
    }

    /**
     * Field injection fills this and the two fields below after the constructor returns, so the
     * constructor must not use them.
     */
    @Inject
    private IEventBroker eventBroker;

    @Inject
    private IPresentationEngine renderingEngine;

    @Inject
    private IThemeResourceService themeResourceService;

    @Inject
    public sqlserverCompanybreitReport(VerticalLayout rootLayout,
            IEclipseContext context, MApplication application) {
        super(rootLayout, context, application);
    }

	/**
	 * Anonymous ArrayList subclass with an empty body, so the list starts empty; getStaticData
	 * returns this same instance, and changes made by callers stay in it.
	 */
	private ArrayList<String> staticData = new ArrayList<String>() {
    };
    
    public List<String> getStaticData() {
		return staticData;
	}

	private long lastRefresh = 0l;

	private ReportToolbar toolbarClass;

	@Override
	public void createView(VerticalLayout rootLayout) {
		super.createView(rootLayout);
		
		// register this report as the focusable part in the context
		getContext().set(IE4Focusable.class, this);
		
		workset = new ReportGeneratorWorkSet();
		
		toolbarClass = new ReportToolbar();
		
		// Both injected services go into the toolbar, and a new random UUID string gives each
		// toolbar built here its own identifier.
		toolbarClass.createToolbar(getContext(), renderingEngine, themeResourceService, UUID.randomUUID().toString());
		
		// Needs the toolbar created just above, so this call must stay after createToolbar.
		addPDFDownload(toolbarClass);
		
		createFilter();
	}
	
	
	protected IReportProvider.Rendering getRenderingAs() {
        return IReportProvider.Rendering.HTML_STREAM;
	}

	protected String getReportName() {
		return "sqlserverCompanybreit";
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
	 * Builds a new map and datamart on every call; for any user the map holds exactly one entry,
	 * under "DataSet_SqlserverCompany", whose datamart has that user set.
	 */
	protected Map<String, IDataMart> getDatamartInstanceMap(IUser user) {
		Map<String, IDataMart> datamarts = new HashMap<String, IDataMart>();


		SqlserverCompanyDatamart sqlserverCompanyDatamart = new SqlserverCompanyDatamart();
		sqlserverCompanyDatamart.setUser(user);
		datamarts.put("DataSet_SqlserverCompany", sqlserverCompanyDatamart);

		return datamarts;
	}

	protected boolean getSelectById() {
		return false;
	}
	
	
	protected String getReportDesignFilename() {
		return null;
	}
	
	/**
	 * Empty body, so a filter given here leaves the report unchanged; applyBeanDto below does the
	 * same with its DTO.
	 */
	public void applyBeanFilter(Container.Filter filter) { }

	public void applyBeanDto(Object dto) { }

	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the given value as is, with no range check.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
