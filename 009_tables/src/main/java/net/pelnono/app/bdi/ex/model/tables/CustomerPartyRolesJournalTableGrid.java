/*
 * Shows one info grid in a Vaadin layout inside an Eclipse e4 part, and keeps it in step with the
 * user's locale and with entity events from the dispatcher. activate initialises the view through
 * the base class and registers the instance as a locale listener and event receiver; deactivate
 * removes both registrations and then destroys the view. createView must run before
 * createComponents, because it builds the layout manager that createComponents uses.
 * createComponents fills the data area with the grid from createDtoGrid, which passes its settings
 * to the grid through a child context. receiveEvent reloads the grid on refresh, save or delete
 * events for one entity topic, and localeChanged passes a new locale to the filter decorator, the
 * tables, the lookups, the container and the view label.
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
 * Acts as a locale listener, a synchronizing event receiver and an IE4Table; createView also
 * stores the instance under IE4Table in the view's context so it can be found by that type.
 */
@SuppressWarnings("all")
public class CustomerPartyRolesJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The logger name is the class name prefixed with "tables.", for example
	 * "tables.net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTableGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CustomerPartyRolesJournalTableGrid.class.getName());
	/**
	 * Set to true only as the last step of createView, so localeChanged skips its work until the
	 * decorator, lists, maps and layout manager it touches exist.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	/**
	 * The layout handed to createView, kept after it has been given its style name, id and full
	 * size.
	 */
	private VerticalLayout parent;
	private UI parentUi;
		
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView and returned as is by getCoordinateSystem; it is null until
	 * createView has run.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Built over the parent layout in createView; createComponents puts the grid into its data
	 * area and localeChanged sets its label text.
	 */
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at zero and is only read and written through the protected accessors at the end of
	 * the class.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock held for the whole of receiveEvent, so events reaching this view are handled one at a
	 * time, even when they arrive on different threads.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Null until createDtoGrid has run; setFocus and receiveEvent both check for null before they
	 * use it.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component currently placed in the layout manager's data area; createComponents removes
	 * it before adding a new one.
	 */
	private Component dataComponent;
	
	private boolean mustRefresh = false;

	/**
	 * Created empty in createView; localeChanged sets the new locale on every lookup it holds.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * May stay null; localeChanged checks for null before it sets the locale.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	/**
	 * Cleared at the start of getCellSet and filled from the cell set there when one is present.
	 */
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Created empty in createView; localeChanged walks it to pass on a new locale.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Created in createView with the metadata service and the user's locale at that moment;
	 * localeChanged updates its locale later.
	 */
	private TableFilterDecorator tableFilterDecorator;
		
	private ByteArrayInputStream inputStream = null;

	/**
	 * Receives the parent layout, the context and the application by injection and passes all
	 * three to the base view unchanged.
	 */
	@Inject
	public CustomerPartyRolesJournalTableGrid(VerticalLayout parent,
			IEclipseContext context,
			MApplication app) {
		super(parent, context, app);
	}

	/**
	 * @return the coordinateSystem
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer before anything else, so no container from an earlier call
	 * survives; it is set again only when the cell set is non-null. The limited flag is not read
	 * here.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
			
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
	
		return cellSet;
	}

	@Override
	@Focus
	public void setFocus() {
		// The grid exists only after createComponents, so a focus request that arrives before that
		// does nothing.
		if (grid != null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate() {
		// Base initialisation comes before the registrations, so the listener and the receiver are
		// only added once the view has started up.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		// Undoes both registrations from activate before the base view is destroyed; otherwise the
		// user and the dispatcher would keep a reference to this view and keep calling it.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(final VerticalLayout parent) {
		
		// Makes this instance available under IE4Table in the view's own context.
		getContext().set(IE4Table.class, this);

		// Fresh holders are created on every call, so a second createView starts with empty lists
		// and maps.
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Passes 500 to the decorator's text-change timeout for its filter fields.
		this.tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager takes over the parent layout here; the data area and the label used
		// later both come from it.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
			
		// These holders are created before initDone is set, so localeChanged never iterates a null
		// map or list.
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, after every field that localeChanged needs has been assigned.
		initDone = true;
	}

	@Override
	public void createComponents() {

		// Removes the old grid first, so repeated calls replace the data area's content instead of
		// stacking grids in it.
		if (this.dataComponent != null) {
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		// createDtoGrid also stores the new grid in the grid field, so setFocus and receiveEvent
		// work with this same instance.
		this.dataComponent = createDtoGrid();		
		this.dataComponent.setSizeFull();
		this.dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 lets the grid take the data area's spare space.
		layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {
	}


	@Override
	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
		return true;
	}
	
	/**
	 * Looks up the session in the injected context at call time; the Eclipse context returns null
	 * when no value is stored under that key.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// A child context keeps the values set below out of the view's own context, while the grid
		// can still inject anything from the parent.
		IEclipseContext childContext = eclipseContext.createChild();
		// The locale is copied at creation time; a later locale change does not update this
		// context entry.
		childContext.set(Locale.class, user.getLocale());

		// Tells the grid which grid source to load, keyed by this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTableGrid");

		// LinkedHashMap keeps the events in the order they are put in; putting a key twice would
		// replace the earlier event.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new  LinkedHashMap<String, EventDispatcherEvent>();
		// May be null when no perspective is in the context; every event built below then carries
		// that null perspective.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// one SELECT event per entity type, keyed by the id attribute
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);
		// The grid picks up the whole map under the key selectionEvnt.
		childContext.set("selectionEvnt", selectionEvntList);
		
		// Calling equals on the constant makes a null task DTO name count as no match, so
		// inputdata is then left unset.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			// Only for a task whose operative DTO is OSInterchangeHeadDto are its initial DTOs
			// handed to the grid as input data.
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// ContextInjectionFactory creates the grid and injects it from the child context, which
		// gives it the locale, source id, selection events and optional input set above.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView has finished, the decorator, lists and layout manager are null, so the
		// update is skipped.
		if (initDone) {
			this.tableFilterDecorator.setLocale(locale);			
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// Each lookup stored in the map receives the new locale.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (this.dataSourceContainer != null) {
				this.dataSourceContainer.setLocale(locale);
			}
			// The label is translated by language tag; for example a locale of German in Germany
			// gives the tag de-DE, which is passed with the key CustomerPartyRolesJournalTable.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CustomerPartyRolesJournalTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// The whole switch runs under the lock, so a reload from one event cannot overlap with the
		// handling of another.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				@SuppressWarnings("unused")
				long dtoId = -1;
				@SuppressWarnings("unused")
				boolean mapped = false;
				boolean load = true;
				// Without a perspective in the view's context, a SELECT event is never loaded.
				MPerspective listpc = eclipseContext.get(MPerspective.class);
				if (listpc != null) {
					// test if the event aims this table:
					// 1. test if the sender part is accepted
					// 2. test if the send perspective is accepted
					
					// determine if the command is accepted by the
					// sender part (or parts)
					ArrayList<String> acceptedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
	
					// test if the message matches into the current perspective
					if (event.getPerspective() != null && listpc != null && !event.getPerspective().equals(listpc)) {
						// An event from a different perspective is rejected; an event without a
						// perspective passes this test.
						load = false;
					} else {
						// A sender list in the active part filters events: with the list [A], an
						// event from sender B sets load to false; without a list, every sender
						// passes.
						if (acceptedSenderParts != null && !(acceptedSenderParts.contains(event.getSender()) || acceptedSenderParts == null)) {
							load = false;
						} else {
							if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
							}
						}
					}
				} else {
					// Reached only when the view's context has no perspective.
					load = false;
				}
				
				if (load) {
				}

				break;
			// REFRESH, SAVE and DELETE fall through to the same reload handling.
			case REFRESH:
			case SAVE:
			case DELETE:
				// reload data if an OSInterchangeHead event comes from another sender
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesJournalTable")) {
					// Only the exact OSInterchangeHead entity topic triggers a reload; events for
					// every other topic are ignored.
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						// The grid may not exist yet if components have not been created, so the
						// event is dropped then.
						if (grid != null) {
							// only update data if the refresh does not come from the selection change
							if (!grid.isSelected(event.getCommand())) {
								// Reloads the grid's data from its source; the check above skips
								// this when the grid reports the command as coming from its own
								// selection.
								grid.refreshData();
							}
						}
					}
				}
				break;
			// Commands other than SELECT, REFRESH, SAVE and DELETE are ignored.
			default:
				break;
			}
		}
	}

	/**
	 * Returns the stored refresh value, zero until setLastRefresh has been called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value as given; no check is made on its range.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
