/*
 * Shows a datamart's cell set as a filterable table with row checkboxes, nesting tab sheets for
 * every axis beyond the second. createView builds the layout, the datamart, the filter generator
 * and the shared maps. createComponents then reads a limited cell set, builds the tabs and tables,
 * and may start a background thread that swaps in the full result. A row selection is written to
 * the perspective selection store and sent as SELECT events. Dispatcher events and filter changes
 * lead to dataRefresh, and column order, width and collapse state are saved to and restored from
 * user properties. When a BPM task summary is present, checked rows are mirrored into the task's
 * workload DTOs instead of the selection store.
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
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.it.model.datamarts.ValueCheckDatamart;
import net.pelnono.app.it.model.dtos.MeasurementDto;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;
import org.eclipse.osbp.bpm.api.IBPMTaskClient;
import org.eclipse.osbp.bpm.api.IBlipBPMWorkloadModifiableItem;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.table.ITableRowCheckListener;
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
import org.eclipse.osbp.xtext.table.common.CheckboxSelectionCellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hybrid view that acts as table, event receiver, filter listener, locale listener and row check
 * recipient; the fields below are shared by the construction, event and refresh paths, so most of
 * them are only usable after createView has run.
 */
@SuppressWarnings("restriction")
public class ValueCheckSelect extends AbstractHybridVaaclipseView implements IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener, IUser.UserLocaleListener, ITableRowCheckListener.CheckRecipient {

	private static Logger log = LoggerFactory.getLogger("tables");

	/**
	 * Guards localeChanged, because the decorator, tables, lookup map and layout manager it
	 * touches exist only once createView has finished.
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
	 * Holds one index per cell set axis; each container reads it to pick the slice of the higher
	 * axes that its table shows, and createTabSheet overwrites one entry per tab before building
	 * that tab's content.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
	private ValueCheckDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after every getCellSet; when true, createComponents starts the full
	 * background load and then resets it.
	 */
	private boolean moreToLoad = false;	
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Lookup settings keyed by column id, passed to every container; localeChanged updates each
	 * entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to its coordinate snapshots in tab order, so the tab at position i finds
	 * the coordinates that were in force when its content was built.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Only the most recently built container is held here; dataRefresh, selectItemsFromWorkloadDto
	 * and rowChecked all read row data through it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	/**
	 * May be null when no task client is provided; it is only dereferenced when taskSummary is
	 * non-null.
	 */
	@Inject
	@Optional
	private IBPMTaskClient taskClient;
	
	@Inject
	public ValueCheckSelect(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	/**
	 * With limited set to true the datamart returns a truncated result. The DTO container is
	 * cleared first, so a null cell set (no access) leaves no stale container behind, and
	 * moreToLoad is taken from the datamart after the call.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		DerivedCellSet cellSet;
		operativeDtoContainer = null;

		// make the "expensive" IDTO call
		cellSet = datamartInstance.getResults(limited, null, null);

		moreToLoad = datamartInstance.isMoreToLoad();

		// update the idto container, if cellSet is not null
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}
	
	/**
	 * Always the table most recently created by createTable; selectItemsFromWorkloadDto sets its
	 * value and no other table's.
	 */
	private CheckboxSelectionCellSetFilterTable selectTable;

	@Focus
	public void setFocus() {
		// Does nothing before createView has run or when no table has been built yet.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		// filterGenerator is assigned only in createView, so createView must already have run when
		// this line is reached.
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the same three registrations that activate added, before the base view is torn
		// down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Create all static components and layouts here.
	 * 
	 * @param parent
	 */
	public void createView(VerticalLayout parent) {
		
		// publish this table to the context
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// A filter typed into a text field is applied only after this timeout, not on every
		// keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		// just an id to distinguish
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		// Filters and the data area are placed through this manager; createComponents later clears
		// and refills only its data area.
		layoutManager.init(parent);
	
		this.parent = parent;

		datamartInstance = new ValueCheckDatamart();
		
		datamartInstance.setUser(user);

		// now create the filters
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		// The filter UI is created from the datamart's filters before any data is read, so the
		// filter selections are in place for the first query.
		filterGenerator.createUIFilters(layoutManager); // distribute them to the layout manager

		// Both values come from the part's transient data and are null when the view is not opened
		// for a task; a null taskSummary turns off all workload syncing.
		workLoadItem = (IBlipBPMWorkloadModifiableItem) getTransientDataVariable("taskStartInfo");
		taskSummary = (BPMTaskSummary) getTransientDataVariable("taskSummary");

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, once every field that localeChanged uses has been created.
		initDone = true;
	}

	/**
	 * Dynamically compute components from datamart results, such as tables and charts.
	 * 
	 */
	public void createComponents() {
		
		// getSelectById returns false, so renderAllowed lets this always pass.
		if (!renderAllowed()) {
			return;
		}
		// now create the CellSet and populate table
		DerivedCellSet cellSet = getCellSet(true); // read limited data for quick result
		
		// A null cell set is treated as missing access rights, and a translated message replaces
		// the data area.
		if (cellSet == null) {
			// missing access rights - fill UI with security message
			this.promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}

		layoutManager.getDataArea().removeAllComponents();


		// Detaches this view from the old checkbox tables before the list is cleared, so discarded
		// tables no longer call rowChecked.
		for(CellSetFilterTable table:tables) {
			if(table instanceof CheckboxSelectionCellSetFilterTable) {
				((CheckboxSelectionCellSetFilterTable)table).removeTableRowCheckListener(this);
			}
		}

		// The coordinates are cleared here and refilled with one zero per axis further down,
		// before any tab sheet is built.
		getCoordinateSystem().clear();
		tables.clear(); // we need new ones
		
		if (cellSet != null) {
			if (moreToLoad) {

				// The first pass loaded only a limited result so the view appears quickly. This
				// thread loads the full result and swaps it into every existing table. The tables
				// are updated under the UI lock.
				Runnable backgroundFetch = new Runnable() {

					@Override
					public void run() {
						// Clears the DTO container before the full read, in the same way as
						// getCellSet.
						operativeDtoContainer = null;
						// make the "expensive" IDTO call
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());

						// update the idto container, if cellSet is not null
						if (cellSet != null) {
							operativeDtoContainer = cellSet.getOperativeDtoContainer();
						}

						// now fill every table with the full result, under the UI lock
						UI.getCurrent().access(new Runnable() {
								
							@Override
							public void run() {
								// Every table gets a new container over the full result, built
								// from coordinateSystem as it stands when this runs. Afterwards
								// the shared dataSourceContainer is the one of the last table in
								// the list.
								for (final CellSetFilterTable table : tables) {
									dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
									table.setContainerDataSource(dataSourceContainer);
									dataSourceContainer.addExtras(table);
									tableSettingsByUserProperties(table);
									selectItemsFromWorkloadDto();
									filterGenerator.addFilterChangeListener(ValueCheckSelect.this);
								}
							}
						});
					}
				};
				
				new Thread(backgroundFetch).start();
				
				// Reset at once, so a later pass does not start another background load.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(ValueCheckSelect.this);
			}
			
			// Gives each axis a slot, because createTabSheet calls set(axis, ...) and that needs
			// the index to exist.
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}

			// Removes the component of the earlier pass from the data area.
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent); // remove the previous
				dataComponent = null;
			}
	
			// With fewer than two axes there is no row/column table to build, so the data area
			// stays empty after the error is logged.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart ValueCheck are needed to render ValueCheck");
				return;
			}
			// create tabsheets for Axes>2 and the table zero by two axis
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			// For example, with three axes createTabSheet gets 3 and builds tabs over axis 2, each
			// holding the table for that slice.
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");

				layoutManager.getDataArea().addComponent(dataComponent);
				// Runs after the component is attached, so workload rows get checked in the new
				// table.
				selectItemsFromWorkloadDto();
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
			}
		} else {
			log.error("referenced datamart ValueCheck generates no results");
		}
		
		return;
	}
	
	/**
	 * Required by IE4Table; manual input is not supported by this view.
	 */
	@Override
	public void setEnableManualInput(boolean manualInput) {
		
	}

	/**
	 * Required by IE4Table; external input is ignored.
	 */
	@Override
	public void setInput(Object dto) {
		
	}
	
	/**
	 * whether rendering depends on selected ids.
	 * 
	 * @return false
	 */
	private boolean getSelectById() {
		// Fixed at false, so renderAllowed always permits rendering and filterGenerator.selectItem
		// is told not to select by id.
		return false;
	}

	/**
	 * Recursive. axisNo counts the axes still to lay out: at 2 a table is built, otherwise a tab
	 * sheet over axis axisNo-1 holds one tab per position of that axis, and each tab's content is
	 * the result for axisNo-1. With four axes you get tabs over axis 3, each holding tabs over
	 * axis 2, each holding a table. Callers must pass at least 2.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			/**
			 * Axis2 is the table other axis are tabs first axis of tabs is Axis1
			 */
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();

			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Reacts only to registered sheets and replaces the whole coordinate system
					// with the snapshot of the innermost selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));							
					}
				}

				// Descends through nested selected tab sheets until the selected content is not a
				// tab sheet, then looks up that tab's position in its own sheet's snapshot list.
				// Inner snapshots were recorded with the outer indexes already set, so they carry
				// the full coordinates.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			});

			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// The tab title joins the translated captions of the position's members with " /
				// ", for example "A / B" for two members.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null)
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					else
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
				}
				// Sets this axis to the tab index before recursing, so the content built below
				// reads exactly this slice; a copy is kept for later tab changes.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));

				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else
			return createTable(cellSet);
	}

	/**
	 * Builds one checkbox multi-select table wrapped in its own layout and registers this view for
	 * row checks. The table is added to tables before initTable, so that list is complete when the
	 * background load runs.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		CheckboxSelectionCellSetFilterTable table = new CheckboxSelectionCellSetFilterTable();
		table.addTableRowCheckListener(this);
		selectTable = table;
		VerticalLayout tableLayout = new VerticalLayout();

		table.setImmediate(true);
		table.setMultiSelect(true);

		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		// just an id to distinguish
		table.setId("table");
		// Rows are headed by their item ids as the explicit default.
		table.setRowHeaderMode(CustomTable.RowHeaderMode.EXPLICIT_DEFAULTS_ID);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);

		table.setSelectable(true);

		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table); // keep them for later access
		initTable(table, cellSet);
		return tableLayout;
	}


	public void initTable(final CellSetFilterTable table, DerivedCellSet cellSet) {
		

		// The four id columns get lookups that collapse them; each call to initTable replaces
		// these entries with new lookups in the current user locale.
		attributeLookupMap.put("__TIMELINE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__DEVICES__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MEASURE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MEASUREMENT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		
		// datasource must be set again
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, getCoordinateSystem(), false);
		
		// Container, extras and then the saved user settings are applied in this order, because
		// tableSettingsByUserProperties reads columns from dataSourceContainer.
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);
		
		// set the value changed listener		
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {

				// Turns the value into one row index: an Integer is used as is, and a collection
				// counts only if it holds exactly one Integer. Two or more checked rows give -1,
				// and nothing is sent.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer)value).intValue();
				} else  if (value instanceof Collection && ((Collection)value).size()==1) {
					value = ((Collection<?>)value).iterator().next();
					if (value instanceof Integer) {
						selection = ((Integer)value).intValue();
					}
				}
				// The row index is also the index into each primary key list, so item 3 sends
				// primaryListKeys.get(3) as the id.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Measurement__ID__");
				if (selection == -1 || primaryListKeys.isEmpty())
					return;

				// let selection store know about our selection
				Object idObj = primaryListKeys.get(selection);
				// The selected id is first stored in the perspective context and then broadcast,
				// with this table as sender.
				SelectionStore.putSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.entities.Measurement.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Measurement.id", "net.pelnono.app.it.model.tables.ValueCheck");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				eventDispatcher.sendEvent(evnt);
				
				// Every other alias with a non-empty key list gets its own SELECT event, topic
				// entity.attribute, carrying the key at the same row index.
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					if (!"__Measurement__ID__".equals(alias)) {
						if (datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(),
								"net.pelnono.app.it.model.tables.ValueCheck");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		});
	
		// set the listeners on the table
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {			
			@SuppressWarnings("deprecation")
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();

				// getEnclosingClass of this anonymous listener is this view class, so the key
				// matches the one read when settings are restored. Collapsing stores "true" and
				// expanding removes the key.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + '.' + columnId.toString() + ".collapsed";
				if(source instanceof CustomTable) {
					if(((CustomTable)source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}		
		});
		
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Saves visible columns in their new order, each mapped to a fingerprint: the sum
				// of its members' unique-name hashes, or each member's own hash when it has no
				// unique name. The sum wraps on int overflow.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if(source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for(int i=0;i<visibleColumns.length;i++) {
						CellSetIndexedContainer container = ((CellSetFilterTable)source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						int membersHash = 0;
						if(container!=null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if(pos!=null) {
								List<DerivedMember> members = pos.getMembers();
								for(DerivedMember member:members) {
									membersHash += member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode();
								}
							}
						}
						visibleColumnsPositions.put(visibleColumnKey,membersHash);
					}
					if(visibleColumns!=null) {
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}	
				}
			}
		});
		
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();

				// Stores the new pixel width as a string under the class name, column id and
				// ".width".
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + '.' + columnId.toString() + ".width", String.valueOf(width));		
			}
		});
		
		table.setImmediate(true);
		
		selectItemsFromWorkloadDto();
	}

	/**
	 * Column order is restored only when each saved column's fingerprint equals the one recomputed
	 * from dataSourceContainer. For example, with {a:123, b:456} saved, a changed member set under
	 * b gives another sum, and the saved order is skipped. A column with no position sums to 0.
	 * Callers must set dataSourceContainer to this table's container first.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table){
		// properties restauration
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(getClass().getCanonicalName() + ".columns");
		// only, if the stored columns still match the current ones
		if (visibleColumnsMap != null) {
			boolean unmodifiedVisibleColumns = true;
			for(Object visibleColumnKey:visibleColumnsMap.keySet()) {				
				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if(container!=null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if(pos!=null) {
						List<DerivedMember> members = pos.getMembers();
						for(DerivedMember member:members) {
							membersHash += member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode();
						}
					}
				}
				if(membersHash !=visibleColumnsMap.get(visibleColumnKey)) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			
			if(unmodifiedVisibleColumns) {
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {
					//ignore columns, that have been removed
				}
			}
		}

		// width
		for(Object visibleId: table.getVisibleColumns()) {
			// Widths are looked up only for columns that are visible at this point, after the
			// order was restored.
			String widthStr = user.getColumnUtil().getColumnWidth(getClass().getCanonicalName() + '.' + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId,Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					//ignore columns, that have been removed
				}
			}
		}

		// collapsed
		for(Object propertyId: table.getContainerDataSource().getContainerPropertyIds()) {
			// Any stored value collapses the column; expanding removes the key, so the absence of
			// a key means expanded.
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(getClass().getCanonicalName() + '.' + propertyId + ".collapsed");
			try {
			if(collapsedColumn!=null) {
				table.setColumnCollapsed(propertyId, true);
			}
			}catch (IllegalArgumentException e) {
				//ignore columns, that have been removed
			}
		}
	}
	
	/**
	 * refresh the table contents
	 */
	public void dataRefresh() {
		// When the calling thread has no current UI, the first table's UI is borrowed. The
		// container is updated in place from a limited read, and renderData rebuilds everything
		// when no container exists or the update reports false. Selections are then sanitized, and
		// any exception is logged with its stack trace and not rethrown.
		try {
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				table.sanitizeSelection();
			}		
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error( "table data refresh:{}",exceptionDetails);
		}
	}

	/**
	 * With selection by id, rendering is allowed only when at least one filter counts and every
	 * mandatory filter has a selection. Optional and id filters never block, and id filters with
	 * SQL also count. For example, one mandatory filter with nothing selected gives false.
	 */
	public boolean renderAllowed() {
		// if we shall render by ID, then we permit only if IDs have been selected or the filters allows us to operate without
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.isOptional() || filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID) {
					// we need an ID filter, that has been set by selection
					if ((filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
						allOptionalOrSet = true;
						cnt++;
					}
					continue;
				}
				// this is a filter we need
				cnt++;
				if (filter.getSelectedData().isEmpty()) {
					// no selection has been made
					allOptionalOrSet = false;
				}
			}
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Before createView has run the call does nothing; afterwards the new locale goes to the
	 * decorator, the tables, the lookups, the container and the translated view label.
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
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}

			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ValueCheck"));
		}
	}

	/**
	 * Events sent by this table are ignored. DELETE and SAVE on the four entity topics clear the
	 * cache and refresh only when the datamart holds the sent id, while REFRESH on those topics
	 * always refreshes. SELECT re-renders only for external selections that the filter generator
	 * accepts.
	 */
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case DELETE:
		case SAVE:
			/**
			* because we filtered for it we know that we are affected by the change, 
			* but we do not know if this would be a nummerical id or a uuid (both are possible for id's).
			*/	
			// do not react on own events
			if(!event.getSender().equals("net.pelnono.app.it.model.tables.ValueCheck")) {
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measurement")) {
					// clear the cached results
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
					// clear the cached results
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					// clear the cached results
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
					// clear the cached results
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
			}
			break;
		case REFRESH:
			// do not react on own events
			if(!event.getSender().equals("net.pelnono.app.it.model.tables.ValueCheck")) {
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measurement")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			
				if (event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
			}
			break;
		case SELECT:
			// Without a perspective in the context, a SELECT is ignored completely.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			
			if(perspective!=null) {
				//do only react on perspective external selections
				List<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				//Usage of Accepted_Senders 
				if(event.getPerspective()!=null && perspective!=null && !event.getPerspective().equals(perspective) || allowedSenderParts!=null &&!allowedSenderParts.contains(event.getSender()) && allowedSenderParts!=null) {
					break;
				}
				if(event.getSender().equals("net.pelnono.app.it.model.tables.ValueCheck")) {
					break;
				}
				// Rendering happens only when the filter generator accepted the incoming selection
				// as a filter change.
				if (!filterGenerator.selectItem(event, getSelectById())) {
					break;
				}
				renderData();
			}
			break;
		default:
			break;
		}
	}

	// react on a change of the selection
	public void filterChanged(DatamartFilter changedFilter) {
		// A null filter skips the broadcast, but the data is still refreshed.
		if(changedFilter!=null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.it.model.tables.ValueCheck");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);	
		}
		this.dataRefresh();
	}

	/**
	 * Both are set from the part's transient data in createView; they switch row checking between
	 * task workload and selection store.
	 */
	private BPMTaskSummary taskSummary;
	private IBlipBPMWorkloadModifiableItem workLoadItem;
	
	/**
	 * Works only in task mode. Workload DTO ids are gathered as strings and compared with each
	 * row's measurement id column, and the matching item ids become the table value. With no
	 * operative DTOs, an empty list is set, which clears the selection.
	 */
	public void selectItemsFromWorkloadDto() {
		List<Integer> selections = new ArrayList<>();
		if(taskSummary!=null) {
			IDto workloadDto = taskClient.getWorkloadDto(taskSummary);
			List<IDto> operativeDtos = workLoadItem.getOperativeDtos(workloadDto);
			if(operativeDtos != null) {
				Set<String> ids = new TreeSet<>();
				
				for (IDto operativeDto : operativeDtos) {
					ids.add(String.valueOf(((MeasurementDto)operativeDto).getId()));
				}
				for (Object selection : dataSourceContainer.getAllItemIds()) {					
					String idValue = dataSourceContainer.getStringValueByProperty((Integer) selection, "__measurement__id__");
					if(ids.contains(idValue)) {
						selections.add((Integer) selection);
					}				
				}
			}									
			selectTable.setValue(selections);
		}
	}
	
	/**
	 * In task mode, checking a row adds the DTO loaded for its id to the workload, and unchecking
	 * removes the first workload DTO whose id equals that string. Without a task, the DTO is added
	 * to or removed from the perspective selection store.
	 */
	@Override
	public void rowChecked(Object selection, boolean selected) {
		IDTOService<MeasurementDto> dtoService = DtoServiceAccess.getService(MeasurementDto.class);
		// The item id is resolved through the shared container, so it must belong to the container
		// of the table that fired the check.
		String idValue = dataSourceContainer.getStringValueByProperty((Integer) selection, "__measurement__id__");
		if(taskSummary!=null) {
			if(!selected) {
				for (IDto dtoToRemove : workLoadItem.getOperativeDtos(taskClient.getWorkloadDto(taskSummary))) {
					if(((MeasurementDto)dtoToRemove).getId().equals(idValue)) {
						workLoadItem.removeOperativeDto(taskClient.getWorkloadDto(taskSummary), dtoToRemove);
						break;						
					}
				}
			} else {
				workLoadItem.addOperativeDto(taskClient.getWorkloadDto(taskSummary), dtoService.get(idValue));					
			}	
		} else {
			if(selected) {
				SelectionStore.addSelectionToPerspectiveContext(getPart(), "net.pelnono.app.it.model.dtos.MeasurementDto", dtoService.get(idValue));				
			} else {
				SelectionStore.removeSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.it.model.dtos.MeasurementDto", dtoService.get(idValue));
			}
		}
	}
}
