/*
 * A workbench view that shows an info grid and keeps it current. createView builds the layout
 * manager, the filter decorator and the empty lookup collections, then sets initDone.
 * createComponents then puts the grid built by createDtoGrid into the layout manager's data area.
 * createDtoGrid builds the grid through injection from a child context that holds the locale, a
 * grid source id, a table of SELECT events keyed by entity id topic and, for one DTO type, the
 * task's initial data. Once activate has registered the view, locale changes go to the decorator,
 * tables, lookups and header label. Dispatcher events from other senders on the OSInterchangeHead
 * topic refresh the grid, one event at a time under a shared lock.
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
 * Acts as a view, a user locale listener, a synchronizing receiver of dispatcher events and an
 * IE4Table, all at once. It holds the injected services and the widgets built by createView and
 * createDtoGrid.
 */
@SuppressWarnings("restriction")
public class ActiveShopProductsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,
		IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables." + ActiveShopProductsJournalTableGrid.class.getName());

	/**
	 * Set true only at the end of createView. localeChanged does nothing before then, because the
	 * decorator, the lists and the maps it walks are still null.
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
	 * Null until createView replaces it with an empty list. getCoordinateSystem hands out this
	 * list itself.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and is read or written only through the protected getLastRefresh and
	 * setLastRefresh.
	 */
	private long lastRefresh = 0L;
	private Object lastOwner;

	/**
	 * Lock object held for the whole body of receiveEvent, so events from several threads are
	 * handled one after another.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Null until createDtoGrid runs. setFocus and the SAVE, REFRESH and DELETE branches of
	 * receiveEvent check it first. Each call to createDtoGrid replaces it.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component that createComponents last added to the data area. It is kept so the next call
	 * can remove it before adding a new one.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Created empty in createView. localeChanged pushes each new locale to every lookup stored
	 * here.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Created empty in createView. Each component key maps to a list of integer lists.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Null-checked in localeChanged, because it may still be unset when a locale change arrives.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Built in createView with the metadata service and the user's locale at that moment.
	 * localeChanged keeps its locale current later on.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * The constructor is injected with the parent layout, the Eclipse context and the application
	 * model. It only forwards them to the hybrid view base class, and the widgets are built later
	 * in createView.
	 */
	@Inject
	public ActiveShopProductsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Sets operativeDtoContainer to null first. It then copies the container from the cell set
	 * only when that cell set is non-null. As written, cellSet stays null, so the method returns
	 * null and the container stays cleared. The fillHierarchiesAndFacts flag is not read.
	 */
	public DerivedCellSet getCellSet(boolean fillHierarchiesAndFacts) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Called when the part gets focus. It passes focus to the grid if createDtoGrid has already
	 * built one, and does nothing otherwise.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Runs after injection. It starts the base view and then registers for locale changes and
	 * dispatcher events. From then on, localeChanged and receiveEvent can be called, which is why
	 * both guard against state that is not built yet.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Undoes both registrations made in activate before the base view is torn down. Locale and
	 * dispatcher callbacks stop before destroyView runs.
	 */
	@PreDestroy
	public void deactivate() {

		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);

		super.destroyView();
	}

	/**
	 * Publishes this object in the context as the IE4Table, then builds the filter decorator, the
	 * layout manager and the empty collections. It must run before createComponents, which reads
	 * layoutManager, and before localeChanged can have any effect.
	 */
	public void createView(final VerticalLayout parent) {
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// A text change timeout of 500 is passed to the decorator's filter fields.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager is initialised with the parent. createComponents later takes its data
		// area from here, and localeChanged sets its label.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged only acts once every field it uses has been assigned.
		initDone = true;

	}

	/**
	 * Replaces the view's grid. Any component added by an earlier call is removed first, so
	 * repeated calls never stack grids in the data area. A fresh grid is then built, sized full,
	 * given the id "dataComponent" and added.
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

		// An expand ratio of 1.0 lets the grid take the space of the data area left over by its
		// other components.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean enableManualInput) {
	}

	@SuppressWarnings("rawtypes")
	public void setInput(Object object) {
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Reads the session from the injected context at each call. If the context holds no ISession,
	 * the result is null.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds a new SingleInfoGridComponent each time and stores it in grid. Everything the
	 * component needs is put into a child context before ContextInjectionFactory.make creates and
	 * injects it.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Component createDtoGrid() {

		// A child context keeps the locale, grid source id, selection events and input data
		// visible to the new grid. The view's own context is left unchanged.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// create the viewer and grid
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTableGrid");
		// Insertion order is kept, so the topics come out in the order they are added below. A
		// repeated topic would replace the earlier event under that key.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// The perspective can be null if the context holds none. Every event below carries
		// whatever value is found here.
		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
		// The topic variable is reused. Each step assigns an entity id topic, builds a SELECT
		// event for that topic with the same perspective and sender, and stores it under the
		// topic.
		String topic = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id";
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Country.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Product.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);
		topic = "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id";
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, topic,
				"net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable");
		selectionEvntList.put(topic, evnt);

		// The finished map goes into the child context under the key "selectionEvnt", where the
		// injected grid can read it.
		childContext.set("selectionEvnt", selectionEvntList);

		// Initial data is passed only when the task's operative DTO type is OSInterchangeHeadDto.
		// For any other type, "inputdata" is never set in the child context. The comparison starts
		// from the literal, so a null result from getTaskOperativeDtoFqn simply fails it.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// make creates the component and injects it from the child context, so it sees both the
		// values set above and everything in the view's context.
		grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	/**
	 * Applies a new user locale to the filter decorator, every filter table, every attribute
	 * lookup and the data source container if present. It then sets the header label to the
	 * translation of "ActiveShopProductsJournalTable" for that locale. Before createView has
	 * finished, the call does nothing.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);

			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			// The locale is passed as a language tag, such as "de-DE" for German in Germany. That
			// tag selects the translation.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),
					"ActiveShopProductsJournalTable"));

		}

	}

	/**
	 * Handles dispatcher events while holding eventSynchronizer. SAVE, REFRESH and DELETE follow
	 * the same path: the sender must differ from this table's own id, and the topic must be
	 * OSInterchangeHead. If a grid exists and does not report itself selected for that command,
	 * the grid reloads its data. Other commands fall through to default and change nothing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent evnt) {
		synchronized (eventSynchronizer) {
			String topic = evnt.getTopic();

			switch (evnt.getCommand()) {
			case SAVE:
				// The sender is compared with the same id these views put on the SELECT events
				// they create, so events that carry this table's own id are ignored.
				if (!evnt.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						if (grid != null) {
							// The refresh is skipped whenever the grid's isSelected returns true
							// for the command it is given.
							if (!grid.isSelected(evnt.getCommand())) {
								grid.refreshData();
							}
						}
					}
				}
				break;
			case REFRESH:
				if (!evnt.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						if (grid != null) {
							if (!grid.isSelected(evnt.getCommand())) {
								grid.refreshData();
							}
						}
					}
				}
				break;
			case SELECT:
				// SELECT is handled only when the view's context holds a perspective.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// The "accepted_senders" list is read from the transient data of the active
					// part. If no list is stored, the event passes the sender check.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
							.getTransientData().get("accepted_senders");
					// An event with no perspective passes this check. An event with a perspective
					// passes only if it equals this view's perspective.
					if ((evnt.getPerspective() == null)
							|| ((perspective != null) && evnt.getPerspective().equals(perspective))) {
						if ((allowedSenderParts == null) || allowedSenderParts.contains(evnt.getSender())) {
							// Beyond the perspective and sender checks, only events whose data has
							// an ID entry get this far.
							if (evnt.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {

							}
						}
					}
				}
				break;
			case DELETE:
				if (!evnt.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ActiveShopProductsJournalTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						if (grid != null) {
							if (!grid.isSelected(evnt.getCommand())) {
								grid.refreshData();
							}
						}
					}
				}
				break;
			default:
				break;

			}

		}
	}

	/**
	 * Read and write access to lastRefresh for subclasses. The value starts at 0 and only changes
	 * through setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
