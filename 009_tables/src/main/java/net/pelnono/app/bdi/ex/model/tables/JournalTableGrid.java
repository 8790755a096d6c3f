/*
 * Hosts a journal data grid inside an Eclipse e4 workbench view rendered with Vaadin, and reacts
 * to events from other views and from its own toolbar. After the base view is set up, createView
 * builds the layout manager, filter decorator and a toolbar bound to a random UUID, and
 * createComponents puts the grid from createDtoGrid into the layout's data area. receiveEvent,
 * serialized on eventSynchronizer, refreshes the grid when another sender saves, deletes or
 * refreshes OSInterchangeHead data. It also runs the toolbar's export actions and a report
 * download that renders a PDF on a background thread while a dialog shows progress. The
 * pdfRenderWindow field allows only one download dialog at a time, and the field is holds the PDF
 * stream that the download resource reads.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.JournalTableToolbarToolbar;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers itself as a user locale listener and as an event receiver in activate, and unregisters
 * both in deactivate. It also publishes itself as the IE4Table of its context in createView.
 */
@SuppressWarnings("restriction")
public class JournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name is the class name prefixed with "tables.", so its output falls under that
	 * category.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + JournalTableGrid.class.getName());
	
	/**
	 * Set to true as the last step of createView. localeChanged does nothing until then, because
	 * the decorator, lists, maps and layout manager it updates are created in createView.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;	
	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;
	
	@Inject
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Created empty in createView and returned by getCoordinateSystem. It is null before
	 * createView runs.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and is only read and written through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Lock object for receiveEvent, so one view instance handles one dispatched event at a time,
	 * even if the dispatcher calls from several threads.
	 */
	private Object eventSynchronizer = new Object();
	
	@SuppressWarnings("unused")
	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Assigned by createDtoGrid and null until then, which is why setFocus and the refresh branch
	 * of receiveEvent check it first.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently placed in the data area. createComponents removes it before adding a
	 * replacement, so repeated calls leave exactly one grid there.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Lookups keyed by attribute name. Each one receives the new locale in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables that the export actions iterate. The list is created empty in createView, and
	 * while it is empty the export cases produce no output.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * PDF stream written by the report rendering thread and read by the download resource's
	 * getStream when the user clicks download.
	 */
	private ByteArrayInputStream is = null;

	/**
	 * Random per view instance and handed to the toolbar. ACTION events are handled only when
	 * their topic equals this value, so toolbar clicks from other views are ignored.
	 */
	private String toolbarUUID;

	private JournalTableToolbarToolbar toolbarClass;
	/**
	 * Background thread that renders the report. It is kept so the dialog's close button can stop
	 * it while it is still running.
	 */
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a download dialog is open. A DOWNLOAD_REPORT action arriving during that time
	 * is ignored, and the window's close listener sets the field back to null.
	 */
	private Window pdfRenderWindow;
	
	@Inject
	public JournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Moves keyboard focus to the grid when the workbench focuses this part. Before createDtoGrid
	 * has run there is nothing to focus, and the call does nothing.
	 */
	@Focus
	public void setFocus() {
		if(grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after injection: first the base view setup, then registration for locale changes and
	 * dispatcher events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Undoes activate in reverse order. The listener and the receiver are removed before the base
	 * view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Registers this view as the context's IE4Table, so code holding the context can look it up,
	 * and prepares the state that localeChanged and receiveEvent rely on. The filter decorator
	 * takes the user's locale at this moment, and later changes arrive through localeChanged.
	 */
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>(); 
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// A fresh UUID per view instance keys the toolbar's events. The same string is compared
		// against the topic in receiveEvent's ACTION case.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new JournalTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);			
		initDone = true;
	}
  
	/**
	 * Replaces the data component with a newly built grid. The expand ratio of 1 gives the grid
	 * all spare space in the data area.
	 */
	public void createComponents() {


        /* component placed in layoutManager.getDataArea() */
        if(dataComponent != null) {
        	layoutManager.getDataArea().removeComponent(dataComponent);
        	dataComponent = null;
		}
        dataComponent = createDtoGrid();
        dataComponent.setSizeFull();
    	dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);

	}

	/**
	 * Has no effect in this view; the flag is accepted and discarded.
	 */
	public void setEnableManualInput(boolean manualInput) {
	}
	
	/**
	 * Has no effect in this view; the DTO is accepted and discarded.
	 */
	public void setInput(Object dto) {
	}
	
	
    private boolean getSelectById() {
        return true;
    }
    
    /**
     * Reads the session from the injected Eclipse context. The result is null when no ISession is
     * set in that context or its parents.
     */
    public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
    	return session;
    }
	
	/**
	 * Builds the grid in a child context, so the locale, grid source id, selection events and
	 * input data are visible to the grid's injection without being set on the view's own context.
	 * The child context inherits everything else, such as the services injected here.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		// set the current locale on the child context
		childContext.set(Locale.class, user.getLocale());
		
		// set the gridSourceId into the child context
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.JournalTableGrid");
		// One SELECT event per entity id attribute, keyed by that attribute's fully qualified
		// name. The LinkedHashMap keeps insertion order, and putting a key a second time would
		// replace its earlier event. Each event carries the current perspective and names
		// JournalTable as its sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// evnt is reassigned before each put, so every map entry holds its own event instance.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt );
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.JournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt );
		// The grid receives the map under the key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);
	
		// special for custom gridSources
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		 
        		
		// create the grid using make support of e4
        grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}
	

	/**
	 * Pushes a new locale to every locale-aware piece built in createView: the filter decorator,
	 * each table, each attribute lookup, the data container when one exists, and the caption.
	 * Before initDone is set the call is ignored.
	 */
	public void localeChanged(Locale locale) {
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for(String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The caption is translated from the key "JournalTable" using the locale's language
			// tag, for example "de-DE" for Locale.GERMANY.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "JournalTable"));
		}
	}
	
	/**
	 * Handles SELECT, REFRESH, SAVE, DELETE and ACTION commands under the eventSynchronizer lock,
	 * and ignores any other command.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		
		synchronized (eventSynchronizer) {
			
			String topic = event.getTopic();
			switch (event.getCommand()) {
			
				case SELECT: {
				
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if(perspective != null) {
						MPart part = eclipseContext.getActive(MPart.class); 
						@SuppressWarnings("unchecked")
						ArrayList<String> allowedSenderParts = (ArrayList<String>)part.getTransientData().get("accepted_senders"); // null means all
						// filter out irrelevant events, if for example sender is an entity and we have defined an allowed sender list
						if((event.getPerspective() == null || !(perspective == null || !event.getPerspective().equals(perspective))) && (!(allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {
							event.getData().containsKey(EventDispatcherDataTag.ID);
						}
					}
				}
				break;
				
				// REFRESH, SAVE and DELETE fall through to one shared handler.
				case REFRESH:
				case SAVE:
				case DELETE: {
					// Events sent under this table's own name are skipped, and only the
					// OSInterchangeHead topic triggers a reload. For example, a SAVE from another
					// view on that topic, with the grid created and grid.isSelected(SAVE) false,
					// calls refreshData; if isSelected returns true the grid is left as it is.
					if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.JournalTable")) {
						if(topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
							if(grid != null) {
								if(!grid.isSelected(event.getCommand())) {
									grid.refreshData();
								}
							}
						}
					}
				}
				break;
				
				case ACTION: {
					// The toolbar was created with toolbarUUID as its key, so this match limits
					// handling to this view's own toolbar buttons.
					if (toolbarUUID.equals(topic)) {
						if(event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID)) {
							Object id  = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
							// The button id must be a TableActionEnum. Any other type, or an id
							// not covered by the cases below, is ignored.
							if(id instanceof TableActionEnum) {
								TableActionEnum enumId = (TableActionEnum)id;
								switch (enumId) {
									// Each table in the list is exported on its own, with
									// collapsed columns left out and the layout caption as title.
									// Two tables therefore produce two exports, and an empty list
									// produces none.
									case EXPORT_EXCEL: {
										for(CellSetFilterTable table : tables) {
											ExcelExport excelExport = new ExcelExport(table, themeResourceService);
											excelExport.excludeCollapsedColumns();
											excelExport.setReportTitle(layoutManager.getCaption());
											excelExport.export();
										}
									} break; 
									case EXPORT_CSV: {
										for(CellSetFilterTable table : tables) {
											CsvExport csvExport = new CsvExport(table, themeResourceService);
											csvExport.excludeCollapsedColumns();
											csvExport.setReportTitle(layoutManager.getCaption());
											csvExport.export();
										}
									} break; 
									case EXPORT_PDF: {
										for(CellSetFilterTable table : tables) {
											PdfExport pdfExport = new PdfExport(table, themeResourceService);
											pdfExport.excludeCollapsedColumns();
											pdfExport.setReportTitle(layoutManager.getCaption());
											pdfExport.export();
										}
									} break; 
									// Opens a dialog, renders the named report on a background
									// thread, and enables the download button once the PDF stream
									// is ready.
									case DOWNLOAD_REPORT: {
										// A dialog is already open, so this break leaves the
										// action switch and the request is dropped.
										if(pdfRenderWindow != null) {
											break;
										}
										// The report name comes from the event's STRING entry and
										// selects the registration used to instantiate the report.
										// The same name appears in the button label and the file
										// name.
										final String reportName = (String)event.getData().get(EventDispatcherDataTag.STRING);
										final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
										pdfRenderWindow = new Window();
										// allow a new download once the window has been closed
										pdfRenderWindow.addCloseListener(e -> pdfRenderWindow = null);
										// The label is the translation of "download file",
										// followed by the report name and ".pdf". For report
										// "Sales" it reads "<translation> Sales.pdf".
										final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+" "+reportName + ".pdf");
										final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
										final ProgressBar progressBar = new ProgressBar();
										progressBar.setIndeterminate(true);

										// The UI is captured here on the request thread because
										// the render thread has no current UI. All UI changes from
										// that thread go through reportUi.access.
										final UI reportUi = UI.getCurrent();
										Runnable r = new Runnable() {
								            @Override
								            public void run() {
								                try {
								     				final VerticalLayout vl = new VerticalLayout();
													// The report is instantiated into a layout that is
													// never shown; only its PDF output is used.
													final RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
													// When resetIdFilters returns false, the thread
													// closes the dialog, shows a warning on the UI, and
													// ends without creating a downloader.
													if(!newInstance.resetIdFilters()) {
														reportUi.access(() -> {
															if(pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
																pdfRenderWindow.close();
															}
															OurNotification.show("preparing for download failed", "preparing report for download failed",
																	OurNotification.Type.WARNING_MESSAGE, reportName);
														});
														return;
													}
								     	        	// The downloaded file name is the report name, an
								     	        	// underscore, the current time in milliseconds and
								     	        	// ".pdf". For report "Sales" at millisecond 1234
								     	        	// this gives "Sales_1234.pdf".
								     	        	FileDownloader fileDownloader = new FileDownloader(
								     		         new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
								     		                public DownloadStream getStream() {
								     		                        // The stream is taken from the field is when the
								     		                        // download is requested, not when the resource is
								     		                        // built. That is how it picks up the PDF assigned
								     		                        // below.
								     		                        DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
								     		                        ds.setBufferSize(getBufferSize());
								     		                        ds.setCacheTime(getCacheTime());
								     		                        return ds;
								     		                }
								     		        }
								     		        );
								     				is =newInstance.getPDF();
								     		        // Switches the dialog to its finished state under
								     		        // the UI lock: the downloader is attached to the
								     		        // button, the label shows the translated "Ready to
								     		        // download", the button is enabled and the progress
								     		        // bar is hidden.
								     		        reportUi.access(() -> {
								     		        fileDownloader.extend(downloadButton);
								     		        progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
								     		        downloadButton.setEnabled(true);
								     		        progressBar.setVisible(false);
								     		        });
								                } finally {
								    				try {
								    					if(is != null) {
								    						is.close();
								    					}
								    				} catch (Exception e) {
								    				}
								    			}
								            }
								        };
										// The download button stays disabled until the render
										// thread has attached the downloader.
										downloadButton.setEnabled(false);
								       // The close button stops the render thread if it is still
								       // alive and then always closes the window. Closing the
								       // window triggers the close listener, which clears
								       // pdfRenderWindow.
								       Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
								               closeButton.addClickListener(new Button.ClickListener() {
								               @SuppressWarnings("deprecation")
											public void buttonClick(ClickEvent event) {
								                    try {
								                       if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
								                               reportPDFRendererThread.stop();
								                       }
								                    } catch (java.lang.ThreadDeath e) {
								                           log.info("ThreadDeath exception caught");
								                           throw e;
								                    } finally {
										               pdfRenderWindow.close();
								                    }
								               }
								        });
											// The first row shows the indeterminate progress bar
											// with its label, and the second row holds the
											// download and close buttons.
											HorizontalLayout hl1 = new HorizontalLayout();
											hl1.setMargin(true);
											hl1.addComponent(progressBar);
											hl1.addComponent(progressLabel);
											hl1.setSpacing(true);

											HorizontalLayout hl2 = new HorizontalLayout();
											hl2.setMargin(true);
											hl2.addComponent(downloadButton);
											hl2.addComponent(closeButton);

											VerticalLayout vl = new VerticalLayout();
											vl.setMargin(true);
											vl.addComponent(hl1);
											vl.addComponent(hl2);
											pdfRenderWindow.setContent(vl);
											// The dialog is added, centered and brought to front
											// before the render thread starts, so the thread's UI
											// updates act on a window that is already shown.
											UI.getCurrent().addWindow(pdfRenderWindow);
											pdfRenderWindow.center();
											pdfRenderWindow.bringToFront();
							                // The thread is kept in a field so the close button
							                // can check whether it is alive and stop it.
							                reportPDFRendererThread = new Thread(r);
							                reportPDFRendererThread.start();
											// A tray notification tells the user that preparation
											// has started. The dialog itself reports completion or
											// failure.
											OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
									} break; 
								}
							}
						}
					}
				}
				break;
			}
		}
    }
	
	
	/**
	 * Returns lastRefresh, which starts at 0 and is changed only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}


	/**
	 * Overwrites lastRefresh with the given value, without checks.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
