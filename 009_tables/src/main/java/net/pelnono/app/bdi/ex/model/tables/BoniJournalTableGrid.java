/*
 * Hosts a Vaadin info grid as an Eclipse e4 part and keeps it in step with the user's locale and
 * with dispatcher events. After the constructor, activate runs the superclass view setup and then
 * registers with the user and the event dispatcher; deactivate undoes both before the view is
 * destroyed. createView builds the layout manager, filter decorator and lookup collections and
 * sets initDone, which localeChanged checks before touching any of them. createComponents puts the
 * component from createDtoGrid into the layout's data area; createDtoGrid builds that grid in a
 * child context that carries the locale, a grid source id and a map of SELECT events.
 * receiveEvent, under one lock, refreshes the grid when another sender changes interchange heads,
 * and filters SELECT events by perspective and accepted senders.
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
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
 * Acts as a user locale listener, a synchronizing event receiver and an IE4Table at once; activate
 * registers this object in the first two roles and createView publishes it in the third.
 */
@SuppressWarnings("all")
public class BoniJournalTableGrid extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger category is the class's fully qualified name prefixed with "tables.", so logging
	 * for this view can be configured under that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			+ BoniJournalTableGrid.class.getName());
	/**
	 * Set to true only as the last step of createView, so localeChanged does nothing until every
	 * field it uses has been created.
	 */
	private boolean initDone;

	/** flag that shows if part is selected */
	private boolean isSelected;

	/** parent layout from e4 application model */
	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Created empty in createView; before that the getter returns null.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	/**
	 * Starts at 0 and is read and written only through the protected accessors at the end of the
	 * class.
	 */
	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Private monitor for receiveEvent, so events are handled one at a time without locking on the
	 * view object itself.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	/**
	 * Assigned by createDtoGrid; it stays null until then, which is why setFocus and receiveEvent
	 * check it first.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The grid component that currently sits in the layout's data area; createComponents removes
	 * it before adding a new one, so only one grid is ever shown.
	 */
	private Component dataComponent;

	private boolean mustRefresh = false;

	/**
	 * Every lookup in this map gets the new locale in localeChanged; the map is empty right after
	 * createView.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	/**
	 * Not assigned in this class, so localeChanged checks it for null before passing on the
	 * locale.
	 */
	private CellSetIndexedContainer dataSourceContainer;

	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Built in createView with the user's locale at that moment; localeChanged later switches it
	 * to the new locale.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Under e4 injection the injected fields are not yet set while this runs, so the constructor
	 * only hands its arguments to the superclass.
	 */
	@Inject
	public BoniJournalTableGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
    /**
     * Clears operativeDtoContainer and hands back the local cellSet, which starts as null, so the
     * caller gets null for either value of limited.
     */
    public DerivedCellSet getCellSet(boolean limited) {
    	operativeDtoContainer=null;
        DerivedCellSet cellSet=null;
        if(cellSet!=null) {
            operativeDtoContainer=cellSet.getOperativeDtoContainer();
        }
        return cellSet;
    }

	/**
	 * e4 calls this when the part gains focus; the call is forwarded to the grid only once
	 * createDtoGrid has built it.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * The superclass setup runs first, and only then are the locale listener and the event
	 * receiver added.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Both registrations are removed before destroyView, so no locale change or event reaches the
	 * view while it is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	/**
	 * Sets up every field that localeChanged and createComponents rely on; initDone is set last so
	 * partial setup is never treated as done.
	 */
	public void createView(VerticalLayout parent) {
		// makes this table accessible by dependency injection
		getContext().set(IE4Table.class, this);
		// Starts empty; localeChanged walks this list and gives each table the new locale.
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Sets the decorator's text-change timeout to 500.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager owns the data area that createComponents fills and the label that
		// localeChanged translates.
		this.layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		this.initDone = true;
	}

	/**
	 * Safe to call more than once: an existing data component is removed first, so repeated calls
	 * replace the grid rather than stacking grids.
	 */
	public void createComponents() {
		if (dataComponent != null) {
			this.layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = this.createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		this.layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 lets the grid take the space in the data area that other components
		// leave free.
		this.layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {

	}

	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	/**
	 * Looks the session up in the injected context on every call instead of caching it;
	 * IEclipseContext.get yields null when no ISession is present.
	 */
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Values set on the child context are seen by the grid through injection but do not leak into
	 * the part's own context.
	 */
	public Component createDtoGrid() {
		IEclipseContext childContext = eclipseContext.createChild();
		// The locale is copied once, when the grid is created; localeChanged does not update this
		// entry.
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's own fully qualified name.
		childContext.set("gridSourceId",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTableGrid");
		// Maps an entity id property name to a SELECT event whose topic is that same name; a
		// LinkedHashMap keeps the insertion order of the entries below.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt = null;
		// The perspective may be null here and is passed into each event as it is.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// Each block below builds a fresh event and stores it under its own topic. For example,
		// the key "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id" maps to a SELECT event with
		// that topic and the BoniJournalTable sender. No two keys are equal, so no put overwrites
		// an earlier entry.
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",
						evnt);
		// Same pattern as the other entries: one new SELECT event, stored under its topic string
		// as the key.
		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList.put(
				"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",
						evnt);
		evnt = new EventDispatcherEvent(
				perspective,
				EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
				"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable");
		// The last entry added; the map is complete only after this put, and only then is it
		// placed in the child context.
		selectionEvntList
				.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",
						evnt);

		// The whole map goes into the child context under the single key "selectionEvnt".
		childContext.set("selectionEvnt", selectionEvntList);

		// hand the task's initial dtos to the grid when the task works on interchange heads
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto"
				.equals(getTaskOperativeDtoFqn())) {
			// With any other task dto type, or none, the child context gets no "inputdata" entry.
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// The grid is made only after every child-context value is set, because
		// ContextInjectionFactory.make injects from the context at the moment the object is
		// created.
		this.grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		return (Component) this.grid;
	}

	/**
	 * Pushes the new locale to the decorator, tables, lookups and data container, then
	 * retranslates the label. For Locale.GERMANY, toLanguageTag gives "de-DE", so the label
	 * becomes translate("de-DE", "BoniJournalTable").
	 */
	public void localeChanged(Locale locale) {
		if (this.initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// Iterates over the keys and fetches each value; every lookup in the map gets the
			// locale, and an empty map does nothing.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (this.dataSourceContainer != null) {
				this.dataSourceContainer.setLocale(locale);
			}
			this.layoutManager
					.setLabelValue(this.dslMetadataService.translate(
							locale.toLanguageTag(), "BoniJournalTable"));
		}
	}

	/**
	 * Runs under eventSynchronizer, so a second event waits until the first has been handled.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (this.eventSynchronizer) {
			// The topic is read once and is compared only in the REFRESH, SAVE and DELETE branch.
			String topic = event.getTopic();
			switch (event.getCommand()) {
			// REFRESH, SAVE and DELETE share one path. Events whose sender is
			// "net.pelnono.app.bdi.ex.model.tables.BoniJournalTable" are skipped, and that is the
			// same sender name this view puts on its own SELECT events. The sender must be
			// non-null because equals is called on it.
			case REFRESH:
			case SAVE:
			case DELETE:
				// refresh when another part changed an interchange head
				if (!event.getSender().equals(
						"net.pelnono.app.bdi.ex.model.tables.BoniJournalTable")) {

					// Only the interchange head topic leads to a refresh; changes to any other
					// entity are ignored here.
					if (topic
							.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
						// No refresh happens before the grid exists, nor when grid.isSelected
						// returns true for the command.
						if (grid != null && !grid.isSelected(event.getCommand())) {
							grid.refreshData();
						}
					}
				}
				break;
			// Ignores the event unless the part's context holds a perspective.
			case SELECT:
				MPerspective perspective = eclipseContext
						.get(MPerspective.class);
				if (perspective != null) {
					// The active part's transient data may hold an "accepted_senders" list; when
					// it is absent (null), senders are not filtered.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext
							.getActive(MPart.class).getTransientData()
							.get("accepted_senders");

					// ignore selections from other perspectives or from senders that are not accepted
					if ((event.getPerspective() != null)
							&& ((perspective == null) || (!event
									.getPerspective().equals(perspective)))
							|| (allowedSenderParts != null && (!allowedSenderParts
									.contains(event.getSender())))) {
						return;
					}
					event.getData().containsKey(
							EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			// Other commands leave at once; the return still releases the lock, because leaving a
			// synchronized block always does.
			default:
				return;
			}
		}

	}

	
	/**
	 * Protected, so subclasses can read the stored time; it is 0 until setLastRefresh is called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}



	/**
	 * Stores the value as given, with no check of its range.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
