/*
 * Builds an Eclipse e4 view that shows one info grid inside a Vaadin vertical layout and keeps it
 * in step with the user's locale and with dispatcher events. Injection fills the service fields.
 * activate registers the view for locale changes and events, and deactivate removes those
 * registrations. createView sets up the layout manager and the locale-aware collections, then sets
 * initDone. createComponents puts a grid from createDtoGrid into the layout's data area, passing
 * it the locale, a source id and SELECT events through a child context. receiveEvent runs under
 * one lock and refreshes the grid when another sender refreshes, saves or deletes
 * OSInterchangeHead data.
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
 * Acts as a hybrid Vaaclipse view, a user locale listener and a synchronizing event receiver. It
 * also fills the IE4Table role, but its setEnableManualInput and setInput do nothing.
 */
public class VATsJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger name is the class name with "tables." in front, for example
	 * "tables.net.pelnono.app.bdi.ex.model.tables.VATsJournalTableGrid".
	 */
	private static Logger log = LoggerFactory.getLogger("tables."+VATsJournalTableGrid.class.getName());

	/**
	 * Set only as the last step of createView. localeChanged does nothing while it is false,
	 * because the collections it walks do not exist before that point.
	 */
	private boolean initDone = false;
	
	private boolean isSelected=false;

	/**
	 * Keeps the layout handed to createView, after it has been styled and sized there.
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
	 * Created empty in createView and returned by getCoordinateSystem, so it is null if createView
	 * has not run.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	/**
	 * Created and bound to the parent layout in createView. createComponents and localeChanged use
	 * it, so both need createView to have run first.
	 */
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;
	/**
	 * Holds the value last passed to setLastRefresh and starts at zero.
	 */
	private long lastRefresh = 0l;
	private Object lastOwner;
	/**
	 * Lock object shared by every receiveEvent call, so event handling for this view runs one
	 * event at a time.
	 */
	private Object eventSynchronizer = new Object();
	
	@Inject
	private IGridSourceFacade gridSourceService; 
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	
	
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	/**
	 * The grid built by createDtoGrid. It stays null until then, which is why setFocus and
	 * receiveEvent check it first.
	 */
	private SingleInfoGridComponent grid;
	/**
	 * The component currently in the data area. createComponents removes it before adding a new
	 * one, so repeated calls leave only one grid in the layout.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Lookups keyed by name. localeChanged pushes each new locale into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Filter tables that localeChanged updates one by one. The list is created empty in
	 * createView.
	 */
	private  ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;	
	@Inject
	private IThemeResourceService themeResourceService;
	/**
	 * Built in createView with the metadata service and the user's locale at that moment.
	 * localeChanged updates its locale afterwards.
	 */
	private TableFilterDecorator tableFilterDecorator; 
	private ByteArrayInputStream is = null;
	/**
	 * Called by injection with the parent layout, context and application, which are passed
	 * straight to the base view.
	 */
	@Inject
	public VATsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);

	}
	

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Sets operativeDtoContainer to null first. It gets a value again only from a non-null cell
	 * set, taken from that set's operative DTO container.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if(cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Forwards focus to the grid once it exists. Before createDtoGrid has run this does nothing.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}
	@SuppressWarnings("unchecked")
	@PostConstruct
	public void activate() {
		super.initView();		
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Removes both registrations before destroying the base view, so no locale or dispatcher
	 * callback reaches this view while it is being destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}


	public void createView(VerticalLayout parent) {	
		// Publishes this view in its context under IE4Table, so code that looks up IE4Table in
		// that context gets this instance.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,user.getLocale());	
		// The decorator receives 500 as its text change timeout.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		// The layout manager is initialised on the styled parent. Its data area is where
		// createComponents places the grid.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged never sees the collections above half built.
		initDone = true;

	}
	
	/**
	 * Replaces the grid in the data area. It needs createView to have run first, because it calls
	 * layoutManager directly.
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
		// An expand ratio of 1 lets the grid take the spare space of the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	
	private boolean getSelectById() {
		return true;
	}

	/**
	 * Reads the session from the injected context at call time. If the context has none, the
	 * result is null.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	
	@SuppressWarnings("serial")
	public Component createDtoGrid() {
		// A child context keeps the locale, source id and events below local to the new grid.
		// Lookups it cannot answer itself fall through to eclipseContext.
		final IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is the fully qualified name of this class.
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTableGrid");

		// selection events keyed by "<entity fqn>.id"
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		// Every event below carries this perspective, which is null if the context holds none.
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = null;
		// Each entry pairs a SELECT event with the topic "<entity fqn>.id" and the sender
		// "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable". That sender is the same string
		// that receiveEvent skips for refresh, save and delete.
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Country.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Product.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id", "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);
		// The whole map reaches the grid under the key "selectionEvnt", one entry per entity id
		// listed above.
		childContext.set("selectionEvnt", selectionEvntList);

		// "inputdata" is set only when the task's operative DTO is OSInterchangeHeadDto. For any
		// other DTO, or none, this method adds no input data to the child context.
		if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// Builds the grid by injection from the child context and keeps it in the grid field,
		// replacing any grid built earlier.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class,
				childContext);
		
		return grid;
	}

	/**
	 * Ignored until createView has finished. It updates the filter decorator, every filter table,
	 * every lookup, the data source container when present, and the header label. The grid itself
	 * is not touched here; it got its locale from the child context when it was built.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			
			// Each key is looked up again in the map, so every stored lookup gets the new locale.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The label text is the translation of "VATsJournalTable" for the locale's language
			// tag, for example "de-DE" for Locale.GERMANY.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "VATsJournalTable"));
		
		}

	}

	/**
	 * Input objects are ignored; this view gets its data through the grid's context instead.
	 */
	@Override
	public void setInput(Object object) {

	}
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Holding eventSynchronizer keeps two dispatcher threads from handling events for this
		// view at the same time.
		synchronized(eventSynchronizer){
			String topic = event.getTopic();
			switch (event.getCommand()) {
			// SELECT events are checked only when the context has a perspective. Without one,
			// nothing happens for them.
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>)((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					// Returns early in two cases: the event names a perspective that differs from
					// the current one, or an accepted-senders list exists and does not contain the
					// event's sender. For example, sender "A" with a list of ["B"] returns here,
					// while the same sender with no list passes.
					if (((event.getPerspective() != null) && (perspective == null || (!event.getPerspective().equals(perspective)))) || (!(allowedSenderParts == null || allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null)) {
						return;
					}
					event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
				}
				break;
			// REFRESH, SAVE and DELETE share one path, so any of the three can cause a reload.
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events sent as "net.pelnono.app.bdi.ex.model.tables.VATsJournalTable", the
				// sender used in this view's own selection events, are skipped.
				if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.VATsJournalTable")){
					// Only the OSInterchangeHead topic triggers a reload. Other entity topics are
					// ignored here.
					if(topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")){
						// The grid reloads only if it has been built and isSelected returns false
						// for this command. For example, a SAVE from another sender on the
						// OSInterchangeHead topic calls refreshData when the grid is not selected.
						if(grid != null && !grid.isSelected(event.getCommand())){
							grid.refreshData();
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
	 * Returns the last value set through setLastRefresh, or zero if none has been set.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	
	protected void setLastRefresh(long epoch) {
		this.lastRefresh = epoch;
	}
}
