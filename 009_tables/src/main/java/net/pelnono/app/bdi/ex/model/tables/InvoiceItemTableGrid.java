/*
 * Shows invoice items in an info grid inside a workbench view, limited to the items of one owning
 * invoice. The @PostConstruct and @PreDestroy hooks register and remove this view as locale
 * listener and event receiver around the base view's init and destroy. createView builds the
 * layout manager and the lookup collections, and createComponents puts a grid made by
 * createDtoGrid into the data area. createDtoGrid hands the grid a child context holding the
 * locale, selection events and an owner filter. receiveEvent keeps lastOwner and the grid's owner
 * filter in step with invoice selections elsewhere, and refreshes the grid after item changes made
 * by other senders.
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
public class InvoiceItemTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  private static Logger log = LoggerFactory.getLogger("tables.".concat(InvoiceItemTableGrid.class.getName()));;
  
  /**
   * Guards localeChanged: until createView has run, the decorator, table list, lookup map and
   * layout manager it touches are still null.
   */
  private boolean initDone = false;
  
  /**
   * holds the selection state of the respective component
   */
  private boolean isSelected = false;
  
  private VerticalLayout parent;
  
  private UI parentUi;
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * Created empty in createView and returned by getCoordinateSystem, which yields null before
   * then.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0L;
  
  /**
   * Id of the invoice last selected elsewhere, or the placeholder "xxx" when none is selected.
   * receiveEvent writes it and createDtoGrid reads it, so a grid rebuilt later starts filtered to
   * the last selected invoice.
   */
  private Object lastOwner;
  
  /**
   * Lock object that makes receiveEvent calls run one at a time, so lastOwner and the grid filter
   * are not updated by two events at once.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Null until createDtoGrid runs, hence the null checks in setFocus and receiveEvent.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * Kept so createComponents can take the previous grid out of the data area before adding a new
   * one.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  private TableFilterDecorator tableFilterDecorator;
  
  private ByteArrayInputStream is = null;
  
  @Inject
  public InvoiceItemTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
    super(parent, context, app);
  }
  
  /**
   * { @inheritDoc }
   */
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(final boolean limited) {
    // Clears operativeDtoContainer and returns null, because the local cellSet stays null and the
    // branch below does not run.
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if (cellSet != null) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    if (grid != null) {
      grid.focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    // Base view setup runs before this view starts receiving locale changes and dispatcher events;
    // deactivate undoes the registrations before destroying the view.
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
  
  /**
   * { @inheritDoc }
   */
  @Override
  public void createView(final VerticalLayout parent) {
    // Publishes this view in its context under IE4Table, so code that looks up that type in the
    // context reaches this instance.
    getContext().set(IE4Table.class, this);
    
    tables = new ArrayList<>();
    
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);
    
    // create the parent layout
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    
    // create layout manager for scroll and label areas
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    
    // set member variables
    this.parent = parent;
    
    // create dataSourceContainer coordinate system
    coordinateSystem = new ArrayList<Integer>();
    // create the lists
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    // Set last, so localeChanged acts only once every field it uses has been created.
    initDone = true;
  }
  
  /**
   * { @inheritDoc }
   */
  @Override
  public void createComponents() {
    
    // create the data component as DTO grid
    if (dataComponent != null) {
      // Without this removal each call to createComponents would add another grid to the data
      // area.
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    dataComponent = createDtoGrid();
    
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // Expand ratio 1 lets the grid take the space in the data area left over by other components.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
  }
  
  public void setEnableManualInput(boolean manualInput) {
  }
  
  public void setInput(Object dto) {
  }
  
  /**
   * Always returns true.
   */
  private boolean getSelectById() {
    boolean selectById = true;
    return selectById;
  }
  
  public ISession getSession() {
    // Read from the injected context on each call; IEclipseContext.get yields null when no session
    // is set.
    ISession session = (ISession) eclipseContext.get(ISession.class);
    return session;
  }
  
  /**
   * Creates the dto grid.
   * 
   * @return the component
   */
  public Component createDtoGrid() {
    // A child context lets these grid settings reach the injected grid without changing the view's
    // own context.
    IEclipseContext childContext = eclipseContext.createChild();
    
    childContext.set(Locale.class, user.getLocale());
    
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTableGrid");
    // pass the selection event to the context
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    EventDispatcherEvent evnt;
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceFreeText.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceReferenceListItem.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceAllowanceOrChargeItem.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_InvoiceObjectIdentityItem.id", "net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceObjectIdentityItem.id", evnt);
    
    childContext.set("selectionEvnt", selectionEvntList);
    
    // Initial task DTOs are passed only when the task's operative DTO type is the invoice item
    // DTO.
    if ("net.pelnono.app.bdi.ex.model.dtos.BID_InvoiceItemDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    // without a selected owner, filter by a placeholder id
    if (lastOwner == null) lastOwner = "xxx";
    Filter f = null;
    // For example, after a selection with id 42 a rebuilt grid gets Equal("invoice.id", 42); with
    // no selection it matches "xxx".
    f = new Compare.Equal("invoice.id", lastOwner);
    
    childContext.set("ownerFilter", f);
    // create the grid
    grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    return grid;
  }
  
  @Override
  public void localeChanged(final Locale locale) {
    if (initDone) {
      // Each locale-dependent part is updated in place: decorator, filter tables, property lookups
      // and, when present, the data source container.
      tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if (dataSourceContainer != null) {
        dataSourceContainer.setLocale(locale);
      }
      
      // The label text is translated by language tag, such as "de-DE", from the key
      // "InvoiceItemTable".
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "InvoiceItemTable"));
    }
  }
  
  @Override
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
      case SELECT:
        MPerspective perspective = eclipseContext.get(MPerspective.class);
        if (perspective != null) {
          // Sender ids the active part accepts, taken from its transient data; when none are set,
          // every sender is accepted.
          ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
          // An event with no perspective is accepted; otherwise it must come from this view's
          // perspective.
          if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
            if (allowedSenderParts != null && allowedSenderParts.contains(event.getSender()) || allowedSenderParts == null) {
              // Needs an ID in the event data and a sender other than this table, so the table
              // does not react to its own selections.
              if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) && !event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable")) {
                // an owner was selected elsewhere, so filter this table by that owner
                if ("net.pelnono.app.bdi.ex.model.entities.BID_Invoice.id".equals(topic)) {
                  Filter f = null;
                  Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
                  Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
                  // A selection without id resets the filter to the placeholder, so the grid
                  // matches no real invoice.
                  if (id == null) {
                    this.lastOwner = "xxx";
                    f = new Compare.Equal("invoice.id", this.lastOwner);
                  } else {
                    this.lastOwner = id;
                    f = new Compare.Equal("invoice.id", this.lastOwner);
                  }
                  // lastOwner is updated even without a grid, so the next createDtoGrid picks up
                  // this selection.
                  if (this.grid != null) {
                    grid.setContainerOwnerFilter(f);
                  }
                }
              }
            }
          }
        }
        break;
      case REFRESH:
      case SAVE:
      case DELETE:
        // Reacts only to changes of invoice item entities announced by other senders, and only
        // once a grid exists.
        if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.InvoiceItemTable") && topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_InvoiceItem") && grid != null) {
          // Reloads only when the grid reports false from isSelected for this command.
          if (!grid.isSelected(event.getCommand())) {
            grid.refreshData();
          }
        }
        break;
      default:
      }
    }
  }
  
  protected long getLastRefresh() {
    // Holds 0 until setLastRefresh is called.
    return lastRefresh;
  }
  
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
  
}
