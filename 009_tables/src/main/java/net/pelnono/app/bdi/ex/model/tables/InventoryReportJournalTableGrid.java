/*
 * Shows a Vaadin data grid inside an Eclipse e4 view and keeps it in step with the user's locale
 * and with dispatcher events. createView registers the view as IE4Table, builds the layout manager
 * and the empty collections, and sets initDone. createComponents must run after that, because it
 * puts the component built by createDtoGrid into the layout manager's data area. createDtoGrid
 * passes a child context (locale, grid source id, selection events and sometimes task input DTOs)
 * to a SingleInfoGridComponent and keeps it in grid. activate and deactivate add and remove the
 * locale listener and event receiver around the superclass's initView and destroyView, and
 * receiveEvent reloads grid when a matching REFRESH, SAVE or DELETE event arrives.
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
 * UI-Class of a dto based datagrid.
 */
@SuppressWarnings({"deprecation"})
public class InventoryReportJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

    /** The log. */
    private static Logger log = LoggerFactory.getLogger("tables." + InventoryReportJournalTableGrid.class.getName());

    /** The initDone flag. */
	private boolean initDone = false;
	/** The isSelected flag. */
	private boolean isSelected = false;
	
	/** The parent. */
    private VerticalLayout parent;
    /** The ui. */
    private UI parentUi;
    
    /** The eclipse context. */
    @Inject
    private IEclipseContext eclipseContext;
    
    /** The user. */
    @Inject
    private IUser user;

    /** The event dispatcher. */
    @Inject
    private IEventDispatcher eventDispatcher;

    /** The coordinate system. */
    private ArrayList<Integer> coordinateSystem;
    
    /** Layout manager. */
    private IViewLayoutManager layoutManager;
    
    /** The dsl metadata service. */
    @Inject
    private IDSLMetadataService dslMetadataService;
    
    /** The osgi-service for BinaryFields. */
    @Inject
    private IBlobService blobService;

    /** The last refresh. */
    private long lastRefresh = 0;
    
    /** The last owner. */
    private Object lastOwner;
    
    /** The synchronizer. */
    private Object eventSynchronizer = new Object();

    /** The grid source service. */
    @Inject 
    private IGridSourceFacade gridSourceService;
    
	/** The ecview props provider. */
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
    /** The type provider. */
    @Inject
    private ITypeProviderService bundleSpaceTypeProvider;
  
    
    /** The grid. */
    private SingleInfoGridComponent grid;
    
    /** The visual grid component. */
    private Component dataComponent;
	
	/** The mustRefresh flag. */
	private boolean mustRefresh = false;
	
	/** The translation map. */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	// Keyed by component, each value a list of integer lists; createView creates it empty.
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	
	/** The data source container. */
	private CellSetIndexedContainer dataSourceContainer;

	/** The operative dto container. */
	private OperativeDtoContainer operativeDtoContainer;
	
	/** The tables. */
	private ArrayList<CellSetFilterTable> tables;

	/** The RenderingEngine. */
	@Inject
	private IPresentationEngine renderingEngine;
	
	/** The theme resource service. */
	@Inject
	private IThemeResourceService themeResourceService;

	// Built in createView from the metadata service and the user's locale at that moment, then
	// kept in step by localeChanged.
	private TableFilterDecorator tableFilterDecorator;

    /** The image stream. */
    private ByteArrayInputStream is = null;
	
	/**
	 * The Constructor.
	 *
	 * @param parent the parent
	 * @param context the context
	 * @param app the app
	 */
	@Inject
	public InventoryReportJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// The superclass receives the parent layout here; this class keeps its own reference to it
		// only once createView runs.
		super(parent, context, app);
	}
	
	/**
	 * Returns the coordinate system.
	 *
	 * @return the coordinate system
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the live list, not a copy; it is null until createView creates it and empty
		// after that.
		return coordinateSystem;
	}
	
	
	/**
	 * Returns the CellSet.
	 *
	 * @param limited the limited
	 * @return the cellSet
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Sets the focus to the grid.
	 */
	@Focus
	public void setFocus() {
		// grid is null until createDtoGrid has run, so a focus request that comes earlier does
		// nothing.
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * PostConstruct activate.
	 */
	@PostConstruct
	public void activate() {
		// Listeners are registered only after initView returns, so locale and dispatcher callbacks
		// start once the superclass has set up the view.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * PreDestroy deactivate.
	 */
	@PreDestroy
	public void deactivate() {
		// The order is the reverse of activate: both callbacks are removed before destroyView, so
		// no locale change or event reaches a view that is being torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	/**
	 * Creates the layout.
	 * 
	 * @param parent the parent
	 */
	public void createView(VerticalLayout parent) {
		// Puts this instance into the view's context under IE4Table, so code that resolves
		// IE4Table from that context gets this grid view.
		getContext().set(IE4Table.class, this);
		// localeChanged iterates this list, so it has to exist before initDone is set further
		// down.
		tables = new ArrayList<>();
		
		// The decorator starts in the user's current locale; later changes come in through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());
		// Filter text fields wait 500 milliseconds after the last keystroke before reporting a
		// change, so typing a word triggers one filter update instead of one per character.
		tableFilterDecorator.setTextChangeTimeout(500);
		// The style name, the id and full size make the parent the themed root of this view and
		// let it fill the space it is given.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		// create the layout manager
		layoutManager = new ViewLayoutManager();
		// init builds the manager's areas inside parent; createComponents and localeChanged rely
		// on getDataArea and setLabelValue, so this must happen before either runs.
		layoutManager.init(parent);
		this.parent = parent;
        
		// These collections are created here and not at field declaration, so each call to
		// createView starts from empty ones.
		this.coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<>();
		
		// Set last, after every field that localeChanged touches exists; a locale change that
		// arrives earlier is ignored instead of failing on null fields.
		initDone = true;
	}
	
	/**
	 * (Re-)Creates the internal components.
	 * 
	 */
	public void createComponents() {
 		// Any earlier grid is taken out of the data area before a new one is built, so calling
 		// this again replaces the grid instead of adding a second one.
 		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		// createDtoGrid also overwrites the grid field, so focus and refresh calls from now on go
		// to the new component.
		dataComponent = createDtoGrid();
		
		// Full size together with the expand ratio below lets the grid take all space in the data
		// area that other components don't use.
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives this component the whole of the data area's free space.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	
	}
	
	@Override
	public void setEnableManualInput(boolean manualInput) {
		
	}
	@Override
	public void setInput(Object dto) {
		
	}

	/**
	 * Returns whether rows are selected by their id.
	 * 
	 * @return always true
	 */
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Gets the session.
	 *
	 * @return the session
	 */
	public ISession getSession() {
		// Reads from the injected view context, not from the child context made in createDtoGrid;
		// the result is null when no ISession is bound there.
		return (ISession) eclipseContext.get(ISession.class);
	}
	
	
	/**
	 * Create child context and createDtoGrid
	 * @return the grid component
	 */
	public Component createDtoGrid(){
		// A child context lets the values set below reach only the grid created from it, while
		// lookups it can't answer fall back to the view's context.
		IEclipseContext childContext = eclipseContext
				.createChild();
		// The locale is copied in once; localeChanged does not update this value, so the grid
		// keeps the locale it was built with until createComponents runs again.
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name, while the sender in the events
		// below is the table name without the Grid suffix.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTableGrid");
		// A LinkedHashMap keeps insertion order, so whoever reads the map walks the entity id keys
		// in the order they are added here.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		// Every event below is tied to the perspective found now; it is null if the context has
		// none.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// Each entry repeats one pattern: a SELECT event whose topic is an entity's id property
		// and whose sender is the table's name, stored under that same id string; 47 entity ids
		// are added, ending with the blacklist entry.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Country.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT ,"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id","net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);
		// The whole map is handed to the grid under one key, so it can send the matching SELECT
		// event when a row is chosen.
		childContext.set("selectionEvnt",
				selectionEvntList);
		// Task input is passed on only when the task's operative DTO class is
		// OSInterchangeHeadDto; for any other class or a null name the grid gets no inputdata
		// entry.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata",getTaskInitialOperativeDtos());
		}

		// The grid is created and injected from the child context, so it sees the locale, source
		// id, selection events and any input set above; the result is also kept in grid for
		// setFocus and receiveEvent.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,	childContext);
		return  grid ;
	}
	   

	/**
	 * Locale changed.
	 *
	 * @param locale the new locale
	 */
	@Override
	public void localeChanged(Locale locale) {
		
		// Before createView finishes, the tables, lookups, decorator and layout manager don't
		// exist yet, so a change is ignored here.
		if (initDone) {
			
			// The decorator's filter fields and each filter table switch language together so
			// headers and filters match.
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table:tables){
				table.setLocale(locale);
			}

			// Each property lookup translates its own values, so every one gets the new locale.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			
			// The data source container may be null, so it is updated only when it is set.
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			
			// The view's caption is the translation of the key InventoryReportJournalTable for the
			// new language tag, for example de-DE for German.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"InventoryReportJournalTable"));	
		}
	}
	
	


	/**
	 * Handles received events.
	 *
	 * @param event the event
	 */
	public void receiveEvent(final EventDispatcherEvent event) {
		
		// All events for this instance are handled one at a time, since the dispatcher may call in
		// from several threads and refreshData should not overlap.
		synchronized (eventSynchronizer) {
			String topic;
			 topic = event.getTopic();
			// REFRESH, SAVE and DELETE share one branch; SELECT is checked and then falls through
			// to default, and any other command is ignored.
			switch (event.getCommand()) {
			case REFRESH:
			case SAVE:
			case DELETE:
				// Only events from other senders on the OSInterchangeHead topic count; a SAVE sent
				// by this table itself, or one about another entity, causes no reload.
				if((!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InventoryReportJournalTable")) && (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead"))){
					// refreshData runs only when a grid exists and isSelected is false for this
					// command; for example a DELETE from another view on OSInterchangeHead reloads
					// the grid when isSelected(DELETE) returns false.
					if(!(grid==null) && ! grid.isSelected(event.getCommand())){
						grid.refreshData();
					}
				}
				break;
			case SELECT:
				// SELECT events are checked only when the view's context has a perspective;
				// otherwise the case goes straight on to default.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The active part's transient data may hold an accepted_senders list that
					// limits which senders this view reacts to; the list is null when the part
					// sets none.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext
							.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// The event is dropped when it names a perspective other than this one, or
					// when an accepted_senders list exists and lacks the sender; for example, with
					// a list holding only A, an event from B returns here, while with no list any
					// sender passes.
					if ((event.getPerspective() != null
							&& (perspective == null || !event.getPerspective().equals(perspective)))
							|| ((allowedSenderParts == null || (!allowedSenderParts.contains(event.getSender())))
									&& (allowedSenderParts != null))) {
						// Returning inside the synchronized block still releases the monitor, so
						// later events are not blocked.
						return;
					}
					if(event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
						
					}
				}
			// Only SELECT events that pass the checks above reach this point, and it just ends the
			// switch.
			default:
				break;
			}
		}
	}
	
	/**
	 * Returns the lastRefresh.
	 *
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// Nothing in this class sets the value; it is 0 until setLastRefresh is called.
		return lastRefresh;
	}

	/**
	 * Sets the lastRefresh.
	 *
	 * @param lastRefresh the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		// The value is only stored here; this class sets it nowhere else and does not use it to
		// decide when to refresh.
		this.lastRefresh = lastRefresh;
	}


}
