/*
 * Shows a journal table as an info grid inside a Vaaclipse hybrid view and keeps it in step with
 * the user's locale and with dispatcher events. The superclass is handed the parent layout,
 * context and application; activate and deactivate register and unregister this view for locale
 * and event callbacks around the superclass view lifecycle. createView builds the layout manager,
 * the filter decorator and the empty lookup collections, then sets initDone; createComponents,
 * which needs that layout manager, places the grid that createDtoGrid builds in a child context.
 * receiveEvent is serialized on one lock and refreshes the grid when another sender reports a
 * REFRESH, SAVE or DELETE on the OSInterchangeHead topic.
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

public class EbayBlacklistJournalTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener , IEventDispatcher.SynchronizingReceiver, IE4Table {
	
	/**
	 * The logger name is the class name with a "tables." prefix, giving
	 * "tables.net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTableGrid".
	 */
	private static Logger log = org.slf4j.LoggerFactory
			.getLogger("tables."+EbayBlacklistJournalTableGrid.class.getName());

	// ------------------ variables----------------------------------------------

	private boolean initDone = false;
	private boolean isSelected = false;

	  // parent container       
		private VerticalLayout parent;
		private UI parentUi;

		// active context  
		@Inject
		private IEclipseContext eclipseContext;

		// injected User  
		@Inject 
		private IUser user;	

		// injected event dispatcher  
		@Inject
		private IEventDispatcher eventDispatcher;

		/**
		 * Null until createView creates it empty; getCoordinateSystem hands out this same list.
		 */
		private ArrayList<Integer> coordinateSystem;


		/**
		 * Created in createView; createComponents adds and removes the grid through its data area,
		 * and localeChanged writes the translated title through it.
		 */
		private IViewLayoutManager layoutManager;

		// injected translationService  
		@Inject
		private IDSLMetadataService dslMetadataService;

		// injected image service
		@Inject
		private IBlobService blobService;


		/**
		 * Starts at 0 and is changed only through setLastRefresh.
		 */
		private long lastRefresh = 0;
		/**
		 * Lock for receiveEvent, so events from several threads are handled one at a time.
		 */
		private Object eventSynchronizer = new Object();
	    private Object lastOwner;


		@Inject
		private IGridSourceFacade gridSourceService;

		@Inject
		private IECViewSessionHelper ecviewPropsProvider;
		
		@Inject
		private ITypeProviderService bundleSpaceTypeProvider;
		
	/**
	 * Set by createDtoGrid; setFocus and receiveEvent check it for null because it stays unset
	 * until the components are built.
	 */
	private SingleInfoGridComponent grid;
	
		/**
		 * The component that currently sits in the layout manager's data area; createComponents
		 * removes it before adding a new one.
		 */
		private Component dataComponent;
		private boolean mustRefresh = false;

	// attribute lookups, updated on locale change  
		private HashMap<String, PropertyLookup> attributeLookupMap; 
	
			/**
			 * Created empty in createView.
			 */
			private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets; 
			
		   	
		   	/**
		   	 * May stay null; localeChanged checks it before passing on the locale.
		   	 */
		   	private CellSetIndexedContainer dataSourceContainer;
		   	private OperativeDtoContainer operativeDtoContainer;
			/**
			 * Created empty in createView; localeChanged passes a new locale to each entry.
			 */
			private ArrayList<CellSetFilterTable> tables;
			@Inject
		  	private IPresentationEngine renderingEngine;	


	// injected ThemeAccess  
	@Inject
	private IThemeResourceService themeResourceService;

	// filter decorator, follows the user locale  
	private TableFilterDecorator 
	tableFilterDecorator; 
		private ByteArrayInputStream is = null;

		/**
		 * The framework calls this injected constructor with the parent layout, context and
		 * application, and all three go straight to the superclass.
		 */
		@Inject
		public EbayBlacklistJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app)
		{
			super(parent, context, app);
		}

	/**
	 * Returns null before createView has run.
	 */
	public ArrayList<Integer> getCoordinateSystem(){
		return coordinateSystem;
	}
	
	/**
	 * cellSet starts as null and is not reassigned, so the method returns null and
	 * operativeDtoContainer ends up null, whatever limited is.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet cellSet = null;
	operativeDtoContainer = null;
	if (cellSet != null) {
		operativeDtoContainer = cellSet.getOperativeDtoContainer();
	}
	return cellSet;
	}
	
		/**
		 * Called when the part gets focus; before createDtoGrid has run there is no grid to focus,
		 * so nothing happens.
		 */
		@Focus
		public void setFocus() {			
			if (grid != null){
				grid.focus();
			}
		}

		/**
		 * Runs after injection: the superclass view is set up first, then the view registers for
		 * locale changes and dispatcher events, so callbacks can arrive only after initView.
		 */
		@PostConstruct
		public void activate() {
			super.initView();
			user.addUserLocaleListener(this);
			eventDispatcher.addEventReceiver(this);
		}
		
		
		/**
		 * Undoes activate in reverse order: both listeners are removed before destroyView, so no
		 * locale or dispatcher callback reaches a view that is being torn down.
		 */
		@PreDestroy
		public void deactivate() {
			user.removeUserLocaleListener(this);
			eventDispatcher.removeEventReceiver(this);
			super.destroyView();
		}
		
		
		/**
		 * Publishes this view in its context under IE4Table, then prepares the layout and the
		 * collections that localeChanged and createComponents use.
		 */
		public void createView(VerticalLayout parent)  {
			getContext().set(IE4Table.class, this);

			tables = new ArrayList<CellSetFilterTable>();
		// The decorator starts with the user's current locale; localeChanged moves it to a new
		// one.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
			// CSS class name for styling this view  
			parent.setPrimaryStyleName("osbp");

			// Fills the space it is given; the layout manager below divides it into its areas.
			parent.setId("parent");
			parent.setSizeFull();
			
			// createComponents needs this manager, so createView must run before it.
			layoutManager = new ViewLayoutManager();
			layoutManager.init(parent);
			
			this.parent = parent;
			// The collections are created empty here; no shown code fills them.
			coordinateSystem = new ArrayList<Integer>();


			attributeLookupMap=new HashMap<>();
			tabSheets = new HashMap<>();

			// Set last, so localeChanged does nothing until every field it touches has been
			// created.
			initDone = true;
		}

		/**
		 * Builds the grid and puts it in the data area; calling it again swaps the old grid for a
		 * new one.
		 */
		public void createComponents() {

			// clean if it is a recreation
			if (dataComponent != null){
				// Takes out the previous grid when the view is built again, so the data area never
				// holds two grids.
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
	
		// createDtoGrid also stores the new grid in the grid field, which setFocus and
		// receiveEvent read.
		dataComponent = createDtoGrid();
			dataComponent.setSizeFull();
			dataComponent.setId("dataComponent");
			layoutManager.getDataArea().addComponent(dataComponent);
			// An expand ratio of 1.0 lets the grid take all the space the data area has left.
			layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
		}

			
		/**
		 * Does nothing in this view.
		 */
		public void	setEnableManualInput(boolean manualInput) {
		}


		/**
		 * Does nothing; the grid takes its starting data from the child context in createDtoGrid.
		 */
		public void setInput(Object dto) {
		}


	private boolean getSelectById() {
		return true;
	}
	
/**
 * Looks the session up in the view's context; the cast gives null when no ISession is found there.
 */
public ISession getSession(){
	
	ISession session =(ISession) eclipseContext.get(ISession.class); 
	
	
	return session;
}



/**
 * Creates the info grid in a child context, together with the selection events it sends.
 */
public Component createDtoGrid() {
	
	// A child context keeps the grid's settings (locale, source id, selection events, input data)
	// from reaching the view's own context while the grid can still see the parent's values.
	IEclipseContext childContext=eclipseContext.createChild();
	// The locale is copied once when the grid is built; localeChanged does not update this child
	// context.
	childContext.set(Locale.class, user.getLocale());
	// The grid source id is this class's fully qualified name.
	childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTableGrid");
	

// InfoGrid requires a selection event list
	String topic = "";
	// Keyed by topic in the order the entries are put in; putting the same topic twice would keep
	// only the later event.
	LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
	// The current perspective goes into every event, whatever it is, null included.
	MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
	EventDispatcherEvent evnt;

	// Each block below makes one SELECT event for an entity id topic, "<entity>.id", with the
	// table's name as sender, and stores it under its topic.
	topic = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_VAT.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Condition.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Country.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Product.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Customer.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_Brand.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	topic = "net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	// The last entry, for the blacklist entry's id; all the events above share the same
	// perspective and sender.
	topic = "net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id";
	evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, topic, "net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable");
	selectionEvntList.put(topic, evnt);

	// Hands the complete list to the grid through the child context.
	childContext.set("selectionEvnt", selectionEvntList);


		// Input data is put in only when the superclass reports OSInterchangeHeadDto as the task's
		// operative DTO type; for any other type the key stays unset.
		if ("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
	
	// ContextInjectionFactory creates the grid and injects it from the child context, so every
	// value set above must be in place before this call.
	grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

	return grid;
}


		/**
		 * Runs on each user locale change; before createView finishes (initDone false) the call
		 * has no effect.
		 */
		public void localeChanged(Locale locale) {
			if (initDone) {
				// let the formatter update it's pattern to the new locale
				tableFilterDecorator.setLocale(locale);
				
				for (CellSetFilterTable table : tables){
					table.setLocale(locale);
				}
		
				// Every attribute lookup gets the new locale; no entries means nothing to do.
				for (String key : attributeLookupMap.keySet()) {
					attributeLookupMap.get(key).setLocale(locale);					
				}
		
				// Only updated when a data source container has been set.
				if (dataSourceContainer!=null) dataSourceContainer.setLocale(locale);

				// update the title text
				layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "EbayBlacklistJournalTable"));
			}

		}

		//---------------------- IEventListener ---------------------------------------
		
		@SuppressWarnings("unchecked")
		@Override
		public void receiveEvent(EventDispatcherEvent event) {
			
			// All commands are handled under the shared lock, so two events never run this switch
			// at once.
			synchronized(eventSynchronizer){

				// Read once here; the REFRESH, SAVE and DELETE branch compares it with the
				// OSInterchangeHead topic.
				String topic = event.getTopic();
				
				switch (event.getCommand()) {

				
				// Looks at select events only when this view's context has a perspective.
				case SELECT:{
						// own perspective
 						MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
 						// allow to refresh only if the event was send inside this perspective
 						if (perspective != null) {
	 						// Senders accepted by the active part are kept in its transient data
	 						// under "accepted_senders"; when that key is missing the list is null
	 						// and no sender limit applies.
	 						ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
	 						// Stops when the event names a different perspective, or when a sender
	 						// list exists and lacks the event's sender; an event with no
	 						// perspective passes the first test.
	 						if ((null != event.getPerspective() && null != perspective && !event.getPerspective().equals(perspective)) || (null != allowedSenderParts && !allowedSenderParts.contains(event.getSender()) && null != allowedSenderParts )) {
	 							// only if allowed sender
								return;
							}
	 						event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID);
							}
					// Select events do not refresh the grid.
					break;
				}

				// All three commands share one branch and are handled the same way.
				case REFRESH:
				case SAVE:
				case DELETE:
						// Events this table sent itself are ignored, so the table never reacts to
						// its own echo.
						if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.EbayBlacklistJournalTable")) {
						// determine if this table is affected
						if (topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead")) {
							// Refreshes only when the grid says it is not selected for this
							// command; for example, a SAVE on the OSInterchangeHead topic from
							// another part refreshes an idle grid, while the same event with the
							// table's own name as sender is ignored.
							if (grid != null && !grid.isSelected(event.getCommand())){
								grid.refreshData();
							}
						}
					}

					break;

				// Any other command is ignored.
				default:{				
					break;
					} 
			} // end switch
				} // end synchronize
		}

	/**
	 * For the superclass; gives 0 until setLastRefresh has been called.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the value as given, with no checks.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
 
}
