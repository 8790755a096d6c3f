/*
 * Shows the results of a PartitionsDatamart query as a Vaadin table inside an Eclipse e4 workbench
 * part, nesting it in tab sheets when the result has more than two axes. createView builds the
 * layout, datamart and filter generator, and createComponents then fetches a limited cell set and
 * builds tab sheets recursively down to tables. When the limited fetch was cut short, a background
 * thread fetches the full result and swaps it into each table. A row selection is stored in the
 * perspective and sent out as SELECT events. Incoming events and filter changes lead to
 * dataRefresh, and column order, width and collapse state are saved to and restored from user
 * properties.
 */
package net.pelnono.app.it.model.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.datamarts.PartitionsDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.datamart.common.DatamartFilterGenerator;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedAxis;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedMember;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class PartitionsTable  extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
  /**
   * The logger is looked up by the name "tables", not by this class, so its output is configured
   * under that name.
   */
  private static Logger log = LoggerFactory.getLogger("tables");
  
  /**
   * Set true only at the end of createView; localeChanged does nothing until then because the
   * decorator, tables and lookup map it touches are still null.
   */
  private boolean initDone = false;
  
  private VerticalLayout parent;
  
  @Inject 
  private IEclipseContext eclipseContext;
  
  @Inject
  private IUser user;
  
  @Inject
  private IEventDispatcher eventDispatcher;
  
  /**
   * Holds one index per cell-set axis. The same list object is handed to every
   * CellSetIndexedContainer, so it is always changed in place (clear, add, set) rather than
   * replaced.
   */
  private ArrayList<Integer> coordinateSystem;
  
  private IViewLayoutManager layoutManager;
  
  @Inject
  private IDSLMetadataService dslMetadataService;
  
  @Inject
  private IBlobService blobService;
  
  private PartitionsDatamart datamartInstance;
  
  private IDatamartFilterGenerator filterGenerator;
  
  /**
   * Copied from the datamart after each getCellSet; true means the limited result was cut short
   * and createComponents should start a full fetch.
   */
  private boolean moreToLoad = false;
  
  /**
   * The top-level component (tab sheet or table layout) currently placed in the layout manager's
   * data area.
   */
  private Component dataComponent;
  
  private boolean mustRefresh = false;
  
  /**
   * Keyed by column alias and shared by every container built, so localeChanged can update all
   * lookups in one pass.
   */
  private HashMap<String, PropertyLookup> attributeLookupMap;
  
  /**
   * For each tab sheet built, a list indexed by tab position that holds a copy of coordinateSystem
   * as it was when that tab was created.
   */
  private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
  
  /**
   * Only the most recently created container is kept here; dataRefresh and
   * tableSettingsByUserProperties work on this one.
   */
  private CellSetIndexedContainer dataSourceContainer;
  
  private OperativeDtoContainer operativeDtoContainer;
  
  /**
   * Every CellSetFilterTable created in the current render; cleared at the start of
   * createComponents and walked by the background fetch, dataRefresh and localeChanged.
   */
  private ArrayList<CellSetFilterTable> tables;
  
  @Inject
  private IPresentationEngine renderingEngine;
  
  @Inject
  private IThemeResourceService themeResourceService;
  
  /**
   * One decorator is shared by all tables, so a locale change needs to be applied only once.
   */
  private TableFilterDecorator tableFilterDecorator;
  
  @Inject
  public PartitionsTable(final VerticalLayout parent, final IEclipseContext context, final MApplication app) {
    super(parent, context, app);
  }
  
  public ArrayList<Integer> getCoordinateSystem() {
    return this.coordinateSystem;
  }
  
  /**
   * Clears operativeDtoContainer before the fetch, so when the datamart returns null no stale
   * container from an earlier fetch remains. The limited flag is passed through to the datamart,
   * and moreToLoad is read right after it.
   */
  public DerivedCellSet getCellSet(final boolean limited) {
    this.operativeDtoContainer = null;
    DerivedCellSet cellSet = this.datamartInstance.getResults(limited, this.getTaskOperativeDtoClass(), this.getTaskInitialOperativeDtos());
    this.moreToLoad = this.datamartInstance.isMoreToLoad();
    if (cellSet!=null) {
    	this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
    }
    return cellSet;
  }
  
  @Focus
  public void setFocus() {
    // Only the first table is focused, even when tab sheets hold several.
    if (this.tables!=null && !this.tables.isEmpty()) {
    	this.tables.get(0).focus();
    }
  }
  
  /**
   * Registers the view with the user, event dispatcher and filter generator after initView;
   * filterGenerator must already have been created by createView, or the last call fails.
   */
  @PostConstruct
  public void activate() {
    super.initView();
    this.user.addUserLocaleListener(this);
    this.eventDispatcher.addEventReceiver(this);
    this.filterGenerator.addFilterChangeListener(this);
  }
  
  /**
   * Removes the same three registrations made in activate before the view is destroyed.
   */
  @PreDestroy
  public void deactivate() {
    this.user.removeUserLocaleListener(this);
    this.eventDispatcher.removeEventReceiver(this);
    this.filterGenerator.removeFilterChangeListener(this);
    super.destroyView();
  }
  
  /**
   * Builds the state every later method relies on: the table list, filter decorator, layout
   * manager, datamart, filter generator and the empty coordinate, lookup and tab-sheet maps. The
   * filter UI is created in the layout manager here, before any data is rendered.
   */
  public void createView(final VerticalLayout parent) {
    // put a reference to this table into the eclipse context so that we can obtain it's independent from nesting
    getContext().set(IE4Table.class, this);
    this.tables = new ArrayList<CellSetFilterTable>();
    this.tableFilterDecorator = new TableFilterDecorator(this.dslMetadataService, this.user.getLocale());
    this.tableFilterDecorator.setTextChangeTimeout(500);
    parent.setPrimaryStyleName("osbp");
    parent.setId("parent");
    parent.setSizeFull();
    layoutManager = new ViewLayoutManager();
    layoutManager.init(parent);
    this.parent = parent;
    this.datamartInstance = new PartitionsDatamart();
    this.datamartInstance.setUser(this.user);
    this.filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(),false,10);
    this.filterGenerator.createUIFilters(this.layoutManager);
    
    this.coordinateSystem = new ArrayList<Integer>();
    
    this.attributeLookupMap = new HashMap<String,PropertyLookup>();
    
    this.tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
    
    this.initDone = true;
  }
  
  public void createComponents() {
    // When rendering is not allowed, the data area is left exactly as it was.
    if (renderAllowed()) {
      DerivedCellSet cellSet = getCellSet(true);
      
      // A null cell set leads to the translated security message, and the method returns before
      // the old components are cleared.
      if(cellSet == null) {
      	promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
      	return;
      }
      // The data area, coordinates and table list are reset before rebuilding, so the background
      // fetch below only sees tables of this render.
      this.layoutManager.getDataArea().removeAllComponents();
      this.getCoordinateSystem().clear();
      this.tables.clear();
      if (cellSet != null) {
        // The limited result was cut short: a separate thread fetches the full result, and
        // UI.access then gives each table a new container over it. UI.access runs that swap under
        // the session lock, as Vaadin requires for changes from outside a request thread.
        if (this.moreToLoad) {
          Runnable backgroundFetch = new Runnable() {
            
            public void run() {
              PartitionsTable.this.operativeDtoContainer = null;
              DerivedCellSet cellSetAll = PartitionsTable.this.datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
              if (cellSet!=null) {
              	PartitionsTable.this.operativeDtoContainer = cellSet.getOperativeDtoContainer();
              }
              UI.getCurrent().access(new Runnable() {

                public void run() {
                  for (final CellSetFilterTable table : PartitionsTable.this.tables) {
                    PartitionsTable.this.dataSourceContainer = new CellSetIndexedContainer(PartitionsTable.this.eclipseContext, attributeLookupMap, cellSetAll, 
                    	coordinateSystem, false);
                    table.setContainerDataSource(PartitionsTable.this.dataSourceContainer);
                    PartitionsTable.this.dataSourceContainer.addExtras(table);
                    tableSettingsByUserProperties(table);
                    filterGenerator.addFilterChangeListener(PartitionsTable.this);
                  }
                }
              });
            }
          };
          new Thread(backgroundFetch).start();
          // Cleared so the background fetch is started once per render.
          this.moreToLoad = false;
        } else {
          this.filterGenerator.addFilterChangeListener(this);
        }
        // One zero per axis, e.g. three axes give [0, 0, 0]; createTabSheet then sets the tab-axis
        // entries while it builds.
        for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
        	this.getCoordinateSystem().add(Integer.valueOf(0));
        }
        if( this.dataComponent != null) {
          this.layoutManager.getDataArea().removeComponent(this.dataComponent);
          this.dataComponent = null;
        }
        // With fewer than two axes there is no row and column axis to build a table from, so an
        // error is logged and nothing is added.
        if (cellSet.getAxes().size() < 2) {
          PartitionsTable.log.error("at least 2 axes from referenced datamart Partitions are needed to render Partitions");
          return;
        }
        
        // Example: with three axes this builds one tab sheet over axis 2, and each of its tabs
        // holds a table over axes 0 and 1.
        dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
        
        if (dataComponent != null) {
          dataComponent.setSizeFull();
          dataComponent.setId("dataComponent");
          layoutManager.getDataArea().addComponent(dataComponent);
          this.layoutManager.getDataArea().setExpandRatio(this.dataComponent, 1);
        }
      } else {
        PartitionsTable.log.error("referenced datamart Partitions generates no results");
      }
    }
  }
  
  public void setEnableManualInput(boolean manualInput) {
  }

  public void setInput(Object dto) {
  }

  private boolean getSelectById() {
    return false;
  }
  
  /**
   * axisNo counts the axes still to be laid out. At 2 a table is returned; above 2 a tab sheet is
   * built over axis axisNo-1 with one tab per position, each holding createTabSheet for axisNo-1.
   * createComponents only calls this with at least 2 axes.
   */
  public Component createTabSheet(final DerivedCellSet cellSet, final Integer axisNo) {
    Component component = null;
    if (axisNo != 2) {
      final Integer axis = axisNo - 1;
      TabSheet tabsheet = new TabSheet();
      tabsheet.setSizeFull();
      tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
        
        // Only tab sheets registered in tabSheets are handled; the whole coordinate list is
        // replaced with the coordinates stored for the innermost selected tab.
        public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
          if (tabSheets.containsKey(event.getTabSheet())) {
            getCoordinateSystem().clear();
            getCoordinateSystem().addAll(this.getCoordinates(event.getTabSheet()));
          }
        }
        
        // Descends through selected nested tab sheets until the selected tab is not a TabSheet.
        // Example with four axes: when outer tab 1 is selected and its inner sheet shows tab 0,
        // the inner sheet's entry for index 0 is returned, [0, 0, 0, 1].
        private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
          if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
            int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
            return PartitionsTable.this.tabSheets.get(tabsheet).get(index);
          } else
          return getCoordinates((TabSheet)tabsheet.getSelectedTab());
        }
      });
      ((HashMap)PartitionsTable.this.tabSheets).put(tabsheet, new ArrayList());
      final DerivedAxis tabAxis = cellSet.getAxes().get(axis);
      int tabNo = 0;
      for (final DerivedPosition column : tabAxis.getPositions()) {
        String title = null;
        // Tab titles join the translated member captions with " / "; captions translating to A and
        // B give "A / B".
        for (final DerivedMember member : column.getMembers()) {
          if (title==null) {
          	title = PartitionsTable.this.dslMetadataService.translate(
                PartitionsTable.this.user.getLocale().toLanguageTag(), member.getCaption());
          } else {
          	title += " / " + PartitionsTable.this.dslMetadataService.translate(
              PartitionsTable.this.user.getLocale().toLanguageTag(), member.getCaption());
          }
        }
        // Set the tab-axis coordinate and then store a copy, because the live list keeps changing
        // in later iterations and nested calls.
        this.getCoordinateSystem().set(axis, tabNo);
        PartitionsTable.this.tabSheets.get(tabsheet).add(new ArrayList(this.getCoordinateSystem()));
        
        // The recursive call sees the coordinate just set, so deeper tab sheets store lists that
        // also carry this tab's index.
        component = createTabSheet(cellSet, axis);
        if (component != null) {
	        component.setCaption(title);
	        tabsheet.addComponent(component);
	        if(component instanceof CellSetFilterTable) {
		        tabsheet.addComponent((CellSetFilterTable) component);
		      }
        }
        tabNo++;
      }
      return tabsheet;
    } else {
      
      return createTable(cellSet);
    }
  }
  
  /**
   * The table is wrapped in its own VerticalLayout, and that layout is what is returned. The table
   * is added to tables before initTable runs.
   */
  public Component createTable(final DerivedCellSet cellSet) {
    CellSetFilterTable table = new CellSetFilterTable();
    final VerticalLayout tableLayout = new VerticalLayout();
    table.setImmediate(true);
    table.setMultiSelect(false);
    table.setColumnCollapsingAllowed(true);
    table.setColumnReorderingAllowed(true);
    table.setId("table");
    table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
    table.setFilterDecorator(this.tableFilterDecorator);
    table.setFilterBarVisible(false);
    table.setSelectable(true);
    table.setSizeFull();
    tableLayout.addComponent(table);
    this.tables.add(table);
    this.initTable(table, cellSet);
    
    return tableLayout;
  }
  
  /**
   * Both ID columns get lookups marked as collapse columns. A new container over the cell set and
   * the shared coordinateSystem replaces dataSourceContainer, and saved user settings are applied
   * before the listeners are attached.
   */
  public void initTable(final CellSetFilterTable table, final DerivedCellSet cellSet) {
    this.attributeLookupMap.put("__PARTITIONS__ID__", 
    	new PropertyLookup(this.themeResourceService, this.dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
    this.attributeLookupMap.put("__DEVICES__ID__", 
       	new PropertyLookup(this.themeResourceService, this.dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
    
    dataSourceContainer = new CellSetIndexedContainer(this.eclipseContext, this.attributeLookupMap, cellSet, 
    	coordinateSystem, false);
    table.setContainerDataSource(dataSourceContainer);
    dataSourceContainer.addExtras(table);
    tableSettingsByUserProperties(table);
    
    table.addValueChangeListener(new Property.ValueChangeListener() {
      
      // The item id is used directly as an index into the datamart's primary key lists; -1 stands
      // for no selection, and a collection counts only when it holds exactly one Integer.
      public void valueChange(final Property.ValueChangeEvent event) {
        Object value = table.getValue();
        Integer selection = -1;
        if (value instanceof Integer) {
          selection = (Integer)value;
        } else if (value instanceof Collection) {
          if (((Collection<Object>)value).size() == 1) {
            value = ((Collection<Object>)value).iterator().next();
            if (value instanceof Integer) {
              selection = (Integer)value;
            }
          }
        }
        final List<Object> primaryListKeys = PartitionsTable.this.datamartInstance.getPrimaryListKeys("__Partitions__ID__");
        // Example: selecting item 3 sends the key at index 3 of the Partitions list, then the key
        // at index 3 of every other alias that has keys, each as a SELECT event on
        // "entity.attribute".
        if (!(selection == -1 || primaryListKeys.isEmpty())) {
          Object idObj = primaryListKeys.get(selection);
          // The id is also stored in the perspective context, so it can be read there as well as
          // through the event.
          SelectionStore.putSelectionToPerspectiveContext(PartitionsTable.this
              .getPart(), "net.pelnono.app.it.model.entities.Partitions.id", idObj);
          EventDispatcherEvent evnt = new EventDispatcherEvent((MPerspective)PartitionsTable.this
              .getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Partitions.id", "net.pelnono.app.it.model.tables.Partitions");
          evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
          PartitionsTable.this.eventDispatcher.sendEvent(evnt);
          for (final String alias : PartitionsTable.this.datamartInstance.getPrimaryList().keySet()) {
            if (!"__Partitions__ID__".equals(alias)) {
            	if (!PartitionsTable.this.datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
	              evnt = new EventDispatcherEvent((MPerspective)PartitionsTable.this
	                        .getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, String.valueOf(String.valueOf(((DatamartPrimary)PartitionsTable.this.datamartInstance.getPrimaryList().get(alias)).getEntityName()) + ".") + ((DatamartPrimary)PartitionsTable.this.datamartInstance.getPrimaryList().get(alias)).getAttributeName(), "net.pelnono.app.it.model.tables.Partitions");
	              evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, PartitionsTable.this.datamartInstance.getPrimaryListKeys(alias).get(selection));
	              PartitionsTable.this.eventDispatcher.sendEvent(evnt);
              }
            }
          }
        }
      }
    });
    
    table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

      // Inside this anonymous class getEnclosingClass gives PartitionsTable, so the key matches
      // the one read in tableSettingsByUserProperties. A collapse stores "true"; an expand removes
      // the key.
      public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
        Object columnId = event.getPropertyId();
        Object source = event.getSource();
         String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";

         if (source instanceof CustomTable) {
          CustomTable table = (CustomTable) source;
          if (table.isColumnCollapsed(columnId)) {
            user.addToProperties(propertyKey, "true");
          } else {
            user.removeFromProperties(propertyKey);
          }
        }
      }
    });
    table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
      // Saves the visible columns in display order (LinkedHashMap), each mapped to the sum of its
      // members' unique-name hash codes. The sum is 0 when there is no container or no position,
      // and tableSettingsByUserProperties uses these sums to tell whether the saved column layout
      // still fits.
      public void columnReorder(CustomTable.ColumnReorderEvent event) {
        Object source = event.getSource();
        String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() 
          + ".columns";
        if (source instanceof CellSetFilterTable) {
          Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
          Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
          for (int i = 0; i < visibleColumns.length; i++) {
            CellSetIndexedContainer container = ((CellSetFilterTable) source).getCellSetIndexedContainer();
            Object visibleColumnKey = visibleColumns[i];
            
            // get the position's hash
            int membersHash = 0;
            if (container != null) {
              DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
              if (pos != null) {
                List<DerivedMember> members = pos.getMembers();
                for (DerivedMember member : members) {
                  membersHash+= member.getUniqueName() != null ? member.getUniqueName().hashCode() : member.hashCode();
                }
              }
            }
            visibleColumnsPositions.put(visibleColumnKey, membersHash);
          }
          if (visibleColumns != null) {
            user.addToProperties(propertyKey, visibleColumnsPositions);
          }
        }
      }
    });

    table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
      // The width is saved as a string under the ".width" key, which tableSettingsByUserProperties
      // parses again.
      public void columnResize(CustomTable.ColumnResizeEvent event) {
        int width = event.getCurrentWidth();
        Object columnId = event.getPropertyId();
        user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + 
          columnId.toString() + ".width", String.valueOf(width));

      }

    });

    table.setImmediate(true);
  }
  
  /**
   * Saved column order is restored only if every saved column's member hash still equals the hash
   * from dataSourceContainer. Example: a saved entry {colA: 123} is restored only if colA's
   * position still hashes to 123, and a single mismatch keeps the default order. Failures from
   * setVisibleColumns are ignored.
   */
  public void tableSettingsByUserProperties(CellSetFilterTable table) {
  	Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
  	if (visibleColumnsMap!=null) {
    	boolean unmodifiedVisibleColumns = true;
    	for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
    		// get the position's hash
    		int membersHash = 0;
    		CellSetIndexedContainer container = dataSourceContainer;
    		if (container != null) {
    			DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
    			if (pos != null) {
    				List<DerivedMember> members = pos.getMembers();
    				for (DerivedMember member : members) {
    					membersHash+= member.getUniqueName() != null ? member.getUniqueName().hashCode() : member.hashCode();
    				}
    			}
    		}
    		
    		if (membersHash != visibleColumnsMap.get(visibleColumnKey)) {
    			unmodifiedVisibleColumns = false;
    			break;
    		}
    	}
    	if (unmodifiedVisibleColumns) {
    		try {
    			Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
    			table.setVisibleColumns(visibleColumns);
    		} catch (IllegalArgumentException e) {}
    	}
  	}
  	
    // NumberFormatException is an IllegalArgumentException, so an unparsable saved width is
    // skipped as well.
    for (Object visibleId : table.getVisibleColumns()) {
      String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + 
        visibleId.toString() + ".width");
      if (widthStr != null) {
        try {
          table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
        } catch (IllegalArgumentException e) {
        }
      }
    }
    // Goes over all container property ids, not only visible ones; any saved value collapses the
    // column.
    for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
    	String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." +
          propertyId + ".collapsed");
    	try {
        if (collapsedColumn != null) {
          table.setColumnCollapsed(propertyId, true);
        }
    	} catch (IllegalArgumentException e) {}
    }
  }
  
  public void dataRefresh() {
    try {
    	// When called off the UI thread, the UI of the first table is made current so the
    	// container update can reach the components.
    	if (UI.getCurrent()==null) {
        	Iterator<CellSetFilterTable> iterator = this.tables.iterator();
    		if (iterator.hasNext()) {
    			CellSetFilterTable table = iterator.next();
    			UI.setCurrent(table.getUI());
    		}
    	}
	      // Short-circuit: with no container the cell set is not fetched, and renderData is called
	      // at once. Otherwise a container update that returns false also falls back to
	      // renderData.
	      if (this.dataSourceContainer==null || !dataSourceContainer.updateContainer(getCellSet(true))) {
	        PartitionsTable.log.debug("cannot update container - full refresh");
	        renderData();
	      }
	      for (CellSetFilterTable table : tables) {
	      	table.sanitizeSelection();
	      }
    }  catch (Exception e) {
      StringWriter sw = new StringWriter();
      e.printStackTrace(new PrintWriter(sw));
      String exceptionDetails = sw.toString();
      PartitionsTable.log.error("table data refresh:{}", exceptionDetails);
    }
  }
  
  public boolean renderAllowed() {
    // getSelectById returns false here, so this method always returns true. In the branch, every
    // mandatory non-ID filter needs selected data, while an ID filter with SQL counts and sets the
    // flag back to true; at least one counted filter is required.
    if (getSelectById()) {
        boolean allOptionalOrSet = true;
        int cnt = 0;
        for (DatamartFilter filter : datamartInstance.getFilters()) {
            if (!filter.isOptional() 
                && filter.getType()!=DatamartFilter.FilterType.BY_ID
                && filter.getType()!=DatamartFilter.FilterType.BY_HISTUUID) {
                cnt++;
                if (filter.getSelectedData().isEmpty()) {
                    allOptionalOrSet = false;
                }
                continue;
            } else if (filter.getType()==DatamartFilter.FilterType.BY_ID 
                    || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID) {
                if (!filter.getSql().isEmpty()) {
                    cnt++;
                    allOptionalOrSet = true;
                }
            }
        }
        if (allOptionalOrSet && cnt>0) {
            return true;
        } else {
            return false;
        }
    }
    return true;
}


  /**
   * Passes the new locale to the decorator, every table, every lookup and the container, then
   * relabels the view with the translated "Partitions".
   */
  public void localeChanged(Locale locale) {
    if (this.initDone) {
      this.tableFilterDecorator.setLocale(locale);
      for (CellSetFilterTable table : this.tables) {
        table.setLocale(locale);
      }
      for (String key : this.attributeLookupMap.keySet()) {
        this.attributeLookupMap.get(key).setLocale(locale);
      }
      if(dataSourceContainer != null)
        dataSourceContainer.setLocale(locale);
      layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Partitions"));
    }
  }
  
  public void receiveEvent(EventDispatcherEvent event) {
    // Events whose sender is this table are skipped in every branch, so the table never reacts to
    // its own SELECT or refresh events.
    switch (event.getCommand()) {
      case SELECT:
        MPerspective perspective = (MPerspective)this.eclipseContext.get(MPerspective.class);
        if (perspective != null) {
          MPart activePart = (MPart)this.eclipseContext.getActive(MPart.class);
          @SuppressWarnings("unchecked")
          ArrayList<String> allowedSenderParts = (ArrayList<String>)activePart.getTransientData().get("accepted_senders");
          // The sender check reduces to: allowedSenderParts is not null and lacks the sender. With
          // no "accepted_senders" list, any sender is accepted.
          if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) || 
            (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null || event.getSender().equals("net.pelnono.app.it.model.tables.Partitions")) {
            break;
          }
          // The selected item is passed to the filter generator, and a full renderData happens
          // only when it reports a change.
          boolean refresh = this.filterGenerator.selectItem(event, this.getSelectById());
          if (refresh)
            renderData();
        }
        break;
      case REFRESH:
        if (event.getSender().equals("net.pelnono.app.it.model.tables.Partitions")) {
          break;
        }
        // A change to either Partitions or Devices clears the datamart cache and refreshes.
        if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
          this.datamartInstance.clearCache();
          dataRefresh();
        }
        if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
          this.datamartInstance.clearCache();
          dataRefresh();
        }
        break;
      case SAVE:
        if (event.getSender().equals("net.pelnono.app.it.model.tables.Partitions")) {
          break;
        }
        
        if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
          this.datamartInstance.clearCache();
          // The cache is always cleared, but the table refreshes only when the saved id is in the
          // current results.
          if ((datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID)))) {
            dataRefresh();
          }
        }
        if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
          this.datamartInstance.clearCache();
          if ((datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID)))) {
            dataRefresh();
          }
        }
        break;
      case DELETE:
        if (event.getSender().equals("net.pelnono.app.it.model.tables.Partitions")) {
          break;
        }
        
        // As with SAVE, a delete refreshes only when the datamart holds the deleted id.
        if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
          this.datamartInstance.clearCache();
          if ((datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID)))) {
            dataRefresh();
          }
        }
        if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
          this.datamartInstance.clearCache();
          if ((datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID)))) {
            dataRefresh();
          }
        }
        break;
      default:
        break;
    }
  }
  
  public void filterChanged(DatamartFilter changedFilter) {
     // A changed filter is broadcast as a SELECT whose topic is the filter's name, carrying its
     // selected data; a null filter only triggers the refresh.
     if (changedFilter != null) {
      MPerspective perspective = (MPerspective)this.eclipseContext.get(MPerspective.class);
      EventDispatcherEvent evnt = 
        new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
              "net.pelnono.app.it.model.tables.Partitions");
      evnt.addData(changedFilter.getSelectedData());
      this.eventDispatcher.sendEvent(evnt);
    }
    dataRefresh();
  }

}
