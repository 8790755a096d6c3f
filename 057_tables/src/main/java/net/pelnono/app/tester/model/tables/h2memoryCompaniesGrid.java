/*
 * Hosts a Vaadin view that shows a grid of company records inside an Eclipse 4 workbench part.
 * createView builds the layout manager, the filter decorator and empty collections, then marks the
 * view ready. createComponents then places a SingleInfoGridComponent in the layout's data area;
 * the grid is built by dependency injection in a child context. activate and deactivate add and
 * remove this view as a listener for user locale changes and dispatcher events. Locale changes are
 * passed to each localized helper, and refresh, save or delete events about companies from other
 * senders reload the grid.
 */
package net.pelnono.app.tester.model.tables;

import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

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
public class h2memoryCompaniesGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  private static Logger log = LoggerFactory.getLogger(("tables." + h2memoryCompaniesGrid.class.getName()));
  
  /**
   * Stays false until createView has built everything localeChanged touches, so an earlier locale
   * event is ignored.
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
   * Created empty in createView and only handed out through getCoordinateSystem here.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0;
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Replaced by each createDtoGrid call and null before the first one; setFocus checks for null,
   * receiveEvent does not.
   */
  private SingleInfoGridComponent grid;
  
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Property lookups keyed by name, empty after createView; localeChanged updates each one.
   */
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
  
  @Inject
  public h2memoryCompaniesGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }

  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * Clears operativeDtoContainer first so no container from an earlier call is kept; a container
   * is taken only from a non-null cell set.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    DerivedCellSet cellSet = null;
    operativeDtoContainer = null;
    if ((cellSet != null)) {
      OperativeDtoContainer _operativeDtoContainer = cellSet.getOperativeDtoContainer();
      operativeDtoContainer = _operativeDtoContainer;
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    if ((this.grid != null)) {
      grid.focus();
    }
  }
  
  @PostConstruct
  public void activate() {
    // Base view setup runs before the listeners are registered.
    super.initView();
    user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
  }
  
  @PreDestroy
  public void deactivate() {
    // Reverse order of activate: listeners are removed first, then the base view is torn down.
    user.removeUserLocaleListener(this);
    eventDispatcher.removeEventReceiver(this);
    super.destroyView();
  }
  
  // createView(VerticalLayout)
  public void createView(final VerticalLayout parent) {
    // Publishes this view as the IE4Table of its context, so code that resolves that type from the
    // context gets this instance.
    getContext().set(IE4Table.class, this);
    ArrayList<CellSetFilterTable> _newArrayList = new ArrayList<CellSetFilterTable>();
    tables = _newArrayList;
    TableFilterDecorator _tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator = _tableFilterDecorator;
    tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    ViewLayoutManager _viewLayoutManager = new ViewLayoutManager();
    layoutManager = _viewLayoutManager;
    layoutManager.init(parent);
    this.parent = parent;
    ArrayList<Integer> _arrayList = new ArrayList<Integer>();
    coordinateSystem = _arrayList;
    HashMap<String, PropertyLookup> _hashMap = new HashMap<String, PropertyLookup>();
    attributeLookupMap = _hashMap;
    HashMap<Component, ArrayList<ArrayList<Integer>>> _hashMap_1 = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    tabSheets = _hashMap_1;
    // Set last, after every field that localeChanged reads has been created.
    initDone = true;
  }
  
  // createComponents()
  public void createComponents() {
    // Removes the component from an earlier call, so repeated calls leave a single data component
    // in the area.
    if ((dataComponent != null)) {
      layoutManager.getDataArea().removeComponent(dataComponent);
      dataComponent = null;
    }
    Component _createDtoGrid = createDtoGrid();
    dataComponent = _createDtoGrid;
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    layoutManager.getDataArea().addComponent(dataComponent);
    // Ratio 1 lets the grid take the free space of the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    return false;
  }
  
  public ISession getSession() {
    Object _get = this.eclipseContext.get(ISession.class);
    ISession session = ((ISession) _get);
    return session;
  }
  
  public Component createDtoGrid() {
    // The grid's settings go into a child context, so Locale, gridSourceId, selectionEvnt and
    // inputdata reach the grid's injection without being written into the view's own context.
    IEclipseContext childContext = this.eclipseContext.createChild();
    childContext.set(Locale.class, this.user.getLocale());
    childContext.set("gridSourceId", "net.pelnono.app.tester.model.tables.h2memoryCompaniesGrid");
    // Insertion-ordered map from attribute name to the SELECT event for that attribute. It gets
    // two entries, the common id first and the person id second, both using this table's name as
    // sender.
    LinkedHashMap<String, EventDispatcherEvent> _newLinkedHashMap = new LinkedHashMap<String, EventDispatcherEvent>();
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = _newLinkedHashMap;
    MPerspective perspective = this.eclipseContext.<MPerspective>get(MPerspective.class);
    EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryCommon.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
    selectionEvntList.put("net.pelnono.app.tester.model.entities.H2memoryCommon.id", evnt);
    evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.tester.model.entities.H2memoryPerson.id", "net.pelnono.app.tester.model.tables.h2memoryCompanies");
    selectionEvntList.put("net.pelnono.app.tester.model.entities.H2memoryPerson.id", evnt);
    childContext.set("selectionEvnt", selectionEvntList);
    // Initial DTOs from the task are passed only when the task's operative DTO type is the company
    // DTO; otherwise inputdata stays unset.
    boolean _equals = "net.pelnono.app.tester.model.dtos.H2memoryCompanyDto".equals(this.getTaskOperativeDtoFqn());
    if (_equals) {
      childContext.set("inputdata", this.getTaskInitialOperativeDtos());
    }
    // make builds the grid and injects it from the child context, so every value above must be set
    // before this call.
    grid = ContextInjectionFactory.<SingleInfoGridComponent>make(SingleInfoGridComponent.class, childContext);
    return grid;
  }

  public void localeChanged(final Locale locale) {
    // Nothing happens before createView has run.
    if (this.initDone) {
      tableFilterDecorator.setLocale(locale);
      for (final CellSetFilterTable table : tables) {
        table.setLocale(locale);
      }
      Set<String> _keySet = attributeLookupMap.keySet();
      for (final String key : _keySet) {
        attributeLookupMap.get(key).setLocale(locale);
      }
      if ((dataSourceContainer != null)) {
        dataSourceContainer.setLocale(locale);
      }
      // The label is translated by the locale's language tag, for example "de-DE" for German as
      // used in Germany.
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "h2memoryCompanies"));
    }
  }
  
  public void receiveEvent(final EventDispatcherEvent event) {
    switch (event.getCommand()) {
      case SELECT:
        Object _get = this.eclipseContext.get(MPerspective.class);
        MPerspective perspective = ((MPerspective) _get);
        // Without a current perspective the selection is ignored.
        if ((perspective != null)) {
          Object t = this.eclipseContext.getActive(MPart.class);
          Object _get_1 = ((MPart)t).getTransientData().get("accepted_senders");
          ArrayList<String> allowedSenderParts = ((ArrayList<String>) _get_1);
          boolean _and = false;
          // First rule, traced: an event from perspective B while this view sits in A gives _and
          // true and is dropped; an event with no perspective gives _and false, and only the
          // sender check below applies.
          boolean _notEquals = (event.getPerspective() != null);
          if (!_notEquals) {
            _and = false;
          } else {
            boolean _or = false;
            boolean _equals = (perspective == null);
            if (_equals) {
              _or = true;
            } else {
              MPerspective _perspective = event.getPerspective();
              boolean _equals_1 = _perspective.equals(perspective);
              boolean _not = (!_equals_1);
              _or = _not;
            }
            _and = _or;
          }
          // Second rule: if the active part lists accepted senders, a sender missing from that
          // list is dropped; a part without the list accepts any sender.
          if ((_and || ((allowedSenderParts != null) && !allowedSenderParts.contains(event.getSender())))) {
            return;
          }
          event.getSender().equals("net.pelnono.app.tester.model.tables.h2memoryCompanies");
        }
        break;
      case REFRESH:
      case SAVE:
      case DELETE:
        // Events this table sent itself are skipped, so it does not reload on its own changes.
        boolean _equals_3 = event.getSender().equals("net.pelnono.app.tester.model.tables.h2memoryCompanies");
        if (!_equals_3) {
          String topic = event.getTopic();
          // Only the company entity topic triggers a reload; events on other topics leave the grid
          // as it is. This needs grid to have been built by createComponents.
          boolean _equals_4 = topic.equals("net.pelnono.app.tester.model.entities.H2memoryCompany");
          if (_equals_4) {
            grid.refreshData();
          }
        }
        break;
      default:
        break;
    }
  }
  
  /**
   * Protected accessors for lastRefresh, which starts at zero; nothing in this class changes the
   * value itself.
   */
  protected long getLastRefresh() {
    return lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
