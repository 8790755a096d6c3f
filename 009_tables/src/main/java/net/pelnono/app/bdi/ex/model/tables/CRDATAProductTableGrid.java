/*
 * Shows a Vaadin grid of product DTOs inside an Eclipse e4 view, filtered to the products of the
 * currently selected module. After injection, activate runs the base initView and registers the
 * view for locale changes and dispatcher events, and deactivate removes both. createView builds
 * the layout manager and the lookup collections and sets initDone; createComponents then puts the
 * grid from createDtoGrid into the data area. createDtoGrid hands the grid its locale, source id,
 * selection events and owner filter through a child context. receiveEvent reloads the grid on data
 * changes from other senders and narrows it by the module id in SELECT events, with lastOwner
 * carrying that id into later rebuilds.
 */
package net.pelnono.app.bdi.ex.model.tables;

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

@SuppressWarnings("all")
public class CRDATAProductTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * logging object for this class
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(CRDATAProductTableGrid.class.getName()));
  
  /**
   * true if init had been done
   */
  private boolean initDone = false;
  
  private boolean isSelected = false;
  
  /**
   * top level layout
   */
  private VerticalLayout parent;
  
  /**
   * top level ui
   */
  private UI parentUi;
  
  /**
   * external injected context
   */
  @Inject
  private IEclipseContext eclipseContext;
  
  /**
   * the user
   */
  @Inject
  private IUser user;
  
  /**
   * dispatcher for synchronous events
   */
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * the coordinate system for the ViewLayoutManager
   */
  private ArrayList<Integer> coordinateSystem;
  
  /**
   * the layout manager for this view
   */
  private IViewLayoutManager layoutManager;
  
  /**
   * the metadata service
   */
  @Inject
  private IDSLMetadataService dslMetadataService;

  /**
   * the blob service
   */
  @Inject
  private IBlobService blobService;
  
  /**
   * the last refresh
   */
  private long lastRefresh = 0;
  
  /**
   * the last owner
   */
  private Object lastOwner;
  
  /**
   * the object used to synchronize events in the receiver functions
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;

  @Inject
  private IECViewSessionHelper ecviewPropsProvider;

  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Set only by createDtoGrid and null until createComponents runs, which is why setFocus and
   * receiveEvent check it before use.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * the data component for the center
   */
  private Component dataComponent;

  /**
   * must refresh
   */
  private boolean mustRefresh = false;
  
  /**
   * HashMap containing a PropertyLookup property for each attribute
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * HashMap containing a Tabsheet as key and an array containing the sheet's
   * toplevel-tabsheet-selected indexes of all parent tabsheets and the own
   * toplevel-tabsheet-selected index.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * the DataSourceContainer that contains the rows for the table
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  /**
   * the container data source
   */
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * the scoped tables
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;

  /**
   * the theme resource service
   */
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  
  private ByteArrayInputStream is = null;
  
  /**
   * the constructor with injected params.
   */
  @Inject
  public CRDATAProductTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    // The constructor only passes the injected layout, context and application to the hybrid base
    // view; the UI is built later in createView.
    super(parent, context, app);
    
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  @SuppressWarnings("unchecked")
  public DerivedCellSet getCellSet(boolean limited) {
    // Clears the previous operative DTO container; cellSet is null here, so the branch below is
    // skipped and both the result and operativeDtoContainer end up null.
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if (cellSet != null) {
      this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * If we get the focus we pass it on to the grid.
   */
  @Focus
  public void setFocus() {
    // Focus can arrive before createComponents has built the grid, so a null grid is ignored.
    if (grid != null) {
      grid.focus();
    }
  }

  /**
   * initialize the view and register the listeners
   */
  @PostConstruct
  public void activate() {
    super.initView();
    // Both registrations are undone in deactivate, so the user and dispatcher hold no reference to
    // this view once it is destroyed.
    user.addUserLocaleListener(this);
    eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    // Listeners are removed before destroyView, so no locale or dispatcher event reaches a view
    // whose UI is being torn down.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  /**
   * create all UI elements
   */
  public void createView(VerticalLayout parent) {
    // add the view as IE4Table to the eclipse context
    getContext().set(IE4Table.class, this);
    
    tables = new ArrayList<CellSetFilterTable>();
    // The filter decorator takes the user's locale now; localeChanged updates it later.
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // Filter text changes are passed on only after the 500 ms timeout.
    tableFilterDecorator.setTextChangeTimeout(500);
    
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    
    // register layout manager
    layoutManager = new ViewLayoutManager();
    ((ViewLayoutManager) layoutManager).init(parent);
    
    // Stored as the top-level layout of this view.
    this.parent = parent;
    
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    // localeChanged dereferences the decorator, layout manager and collections created above, so
    // it checks this flag to ignore locale events that arrive earlier.
    initDone = true;
  }

  public void createComponents() {
    // Removes an existing grid first so that repeated calls replace the data component instead of
    // stacking a second grid in the data area.
    if (dataComponent != null) {
      ((ViewLayoutManager) layoutManager).getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    ((ViewLayoutManager) layoutManager).getDataArea().addComponent(dataComponent);
    ((ViewLayoutManager) layoutManager).getDataArea().setExpandRatio(dataComponent, 1);
  }
  
  public void setEnableManualInput(boolean manualInput) {
  }
  
  /**
   * set the input of this view
   *
   * @param dto
   *            the dto
   */
  public void setInput(Object dto) {
    
  }
  
  private boolean getSelectById() {
    return true;
  }
  
  @Override
  public ISession getSession() {
    ISession session = (ISession) eclipseContext.get(ISession.class);
    return session;
  }
  
  public Component createDtoGrid() {
    
    // A child context keeps grid-only values such as the source id and owner filter out of the
    // view's own context; the grid is built from it by injection below.
    IEclipseContext childContext = (IEclipseContext) eclipseContext.createChild();
    childContext.set(Locale.class, user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CRDATAProductTableGrid");

    
    // Maps each topic the grid may publish a selection on to a SELECT event template; both use the
    // sender id that receiveEvent ignores, so the grid's own selections are not handled again by
    // this view.
    LinkedHashMap <String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<> ();
    EventDispatcherEvent evnt;
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAProductTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id", "net.pelnono.app.bdi.ex.model.tables.CRDATAProductTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id", evnt);
    childContext.set("selectionEvnt", selectionEvntList);

    // Task input DTOs are handed to the grid only when the task's operative DTO type is the
    // product DTO.
    if("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAProductDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }

    // without a selected owner the filter matches nothing
    if(lastOwner == null) {
      lastOwner = "xxx";
    }
    // Because the filter uses lastOwner, a grid rebuilt by createComponents keeps the module
    // chosen by the last SELECT event; with module id 42 it shows only rows whose module_ref.id
    // equals 42.
    childContext.set("ownerFilter", new Compare.Equal("module_ref.id", lastOwner));

    // Creates the grid and injects it from the child context, so it sees the values set above plus
    // everything inherited from eclipseContext.
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    return grid;
  }
  
  /**
   * locale changed. Pass the new locale to all localized elements.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public void localeChanged(Locale locale) {
    // Before createView the decorator, collections and layout manager are still null, so events at
    // that point are ignored.
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      for(String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      // The header label is translated again, using the locale's language tag (for example
      // "de-DE") as the key language.
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CRDATAProductTable"));
    }
  }
  
  /**
   * The receiver of the service.
   *
   * @param event
   *            The EventDispatcherEvent to be dispatched.
   */
  @Override
  public void receiveEvent(EventDispatcherEvent event) {
    // One lock per view makes dispatcher events run one at a time, so grid refreshes and lastOwner
    // updates from different threads do not interleave.
    synchronized (eventSynchronizer) {
      
      String topic = event.getTopic();
      
      switch (event.getCommand()) {
        // REFRESH, SAVE and DELETE fall through to the same handling: reload when another sender
        // changed product data.
        case REFRESH:
        case SAVE:
          case DELETE:
          
          // when its not the sender we have to update this gui.
          if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAProductTable") 
            && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProduct")) {
            // refresh the data for new selection
            if(grid != null) {
              // The grid decides from the command whether it counts as selected; only when it
              // reports false is the data reloaded.
              if(!grid.isSelected(event.getCommand())) {
                grid.refreshData();
              }
            }
          } 
          // break the REFRESH, SAVE, DELETE case
          break;
          
        // SELECT events are handled only while this context has a perspective.
        case SELECT:
          MPerspective perspective = ((MPerspective) eclipseContext.get(MPerspective.class));
          if (perspective != null) {
            MPart part = (MPart) eclipseContext.getActive(MPart.class);
            // The active part's transient data may list accepted senders; when the list is absent,
            // every sender is accepted.
            ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData().get("accepted_senders");
            // The event must have no perspective or this perspective, come from an accepted sender
            // other than this table, and carry an ID entry.
            if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
                && (((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null))
                && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)
                && !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAProductTable")) {
              // Only module selections change the grid; product-id selections are left to other
              // receivers.
              if ("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id".equals(topic)) {
                Filter f = null;
                Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
                Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
                
                // An event without an id resets lastOwner to the same value createDtoGrid uses
                // when no module is selected, so the grid shows no rows.
                if (id == null) {
                  lastOwner = "xxx";
                  f = new Compare.Equal("module_ref.id", lastOwner);
                } else {
                  lastOwner = id;
                  f = new Compare.Equal("module_ref.id", lastOwner);
                }
                // do the select
                if (grid != null) {
                  // The existing grid gets the new filter without being rebuilt; lastOwner keeps
                  // the id for any later createDtoGrid call.
                  grid.setContainerOwnerFilter((Compare)f);
                }
              }
            } 
  
          }
          // break the SELECT case
          break;
       }

    }
  }

  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }

}
