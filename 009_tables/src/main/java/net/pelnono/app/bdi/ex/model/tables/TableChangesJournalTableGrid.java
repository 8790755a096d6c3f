/*
 * Shows a single info grid for the table changes journal inside an e4 part built with Vaadin, and
 * keeps it in step with the application's event dispatcher and the user's locale. The e4 lifecycle
 * sets it up: activate runs the base class's initView and then registers the view as locale
 * listener and event receiver, and deactivate undoes both before destroyView. createView builds
 * the layout manager, filter decorator and lookup maps and then sets initDone; createComponents,
 * which needs that layout, puts in the grid that createDtoGrid makes in a child context.
 * receiveEvent reloads the grid when another sender refreshes, saves or deletes OSInterchangeHead
 * data, and localeChanged pushes a new locale to every localized part once initDone is set.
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
 * Implements three interfaces: locale callbacks come in through localeChanged, dispatcher events
 * through receiveEvent, and createView registers the instance in its context under IE4Table so
 * that other code can look it up by that interface.
 */
public class TableChangesJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table {

	/** Logger for this class. */
	private static Logger log = LoggerFactory
			.getLogger("tables." + TableChangesJournalTableGrid.class.getName());

	/** Initialization flag. */
	private boolean initDone = false;
	/** Visibility flag. */
	private boolean isSelected = false;

	/**
	 * Main Container.
	 */
	private VerticalLayout parent;

	/**
	 * The UI object of this controller.
	 */
	private UI parentUi;

	/**
	 * The context of this class.
	 */
	@Inject
	private IEclipseContext eclipseContext;

	/**
	 * The logged in user.
	 */
	@Inject
	private IUser user;

	/**
	 * The event dispatcher of the application.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * The list of available coordinates.
	 */
	private ArrayList<Integer> coordinateSystem;

	/**
	 * The view layout manager.
	 */
	private IViewLayoutManager layoutManager;

	/**
	 * The DSL metadata service.
	 */
	@Inject
	private IDSLMetadataService dslMetadataService;

	/**
	 * The blob service.
	 */
	@Inject
	private IBlobService blobService;

	/**
	 * Time of last data refresh.
	 */
	private long lastRefresh = 0L;

	/**
	 * The last owner.
	 */
	private Object lastOwner;

	/**
	 * Lock object held for the whole body of receiveEvent, so that this instance handles
	 * dispatcher events one at a time even when they come from different threads.
	 */
	private Object eventSynchronizer = new Object();

	/**
	 * The grid source service reference.
	 */
	@Inject
	private IGridSourceFacade gridSourceService;

	/**
	 * The ECView properties provider.
	 */
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	/**
	 * The type provider service.
	 */
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * The info grid component shown in this view.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component shown in the data area.
	 */
	private Component dataComponent;

	/**
	 * Display element is invalidated and requires data refresh.
	 */
	private boolean mustRefresh = false;

	/**
	 * Attribute to property lookup map.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * The tab component to a list of dimension coordinates map.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Reference to the table data source container.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	/**
	 * Reference to the OperativeDtoContainer.
	 */
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Tables that must follow locale changes; createView creates the list empty and localeChanged
	 * calls setLocale on each entry.
	 */
	private ArrayList<CellSetFilterTable> tables;

	/**
	 * The rendering engine.
	 */
	@Inject
	private IPresentationEngine renderingEngine;

	/**
	 * The theme resource service.
	 */
	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * The table filter.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * The constructor.
	 */
	@Inject
	public TableChangesJournalTableGrid(final VerticalLayout parent, final IEclipseContext context,
			final MApplication app) {
		// Passes the parent layout, context and application on to the base view; nothing else is
		// set up here, because the layout and helpers are built later in createView.
		super(parent, context, app);

	}

	/**
	 * Returns the coordinate system.
	 *
	 * @return the coordinateSystem
	 */
	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the field itself rather than a copy, so callers see later changes; it is null
		// until createView has assigned the list.
		return coordinateSystem;
	}

	/**
	 * Returns the resultset of a query.
	 *
	 * @param limited
	 *            the limited
	 * @return the cell set
	 */
	public DerivedCellSet getCellSet(final boolean limited) {

		this.operativeDtoContainer = null;
		DerivedCellSet cellSet = null;

		if (cellSet != null) {
			this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;

	}

	/**
	 * Sets the focus on the e4 part.
	 */
	@Focus
	public void setFocus() {
		// grid is null until createDtoGrid has run, so a focus request that comes before the
		// components exist does nothing instead of failing.
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Activate.
	 */
	@PostConstruct
	public void activate() {
		// Base view setup runs first; the user and dispatcher registrations below follow it, so
		// callbacks are wired only after that setup has finished.
		super.initView();

		// Registers for localeChanged callbacks; deactivate removes the same registration, and the
		// two must stay paired.
		user.addUserLocaleListener(this);

		// Makes this view a receiver of dispatcher events through receiveEvent; deactivate removes
		// it again.
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Deactivate.
	 */
	@PreDestroy
	public void deactivate() {
		// Listeners are removed before destroyView, so no locale or dispatcher callback reaches
		// the view while it is being torn down.
		user.removeUserLocaleListener(this);

		eventDispatcher.removeEventReceiver(this);

		// Base teardown runs last, the reverse of activate, where initView runs before the
		// registrations.
		super.destroyView();
	}

	/**
	 * Creates the Vaaclipse View.
	 */
	@Override
	public void createView(final VerticalLayout parent) {

		// register this instance in the eclipse context as IE4Table
		getContext().set(IE4Table.class, this);

		// Starts empty; localeChanged walks this list, so it must exist before initDone is set.
		tables = new ArrayList<>();

		// The decorator starts with the locale the user has now; later changes reach it through
		// localeChanged.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());

		// set the time interval for the filter.
		tableFilterDecorator.setTextChangeTimeout(500);

		// pseudo root element
		parent.setPrimaryStyleName("osbp");

		// A fixed id and full size let the root layout fill the part and be found by its id.
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager owns the data area and the label; createComponents and localeChanged
		// both use it, so they depend on createView having run first.
		layoutManager = new ViewLayoutManager();

		// Initializes the manager on the parent layout so that its data area and label live inside
		// this part.
		layoutManager.init(parent);

		// Keeps the parent layout that the framework passed in, separate from the constructor
		// parameter of the same name.
		this.parent = parent;

		// create the coordinate system
		coordinateSystem = new ArrayList<Integer>();

		// Empty map of attribute names to property lookups; localeChanged sets the new locale on
		// every value in it.
		attributeLookupMap = new HashMap<String, PropertyLookup>();

		// Empty map of tab components to their lists of coordinate lists; created here so it is
		// never null after createView.
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		// now the component is initiated
		initDone = true;
	}

	/**
	 * Creates the data component from scratch and adds it.
	 */
	public void createComponents() {

		// Removes the grid built on an earlier call before building a new one, so repeated calls
		// replace the data component instead of stacking copies in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// dto grid component
		dataComponent = createDtoGrid();
		// Full size and a fixed id for the new grid component, matching the setup of the parent
		// layout.
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1.0 gives the grid all spare space of the data area, so it grows with
		// the part.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);

	}

	/**
	 * Sets the enableManualInput flag for an entity component.
	 *
	 * @param manualInput
	 *            the new enables the manual input for a widget.
	 */
	public void setEnableManualInput(final boolean manualInput) {

	}

	/**
	 * Sets the input of this table controller. Not used here.
	 *
	 * @param dto
	 *            the input dto
	 */
	public void setInput(final Object dto) {

	}

	/**
	 * Returns whether the selection is done by id.
	 *
	 * @return always true
	 */
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Returns the session from the eclipse context.
	 *
	 * @return the session
	 */
	public ISession getSession() {
		// Looks up the session in the injected context each time; IEclipseContext.get returns null
		// when no ISession is stored there.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Returns the dto grid, registering the selection events of all related
	 * entities.
	 *
	 * @return the dto grid
	 */
	public Component createDtoGrid() {

		// A child context keeps the grid's own values (locale, source id, selection events, input
		// data) out of this view's context while still inheriting its services.
		IEclipseContext childContext = eclipseContext.createChild();

		// The grid gets the user's locale as it is at build time.
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name.
		childContext.set("gridSourceId", TableChangesJournalTableGrid.class.getName());

		// LinkedHashMap keeps entries in insertion order; each key is an entity id topic and each
		// value a SELECT event for that topic, sent under this table's name.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The same perspective object is given to every event built below.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// evnt is reused as a local, but each put stores the object just made, so reassigning the
		// variable leaves earlier map entries unchanged.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		// The key is the same string as the event's topic, so looking up a topic in the map finds
		// the event made for it; the entries that follow keep that pattern.
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

		// The whole map goes into the child context under "selectionEvnt"; it must be set before
		// the grid is made, because injection reads the context when the object is created.
		childContext.set("selectionEvnt", selectionEvntList);

		// The string constant comes first, so a null from getTaskOperativeDtoFqn gives false
		// instead of an exception; only an OSInterchangeHeadDto task passes its initial DTOs to
		// the grid as "inputdata".
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// ContextInjectionFactory.make builds the grid and injects it from the child context; the
		// grid is kept in the field so that setFocus and receiveEvent can reach it.
		grid = ContextInjectionFactory
				.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	/**
	 * Locale changed.
	 *
	 * @param locale
	 *            the locale
	 */
	public void localeChanged(final Locale locale) {
		// Guards every step below: the decorator, the table list, the lookup map and the layout
		// manager are created in createView, so a locale change before that would hit null fields.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// Walks the keys and looks each one up again, so that every property lookup in the map
			// gets the new locale.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			// The container is checked for null before use and left alone when it is null.
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The label text is looked up by language tag; for example Locale.GERMANY gives the
			// tag "de-DE", and the service translates the key "TableChangesJournalTable" for that
			// tag.
			layoutManager.setLabelValue(dslMetadataService
					.translate(locale.toLanguageTag(), "TableChangesJournalTable"));
		}
	}
	

	/**
	 * Dispatcher callback; the whole body runs under eventSynchronizer, so two events never
	 * interleave in this view.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {

		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			// Dispatches on the command; commands that no case names reach default and are
			// ignored.
			switch (event.getCommand()) {

			// REFRESH, SAVE and DELETE fall through to the same handling.
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events whose sender is this table's own name are skipped, so the view's own
				// changes do not make it reload itself.
				if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.TableChangesJournalTable")) {
					// ignore events coming from this source
					break;
				}
				/*
				 * if DTO is one of the refresh actions, then refresh this
				 * tableview.
				 */
				if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && 
					grid != null && !grid.isSelected(event.getCommand())) {
					// Reload runs only when the topic is the OSInterchangeHead entity, the grid
					// exists and grid.isSelected(command) is false; for example, a SAVE from
					// another sender with that topic reloads the grid, while the same SAVE for
					// BID_Product does nothing.
					grid.refreshData();
				}
				// Ends the shared REFRESH/SAVE/DELETE case so that control does not fall into
				// SELECT.
				break;
			// SELECT events pass two filters: the perspective must match, and the sender must be
			// accepted by the active part.
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The list of accepted senders is read from the active part's transient data
					// under the key "accepted_senders".
					MPart activePart = (MPart)eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = 
						(ArrayList<String>)	activePart.getTransientData().get("accepted_senders");
					// An event with no perspective passes; an event carrying a perspective passes
					// only if it equals this view's perspective.
					if (event.getPerspective() == null ||
						(perspective != null && event.getPerspective().equals(perspective))) {
						// A missing sender list means any sender is accepted; otherwise the
						// event's sender must be in the list.
						if (allowedSenderParts == null || allowedSenderParts.contains(event.getSender())) {
							event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
						}
					}
				}
				break;
			// All other commands are ignored.
			default:
				break;
			}
		}
	}

	/**
	 * Returns the time of last data refresh.
	 *
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// Starts at 0 and changes only through setLastRefresh in this class.
		return lastRefresh;
	}

	/**
	 * Sets the time of last data refresh.
	 *
	 * @param lastRefresh
	 *            the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		// Stores the value as given, with no check on range or order, so callers decide what the
		// time value means.
		this.lastRefresh = lastRefresh;
	}
}
