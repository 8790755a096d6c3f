/*
 * Shows a workbench part whose data area holds one injected info grid for interchange head
 * records, and keeps that grid in step with locale changes and dispatcher events. The injected
 * activate registers the view as a user locale listener and an event receiver, and deactivate
 * removes both before tearing the view down. createView sets up the layout, the filter decorator
 * and the empty collections, then sets initDone, which localeChanged checks before touching any of
 * them. createComponents puts a grid from createDtoGrid into the data area, and receiveEvent later
 * refreshes that same grid when another sender saves, deletes or refreshes interchange heads.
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

public class ProductsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * Logger name is "tables" joined by a dot to the fully qualified class name, so this view logs
	 * under its own category within the tables group.
	 */
	private static Logger log = LoggerFactory.getLogger("tables".concat(".").concat(ProductsJournalTableGrid.class.getName()));
	/**
	 * Set to true only at the end of createView; until then localeChanged does nothing, because
	 * the decorator, lookup map and layout manager it touches do not exist yet.
	 */
	private boolean initDone = false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Null until createView replaces it with an empty list; getCoordinateSystem hands out this
	 * list itself, not a copy.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Created in createView; createComponents and localeChanged both need it, so neither may run
	 * before createView.
	 */
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Private lock object for receiveEvent, so events delivered on several threads are handled one
	 * at a time without locking on the view instance.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Assigned by each createDtoGrid call; setFocus and receiveEvent null-check it because it
	 * stays null until a grid has been built.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component currently in the layout's data area, kept so that createComponents can remove
	 * it before adding a new one.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Filled nowhere in this class; localeChanged walks whatever entries it holds and passes the
	 * new locale to each lookup.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Tables that must follow locale changes; created empty in createView, and localeChanged
	 * updates each entry.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * The constructor hands parent, context and application to the hybrid view base; injected
	 * fields are not yet set here, so all real setup waits for activate.
	 */
	@Inject
	public ProductsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	/**
	 * Returns the list built in createView, or null if createView has not yet run.
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if(cellSet!=null) {
			// fill the operative dto container for access to the operative dtos
			// of a selected datamart table row
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	private boolean isSelected = false;

	/**
	 * Passes the focus to the table.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after field injection, so user and eventDispatcher are set; base view initialisation
	 * comes first, then the view starts listening for locale changes and dispatcher events.
	 */
	@PostConstruct
	public void activate() {
		super.initView();

		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters in the reverse order of activate and before destroyView, so no locale change or
	 * event reaches the view while its components are being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Builds the fixed frame of the view: registers the part, creates the filter decorator in the
	 * current user locale, styles and sizes the parent, and hands it to a new layout manager that
	 * owns the data area later filled by createComponents.
	 */
	public void createView(final VerticalLayout parent) {
		// the part can be retrieved from the context via IE4Table
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		// The decorator starts in the user's current locale; later locale changes reach it through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Sets the decorator's text change timeout to 500, the delay applied to typed filter text.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		// Kept as a field because the constructor argument is not stored by this class.
		this.parent = parent;

		// Fresh empty collections each time, so calling createView again drops previously held
		// coordinates, lookups and tab sheets.
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		// Last step on purpose: localeChanged relies on every object above being created once this
		// flag is true.
		initDone = true;
	}

	/**
	 * Swaps the data area content for a newly built grid. The old component is removed first, so
	 * repeated calls replace the grid instead of stacking grids in the data area; expand ratio 1
	 * lets the grid take all free space in the data area.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(final Object dto) {
	}

	@SuppressWarnings("unused")
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Looks up the session in the injected context; the result is null when no ISession is
	 * available there.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds the grid in a child of the view's context, so the values set here are visible only to
	 * the grid while other lookups still fall back to the parent. The child carries the user
	 * locale, the grid source id, one SELECT event per entity id attribute, and, for a matching
	 * task, its initial DTOs; ContextInjectionFactory then creates and injects a
	 * SingleInfoGridComponent from that context.
	 */
	public Component createDtoGrid() {
		// create grid
		IEclipseContext gridContext = eclipseContext.createChild();
		// Uses the locale at build time; afterwards the grid is not told about locale changes by
		// localeChanged.
		gridContext.set(Locale.class, user.getLocale());
		// Stored under the key "gridSourceId" so that injection in the grid context can resolve it
		// by that name.
		gridContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTableGrid");
		// Maps each entity id attribute, such as "...entities.BID_Product.id", to the SELECT event
		// to send for it; LinkedHashMap keeps the order in which the entries are put, and a
		// repeated key would replace the earlier event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// Taken from the view's context; it may be null, and is passed unchanged into every event
		// below.
		MPerspective opsPerspective = (MPerspective) eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = null;
		// Each event names the perspective, the SELECT command, the id attribute as topic and this
		// table as sender; receiveEvent compares against the same sender string to skip the view's
		// own SAVE, DELETE and REFRESH events.
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(opsPerspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable"); 
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		// The whole map is stored under one key, so the grid receives every selection event
		// together.
		gridContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs are passed only when the current task works on interchange head DTOs; for
		// any other task, or none, the "inputdata" key is left unset in the grid context.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			gridContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// Creates the component and injects it from gridContext, so everything set above must be
		// in place before this call.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, gridContext);

		return grid;

	}

	/**
	 * Pushes a new locale to every locale-dependent part in this order: filter decorator, each
	 * table, each attribute lookup, the data source container when present, and finally the view
	 * label. Before createView has finished, the call is ignored.
	 */
	public void localeChanged(final Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// pass the locale change to the tables
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// pass the change notification to all filtering components
			for (String name : attributeLookupMap.keySet()) {
				attributeLookupMap.get(name).setLocale(locale);
			}
			// The container is never assigned in this class, so it is checked for null before use.
			if (dataSourceContainer != null) {
				// pass the locale change into the container
				dataSourceContainer.setLocale(locale);
			}
			// now establish the label
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProductsJournalTable"));

		}

	}

	/**
	 * Protected accessors for the time of the last refresh; the field starts at 0 and this class
	 * never changes it.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Handles dispatcher events one at a time under eventSynchronizer. SAVE, DELETE and REFRESH
	 * share one branch that may reload the grid, and SELECT goes through perspective and sender
	 * filtering.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			// ignore events but, the given command
			String topic = event.getTopic();
			// SAVE, DELETE and REFRESH fall through to the same handling, so all three are treated
			// the same way.
			switch (event.getCommand()) {
			case SAVE:
			case DELETE:
			case REFRESH:
				// Events sent by this table are skipped, so the view does not reload itself after
				// its own save, delete or refresh.
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ProductsJournalTable")) {
					// Only the interchange head topic triggers a reload, and only when the grid
					// reports it is not selected for that command. Example: a SAVE from sender "X"
					// on that topic, with the grid not selected for SAVE, calls refreshData; the
					// same SAVE on any other topic does nothing.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && grid != null
							&& !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
				break;
			case SELECT:
				// Without an active perspective in the context, SELECT falls through to the
				// default case and is ignored.
				MPerspective activePerspective = eclipseContext.get(MPerspective.class);
				if (activePerspective != null) {
					// The active part's transient data may hold an "accepted_senders" list that
					// limits which senders it listens to.
					MPart activePart = (MPart) eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData()
							.get("accepted_senders");
					// Accepts the event when it names no perspective or the active one, and when
					// the part either has no sender list or that list contains the sender.
					// Example: with ["A"] as the list, an event from "B" is rejected; with no
					// list, it is accepted.
					if ((event.getPerspective() == null || (activePerspective != null
							&& event.getPerspective().equals(activePerspective)))
							&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))
									|| allowedSenderParts == null)) {
						if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
						}
						break;
					}
					break;
				}
			default:
				break;
			}
		}
	}

}
