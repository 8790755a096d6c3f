/*
 * Shows the device-type datamart as Vaadin tables inside an Eclipse e4 view and keeps them in step
 * with filters, locale, user column settings and dispatched events. createView builds the layout,
 * the filter UI, the datamart and the toolbar. activate then registers the view as a locale, event
 * and filter-change listener, which needs createView to have run first because only createView
 * sets filterGenerator. createComponents fetches a limited cell set, builds nested tab sheets down
 * to tables through createTabSheet and createTable, and may start a background fetch of the full
 * result. Row selections go out as SELECT events, and column order, width and collapse state are
 * saved to and restored from user properties.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.actions.DeviceType_tableToolbar;
import net.pelnono.app.it.model.datamarts.DevicetypeDatamart;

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
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.xtext.action.TableActionEnum;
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
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The instance registers itself as the listener for all four implemented interfaces in activate
 * and removes itself in deactivate.
 */
@SuppressWarnings("restriction")
public class DevicetypeTable extends AbstractHybridVaaclipseView
		implements
			IUser.UserLocaleListener,
			IEventDispatcher.Receiver,
			IE4Table,
			IDatamartFilterGenerator.FilterChangeListener {

	// logging
	private static Logger log = LoggerFactory.getLogger("tables");

	/**
	 * Set at the end of createView, so localeChanged does nothing until the decorator, layout
	 * manager and lookup map exist.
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
	 * Holds one index per cell-set axis and selects which slice of the cell set a container shows;
	 * it is passed to every CellSetIndexedContainer and rewritten when a tab is selected.
	 */
	private ArrayList<Integer> coordinateSystem;
	
	private IViewLayoutManager layoutManager;

	// metadata
	@Inject
	private IDSLMetadataService dslMetadataService;

	@Inject
	private IBlobService blobService;


	private DevicetypeDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Copied from the datamart by getCellSet; when true, createComponents starts a background
	 * fetch of the unlimited result and resets it to false.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column-specific lookups keyed by column id, handed to every container that is built and
	 * relocalized in localeChanged.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each TabSheet to one coordinate vector per tab, in tab order, so the tab-change
	 * listener can rebuild coordinateSystem from the selected tab's position.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The most recently built container; dataRefresh tries to update it in place and
	 * tableSettingsByUserProperties reads column positions from it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table of the current render; focus, locale changes, selection sanitizing and exports
	 * all iterate over it, and createComponents clears it before rebuilding.
	 */
	private ArrayList<CellSetFilterTable> tables;

    @Inject
    private IPresentationEngine renderingEngine;

    @Inject
    private IThemeResourceService themeResourceService;
    
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * A fresh random id per view instance is used as the toolbar's topic, so receiveEvent runs
	 * exports only for ACTION events from this view's own toolbar.
	 */
	private String toolbarUUID;

	private DeviceType_tableToolbar toolbarClass;
	
	@Inject
    public DevicetypeTable(VerticalLayout parent, IEclipseContext eclipseContext, MApplication app) {
        super(parent, eclipseContext, app);
    }
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Focuses the first table of the current render, if any exist.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Undoes the three registrations made in activate before the superclass tears the view down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * The order matters here: the layout manager must be initialized before createUIFilters places
	 * its filter fields in it, and the datamart must get its user before the filter generator is
	 * built on top of it.
	 */
	@Override
	public void createView(VerticalLayout parent) {
		getContext().set(IE4Table.class, this);
		
		this.tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Passes 500 as the text change timeout, so typed filter text is not applied on every
		// keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		this.datamartInstance = new DevicetypeDatamart();
	
		this.datamartInstance.setUser(user);

		// The third and fourth arguments are passed as given; this generator supplies the filter
		// fields and reports changes through filterChanged.
		this.filterGenerator = new DatamartFilterGenerator(this.datamartInstance, getContext(), false, 10);
		this.filterGenerator.createUIFilters(layoutManager);

		this.coordinateSystem = new ArrayList<>();
		this.attributeLookupMap = new HashMap<>();
		this.tabSheets = new HashMap<>();

		// The same id is given to the toolbar and compared against event topics in receiveEvent.
		this.toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new DeviceType_tableToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);

		initDone = true;
	}


	/**
	 * Rebuilds the data area from a limited cell set: it clears old components and tables, resets
	 * the coordinates, then places the tab-sheet or table tree produced by createTabSheet,
	 * expanded to fill the area.
	 */
	public void createComponents() {
		if (this.renderAllowed() == false) {
			return;
		}

		// The limited fetch also updates moreToLoad, which decides below whether a full fetch runs
		// in the background.
		DerivedCellSet cellSet = this.getCellSet(true);
		
		// A null cell set shows the translated security message in the data area and leaves the
		// old components in place.
		if (cellSet == null) {
		    promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
		    return;
		}

		// clear old components
		layoutManager.getDataArea().removeAllComponents();

		// data part //////////////////////////////////
		this.getCoordinateSystem().clear();
		this.tables.clear();
		if (cellSet == null) {
			log.error("referenced datamart Devicetype generates no results");
			return;
		}

		if (moreToLoad == true) {
			// The full fetch runs on its own thread so the limited result can be shown at once;
			// the UI update is pushed back through UI.access, which gives every table a new
			// container over the complete cell set and reapplies the user's column settings.
			Runnable backgroundFetch = new Runnable() {
				public void run() {
					operativeDtoContainer = null;
					// get the complete cellset
					final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
					if (cellSet != null) {
						operativeDtoContainer = cellSet.getOperativeDtoContainer();
					}

					UI.getCurrent().access(new Runnable() {
						public void run() {
							for (final CellSetFilterTable table : DevicetypeTable.this.tables){
								// Each table gets its own container, so after the loop
								// dataSourceContainer refers to the last table's container.
								dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
								table.setContainerDataSource(dataSourceContainer);
								dataSourceContainer.addExtras(table);
								tableSettingsByUserProperties(table);

								
								filterGenerator.addFilterChangeListener(DevicetypeTable.this);
							}
						}
					});
				}
			};

			new Thread(backgroundFetch).start();
			// Reset right after the thread starts, so a later render only starts another full
			// fetch if getCellSet reports more data again.
			moreToLoad = false;

		} else {
			filterGenerator.addFilterChangeListener(this);

		}

		// initial coordinateSystem
		for (int axis = 0; axis < cellSet.getAxes().size(); axis++){
			// Adds a zero for each axis; for three axes the list becomes [0, 0, 0], and
			// createTabSheet then overwrites the tab-axis entries with tab indexes.
			getCoordinateSystem().add(0);
		}

		// Drops the previous tree before a new one is attached, so renders never stack.
		if (dataComponent != null){
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		// Two axes are the minimum because the innermost level is a table with columns and rows;
		// anything beyond that becomes tab sheets.
		if (cellSet.getAxes().size() < 2) {
			log.error("at least 2 axes from referenced datamart Devicetype are needed to render Devicetype");
			return;
		} else {

			dataComponent = this.createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
			}
		}

	}

	@Override
	public void setEnableManualInput(boolean manualInput) {}


	@Override
	public void setInput(Object dto) {}


	/**
	 * Returns false, so renderAllowed skips its filter check and receiveEvent passes false to
	 * selectItem.
	 */
	@SuppressWarnings("unused")
	private boolean getSelectById() {
		return false;

	}

	/**
	 * Recurses from the highest axis down: for axisNo other than 2 it makes one tab per position
	 * on axis axisNo - 1 and fills each tab by recursing with that axis number; at 2 it returns a
	 * table. With 3 axes, tabs over axis 2 each hold a table; with 4, tabs over axis 3 each hold a
	 * tab sheet over axis 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, final Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets built here are registered in tabSheets, so tab changes of
					// other sheets are ignored.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested selected tab sheets to the innermost one and returns the
				// coordinate vector stored for its selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet) {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					} else {
						Integer index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
		
			final DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Joins the translated captions of a position's members with " / ", so members
				// captioned A and B give the title "A / B".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Stores the tab index in this sheet's axis and records a copy of the whole
				// vector, so each tab keeps its own coordinates while the shared list keeps
				// changing during the loop.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				component = createTabSheet(cellSet, axis);
				
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);

					if (component instanceof CellSetFilterTable){
						tabsheet.addComponent((Component) component);
					}
				}
				tabNo++;
			}
			return (Component) tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * Wraps the table in a vertical layout and adds it to tables, which is how focus, locale
	 * changes, refresh and exports reach it.
	 */
	public Component createTable(DerivedCellSet cellSet) {

		// add the table for display of the data
		final CellSetFilterTable table = (CellSetFilterTable) new CellSetFilterTable();
		final VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		// The decorator is set while the filter bar stays hidden.
		table.setFilterBarVisible(false);

		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);

		initTable(table, cellSet);
		return tableLayout;
	}

	/**
	 * Binds a new container over the cell set to the table, restores the saved column settings,
	 * then adds listeners that publish row selections and save column collapse, order and width to
	 * the user's properties.
	 */
	public void initTable(final CellSetFilterTable table, DerivedCellSet cellSet) {
		
		// Registers a lookup for the id column that is set to collapse.
		attributeLookupMap.put("__DEVICETYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);


		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		

		tableSettingsByUserProperties(table);
	
	
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				Object value = table.getValue();
				int selection = -1;
				// A selection may arrive as a row index or as a one-element collection holding it;
				// anything else leaves selection at -1 and the listener returns.
				if (value instanceof Integer) {
					selection = (int) value;
				}
				else if (value instanceof Collection && ((Collection<?>) value).size() == 1) {
					value = ((Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (int) value;
					}
				}
	
				// The primary key list is indexed by row number, so selecting row 2 sends
				// primaryListKeys.get(2) as the id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__DeviceType__ID__");
				if (selection == -1 || primaryListKeys.isEmpty()) {
					return;
				}
				
				Object idObj = primaryListKeys.get(selection);
				// Stores the id in the perspective context under the entity id key as well as
				// sending it as an event.
				SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.DeviceType.id", idObj);
				
				EventDispatcherEvent evnt;
				evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.it.model.entities.DeviceType.id", "net.pelnono.app.it.model.tables.Devicetype");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				eventDispatcher.sendEvent(evnt);
	
				// Also sends a SELECT for each other primary-list alias that has keys, using
				// entity name plus attribute name as the topic and the key at the same row index.
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					if (!"__DeviceType__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, datamartInstance.getPrimaryList().get(alias).getEntityName() + "." +
								 datamartInstance.getPrimaryList().get(alias).getAttributeName(),
								"net.pelnono.app.it.model.tables.Devicetype");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
						eventDispatcher.sendEvent(evnt);
					}
				}
	
			}
		});
	
		// Keys are the enclosing class's canonical name, the column id and "collapsed"; from
		// inside the anonymous class getEnclosingClass yields the same name that
		// tableSettingsByUserProperties builds, so saved and restored keys match.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			
			
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + "."+"collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
	
		// Saves the visible columns in display order, through a LinkedHashMap, each paired with a
		// hash of its members, so a restore can tell whether the columns still mean the same
		// thing.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + "columns";
			
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i=0;i<visibleColumns.length;i++) {
						CellSetIndexedContainer container = ((CellSetFilterTable)source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						int membersHash = 0;
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member:members) {
									// Sums the hash of each member's unique name, falling back to
									// the member's own hashCode; a column whose position cannot be
									// found keeps the sum 0.
									membersHash += member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode();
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
		
		// The width is stored as a string under the column id plus "width" and parsed back with
		// Integer.parseInt on restore.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." +  columnId.toString() + "."+"width", String.valueOf(width));
			}
		});
		table.setImmediate(true);	
	}
	/**
	 * Reads positions from dataSourceContainer rather than from the table, so it must run after
	 * that field holds this table's container, as initTable and the background fetch ensure.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName() + "." + "columns");
	
		if (visibleColumnsMap != null) {
			// check of visibleColumnsMap not contains any invalid column
			boolean unmodifiedVisibleColumns = true;
			for (Object visibleColumnKey: visibleColumnsMap.keySet()) {
				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if (container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if (pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member:members) {
							membersHash += member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode();
						}
					}
				}
				// Recomputes each saved column's member hash the same way the reorder listener
				// does; one mismatch cancels the whole order restore, and a column that is no
				// longer found hashes to 0 and mismatches unless 0 was saved.
				if (membersHash != visibleColumnsMap.get(visibleColumnKey)) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if (unmodifiedVisibleColumns) {
				// An IllegalArgumentException from setVisibleColumns is ignored, leaving the
				// table's default columns.
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {
				}
			}
		}
	
		// Invalid saved widths are skipped, since NumberFormatException is an
		// IllegalArgumentException and the same catch swallows it.
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(getClass().getCanonicalName() + "." + visibleId.toString() + "."+"width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
				}
			}
		}
		
		// Any non-null stored value collapses the column, whatever its text.
		for (Object propertyId: table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(getClass().getCanonicalName() + "." + propertyId + "."+"collapsed");
			try {
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
			}
		}
	
	}

	/**
	 * Runs the datamart query, limited or not, and refreshes moreToLoad and operativeDtoContainer
	 * from the result; both fields are reset even when the result is null.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// get the derived cellset
		operativeDtoContainer = null;
		DerivedCellSet cellSet = this.datamartInstance.getResults(limited, this.getTaskOperativeDtoClass(), this.getTaskInitialOperativeDtos());
		moreToLoad = this.datamartInstance.isMoreToLoad();

		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}

		return cellSet;
	}

	/**
	 * Tries an in-place container update first and falls back to a full renderData, then sanitizes
	 * each table's selection; any exception is logged with its stack trace instead of being
	 * thrown.
	 */
	public void dataRefresh() {
		try{
			// Without a current UI, as on a non-request thread, the first table's UI is borrowed;
			// with no tables the current UI stays null.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table: tables){
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// The short-circuit skips getCellSet when no container exists yet and goes straight to
			// renderData.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table: tables){
				(table).sanitizeSelection();
			}
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));  
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	
	
	}


	/**
	 * When select-by-id is enabled, rendering needs at least one counted filter: required filters
	 * count and must have selected data, and BY_ID or BY_HISTUUID filters count only with
	 * non-empty SQL. Since getSelectById returns false, the method returns true.
	 */
	public boolean renderAllowed() {
		if (this.getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : this.datamartInstance.getFilters()) {
				if (filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			if (allOptionalOrSet == true && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * Pushes the new locale into the filter decorator, every table, every lookup and the
	 * container, then retranslates the view caption.
	 */
	public void localeChanged(Locale locale) {
		if (initDone == false) {
			return;
		}

		tableFilterDecorator.setLocale(locale);

	
		// display of the table data
		for (CellSetFilterTable table : this.tables) {
			table.setLocale(locale);
		}

		// Don't forget localizing the lookup entity's table as well.
		for (String key : attributeLookupMap.keySet()) {
			attributeLookupMap.get(key).setLocale(locale);
		}

		if (dataSourceContainer != null) {
			dataSourceContainer.setLocale(locale);
		}
		layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "Devicetype"));

	}

	/**
	 * Handles SELECT by updating filters, SAVE, DELETE and REFRESH by reloading data, and ACTION
	 * by exporting.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case SELECT:
			// A SELECT is ignored when it names a different perspective, or when the active part
			// has an "accepted_senders" list that lacks the sender.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				MPart activePart = eclipseContext.getActive(MPart.class);
				ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
				if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))
						|| (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) {
				} else {
					// Events sent by this view are skipped; filterChanged sends SELECT events with
					// this sender, so handling them here would feed its own filter changes back
					// in.
					if (!event.getSender().equals("net.pelnono.app.it.model.tables.Devicetype")) {
						// Renders again only when the filter generator reports the selection as
						// applied.
						if (this.filterGenerator.selectItem(event, this.getSelectById())) {
							this.renderData();
						}
					}
				}
			}

			break;
		// After clearing the datamart cache, data is only refreshed when the saved or deleted id
		// is part of the datamart's result.
		case SAVE:
		case DELETE:
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.Devicetype")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.DeviceType")) {
					this.datamartInstance.clearCache();
					if (this.datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						this.dataRefresh();
					}
				}
			}
			break;
		// A REFRESH for the DeviceType topic always clears the cache and refreshes, with no id
		// check.
		case REFRESH:
			if (!event.getSender().equals("net.pelnono.app.it.model.tables.Devicetype")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.DeviceType")) {
					this.datamartInstance.clearCache();
					this.dataRefresh();
				}

			}
			break;

		// Only events whose topic is this view's toolbar id count; each table is exported on its
		// own without collapsed columns and titled with the layout caption.
		case ACTION:
			if (toolbarUUID.equals(event.getTopic())) {
				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						case EXPORT_EXCEL:
							for (CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						case EXPORT_CSV:
							for (CellSetFilterTable table : tables) {
								CsvExport csvExport = new CsvExport(table, themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						case EXPORT_PDF:
							for (CellSetFilterTable table : tables) {
								PdfExport pdfExport = new PdfExport(table, themeResourceService);
								pdfExport.excludeCollapsedColumns();
								pdfExport.setReportTitle(layoutManager.getCaption());
								pdfExport.export();
							}
							break;
						default:
							break;
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Broadcasts the changed filter's selected data as a SELECT with the filter name as topic,
	 * then refreshes the data; a null filter only triggers the refresh.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.it.model.tables.Devicetype");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}


		// render with filterfields data
		this.dataRefresh();
	}


}
