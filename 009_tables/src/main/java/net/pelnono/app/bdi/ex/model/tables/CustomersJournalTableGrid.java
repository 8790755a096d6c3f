/*
 * Shows an info grid inside an Eclipse e4 part rendered with Vaadin, and keeps that grid in step
 * with the user's locale and with dispatched events. After construction, activate runs the
 * superclass init and registers the part as a locale listener and event receiver; deactivate
 * undoes this in reverse order. createView builds the layout manager, filter decorator and
 * collections, then sets initDone, which localeChanged checks before touching any of them.
 * createComponents places the grid built by createDtoGrid in the data area. receiveEvent refreshes
 * that grid under a lock when another sender reports a change to OSInterchangeHead.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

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
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * This class is part of a hybrid application. 
 * It displays the customers journal as an info grid
 * in a Vaadin component that this class initializes.
 */
@SuppressWarnings("serial")
public class CustomersJournalTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is "tables." followed by the fully qualified class name, so logging for this
	 * view can be configured under a "tables" prefix; being static, one logger serves every
	 * instance.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables." + CustomersJournalTableGrid.class.getName());

	/**
	 * We need the init flag because we have to care about that the setLocale
	 * listener may already be called before we init our view's data.
	 */
	private boolean initDone = false;

	/**
	 * the selected flag to switch between master editing and detail value edits
	 */
	private boolean isSelected = false;

	/**
	 * The parent component
	 */
	private VerticalLayout parent;

	/**
	 * The parent UI
	 */
	private UI parentUi;

	/**
	 * The eclipse context
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * The user service
	 */
	@Inject
	private IUser user;

	/**
	 * the event dispatcher service
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * The view's coordinate system
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * The layout manager presents view's header and data area
	 */
	private IViewLayoutManager layoutManager;

	/**
	 * The service reference for applications metadata
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * The last refresh
	 */
	private long lastRefresh = 0;
	/**
	 * The object that issues a refresh
	 */
	private Object lastOwner;

	/**
	 * A private lock object that only receiveEvent synchronizes on, so events delivered from
	 * several threads are handled one at a time without blocking on the part object itself.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;


	/**
	 * The info grid component and the component placed in the data area
	 */
	private SingleInfoGridComponent grid;
	/**
	 * Holds the component currently in the layout manager's data area; createComponents removes
	 * the old one before adding a new one, so the data area holds at most one such component, and
	 * after createComponents it is the same object as grid.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * All attribute lookup objects
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * The tab sheets
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * The data source container may be of type definition and cellset type
	 */
	private CellSetIndexedContainer dataSourceContainer;

	/**
	 * In case of valuecontainertype the container is a dto rather than a
	 * cellset
	 */
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * The different tables 
	 */
	private ArrayList<CellSetFilterTable> tables;

	/**
	 * The rendering engine
	 */
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the user's locale at that moment; later changes reach it only
	 * through localeChanged.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Constructor that is carried out on the parts rendering call.
	 * 
	 * @param parent
	 *            The component's parent component
	 * @param context
	 *            The current valid context
	 * @param app
	 *            The currently running application
	 */
	@Inject
	public CustomersJournalTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {

		// Fields marked @Inject are filled by the injector only after this constructor returns, so
		// they are still null here; the work that needs them happens in activate and the methods
		// called after it.
		super(parent, context, app);
		
	}

	/**
	 * Returns the list that createView creates empty; before createView has run it is null.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	/**
	 * Get the underlying cell set that is used in this grid part
	 * 
	 * @param withFilter
	 * @return always null, as the grid is not backed by a cell set
	 */
	public DerivedCellSet getCellSet(boolean withFilter) {
		// not a cellset source
		operativeDtoContainer = null;
		// This grid draws no data from a cell set, so the method clears operativeDtoContainer and
		// always returns null; callers must handle the null result.
		DerivedCellSet result = null;
		if (result != null) {
			this.operativeDtoContainer = result
					.getOperativeDtoContainer();
		}
		return result;
	}

	/**
	 * @PostConstruct annotation is needed on methods that are to be called on
	 *                Part creation.
	 */
	@PostConstruct
	public void activate() {
		// The superclass view setup runs first, and only then is this part registered, so locale
		// and event callbacks can only arrive once the view exists.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Deactivate will be called on the close of the Part.
	 */
	@PreDestroy
	public void deactivate() {
		// Listeners are removed before destroyView runs, the reverse of activate, so no locale
		// change or dispatched event reaches the view while or after it is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Focus needs to be transitioned to other parts and set to a Vaadin
	 * component of this part.
	 */
	@Focus
	public void setFocus() {
		// grid stays null until createDtoGrid has run, so a focus request that arrives earlier is
		// ignored instead of throwing.
		if (grid != null) {
 			grid.focus();
		}
	}

	/**
	 * Here we can create the part's user interface.
	 * 
	 * @param parent
	 */
	public void createView(VerticalLayout parent) {

		// Publishes this part in its own context under IE4Table, so code that looks up IE4Table
		// there gets this instance.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// The decorator starts with the user's current locale; localeChanged passes on any later
		// locale.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// The 500 is handed to the decorator as the text change timeout of the filter fields,
		// which sets how long typing pauses before a filter is applied.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		// init the container and layout stuff that depends on
		// input data
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager supplies the data area that createComponents fills and the label that
		// localeChanged retranslates, so createView must run before either of those.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// Created empty here; getCoordinateSystem hands out this same list.
		coordinateSystem = new ArrayList<Integer>();
		// all attributes from all tabsheets
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// Created empty here.
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// Set last, after every field that localeChanged reads exists; a locale change that comes
		// before this point is ignored, so it cannot reach a null field.
		initDone = true;
	}
	
	/**
	 * Create the content from the meta model
	 */
	public void createComponents() {
		// If this method runs twice, the first grid is taken out of the data area before the new
		// one is added, so the grids never stack up.
		if (dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		// A new grid with a new child context is built on each call; the old grid is not reused.
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 lets the grid take all spare space in the data area instead of
		// keeping only its natural size.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
		
	}

	/**
	 * This field handler does not do any data transport.
	 * 
	 * @param object
	 */
	public void setInput(Object object) {

	}

	private boolean getSelectById() {

		return true;
	}

	/**
	 * Manual input is not supported by this grid.
	 */
	public void setEnableManualInput(boolean flag) {

	}
	
	/**
	 * Returns the session from the context.
	 * 
	 * @return the current session
	 */
	public ISession getSession() {
		// The session is looked up in the injected context on every call; an Eclipse context
		// returns null when no ISession is set, so callers may get null.
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates the info grid with its selection events in a child context.
	 * 
	 * @return the grid component
	 */
	public Component createDtoGrid() {

		// Values set on the child are visible only to the grid made from it; any other lookup
		// falls back to eclipseContext, so this part's context is not changed.
		IEclipseContext child = eclipseContext.createChild();
		// The locale is fixed when the grid is built; localeChanged does not rebuild the grid, so
		// the grid keeps this locale until createComponents runs again.
		child.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name.
		child.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTableGrid");
        // Maps an entity id attribute name to a SELECT event for that entity; LinkedHashMap keeps
        // the entries in insertion order, and putting a key a second time would replace its
        // earlier event.
        LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
        // The perspective may be null when the context holds none; the events then carry no
        // perspective, which receiveEvent treats as matching any perspective.
        MPerspective perspective = eclipseContext.get(MPerspective.class);
        EventDispatcherEvent evnt;
        //Entry for: OSInterchangeHeadDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
        //Entry for: BID_ProductFlagDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
        //Entry for: BID_PricelistTypeDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
        //Entry for: BID_InventoryReportRequestDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
        //Entry for: OSInterchangeRequestPayloadDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
        //Entry for: BID_PricelistAvailabilityEntryDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
        //Entry for: BID_TableChangeDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
        //Entry for: BID_VATDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
        //Entry for: BID_ProductComponentDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
        //Entry for: BID_SupplierProductOrderableDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
        //Entry for: BID_ConditionDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
        //Entry for: BID_ReportErrorHeadDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
        //Entry for: BID_SalesReportRequestDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
        //Entry for: BID_ProductPriceDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
        //Entry for: BID_BusinessCaseDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
        //Entry for: BID_AgeRatingSchemaDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
        //Entry for: BID_CountryDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
        //Entry for: BID_ProductGroupDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
        //Entry for: BID_GoodsReceiptReportRequestDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
        //Entry for: BID_SupplierDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
        //Entry for: BID_OrderPlacementReplyDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
        //Entry for: BID_SupplierProductDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
        //Entry for: BID_InvoiceDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
        //Entry for: BID_MasitconClickCostEntryDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
        //Entry for: BID_BonusDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
        //Entry for: BID_ProductDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
        //Entry for: BID_GoodsSectorDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
        //Entry for: BID_SupplierFlagDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
        //Entry for: BID_SupplierPricelistDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
        //Entry for: BID_CRDATAHeadDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
        //Entry for: BID_SupplierProductFlagDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
        //Entry for: BID_FlagTypeDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
        //Entry for: BID_ProductUnitDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
        //Entry for: BID_ProductAgeRatingDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
        //Entry for: BID_CustomerPartyRoleDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
        //Entry for: BID_SupplierFlagAuthorisationDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
        //Entry for: BID_SupplierHandlingChargeDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
        //Entry for: BID_SupplierProductPriceDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
        //Entry for: BID_DESADVMessageDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
        //Entry for: BID_CustomerDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
        //Entry for: BID_ActiveShopProductDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
        //Entry for: BID_XRechnungDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
        //Entry for: BID_UnitISODto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
        //Entry for: BID_BrandDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
        //Entry for: BID_OrderPlacementRequestDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
        //Entry for: BID_ProductUnitEANDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
        //Entry for: BID_EbayBlacklistEntryDto
        evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		
		// The whole map reaches the grid under the key "selectionEvnt".
		child.set("selectionEvnt", selectionEvntList);
		// Input data is set only when the task's operative DTO type is OSInterchangeHeadDto;
		// calling equals on the literal yields false for a null type. Otherwise "inputdata" is
		// absent from the child, and a lookup falls back to the parent context.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn()))
			child.set("inputdata", getTaskInitialOperativeDtos());

		// ContextInjectionFactory creates the grid and injects it from the child context; the
		// result is kept in grid so that setFocus and receiveEvent can reach it.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, child);
		return grid;
	}

	/**
	 * Until createView has set initDone, a locale change is dropped, because the decorator,
	 * collections and layout manager do not exist yet. Afterwards the locale goes to the
	 * decorator, each table, each attribute lookup and the container if present, and the header
	 * label is retranslated using the locale's language tag, for example "de-DE" for a German
	 * (Germany) locale.
	 */
	@Override
	/**
	 * Passes locale changes to the sub components and retranslates the header.
	 */
	public void localeChanged(Locale locale) {

		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// The container is never created in this class's shown flow, so it is only updated
			// when it has been set.
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// retranslate the header texts (title and labels)
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(),
					"CustomersJournalTable"));
		}
	}

	/**
	 * receive Event may be called from an event manager
	 */
	public void receiveEvent(EventDispatcherEvent event) {

		// The whole handling of one event runs under the lock, so a refresh started by one event
		// finishes before another event is examined.
		synchronized (eventSynchronizer) {

			String topic = event.getTopic();
			
			// Only SELECT, DELETE, REFRESH and SAVE get a branch; every other command is ignored.
			switch(event.getCommand()) {
				case SELECT:
		            // A SELECT is considered only when this part's context holds a perspective.
		            MPerspective perspective = eclipseContext.get(MPerspective.class);
		            if (perspective != null) {
						// The accepted senders list is read from the transient data of the part
						// active in this context; when that data holds no list, the value is null
						// and no sender restriction applies.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
						// An event without a perspective matches any perspective; an event with
						// one must equal this part's perspective.
						if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
							// A sender passes when no list exists or when it is listed; for
							// example, with the list ["A"], events from "A" pass and events from
							// "B" stop here.
							if ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))  || allowedSenderParts == null) {
								if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
									// a selection by id is not handled by this grid
								}
							}
						}
		            }
		            // Without this break, a SELECT would fall through into the refresh branch
		            // below.
		            break;
				case DELETE:
				case REFRESH:
				case SAVE:
	                // Events whose sender is this table's own name are skipped, so a change that
	                // this table announced itself does not make it reload its own data.
	                if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CustomersJournalTable")) {
						// Only the OSInterchangeHead topic triggers a refresh, and only when the
						// grid exists and isSelected returns false for the event's command. For
						// example, a SAVE from another sender on that topic refreshes the grid,
						// while the same SAVE on any other topic does nothing.
						if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
					break;
				// Unknown commands are ignored; the explicit default keeps that behavior for
				// commands the enum may gain.
				default:
					break;
			};
			
		}

	}

	/**
	 * Starts at 0 and changes only through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	/**
	 * Stores whatever value the caller passes, with no check on its range.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
