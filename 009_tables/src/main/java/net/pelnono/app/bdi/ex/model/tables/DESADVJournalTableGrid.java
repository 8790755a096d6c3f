/*
 * Shows an info grid in a Vaaclipse view and keeps it in step with the user's locale and with
 * dispatcher events. After injection, activate starts the view through the base class and
 * registers it as a locale listener and event receiver; deactivate removes both before the base
 * view is destroyed. createView prepares the layout, the filter decorator and the lookup
 * collections and then marks the view ready; createComponents puts a grid built by createDtoGrid
 * into the layout's data area. createDtoGrid builds that grid from a child context holding the
 * locale, a grid source id, a SELECT event for each entity id attribute and, for a matching task,
 * its initial DTOs. receiveEvent handles one event at a time and reloads the grid when another
 * sender reports a refresh, save or delete on the OSInterchangeHead topic.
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
 * Acts as the user locale listener through localeChanged and the dispatcher receiver through
 * receiveEvent. As an IE4Table, setEnableManualInput and setInput have empty bodies here, so
 * calling them changes nothing. Most state is created in createView, and any field read before
 * that is still null.
 */
@SuppressWarnings("restriction")
public class DESADVJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	// logging
	private static Logger log = LoggerFactory.getLogger("tables.".concat(DESADVJournalTableGrid.class.getName()));
	/**
	 * Becomes true only at the end of createView. localeChanged checks it because until then the
	 * decorator, the table list, the lookup map and the layout manager are all null.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	@SuppressWarnings("unused")
	private UI parentUi;
	// injected context
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Created empty by createView and not filled anywhere in this class, so getCoordinateSystem
	 * returns null before createView and an empty list after it.
	 */
	private ArrayList<Integer> coordinateSystem;
	/**
	 * Takes over the parent layout in createView. createComponents puts the grid into its data
	 * area and localeChanged sets its label.
	 */
	private IViewLayoutManager layoutManager;
	@SuppressWarnings("unused")
	@Inject
	private IDSLMetadataService dslMetadataService;
	@SuppressWarnings("unused")
	@Inject
	private IBlobService blobService;
	@SuppressWarnings("unused")
	private long lastRefresh = 0L;
	@SuppressWarnings("unused")
	private Object lastOwner;
	/**
	 * Lock used by receiveEvent, so two events for this view are never handled at the same time.
	 */
	@SuppressWarnings("unused")
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	// generic injects
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Set only by createDtoGrid and null until then, which is why setFocus and receiveEvent test
	 * it before use.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently in the data area. createComponents removes it before adding a new
	 * one, so repeated calls replace the grid rather than stacking copies.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Lookups keyed by string; localeChanged passes each new locale to every value. createView
	 * replaces the map with a new, empty one.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * May stay null, so localeChanged checks it before passing on the locale.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables that follow the user locale. createView creates the list empty, and
	 * localeChanged walks whatever it holds.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@SuppressWarnings("unused")
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in createView with the user's locale at that moment and a text change timeout of 500.
	 * localeChanged keeps its locale current afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator;
	@SuppressWarnings("unused")
	private ByteArrayInputStream is = null;

	/**
	 * The parent layout, context and application go straight to the base view. Injected fields are
	 * filled only after the constructor returns, so any setup that needs them waits for activate.
	 */
	@Inject
	public DESADVJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	// generic getters and setters
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer, then returns the local cellSet, which is still null at this
	 * point. Callers therefore get null whatever limited is, and the container stays null.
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
	 * Focus can arrive before createDtoGrid has built the grid, so in that case the call does
	 * nothing.
	 */
	@Focus
	public void setFocus() {
		if(grid!=null){
		grid.focus();
		}
	}

	/**
	 * initView from the base class runs first. Listeners are registered only after it, so locale
	 * and dispatcher callbacks arrive only once the base setup has run.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Undoes activate in reverse order: both registrations are removed first, then the base view
	 * is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Registers this object in the view context under IE4Table, so a lookup of that type in the
	 * context returns this view. It then builds the filtering and layout state. initDone is set
	 * last, so localeChanged does nothing until every field it uses exists.
	 */
	public void createView(final VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		// The parent gets the osbp primary style and the id parent and fills the space it is
		// given, all before the layout manager is initialised on it.
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		// Each run of createView installs fresh, empty collections, which drops any earlier
		// entries.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone  = true;
	}

	/**
	 * Rebuilds the grid. Any old component is removed first; the new one from createDtoGrid fills
	 * the data area and gets expand ratio 1, so it takes all the free space there. Needs
	 * createView to have run, because layoutManager is null before then.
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

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	@SuppressWarnings("unused")
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Looks up the ISession in the injected context. IEclipseContext.get returns null when the
	 * context and its parents have no value for the key, so callers must allow for null.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Creates a new SingleInfoGridComponent whose injected values come from a new child of the
	 * view context. The locale, source id, selection events and input data set here are visible to
	 * the grid but do not change the view's own context. Each call replaces the grid field.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		// The grid gets the user's locale as it is at the moment the grid is built.
		childContext.set(Locale.class, user.getLocale());

		// General parameters
		childContext.set("gridSourceId",
				"net.pelnono.app.bdi.ex.model.tables.DESADVJournalTableGrid");

		// Parameters for Selection Events
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList =  new LinkedHashMap<String, EventDispatcherEvent>();
		// Each map entry pairs an entity id attribute name with a SELECT event. The name serves
		// both as the map key and as the event's third argument, and every event's last argument
		// is the table name that receiveEvent compares senders against. The LinkedHashMap keeps
		// entries in the order they are added.
		EventDispatcherEvent evnt;
		// Looked up once and shared by every event below. If the context holds no perspective,
		// every event is built with null.
		MPerspective perspective =  (MPerspective) eclipseContext.get(MPerspective.class);
		evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
			"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
		// put would overwrite an entry with a repeated key. Every key used here is distinct, so
		// each attribute keeps its own event.
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);

			// Each further entry follows the same pattern, with the same perspective, command and
			// sender; only the id attribute name changes.
			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", evnt);

			evnt=new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", evnt);

		// The map is placed in the child context under the name selectionEvnt, where the grid
		// created below can have it injected.
		childContext.set("selectionEvnt",selectionEvntList);

		
		// Initial DTOs are handed over only when the task's operative DTO type is the
		// OSInterchangeHead DTO; for any other type, or none, no inputdata is set. Calling equals
		// on the constant keeps the test from failing when getTaskOperativeDtoFqn returns null.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}

		// ContextInjectionFactory.make constructs the component and injects it from childContext
		// and that context's parents. The result is kept in grid for focus and refresh handling.
		grid =  (SingleInfoGridComponent) ContextInjectionFactory
				.make(SingleInfoGridComponent.class, childContext);
		

		return grid;
	}

	/**
	 * Passes a new user locale to every locale-aware part the view holds and retitles the layout.
	 * While initDone is false, before createView has finished, the call does nothing.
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

			if(dataSourceContainer != null){
				dataSourceContainer.setLocale(locale);
			}

			// The title is the translation of DESADVJournalTable for the locale's language tag;
			// for example, Locale.GERMANY gives the tag de-DE.
			layoutManager.setLabelValue(dslMetadataService
					.translate(locale.toLanguageTag(), "DESADVJournalTable"));
		}
	}

	/**
	 * Runs under eventSynchronizer. SELECT events pass through a perspective filter and a sender
	 * filter, and REFRESH, SAVE and DELETE may reload the grid. Any other command falls through to
	 * the default case and is ignored.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				// The perspective this view lives in. The filters below run only when the context
				// has one.
				MPerspective perspective =  (MPerspective) eclipseContext.get(MPerspective.class);
				if(perspective != null){
					// ignore senders we did not subscribe
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext
							.getActive(MPart.class))
							.getTransientData().get(
									"accepted_senders");

					// An event tagged with a different perspective is dropped. An event with no
					// perspective passes this check.
					if (event.getPerspective() != null
							&& (perspective == null || !event
									.getPerspective().equals(
											perspective))) {

						// ignore event from different perspective
						break;
					}
					
					// ignore contributions that are not notified
					if (allowedSenderParts == null
							|| !allowedSenderParts.contains(event
									.getSender())) {
						// Reached when the sender is not in accepted_senders. With no list at all,
						// the event still passes; a list that lacks the sender drops it. For
						// example, with the list [A], an event from B breaks out here, while a
						// missing list lets B through.
						if (allowedSenderParts != null) {
							break;
						}
					}
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			}
			// The three change commands share one branch.
			case REFRESH:
			case SAVE:
			case DELETE:
				{
					// Events sent by this table itself are skipped, so the grid does not reload
					// because of its own changes. Events from other senders count only on the
					// OSInterchangeHead topic. The grid then reloads only if it exists and
					// isSelected returns false for the command; for example, a SAVE on that topic
					// from another table reloads a grid that is not selected.
					if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.DESADVJournalTable")) {
						// refresh only for changes of the referenced entity
						if(topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")){
							if(grid != null && !grid.isSelected(event.getCommand()))
								grid.refreshData();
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
	 * Reads lastRefresh, which starts at 0 and, within this class, changes only through
	 * setLastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Replaces lastRefresh with the given value, without any check.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
