/*
 * Shows a grid of records with upload details, built by SingleInfoGridComponent, and keeps it
 * filtered to one owner chosen elsewhere in the perspective. The constructor, activate and
 * deactivate are wired to the view life cycle: activate calls initView and then registers the view
 * for locale changes and dispatcher events, and deactivate removes both before destroyView.
 * createView builds the layout manager and the collections, and createComponents then puts the
 * grid from createDtoGrid into the layout's data area. receiveEvent narrows the grid to the
 * headEntry.id of a selected OSInterchangeHead, and reloads it when another sender refreshes,
 * saves or deletes BID_XRechnung data. The owner id is held in lastOwner and shared by
 * createDtoGrid and receiveEvent, and receiveEvent runs under a lock.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container;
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
public class ZUGFeRDUploadTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is the fully qualified class name with "tables." in front, so logging for this
   * view falls under the "tables." category.
   */
  private static Logger log = LoggerFactory.getLogger("tables.".concat(ZUGFeRDUploadTableGrid.class.getName()));
  
  /**
   * Set only at the end of createView. localeChanged does nothing until then, because the
   * decorator, table list, lookup map and layout manager it uses are created there.
   */
  private boolean initDone = false;
  
  private boolean isSelected = false;
  
  private VerticalLayout parent;
  
  private UI parentUi;
  
  @Inject
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0;
  
  /**
   * The owner id that the grid filters on. createDtoGrid and receiveEvent each build a
   * Compare.Equal on "headEntry.id" from it, so a grid built later starts with the last owner
   * received. It is "xxx" when no owner id has come in.
   */
  private Object lastOwner;
  
  /**
   * receiveEvent locks on this object, so events arriving at the same time update lastOwner and
   * the grid filter one after another.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Assigned by createDtoGrid and null before that, which is why setFocus and receiveEvent check
   * it before use.
   */
  private SingleInfoGridComponent grid;
  
  /**
   * The component now shown in the layout's data area. createComponents removes it before adding
   * the next one.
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
  
  /**
   * The injection constructor, which passes parent, context and app on to the base view.
   */
  @Inject
  public ZUGFeRDUploadTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  public DerivedCellSet getCellSet(boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  /**
   * Passes the part's focus on to the grid, but only once createDtoGrid has built it.
   */
  @Focus
  public void setFocus() {
    if ((grid != null)) {
      grid.focus();
    }
  }
  
  /**
   * initView runs before the listener and receiver are registered. deactivate does the reverse: it
   * removes both first and then calls destroyView.
   */
  @PostConstruct
  public void activate() {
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
    // Makes this view available under IE4Table in its own context, so lookups of that interface
    // from the context find this instance.
    getContext().set(IE4Table.class, this);
    tables = new ArrayList<CellSetFilterTable>();
    
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    // User locale is used as default
    tableFilterDecorator.setTextChangeTimeout(500);
    
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    // The layout manager is initialised on the parent here, and both createComponents and
    // localeChanged depend on it, so createView must run before either of them.
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    
    this.parent = parent;
    coordinateSystem = new ArrayList<Integer>();
    attributeLookupMap = new HashMap<String, PropertyLookup>();
    tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    // Set last, so localeChanged never sees the flag true while the fields above are still
    // unbuilt.
    initDone = true;
  }
  
  public void createComponents() {
    // Removes the earlier grid before a new one is built, so calling this more than once does not
    // stack grids in the data area. The expand ratio of 1 lets the new grid take up the area's
    // free space.
    if ((dataComponent != null)) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
  }
  
  public void setEnableManualInput(boolean manualInput) {
  }
  
  public void setInput(Object dto) {
  }
  
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    ISession session = eclipseContext.get(ISession.class);
    return session;
  }
  
  public Component createDtoGrid() {
    // A child context carries the values set below. This keeps them out of the view's own context
    // while they are still available to ContextInjectionFactory.make when it creates the grid.
    IEclipseContext childContext = this.eclipseContext.createChild();
    childContext.set(Locale.class, this.user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTableGrid");
    
    // One SELECT event per entity id topic, all sent under the sender name
    // "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable". The map is keyed by topic, so a
    // repeated topic would replace the earlier entry.
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    
    // The perspective is stamped on every SELECT event. receiveEvent compares an incoming event's
    // perspective with its own to decide whether to act.
    MPerspective perspective = eclipseContext.get(MPerspective.class);
    
    EventDispatcherEvent evnt;
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlementPayment.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungLogisticsServiceCharge.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCharge.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeSettlement.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPaymentMeans.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungIncludedNote.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungAllowance.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungExportableItem.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTaxTotal.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungFileAttachment.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungNote.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungTradeParty.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungPersistedInvoice.id", evnt);
    
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.id", "net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_XRechnungCashDiscount.id", evnt);
    
    // The whole topic-to-event map is handed to the grid under the key "selectionEvnt", in
    // insertion order.
    childContext.set("selectionEvnt", selectionEvntList);
    
    // Initial task dtos are passed as "inputdata" only when the task's operative dto type is
    // BID_XRechnungDto. Otherwise the key is not set at all.
    if ("net.pelnono.app.bdi.ex.model.dtos.BID_XRechnungDto".equals(getTaskOperativeDtoFqn())) {
      childContext.set("inputdata", getTaskInitialOperativeDtos());
    }
    // The owner filter is always built, so a missing owner is replaced by "xxx" before the filter
    // is made.
    if ((this.lastOwner == null)) {
      this.lastOwner = "xxx";
    }
    // Rows are limited to those whose headEntry.id equals lastOwner. For example, after an
    // OSInterchangeHead SELECT event carrying id 42, a grid rebuilt here starts filtered to
    // headEntry.id = 42.
    childContext.set("ownerFilter", new Compare.Equal("headEntry.id", this.lastOwner));
    this.grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    return this.grid;
  }
  
  /**
   * Passes the new locale to the filter decorator, to each table, to each attribute lookup and, if
   * present, to the data source container. It then sets the view label to "ZUGFeRDUploadTable"
   * translated for the locale's language tag, for example "de-DE".
   */
  public void localeChanged(Locale locale) {
    if (initDone) {
      tableFilterDecorator.setLocale(locale);
      
      for (CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      
      for (String key : attributeLookupMap.keySet()) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      
      if ((dataSourceContainer != null)) {
        dataSourceContainer.setLocale(locale);
      }
      
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ZUGFeRDUploadTable"));
    }
  }
  
  /**
   * A SELECT on the OSInterchangeHead id topic replaces the grid's owner filter. REFRESH, SAVE and
   * DELETE on the BID_XRechnung topic reload the grid. All other commands and topics are ignored.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
        case SELECT:
          MPerspective perspective = eclipseContext.get(MPerspective.class);
          if ((perspective != null)) {
            MPart activePart = eclipseContext.getActive(MPart.class);
            // The active part can list accepted sender names under "accepted_senders". When it has
            // no list, every sender passes.
            ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
            // An event is handled if it carries no perspective or the same perspective as this
            // view, and its sender is accepted.
            boolean innerPerspectiveCommunication = event.getPerspective() != null && perspective != null && event.getPerspective().equals(perspective);
            if ((event.getPerspective() == null || innerPerspectiveCommunication) && ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null)) {
              if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
                // Events sent under this table's own sender name are skipped. That is the name
                // createDtoGrid gives to the grid's SELECT events, so the grid's own selections do
                // not change its owner filter.
                if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable")) {
                  if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
                    Container.Filter f = null;
                    Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
                    Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
                    // A null id clears the selection, and lastOwner falls back to "xxx" just as it
                    // does in createDtoGrid. Either way the new filter is stored in lastOwner
                    // first, so a later rebuild of the grid keeps it.
                    if ((id == null)) {
                      lastOwner = "xxx";
                      f = new Compare.Equal("headEntry.id", lastOwner);
                    } else {
                      lastOwner = id;
                      f = new Compare.Equal("headEntry.id", lastOwner);
                    }
                    
                    // If the grid has not been built yet, only lastOwner changes, and
                    // createDtoGrid picks it up when the grid is built.
                    if ((grid != null)) {
                      this.grid.setContainerOwnerFilter(f);
                    }
                  }
                }
              }
            }
          }
          break;
        // REFRESH, SAVE and DELETE fall through to one shared branch.
        case REFRESH:
        case SAVE:
        case DELETE:
          if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.ZUGFeRDUploadTable")) {
            // The topic must be exactly the entity name, without the ".id" suffix that SELECT
            // topics use.
            if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_XRechnung")) {
              // The refresh is skipped when the grid's isSelected returns true for this command.
              if (grid != null && !grid.isSelected(event.getCommand())) {
                this.grid.refreshData();
              }
            }
          }
          break;
      }
    }
  }
  
  /**
   * lastRefresh starts at 0. Within this class it changes only through setLastRefresh.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
