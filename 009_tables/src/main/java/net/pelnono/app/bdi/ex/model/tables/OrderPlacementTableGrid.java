/*
 * Shows BID_OrderPlacementReply data in an info grid inside a workbench view, and keeps that grid
 * in step with selection and data-change events from other views. After injection, activate
 * registers the view for user locale changes and for dispatcher events. createView builds the
 * layout manager, the filter decorator and the lookup maps, then sets initDone. createComponents
 * places the grid built by createDtoGrid into the layout's data area. The grid is refiltered on
 * headEntry.id when an OSInterchangeHead selection arrives, and reloaded when a change to
 * BID_OrderPlacementReply is reported; deactivate removes the registrations before the view is
 * destroyed.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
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

/** 
 * This class represents a class which contributes a grid presentation of
 * a table model.
 * 
 */
@SuppressWarnings("all")
public class OrderPlacementTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /* Logger instance */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(OrderPlacementTableGrid.class.getName()));
  
  /**
   * Set only at the end of createView; until then localeChanged does nothing, because the
   * decorator, lookup map and layout manager it touches do not exist yet.
   */
  private boolean initDone = false;
  private VerticalLayout parent;
  private UI parentUi;
  
  /** The Eclipse context. */
  @Inject
  private IEclipseContext eclipseContext;
  
  /** The active user. */
  @Inject
  private IUser user;
  
  /** The event dispatcher. */
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /** The coordinate system. */
  private ArrayList<Integer> coordinateSystem;
  
  /** The view layout manager. */
  private IViewLayoutManager layoutManager;
  
  /** The DSL metadata adapter. */
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  /** The BLOB service. */
  @Inject
  private IBlobService blobService;
  
  /** The last refresh. */
  private long lastRefresh = 0l;
  
  /** The grid source service. */
  @Inject
  private IGridSourceFacade gridSourceService;
  
  /** The ECView session helper. */
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  /** The type provider service. */
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /** The grid. */
  private SingleInfoGridComponent grid;
  
  /** The content. */
  private Component dataComponent;
  
  /** Flag if the view must be refreshed */
  private boolean mustRefresh = false;
  
  /** The attribute lookup map. */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /** The tab sheets. */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /** The data source container. */
  private CellSetIndexedContainer dataSourceContainer;
  
  /** The operative dto container. */
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Tables that localeChanged re-localizes; createView starts it as an empty list.
   */
  private ArrayList<CellSetFilterTable> tables;   
  
  /** Rendering Engine. */
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * Created in createView with the user's locale and given any later locale in localeChanged.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  /** The constructor. */
  @Inject
  public OrderPlacementTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
    super(parent, context, app);
  }
  
  /** 
   * Return the coordinate system of the created cellset.
   * 
   * @return ArrayList<Integer>
   */
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /** 
   * Return the cell set; this grid provides none and resets the operative dto container.
   * @param limited 
   * 
   * @return DerivedCellSet
   */
  public DerivedCellSet getCellSet(boolean limited) {
    // Always returns null: the local cell set is never assigned, so the container stays null after
    // every call.
    operativeDtoContainer = null;
    DerivedCellSet derivedCellSet = null;    
    if (derivedCellSet != null) {
      operativeDtoContainer = derivedCellSet.getOperativeDtoContainer();
    }
    return derivedCellSet;
  }
  
  /** 
   * Set the focus in the view.
   */
  @Focus
  public void setFocus() {
    // The grid is null until createDtoGrid has run, so focus requests made before then are
    // ignored.
    if(grid!=null) grid.focus();
  }
  
  /** 
   * Activate the view.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    // Registered here and removed in deactivate, so a destroyed view gets no locale callbacks and
    // no dispatcher events.
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  /** 
   * Deactivate the view.
   */
  @PreDestroy
  public void deactivate() {
    // Listeners are removed before the superclass tears the view down.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * Must run before createComponents and before localeChanged can act, since it creates the layout
   * manager and the collections those methods use.
   */
  public void createView(VerticalLayout parent) {
    // register this table to the view context 
    getContext().set(IE4Table.class, this);
    
    tables = new ArrayList<CellSetFilterTable>();
    
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Passes the value 500 to the decorator as its text-change timeout.
    tableFilterDecorator.setTextChangeTimeout(500);
    
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // The layout manager provides the data area that createComponents fills and the label that
    // localeChanged retranslates.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent=parent;
    
    // remember the coordinate system to equip the cell references with it.
    coordinateSystem = new ArrayList<Integer>();
    
    // this map will contain all attribute lookups for formatting
    attributeLookupMap = new HashMap<String, PropertyLookup>();	
    
    // this map will contain all tab sheets with the table referenced 
    // by its tab sheet id
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    initDone = true;
  }

  public void createComponents() {
    // An earlier grid is removed first, so repeated calls replace the data component instead of
    // stacking a second one.
    if(dataComponent!=null) {
  	  layoutManager.getDataArea().removeComponent(dataComponent);
  	  dataComponent=null;
    } 
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1.0 lets the grid take the data area's free space.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
  }  
  
  public void setEnableManualInput(boolean manualInput) {
  }
  
  public void setInput(Object dto) {
  }
  
  private boolean getSelectById() {
  	return true;
  }
  
  public ISession getSession() {
  	// Reads whatever ISession the injected context holds; IEclipseContext.get yields null when
  	// none is registered.
  	ISession session = (ISession)eclipseContext.get(ISession.class);
  	return session;
  }
  
  /** 
   * Create the DTO grid component.
   * 
   * @return Component
   */
  public Component createDtoGrid() {
    // A child context keeps the values set below local to this grid instead of adding them to the
    // view's context.
    IEclipseContext childContext = eclipseContext.createChild();
    
    childContext.set(Locale.class, user.getLocale());
    
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.OrderPlacementTableGrid");
    
    // Keyed by id topic and handed to the grid as "selectionEvnt"; each entry is a SELECT event
    // from the current perspective with OrderPlacementTable as sender.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, 
    		EventDispatcherEvent.EventDispatcherCommand.SELECT, 
    		"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", 
    		"net.pelnono.app.bdi.ex.model.tables.OrderPlacementTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, 
    		EventDispatcherEvent.EventDispatcherCommand.SELECT, 
    		"net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea.id", 
    		"net.pelnono.app.bdi.ex.model.tables.OrderPlacementTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementFeedbackArea.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, 
    		EventDispatcherEvent.EventDispatcherCommand.SELECT, 
    		"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", 
    		"net.pelnono.app.bdi.ex.model.tables.OrderPlacementTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    childContext.set("selectionEvnt", selectionEvntList);
    
    // Initial dtos are passed only when the task's operative dto type is the reply dto; otherwise
    // "inputdata" is left unset.
    if ("net.pelnono.app.bdi.ex.model.dtos.BID_OrderPlacementReplyDto".equals(getTaskOperativeDtoFqn())) {
    	childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    
    // Built by injection from the child context, so the grid sees the locale, gridSourceId,
    // selectionEvnt and any inputdata set above.
    grid = (SingleInfoGridComponent)ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    	
    // The grid starts with headEntry.id compared to the literal "xxx", the same filter applied
    // when an OSInterchangeHead selection carries a null id.
    Compare.Equal equal = new Compare.Equal("headEntry.id", "xxx");
    if (grid != null) {
      grid.setContainerFilter(equal);
    }
  	
    return grid;
  }
  
  /** 
   * Listener method for locale changes.
   * 
   * @param locale
   */
  public void localeChanged(Locale locale) {
    // Before createView has finished, a locale change is ignored; afterwards the locale goes to
    // the decorator, each table, each lookup and the container, and the view label is retranslated
    // by language tag.
    if(initDone) {
      tableFilterDecorator.setLocale(locale);      
      for(CellSetFilterTable table:tables) {
        table.setLocale(locale);
      }
      for(String key:attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      
      if(dataSourceContainer!=null) {
        dataSourceContainer.setLocale(locale);        
      }
      // view label translation
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"OrderPlacementTable"));
    }
    else {
      return;
    }
  }
  
  
  /** 
   * Processes received events for this view.
   * 
   * @param event
   */
  public void receiveEvent(EventDispatcherEvent event) {
    // Selections arrive on id topics such as "...OSInterchangeHead.id", while refresh, save and
    // delete use the bare entity name.
    String topic = event.getTopic();
    switch (event.getCommand()) {
      case SELECT:
        // Selections are only handled while this view's context has a perspective.
        MPerspective perspective = eclipseContext.get(MPerspective.class);
        if (perspective == null) {
          break;
        }
        
        // The active part's "accepted_senders" transient data limits which senders count; when it
        // is null any sender is accepted.
        ArrayList<String> allowedSenderParts = (ArrayList<String>)((MPart)eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
        // Breaks when the event names a perspective other than the current one, or when a sender
        // list exists and lacks the sender; for example, an event with a null perspective from a
        // listed sender passes.
        if (!(event.getPerspective() == null || (!(perspective == null || !event.getPerspective().equals(perspective)))) || !(allowedSenderParts != null && allowedSenderParts.contains(event.getSender()) || allowedSenderParts == null)) {
          break;
        }
        
        // Events sent under the id this grid uses for its own selection events are skipped, as are
        // events without an ID entry.
        if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementTable") 
        		|| !event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
          break;
        }
        
      	Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
      	
        // Process Select event to filter the grid if id type is OSInterchangeHead
        if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
          
          Filter f = null;
          Compare.Equal equal;
          // Example: an OSInterchangeHead selection with id 42 filters the grid to rows whose
          // headEntry.id equals 42, and a null id restores the "xxx" filter.
          if (id == null)
          	equal = new Compare.Equal("headEntry.id", "xxx");
          else
          	equal = new Compare.Equal("headEntry.id", id);

          if (grid != null) {
            grid.setContainerFilter(equal);
          }
        }
        break;
      // Refresh, save and delete fall through to one shared handler.
      case REFRESH:
      case SAVE:
      case DELETE:
        // Changes reported under this grid's own sender id do not trigger a reload.
        if (event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.OrderPlacementTable")) {
          break;
        }
        
        // Process Refresh event to refresh the grid if the topic is BID_OrderPlacementReply
        if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_OrderPlacementReply") 
        		&& grid != null) {
          // Only the BID_OrderPlacementReply entity topic reloads the grid; changes to other
          // entities are ignored.
          grid.refreshData();
        }

        break;
      default:
        break;
    }
  }
  
  /**
   * Starts at 0 and is changed only through setLastRefresh in the shown code.
   */
  protected long getLastRefresh() { 
  	return lastRefresh;
  }
  
  protected void setLastRefresh(long lastRefresh) {
  	this.lastRefresh = lastRefresh;
  }
}
