/*
 * Shows address records in a Vaadin info grid hosted in an e4 workbench view and keeps that grid
 * current. activate runs the base initView, then registers the view for locale changes and
 * dispatcher events, and deactivate unregisters both before destroyView. createView builds the
 * layout, the filter decorator and the lookup collections, and sets initDone. createComponents
 * swaps in a fresh grid that createDtoGrid builds in a child context carrying the locale, the grid
 * source id, the selection events and any task input. Refresh, save and delete events for the
 * address topic reload the grid, and locale changes are pushed to every locale-aware member.
 */
package net.pelnono.app.pos.backoffice.tables;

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

@SuppressWarnings("restriction")
public class AddressGrid  extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver,IE4Table {

	// logger
	private static Logger log = LoggerFactory.getLogger("tables.".concat(AddressGrid.class.getName()));

	/**
	 * Stays false until createView has built the decorator, layout manager and collections;
	 * localeChanged returns early while it is false, because those fields are still null before
	 * then.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private org.eclipse.osbp.ui.api.user.IUser user;
	
	@Inject
	private org.eclipse.osbp.runtime.common.event.IEventDispatcher eventDispatcher;

	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;

	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Lock held for the whole of receiveEvent, so dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	@Inject
	private IGridSourceFacade gridSourceService;

	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;

	private SingleInfoGridComponent grid;

	private Component dataComponent;

	private boolean mustRefresh = false;

	private HashMap<String, PropertyLookup> attributeLookupMap;

	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is=null;
	
	@Inject
	public AddressGrid(VerticalLayout parent,
			IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;

	}

	@Focus
	public void setFocus() {

		// grid is assigned only in createDtoGrid, so a focus request that arrives before the
		// components exist does nothing.
		if (this.grid != null){
			grid.focus();
		}
	}


	/**
	 * Initializes the view and registers the locale listener and the event receiver.
	 */
	@PostConstruct
	public void activate() {
		// finally initialize view workflow in subclass
		super.initView();
		// Registered after initView, and removed in deactivate before destroyView, so the user and
		// the dispatcher stop calling back into a view that is being torn down.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		// finally destroy view change workflow with model deregistration.
		super.destroyView();
	}

	/**
	 * Creates the view layout. The data content is added later by
	 * createComponents.
	 */
	@SuppressWarnings("all")
	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its own context, so anything that resolves
		// IE4Table from that context receives this instance.
		getContext().set(IE4Table.class,this);
		tables = new ArrayList<org.eclipse.osbp.xtext.table.common.CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		//initialize layout manager
		layoutManager = new ViewLayoutManager();
		// The layout manager provides the data area that createComponents fills and the label that
		// localeChanged retitles.
		layoutManager.init(parent);
		// init the coordinate system for the view model
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, once every field that localeChanged touches has been created.
		initDone = true;
	}

	/**
	 * Creates the grid component and puts it into the data area.
	 */
	public void createComponents() {
		// Removes the previous grid first, so that repeated calls replace the data component
		// instead of stacking a second one beside it.
		if (dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid all the spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	@SuppressWarnings("unused")
	private boolean getSelectById(){
		return true;
	}

	/**
	 * Retrieves the currently active session
	 * 
	 * @return the session from the eclipse context
	 */
	public ISession getSession() {
		// Returns null when no ISession has been set in the context or its parents.
		ISession session = (ISession) eclipseContext
				.get(ISession.class);
		return session;
	}

	@SuppressWarnings("all")
	public Component createDtoGrid() {
		// get a child context
		IEclipseContext childContext = eclipseContext.createChild();
		
		// promote a value for the child context
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.AddressGrid");
		
		// Keyed by entity id attribute, with insertion order kept; each of the five SELECT events
		// carries this perspective and the sender id used for this view.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = null;
                        
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Maddress.id", "net.pelnono.app.pos.backoffice.tables.Address");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Maddress.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Country.id", "net.pelnono.app.pos.backoffice.tables.Address");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Country.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CustomerID.id", "net.pelnono.app.pos.backoffice.tables.Address");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.CustomerID.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mstore.id", "net.pelnono.app.pos.backoffice.tables.Address");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mstore.id", evnt);

		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.Mcustomer.id", "net.pelnono.app.pos.backoffice.tables.Address");
		selectionEvntList.put("net.pelnono.app.pos.common.entities.Mcustomer.id", evnt);

		childContext.set("selectionEvnt", selectionEvntList);

		// Initial task DTOs are handed to the grid only when the task's operative DTO type is the
		// address DTO; otherwise "inputdata" is never set.
		if("net.pelnono.app.pos.common.dtos.MaddressDto".equals(getTaskOperativeDtoFqn())){
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// use the child context in SingleInfoGridComponent
		grid=ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (!initDone) {
			return;
		}

		// The new locale goes to the decorator, every table, every attribute lookup and the data
		// container, when one exists, so they all format in the same locale.
		tableFilterDecorator.setLocale(locale);
		for (org.eclipse.osbp.xtext.table.common.CellSetFilterTable table : tables) {
			table.setLocale(locale);
		}

		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if (dataSourceContainer != null) {
			dataSourceContainer.setLocale(locale);
		}
		// The view label is re-translated from "Address" using the locale's language tag, for
		// example "de-DE".
		layoutManager.setLabelValue(dslMetadataService.translate(
				locale.toLanguageTag(), "Address"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (this.eventSynchronizer) {
			String topic = event.getTopic();
			switch(event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if(perspective != null){
					MPart part = eclipseContext.getActive(MPart.class);
					// The active part can limit which senders it accepts; when this transient
					// entry is absent, every sender passes this check.
					ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
					// check if the perspectives match
					if(event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))){
						return;
					}
					// check if the sender part is stored in the list of accepted senders if any
					if(allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())){
						return;
					}
					if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
					}
				}
				break;
			case REFRESH:
			case SAVE:
			case DELETE:
				// Events sent under this view's own sender id are ignored, and of the rest only
				// those on the address entity topic lead to a reload, and only when the grid's
				// isSelected check for that command returns false.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Address")){
					if(topic.equals("net.pelnono.app.pos.common.entities.Maddress")){
						if((grid != null) && !grid.isSelected(event.getCommand())){
							grid.refreshData();
						}
					}
				}
				break;
			default:
			}
		}
	}

	/**
	 * @return the lastRefresh
	 */
	protected long getLastRefresh() {
		// Starts at 0 and is changed only through setLastRefresh.
		return lastRefresh;
	}

	/**
	 * @param lastRefresh the lastRefresh to set
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
