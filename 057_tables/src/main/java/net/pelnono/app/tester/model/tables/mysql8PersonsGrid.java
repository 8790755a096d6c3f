/*
 * Shows a grid of person records inside a Vaaclipse view and keeps it in step with other parts
 * through an event dispatcher. On activation the view is initialised and registered for
 * user-locale changes and dispatcher events; on deactivation these registrations are removed.
 * createView builds the layout manager and the shared collections, and createComponents then puts
 * a freshly built grid into the layout's data area. The grid is a SingleInfoGridComponent made in
 * a child Eclipse context that carries the locale, a grid source id, the selection events it may
 * send and, for a matching task, its initial DTOs. receiveEvent reloads the grid when persons
 * change elsewhere and filters it by company when a company is selected.
 */
package net.pelnono.app.tester.model.tables;

import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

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

public class mysql8PersonsGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener,IEventDispatcher.SynchronizingReceiver,IE4Table {
	/**
	 * The logger name is the class name prefixed with "tables.", giving
	 * "tables.net.pelnono.app.tester.model.tables.mysql8PersonsGrid".
	 */
	private static Logger log = LoggerFactory.getLogger(("tables.").concat(mysql8PersonsGrid.class.getName()));
	/**
	 * Stays false until createView has built the decorator, lookup map and layout manager;
	 * localeChanged does nothing while it is false.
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
	 * Null until createView replaces it with an empty list.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;



	

	/**
	 * Zero until setLastRefresh stores a value.
	 */
	private long lastRefresh = 0L;

	@Inject
	private IGridSourceFacade gridSourceService;
	// injected ECView properties
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	
	//client model related
	
	private SingleInfoGridComponent grid;
	
	private Component dataComponent;
	private boolean mustRefresh = false;
	
	// lookup map for all attributes that need lookup
	private HashMap<String, PropertyLookup> attributeLookupMap;

	// Saving tabelements
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	
	private TableFilterDecorator tableFilterDecorator;
	
	@Inject
	public mysql8PersonsGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		// inject if instantiated by eclipse or manually
		super(parent, context, app);
	}
	



	// #############################################################################################

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	// #############################################################################################



	// #############################################################################################
	
	public DerivedCellSet getCellSet(boolean limited) {
		// get incoming Cellset; this might have an attached OperativeDtoContainer
		operativeDtoContainer =null;
		DerivedCellSet cellSet = null;
			
		//prepare the cellset for a possible edit
		if(cellSet != null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		
		return cellSet;
	}
	// #############################################################################################



	// #############################################################################################

	@Focus
	public void setFocus() {
		
		// The grid exists only after createDtoGrid has run, so focus requests that arrive earlier
		// are ignored.
		if(this.grid != null){
			this.grid.focus();
		}
	}
	// #############################################################################################

	@PostConstruct
	public void activate(){


			
		// The superclass is initialised before the listeners are registered, so locale changes and
		// events reach a view that is already set up.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}
	// #############################################################################################

	@PreDestroy
	public void deactivate(){
		// Unregisters before destroyView, in the reverse order of activate, so no locale change or
		// event is routed to this view while it is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	// #############################################################################################

	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its own context so other code can look it up
		// there.
		getContext().set(IE4Table.class, this);
		
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
	
		layoutManager = new ViewLayoutManager();
		// createComponents reads getDataArea from this manager, so createView must run before
		// createComponents.
		layoutManager.init(parent);

		
		this.parent = parent;
		this.coordinateSystem = new ArrayList<Integer>();
		this.attributeLookupMap = new HashMap<String, PropertyLookup>();
		this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		
		// Set last so that localeChanged only runs once every object it touches exists.
		initDone = true;
	}
	// #############################################################################################
	
	
	public void createComponents()  {

		
		// Removing the previous grid first means a repeated call replaces it instead of stacking a
		// second grid in the data area.
		if(this.dataComponent != null){
			layoutManager.getDataArea().removeComponent(this.dataComponent);
			this.dataComponent = null;
		}
		this.dataComponent = createDtoGrid();
		
		this.dataComponent.setSizeFull();	
		this.dataComponent.setId( "dataComponent");
		
		layoutManager.getDataArea().addComponent(this.dataComponent);
		// An expand ratio of 1 makes the grid take all remaining space in the data area.
		layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1f);
				
		
				
	}


	
		
	
	
	// #############################################################################################
	// SUB-COMPONENTS

	
	

	
		
	public void setEnableManualInput(boolean manualInput){
	}

	
	public void setInput(Object dto) {} 



	private boolean getSelectById(){
		return false;
	}
	


	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * A child context keeps the grid's settings local to the grid and out of the view's own
	 * context, and returns the grid that is also stored in the grid field.
	 */
	public Component createDtoGrid(){
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		// The grid source id is this class's fully qualified name.
		childContext.set("gridSourceId", "net.pelnono.app.tester.model.tables.mysql8PersonsGrid");
		

		// Keyed by topic; LinkedHashMap keeps the insertion order, person id first and company id
		// second.
		LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		
		{
		MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
		// Each entry is a SELECT event from sender
		// "net.pelnono.app.tester.model.tables.mysql8Persons" in the current perspective, with the
		// selected entity's id attribute as its topic.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.tester.model.entities.Mysql8Person.id",
				 "net.pelnono.app.tester.model.tables.mysql8Persons");
		selectionEvntList.put("net.pelnono.app.tester.model.entities.Mysql8Person.id", evnt);
		}

		{
			MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, 
				"net.pelnono.app.tester.model.entities.Mysql8Company.id",
				 "net.pelnono.app.tester.model.tables.mysql8Persons");
			selectionEvntList.put("net.pelnono.app.tester.model.entities.Mysql8Company.id", evnt);
		}

		childContext.set("selectionEvnt", selectionEvntList);

		// Initial input data is passed only when the task's operative DTO type is the person DTO;
		// otherwise the context holds no "inputdata" entry.
		if("net.pelnono.app.tester.model.dtos.Mysql8PersonDto".equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", this.getTaskInitialOperativeDtos());
		}
		// make builds the grid and injects it from childContext; every call replaces the grid
		// field with a new instance.
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
		
	}

	
	@Override
	public void localeChanged(Locale locale) {
		if(initDone) {
			tableFilterDecorator.setLocale(locale);
			for( CellSetFilterTable table : tables ){
			table.setLocale(locale);}
			for(String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			 
			// The header label is translated for the locale's language tag, for example "de-DE"
			// for German in Germany.
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "mysql8Persons"));

		}
	}	



	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// REFRESH, SAVE and DELETE fall through to one shared case.
		switch (event.getCommand()) {
		case REFRESH:
		case SAVE:
		case DELETE:
		{
			// reload the grid when persons were changed elsewhere
			if(!event.getSender().equals("net.pelnono.app.tester.model.tables.mysql8Persons")){
				String changedTopic = event.getTopic();
				// Only the entity topic itself triggers a reload; selection topics end in ".id"
				// and do not match here.
				if(changedTopic.equals("net.pelnono.app.tester.model.entities.Mysql8Person")){
					grid.refreshData();
				}
			}
			break;
		}
			
		case SELECT:

			MPerspective perspective = (MPerspective)eclipseContext.get(MPerspective.class);
			if(perspective==null){
				break;
			}
			// The active part may list in its transient data the senders it accepts; a missing
			// entry yields null.
			ArrayList<String> allowedSenderParts=(ArrayList<String>) ((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
			//check if the event is sent from the same perspective
			if((!(event.getPerspective()==null))&&( (perspective==null) || (!event.getPerspective().equals(perspective)))){
				break;
				
			}
			//check if this event is accepted
			if( (allowedSenderParts==null) || (!(allowedSenderParts.contains(event.getSender())))) {
				//not accepted if a list of senders exists
				if(allowedSenderParts!=null) {
					break;
				}
			}
			
			//ignore own events
			if(event.getSender().equals("net.pelnono.app.tester.model.tables.mysql8Persons")){
				break;
			}
			//check empty selections
			if(!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)){
				break;
			}
			Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID); 
			String topic = event.getTopic();
			
			// Only company selections change the grid; a person id selection reaches the break
			// below without effect. For example, selecting a company with id 7 filters the grid to
			// rows whose company.id equals 7.
			if("net.pelnono.app.tester.model.entities.Mysql8Company.id".equals(topic)) {


				//set filter on part
				Compare.Equal equal = new Compare.Equal("company.id", id);
				grid.setContainerFilter(equal);
			}
			
			break;
		default:

			break;
		}
	}

	/**
	 * last refresh time
	 * 
	 * @return the last refresh time. will be 0 if no refresh was caught before
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	/**
	 * Stores the time later returned by getLastRefresh.
	 */
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
	
}
