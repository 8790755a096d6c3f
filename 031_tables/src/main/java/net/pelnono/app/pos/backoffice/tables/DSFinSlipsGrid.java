/*
 * Shows slip records in an info grid inside a workbench view, limited to the rows of one closing
 * and kept current through dispatcher events. The framework injects the services. activate
 * registers the view for locale changes and events, and deactivate undoes that. createView builds
 * the layout and per-view state, and createComponents swaps in a fresh grid built by
 * createDtoGrid. receiveEvent stores the selected closing in lastOwner and pushes a matching owner
 * filter to the grid, so a later rebuild starts from the same closing; slip save, refresh and
 * delete events reload the grid. localeChanged passes a new locale on to the decorator, tables,
 * lookups, container and view label.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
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

public class DSFinSlipsGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	private static Logger log = LoggerFactory.getLogger("tables."+DSFinSlipsGrid.class.getName());
	/**
	 * Set true only at the end of createView; until then localeChanged returns at once, because
	 * the decorator, table list and lookup map it touches are still null.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;

	private VerticalLayout parent;
	private UI parentUi;
	
	@Inject
	private IEclipseContext eclipseContext;

	/** 
	 * The user from the current {@link UI}.
	 */
	@Inject
	private IUser user;
	
	/**
	 * The event dispatcher.
	 */
	@Inject
	private IEventDispatcher eventDispatcher;
	
	private ArrayList<Integer> coordinateSystem;
	/** 
	 * A layout manager, which contains the layout of the view.
	 */
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;

	/**
	 * Read and written only through getLastRefresh and setLastRefresh at the end of the class.
	 */
	private long lastRefresh=0;
	@Inject
	private IGridSourceFacade gridSourceService;
	
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;

	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
 	
	private SingleInfoGridComponent grid;

	private Component dataComponent;
	
	private boolean mustRefresh = false;

	private HashMap<String,PropertyLookup> attributeLookupMap;
	private HashMap<Component,ArrayList<ArrayList<Integer>>> tabSheets;

	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;	 
	
	/**
 	 * The thematic resource service allows to load icons, images.. from theme folder
 	 */
	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream inputStream = null;

	/**
	 * Injected constructor that hands the parent layout, context and application to the hybrid
	 * view superclass.
	 */
	@Inject
	public DSFinSlipsGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
		super(parent, context, app);
	}	
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited){
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if(cellSet!=null){
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	@Focus
	public void setFocus() {
		if(grid!=null) {
			grid.focus();
		}
	}

	@PostConstruct
	public void activate(){
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}


	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}
	
	public void createView(VerticalLayout parent) {
		// Publishes this view under IE4Table in its context, so code that looks up that interface
		// from the context gets this instance.
		getContext().set(IE4Table.class, DSFinSlipsGrid.this);
		
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text changes are applied after a 500 ms timeout instead of on every keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		
		coordinateSystem=new ArrayList<Integer>();
		
		attributeLookupMap = new HashMap<String,PropertyLookup>();
		tabSheets = new HashMap<Component,ArrayList<ArrayList<Integer>>>();
		initDone = true;
		
	}
	
	public void createComponents(){
		// Removes the previous grid first, so calling this again replaces the data component
		// instead of stacking a second one in the data area.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		
		dataComponent	= createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// Expand ratio 1 gives the grid all spare space in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {}
	@Override
	public void setInput(Object dto) {}

	private boolean getSelectById(){
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	public Component createDtoGrid() {
		// Grid-specific values go into a child context, so locale, source id, events and filter
		// stay out of the view's own context.
		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.pos.backoffice.tables.DSFinSlipsGrid");
        // Maps each entity id topic to a SELECT event sent under the DSFinSlips sender name;
        // insertion order is kept. receiveEvent ignores events from that sender, so the view does
        // not react to its own selections.
        LinkedHashMap<String,EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String,EventDispatcherEvent>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt;
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_Slip.id", "net.pelnono.app.pos.backoffice.tables.DSFinSlips");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_Slip.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_Close.id", "net.pelnono.app.pos.backoffice.tables.DSFinSlips");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_Close.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.CashSlip.id", "net.pelnono.app.pos.backoffice.tables.DSFinSlips");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.CashSlip.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_Reference.id", "net.pelnono.app.pos.backoffice.tables.DSFinSlips");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_Reference.id", evnt);
		evnt = new EventDispatcherEvent(perspective,EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.pos.common.entities.DSFin_TSEProtocolData.id", "net.pelnono.app.pos.backoffice.tables.DSFinSlips");
        selectionEvntList.put("net.pelnono.app.pos.common.entities.DSFin_TSEProtocolData.id", evnt);
        childContext.set("selectionEvnt", selectionEvntList);
        
		// Initial DTOs from the task are handed to the grid only when the task's operative DTO
		// type is the slip DTO.
		if("net.pelnono.app.pos.common.dtos.DSFin_SlipDto".equals(getTaskOperativeDtoFqn())
		){
			childContext.set("inputdata",getTaskInitialOperativeDtos());
		}

		// "xxx" stands for "no owner selected", so the grid shows no rows
		if(lastOwner ==null){
			lastOwner = "xxx";
		}
		// The grid starts with rows whose closing.id equals lastOwner, so a rebuilt grid keeps the
		// closing selected before the rebuild.
		childContext.set("ownerFilter",new Compare.Equal("closing.id",lastOwner));
		grid	= (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		
		return grid;
	}
	
	/**
	 * Null until the first grid build or closing selection; it is kept across grid rebuilds and
	 * changed by receiveEvent.
	 */
	private Object lastOwner;
			
	public void localeChanged(Locale locale) 
	{
		if(!initDone){
			return;
		}
		tableFilterDecorator.setLocale(locale);
		
		for (CellSetFilterTable table: tables){
			table.setLocale(locale);
		}

		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}
		if(dataSourceContainer!=null){
			dataSourceContainer.setLocale(locale);
		}
		layoutManager.setLabelValue( dslMetadataService.translate(locale.toLanguageTag(), "DSFinSlips"));
	}
	/**
	 * Lock object, so events arriving on different threads are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized(eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
				case SELECT:
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						// The active part's accepted_senders transient data limits which senders
						// are heard; when it is absent, any sender passes.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
						// Acts only when four checks pass: the event has no perspective or this
						// one, its sender is allowed, it carries an ID, and it was not sent under
						// this table's own sender name.
						if((event.getPerspective()==null || (perspective != null && event.getPerspective().equals(perspective)))
							&& ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || (allowedSenderParts == null))
							&& 	event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)
							&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DSFinSlips")
						){

							// Only closing selections change the filter; selections on the other
							// topics fall through with no effect here.
							if ("net.pelnono.app.pos.common.entities.DSFin_Close.id".equals(topic)) {
								Filter filter = null;
								Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
								Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);

								// A deselection carries a null id and falls back to the same
								// placeholder owner used at build time. Example: selecting closing
								// 42 sets lastOwner to 42 and the filter to closing.id = 42.
								if (id == null) {
									lastOwner = "xxx";
									filter = new Compare.Equal("closing.id", lastOwner);
								}else{
									lastOwner = id;
									filter = new Compare.Equal("closing.id", lastOwner);
								}
								// Before createComponents there is no grid; lastOwner is still
								// updated, so the next createDtoGrid applies it.
								if(grid!=null){
									grid.setContainerOwnerFilter(filter);
								}
							}
							
						}
					}
					break;
				// REFRESH, SAVE and DELETE share one branch: only DSFin_Slip events from other
				// senders reload the grid.
				case REFRESH :
				case SAVE :
				case DELETE :

					if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.DSFinSlips")) {
						if("net.pelnono.app.pos.common.entities.DSFin_Slip".equals(topic)){
							// No reload when the grid's isSelected returns true for this command.
							if(grid!=null && !grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					}
					break;		
	
				default :
					
			}
		}
	}
	
	/**
	 * Accessors for the lastRefresh timestamp, open to subclasses.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
