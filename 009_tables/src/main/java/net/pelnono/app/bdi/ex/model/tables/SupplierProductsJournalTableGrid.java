/*
 * Shows a single data grid inside an Eclipse 4 / Vaadin view and keeps it in step with the user's
 * locale and with application events. activate registers the view as a locale listener and an
 * event receiver, and deactivate removes both. createView prepares the parent layout, the layout
 * manager, the filter decorator and the collections that localeChanged later walks. Because
 * createComponents writes into the layout manager's data area, createView must run before it.
 * createComponents then calls createDtoGrid, which builds a SingleInfoGridComponent in a child
 * context. receiveEvent refreshes that grid when another sender saves, deletes or refreshes data.
 * All event handling runs under one lock object, so calls to receiveEvent never interleave.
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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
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
 * View class that acts as a synchronizing event receiver, a user-locale listener and an IE4Table,
 * and puts itself into the Eclipse context under IE4Table during createView.
 */
@SuppressWarnings("restriction") public class SupplierProductsJournalTableGrid extends AbstractHybridVaaclipseView implements org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver,IUser.UserLocaleListener,IE4Table {


		/**
		 * logger instance for this class type
		 */
		private static Logger log = LoggerFactory.getLogger("tables."+ SupplierProductsJournalTableGrid.class.getName());
	
		/**
		 * Set true only as the last step of createView. localeChanged checks it so it does not
		 * touch the decorator, table list, lookup map or layout manager before they exist.
		 */
		private boolean initDone = false;
		private boolean isSelected = false;
		private VerticalLayout parent;
		private UI parentUi;
	
		/**
		 * Source of the session, the current perspective and the active part, and the parent of
		 * each child context that createDtoGrid creates for the grid.
		 */
		@Inject private IEclipseContext eclipseContext;
		/**
		 * Supplies the locale used by the filter decorator and the grid. The view registers with
		 * it for locale changes in activate and unregisters in deactivate.
		 */
		@Inject private IUser user;
		/**
		 * Registered in activate and removed in deactivate. Between those calls it delivers SAVE,
		 * DELETE, REFRESH and SELECT events to receiveEvent.
		 */
		@Inject private IEventDispatcher eventDispatcher;
	
		/**
		 * Created empty in createView, so getCoordinateSystem returns null before that call.
		 */
		private ArrayList<Integer> coordinateSystem;
		/**
		 * Created and bound to the parent in createView. Gives createComponents its data area and
		 * gives localeChanged the label for the translated title.
		 */
		private IViewLayoutManager layoutManager;
		/**
		 * Passed to the filter decorator and used by localeChanged to translate the view title for
		 * a language tag.
		 */
		@Inject private IDSLMetadataService dslMetadataService;
		@Inject private IBlobService blobService;
	
		// mutex for events
		private long lastRefresh=0;
		private Object lastOwner;
		/**
		 * Lock held for the whole of receiveEvent, so events that arrive on different threads are
		 * handled one after another and never interleave.
		 */
		private Object eventSynchronizer = new Object();

		@Inject 
		private IGridSourceFacade gridSourceService;

		@Inject private IECViewSessionHelper ecviewPropsProvider;
		
		@Inject private ITypeProviderService bundleSpaceTypeProvider;
	
		/**
		 * Built by createDtoGrid and null until then. setFocus and receiveEvent both check it for
		 * null before they use it.
		 */
		private SingleInfoGridComponent grid;
		/**
		 * The component currently in the data area. It is kept so that createComponents can remove
		 * the old grid before adding a new one.
		 */
		private Component dataComponent;
		private boolean mustRefresh = false;
	
		/**
		 * Empty map created in createView. localeChanged passes each new locale to every lookup it
		 * holds.
		 */
		private HashMap<String, PropertyLookup> attributeLookupMap;
		private HashMap<com.vaadin.ui.Component, ArrayList<ArrayList<Integer>>> tabSheets; 
	
		private CellSetIndexedContainer dataSourceContainer;
		private OperativeDtoContainer operativeDtoContainer;
		/**
		 * List created empty in createView. localeChanged sets the new locale on every table it
		 * contains.
		 */
		private ArrayList<CellSetFilterTable> tables;
	
		@Inject private IPresentationEngine renderingEngine;
		@Inject private IThemeResourceService themeResourceService;

		/**
		 * Filter decorator built in createView with the user's locale at that moment.
		 * localeChanged keeps it in step with later changes.
		 */
		private TableFilterDecorator tableFilterDecorator;
	
		private ByteArrayInputStream is = null;
	
		/**
		 * Injected constructor. It only hands the parent layout, context and application to the
		 * hybrid view superclass, which keeps them for later lifecycle calls.
		 */
		@Inject
		public SupplierProductsJournalTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
			super(parent, context, app);
		}
	
		/**
		 * Returns the list created in createView. Before createView has run, the result is null.
		 */
		public ArrayList<Integer> getCoordinateSystem() {
			return coordinateSystem;
		}
	
		public DerivedCellSet getCellSet(boolean limited) {
	
			operativeDtoContainer=null;
			
			DerivedCellSet cellSet = null;
			
			if(cellSet!=null) {
				// only make container accessible for listeners
				operativeDtoContainer = cellSet.getOperativeDtoContainer();
			}
			return cellSet;
		}
	
		/**
		 * Called by the E4 framework when this part gains focus. It passes focus to the grid only
		 * if createDtoGrid has already built it, so an early focus does nothing.
		 */
		@Focus
		public void setFocus() {
			if(grid!=null){
			    grid.focus();
			}
		}
		
		/**
		 * Runs after injection. It first calls initView on the superclass, then registers for
		 * locale changes and events, so callbacks arrive only once the view has been set up. It is
		 * the counterpart of deactivate.
		 */
		@Override
		@PostConstruct
		public void activate() {
			super.initView();

			// register the view as locale change receiver
			user.addUserLocaleListener(this);
	
			// register the view as event receiver
			eventDispatcher.addEventReceiver(this);
		}
		
		/**
		 * Runs before the part is disposed. It removes the locale listener and event receiver
		 * first, then calls destroyView, so the listeners are gone before the superclass tears the
		 * view down.
		 */
		@Override
		@PreDestroy
		public void deactivate() {
			// de-register the view as locale change receiver
			user.removeUserLocaleListener(this);
	
			// de-register the view as event receiver
			eventDispatcher.removeEventReceiver(this);
			super.destroyView();
		}
	
		/**
		 * Publishes this view as the IE4Table in the context, builds the filter decorator and
		 * layout manager, and creates the empty collections. It sets initDone only at the very
		 * end.
		 */
		@Override
		public void createView(final VerticalLayout parent) {
	
			// put the table to the eclipse context
			getContext().set(IE4Table.class,this);
	
			tables = new ArrayList<CellSetFilterTable>();

			// Uses the locale at creation time. Later changes reach the decorator only through
			// localeChanged.
			tableFilterDecorator = new org.eclipse.osbp.xtext.table.common.TableFilterDecorator(
					dslMetadataService, user.getLocale());
			
			// we set the timeout to a half time second
			tableFilterDecorator.setTextChangeTimeout(500);
	
			// prepare the parent
			parent.setPrimaryStyleName("osbp");
			// Gives the parent a fixed id and lets it fill all the space it is given.
			parent.setId("parent");
			parent.setSizeFull();
	
			// create the layout manager
			layoutManager = new ViewLayoutManager();
			// The layout manager takes over the parent. Its data area is where createComponents
			// places the grid, and its label shows the title set in localeChanged.
			layoutManager.init((VerticalLayout)parent);
			this.parent = parent;
						
			coordinateSystem = new ArrayList<Integer>();
	
			attributeLookupMap = new HashMap<String, PropertyLookup>();
			// Empty map, not read anywhere in this class.
			tabSheets = new HashMap<com.vaadin.ui.Component, ArrayList<ArrayList<Integer>>>();
						
			// Set last so that a locale change arriving in the middle of createView is ignored
			// rather than meeting null fields.
			initDone = true;		
		}
	
		/**
		 * Builds the grid again and puts it in the data area, replacing any grid from an earlier
		 * call. Depends on layoutManager from createView.
		 */
		@Override
		public void createComponents(){
			
			// Removes the previous grid first, so repeated calls replace it instead of stacking
			// grids in the data area.
			if(dataComponent!=null){
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// fill all variables
			dataComponent = createDtoGrid();
			
			// Fills the available space and carries a fixed id for styling or lookup.
			dataComponent.setSizeFull();
			dataComponent.setId("dataComponent");
			layoutManager.getDataArea().addComponent(dataComponent);
			// An expand ratio of 1.0 lets the grid take all the spare height in the data area.
			layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
			
		}
		
		@Override
		public void setEnableManualInput(boolean manualInput) {
		}
	
		@Override
		public void setInput(Object dto) {
		}
		
		private boolean getSelectById() {
			return true;
		}

		/**
		 * Looks up the ISession in the view's Eclipse context. Returns null if no session has been
		 * put there.
		 */
		@SuppressWarnings("unchecked")
		public ISession getSession() {
			ISession session = eclipseContext.get(ISession.class);
			return session;
		}
		
		/**
		 * Fills a new child context with the locale, the grid source id, a map of selection events
		 * and, in one case, the initial input data. It then asks the injector to build a
		 * SingleInfoGridComponent from that context and stores it in grid.
		 */
		@SuppressWarnings("unused")
		public com.vaadin.ui.Component createDtoGrid() {
			// A child context keeps these grid-specific values out of the view's own context,
			// while the grid can still see everything in the parent context.
			IEclipseContext childContext = eclipseContext.createChild();
			// The locale is read once here, so the grid starts with the user's locale at the
			// moment it is built.
			childContext.set(Locale.class, user.getLocale());

	        // Identifies the grid source by this class's fully qualified name.
	        childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTableGrid");

			// define the selectionEvent list
			LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
			// The current perspective, which may be null. It is attached to every SELECT event
			// built below.
			MPerspective perspective = eclipseContext.get(MPerspective.class);

			// Each entry is a SELECT event whose topic is an entity id path such as
			// "...OSInterchangeHead.id" and whose sender is the journal table name. It is stored
			// under that same id path, and the LinkedHashMap keeps the insertion order.
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductFlag.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistType.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InventoryReportRequest.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeRequestPayload.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_PricelistAvailabilityEntry.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_TableChange.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_VAT.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_VAT.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductComponent.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductOrderable.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Condition.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Condition.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ReportErrorHead.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequest.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductPrice.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_BusinessCase.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_AgeRatingSchema.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Country.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Country.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductGroup.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsReceiptReportRequest.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Supplier.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProduct.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_MasitconClickCostEntry.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Bonus.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Product.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Product.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_GoodsSector.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlag.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierPricelist.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductFlag.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_FlagType.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnit.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductAgeRating.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierFlagAuthorisation.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierHandlingCharge.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_SupplierProductPrice.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_DESADVMessage.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Customer.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Customer.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ActiveShopProduct.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_Brand.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Brand.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementRequest.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_ProductUnitEAN.id",evnt);
			
			evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,"net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id","net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable");
			selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_EbayBlacklistEntry.id",evnt);
			
	        // Gives the finished map of selection events to the grid under the key
	        // "selectionEvnt".
	        childContext.set("selectionEvnt", selectionEvntList);
	
	        // Supplies "inputdata" only when the task's operative DTO type is the
	        // OSInterchangeHead DTO. Otherwise the key is never set in the child context.
	        if("net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto".equals(getTaskOperativeDtoFqn())) {
	            childContext.set("inputdata", getTaskInitialOperativeDtos());
	        }
            // The injector resolves the grid's dependencies from the child context, which is where
            // it finds the values set above. The result is kept in grid for focus and refresh.
            grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
            return grid;
	
	    }
	
	
		// ******************************* translation code ***************************************
		
		@Override
		public void localeChanged(Locale locale) {
			// here we should react on a local change if ui components are initialized already
			if(initDone) {
		
				// update the labels 
				tableFilterDecorator.setLocale(locale);
				// Runs only after createView, when initDone is true. It pushes the new locale into
				// the decorator, each table and each attribute lookup.
				for(CellSetFilterTable table : tables) {
					table.setLocale(locale);
				}
				for(String key : attributeLookupMap.keySet()) {
					attributeLookupMap.get(key).setLocale(locale);
				}
				// The data source container can be null, so it gets the locale only when one is
				// present.
				if(dataSourceContainer!=null) {
					dataSourceContainer.setLocale(locale);
				}
				// Translates the title key "SupplierProductsJournalTable" using the locale's
				// language tag, for example "de-DE", and shows the result in the layout label.
				layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"SupplierProductsJournalTable"));
			}
		}
	
	
	
		// ******************************* event handling code ***************************************
	
	
		@Override
		public void receiveEvent(EventDispatcherEvent event) {
	
			// Everything below runs inside the lock, including the early returns, so a second
			// event waits until this one has finished.
			synchronized (eventSynchronizer) {
	
			String topic = event.getTopic();
	
			EventDispatcherCommand command = event.getCommand();

			switch(command) {
	
				// SAVE, DELETE and REFRESH fall through to one shared handler.
				case SAVE:
				case DELETE:
				case REFRESH:
					// handle all
					if(!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.SupplierProductsJournalTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead") && grid!=null && !grid.isSelected(command)){
	                    // Refreshes only when four things hold: another sender sent the event, the
	                    // topic is the OSInterchangeHead entity, the grid exists, and the grid
	                    // does not report itself as selected for this command. For example, a
	                    // REFRESH on the OSInterchangeHead topic from any other sender reloads the
	                    // grid, but the same event sent under "...SupplierProductsJournalTable" is
	                    // ignored, so this table never reloads because of its own events.
	                    grid.refreshData();
					}
					break;
			
				case SELECT: {
					MPerspective perspective = eclipseContext.get(MPerspective.class);
	
					if(perspective==null) {
						
		
					}
					else {
	
						// read the accepted senders of the active part
						ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
	
						// ignore, if not the same perspective
						if(event.getPerspective()!=null && (perspective==null || !event.getPerspective().equals(perspective))) {
							return;
						}
						// check if eventTopic allowed
						if (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) {
							if(allowedSenderParts != null) {
								return;
							}
						}
		                if(event.getData().containsKey(EventDispatcherDataTag.ID)) {
					    }
					}
					break;			
				}
				// Commands other than SAVE, DELETE, REFRESH and SELECT are ignored.
				default: {
				}
				}
			}	
		}
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected long getLastRefresh() {
			// Hook for the hybrid view superclass. It returns the value last stored through
			// setLastRefresh, starting at 0.
			return lastRefresh;
		}
	
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void setLastRefresh(long lastRefresh) {
			// Stores the refresh timestamp that the superclass passes in. getLastRefresh reads it
			// back.
			this.lastRefresh = lastRefresh;
		}

	}
