/*
 * Shows a Vaadin grid of location records inside an Eclipse e4 view and keeps it limited to the
 * rows whose head.id matches the currently selected head record. activate registers the view for
 * locale changes and dispatcher events, and deactivate undoes this. createView prepares the layout
 * manager and collections, and createComponents then puts the grid built by createDtoGrid into the
 * data area. createDtoGrid passes its settings to the grid through a child context: locale, source
 * id, selection events, optional input DTOs and an owner filter. receiveEvent, serialized on
 * eventSynchronizer, swaps that owner filter when a head is selected and reloads the grid on
 * refresh, save or delete events.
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
public class CRDATALocationTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
  /**
   * The logger name is the class name prefixed with "tables.", so logging config can target all
   * table views together.
   */
  private static Logger log = LoggerFactory.getLogger(("tables." + CRDATALocationTableGrid.class.getName()));
  
  /**
   * Set to true only as the last step of createView; localeChanged does nothing until then,
   * because it uses the decorator, lists and layout manager created there.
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
  
  /**
   * Created empty in createView and handed out by reference through getCoordinateSystem.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private long lastRefresh = 0;
  
  /**
   * Id of the selected head record, or the string "xxx" when none is selected; every owner filter
   * compares head.id against this value.
   */
  private Object lastOwner;
  
  /**
   * Lock held for the whole of receiveEvent, so concurrent events update lastOwner and the grid
   * filter one at a time.
   */
  private Object eventSynchronizer = new Object();
  
  @Inject
  private IGridSourceFacade gridSourceService;
  
  @Inject
  private IECViewSessionHelper ecviewPropsProvider;
  
  @Inject
  private ITypeProviderService bundleSpaceTypeProvider;
  
  /**
   * Null until createDtoGrid runs, which is why setFocus and receiveEvent check it before use.
   */
  private SingleInfoGridComponent grid;
  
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
  public CRDATALocationTableGrid(final VerticalLayout parent, final IEclipseContext context, final MApplication application) {
    super(parent, context, application);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return coordinateSystem;
  }
  
  /**
   * Clears operativeDtoContainer on each call; because cellSet starts as null, the branch is
   * skipped and the result is null for either value of limited.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    operativeDtoContainer = null;
    DerivedCellSet cellSet = null;
    if ((cellSet != null)) {
      operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    if ((this.grid != null)) {
      this.grid.focus();
    }
  }
  
  /**
   * The superclass view is initialized before this object registers as locale listener and event
   * receiver.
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
  
  /**
   * Initializes the non UI basics
   */
  public void createView(final VerticalLayout parent) {
    // Publishes this view as the IE4Table in its own context, so code that looks up IE4Table there
    // gets this instance.
    getContext().set(IE4Table.class, this);
    this.tables = new ArrayList<>();
    tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
    tableFilterDecorator.setTextChangeTimeout(500);
    
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    
    this.layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    this.coordinateSystem = new ArrayList<>();
    attributeLookupMap = new HashMap<>();
    tabSheets = new HashMap<>();
    // Set last, so a locale change never sees partly created fields.
    this.initDone = true;
  }
  
  public void createComponents() {
    // createComponents may run more than once; the previous grid is removed first so the data area
    // never holds two.
    if ((this.dataComponent != null)) {
      layoutManager.getDataArea().removeComponent(this.dataComponent);
      this.dataComponent = null;
    }
    
    // build data area components
    dataComponent = createDtoGrid();
    dataComponent.setSizeFull();
    dataComponent.setId("dataComponent");
    this.layoutManager.getDataArea().addComponent(dataComponent);
    // An expand ratio of 1.0 gives the grid all remaining space in the data area.
    layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
  }
  
  public void setEnableManualInput(final boolean manualInput) {
  }
  
  public void setInput(final Object dto) {
  }
  
  private boolean getSelectById() {
    return true;
  }
  
  public ISession getSession() {
    ISession session = eclipseContext.get(ISession.class);
    return session;
  }
  
  /**
   * creates the UI
   */
  public Component createDtoGrid() {
    // create context 
    IEclipseContext childContext = eclipseContext.createChild();
    childContext.set(Locale.class, user.getLocale());
    childContext.set(
    	"gridSourceId", 
    	"net.pelnono.app.bdi.ex.model.tables.CRDATALocationTableGrid");
    
    // create selection events
    LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
    EventDispatcherEvent evnt;
    MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
    evnt = new EventDispatcherEvent(perspective, 
    	EventDispatcherEvent.EventDispatcherCommand.SELECT,
    	"net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", 
    	"net.pelnono.app.bdi.ex.model.tables.CRDATALocationTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", evnt);
    evnt = new EventDispatcherEvent(perspective, 
    	EventDispatcherEvent.EventDispatcherCommand.SELECT,
    	"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule.id", 
    	"net.pelnono.app.bdi.ex.model.tables.CRDATALocationTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAAvailableModule.id", evnt);
    evnt = new EventDispatcherEvent(perspective, 
    	EventDispatcherEvent.EventDispatcherCommand.SELECT,
    	"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", 
    	"net.pelnono.app.bdi.ex.model.tables.CRDATALocationTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
    evnt = new EventDispatcherEvent(perspective, 
    	EventDispatcherEvent.EventDispatcherCommand.SELECT,
    	"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus.id", 
    	"net.pelnono.app.bdi.ex.model.tables.CRDATALocationTable");
    selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAProductStatus.id", evnt);
    	// add selection events to context
    	childContext.set("selectionEvnt", selectionEvntList);
    
    // pass input data
    if (("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATALocationDto").equals(getTaskOperativeDtoFqn())) {
      childContext.set(
      	"inputdata", 
      	getTaskInitialOperativeDtos());
    }
    
    // Before any head is selected, the first grid gets the filter head.id == "xxx".
    if ((this.lastOwner == null)) {
      this.lastOwner = "xxx";
    }
    childContext.
    	set(
    		"ownerFilter", 
    		new Compare.Equal("head.id", this.lastOwner));
    
    // create singleInfogridComponent
    grid = (SingleInfoGridComponent) ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
    return grid;
  }
  
  /**
   * refreshes texts based on new Locale
   */
  public void localeChanged(final Locale locale) {
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      // Every piece that shows text gets the new locale: filter decorator, tables, lookups, data
      // container (if any) and the view label.
      for (CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      for (String key : this.attributeLookupMap.keySet()) {
        this.attributeLookupMap.get(key).setLocale(locale);
      }
      
      if ((this.dataSourceContainer != null)) {
        this.dataSourceContainer.setLocale(locale);
      }
      // The label text is the translation of "CRDATALocationTable" for the locale's language tag.
      this.layoutManager.setLabelValue(this.dslMetadataService.translate(locale.toLanguageTag(), "CRDATALocationTable"));
    }
  }
  
  /**
   * Synchronous event handling.
   */
  public void receiveEvent(final EventDispatcherEvent event) {
    synchronized (eventSynchronizer) {
      String topic = event.getTopic();
      switch (event.getCommand()) {
      	case SELECT:
      		MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
      		if (perspective != null) {
      			// The accepted senders come from the active part's transient data under
      			// "accepted_senders"; the cast assumes an active MPart exists.
      			ArrayList<String> allowedSenderParts = (ArrayList<String>) (((MPart) eclipseContext
      				.getActive(MPart.class)).getTransientData().get("accepted_senders"));
      		// The event is ignored if it carries a perspective other than this one, if an
      		// accepted-senders list exists without the sender, if it has no ID entry, or if it
      		// came from CRDATALocationTable itself. Example: matching perspective, no list, an ID,
      		// sender elsewhere passes.
      		if (((event.getPerspective() != null) 
      			&& ((perspective == null) || !event.getPerspective().equals(perspective))) 
      			|| (((allowedSenderParts == null) || !allowedSenderParts.contains(event.getSender())) && (allowedSenderParts != null)) 
      			|| !event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) 
      			|| event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATALocationTable")) 
      			return;
      		// Only head selections change the filter; the other selection topics pass the checks
      		// without effect.
      		if (("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id").equals(topic)) {
      			Filter f = null;
      			Compare.Equal equal;
      			Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
      			Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
      			// A null id means the head was deselected, and the filter returns to head.id ==
      			// "xxx".
      			if (id == null) {
      				//deselect
      				this.lastOwner = "xxx";
      				equal = new Compare.Equal("head.id", this.lastOwner);
      			} else {
      				//select
      				this.lastOwner = id;
      				equal = new Compare.Equal("head.id", this.lastOwner);
      			}
      			// An event can arrive before createDtoGrid has run; lastOwner is still stored so
      			// the first grid picks it up.
      			if ((this.grid != null)) {
      				this.grid.setContainerOwnerFilter(equal);
      			}
      		}
      		}
      		break;
      	case REFRESH:
      	case SAVE:
      	case DELETE:
      		// Reloads only for location-entity events from other senders, only when a grid exists,
      		// and only when grid.isSelected returns false for this command.
      		if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATALocationTable")
      			&& topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation") 
      			&& (this.grid != null) && !this.grid.isSelected(event.getCommand()))
      		grid.refreshData();
      	break;
      }
    }
  }
  
  /**
   * Only these accessors touch lastRefresh here; the default is 0.
   */
  protected long getLastRefresh() {
    return this.lastRefresh;
  }
  
  protected void setLastRefresh(final long lastRefresh) {
    this.lastRefresh = lastRefresh;
  }
}
