/*
 * Shows the results of the User2 datamart as filterable Vaadin tables inside an Eclipse e4 view.
 * createView builds the layout, the filter UI, the datamart and the toolbar. createComponents then
 * fetches a limited cell set, keeps one coordinate per axis, and nests tab sheets recursively
 * until two axes are left, where it builds a table fed by a CellSetIndexedContainer. Each table
 * restores column order, width and collapse state from user properties, and listeners write
 * changes back. Row selection publishes SELECT events; incoming SELECT, REFRESH, SAVE, DELETE and
 * ACTION events re-render, refresh or export, and locale changes are pushed to every localized
 * part.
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

import net.pelnono.app.it.model.actions.User2_tableToolbar;
import net.pelnono.app.it.model.datamarts.User2Datamart;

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
 * Acts as its own listener for user locale changes, dispatcher events and filter changes; activate
 * registers all three and deactivate removes all three, so the two must stay paired.
 */
public class User2Table extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables");
	/**
	 * Guards localeChanged, which dereferences the decorator, lookup map and layout manager that
	 * exist only once createView has finished.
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
	 * Holds one index per cell set axis. createTabSheet writes each tab's position into the entry
	 * for its axis, and the tab change listener replaces the whole list with the stored
	 * coordinates of the selected tab; every container is handed this same list.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	
	private User2Datamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	
	/**
	 * Copied from the datamart after each fetch; true means the limited fetch did not return
	 * everything, which makes createComponents start a full fetch in the background.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level component in the data area, kept so it can be removed before a new one is
	 * added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	
	@SuppressWarnings("rawtypes")
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to its coordinate snapshots, where entry i belongs to tab i; the tab
	 * change listener reads it.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Only the most recently built container is kept, so with several tables dataRefresh and
	 * tableSettingsByUserProperties work on the last one.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built during the current render, in creation order; createComponents clears it,
	 * and focus, refresh, locale and export iterate it.
	 */
	private ArrayList<CellSetFilterTable> tables;
	
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * A random id given to the toolbar, so ACTION events are accepted only if their topic carries
	 * this instance's id and not another view's.
	 */
	private String toolbarUUID;
	private User2_tableToolbar toolbarClass;

	@Inject
	public User2Table(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer first, so a null cell set leaves none behind; limited true asks
	 * for a reduced result, and moreToLoad is refreshed from the datamart on every call.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet!=null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Only the first table receives focus, even when tab sheets hold several.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is assigned in createView, so that must have run by the time the filter
		// listener is registered below.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters before the base view is destroyed, so no event reaches a torn-down view.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}
	
	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its context so other components can look it up.
		this.getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		// Decorator built with the locale current at this moment; localeChanged updates it later.
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		
		datamartInstance = new User2Datamart();
		datamartInstance.setUser(user);

		// The filter UI is placed through the layout manager, so the layout manager must be
		// initialized before this line.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);		
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// A new id for each view instance keeps toolbar actions of two open instances apart.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new User2_tableToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		
		// Set last, so localeChanged never sees half-built state.
		initDone = true;
	}

	/**
	 * Builds the data area from scratch; createView must have run first, as this uses
	 * layoutManager, tables and the maps.
	 */
	public void createComponents() {
		if(renderAllowed()){
			final DerivedCellSet cellSet = getCellSet(true);
			
			if (cellSet==null) {
				// A null cell set is shown as a security message and returns early, leaving the
				// data area untouched.
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			
			// Clears the old components, coordinates and table list so that the recursive build
			// below starts empty.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				/* create component */
				if(moreToLoad) {
					// load the complete result in the background and swap it into the tables afterwards
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							operativeDtoContainer = null;
							// The full fetch runs outside the request thread; the UI.access block
							// then swaps a new container, built from the complete result, into
							// every table and reapplies the user's column settings.
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							if (cellSet!=null) {
								operativeDtoContainer = cellSet.getOperativeDtoContainer();
							}
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									for(final CellSetFilterTable table : tables) {
										dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSetAll, coordinateSystem, false);
										table.setContainerDataSource(dataSourceContainer);
										dataSourceContainer.addExtras(table);
										tableSettingsByUserProperties(table);
										filterGenerator.addFilterChangeListener(User2Table.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset right away, so another background fetch starts only when a later
					// limited fetch again reports more data.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// One zero per axis, e.g. a cell set with 3 axes gives [0, 0, 0], which
				// createTabSheet then overwrites axis by axis.
				int axis = 0;
				while (axis < cellSet.getAxes().size()) {
					getCoordinateSystem().add(0);
					axis++;
				}
				
				if(dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
					
				}
				// With fewer than two axes nothing is rendered, and the data area has already been
				// emptied above.
				if(cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart User2 are needed to render User2");
					return;
				}
					
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent!=null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent,1);
				}
			} else {
				log.error("referenced datamart User2 generates no results");
			}
		}
	}
	
	public void setEnableManualInput(boolean manualInput) {
	}
	
	public void setInput(Object dto) {
	}
	
	private boolean getSelectById() {
		// tables cannot expect a selection id from filter
		return false;
	}

	/**
	 * axisNo counts the axes not yet split. For any value other than 2, axis axisNo-1 becomes a
	 * tab sheet with one tab per position, and each tab recurses with axisNo-1; at 2 a table is
	 * built. Example: 3 axes give a sheet over axis 2 whose tabs each hold a table; 4 axes give
	 * sheets over axis 3 holding sheets over axis 2. axisNo must be at least 2 on entry, which
	 * createComponents checks.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component;
		component = null;
		
		if(axisNo != 2) {
			final Integer axis = axisNo - 1;	
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Sheets not registered in tabSheets are ignored and the coordinates stay as
					// they were.
					if(tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}
				
				// Descends through nested selected tab sheets to the innermost one, then returns
				// the snapshot stored for that sheet's selected tab position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if(!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
					
				}
			});
			
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Joins the translated captions of the position's members with " / ", e.g. members
				// "2020" and "Q1" give "2020 / Q1"; a position with no members leaves the title
				// null.
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The coordinate is set before recursing so nested sheets snapshot this tab's
				// index, and the snapshot is a copy so later writes to the shared list leave it
				// unchanged.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if(component!= null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if(component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		}else {
			component = createTable(cellSet);
		}
			
		return component;
	}

	/**
	 * Returns the wrapping layout rather than the table; the table is added to tables before
	 * initTable runs.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(false);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		
		tables.add(table);
		initTable(table, cellSet);

		return tableLayout;
	}

	@SuppressWarnings("unchecked")
	public void initTable(final CellSetFilterTable table, DerivedCellSet cellSet) {
		// Registers the lookup for the id column with setCollapseColumn(true) before the container
		// is built, so the container sees it.
		attributeLookupMap.put(
				"__USER2__ID__", 
				new PropertyLookup(
						themeResourceService, 
						dslMetadataService, 
						blobService, 
						user.getLocale()
				).setCollapseColumn(true)
		);
		
		/* create container and set container to table */
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
		// Reads the selected row as an Integer or as a single-element collection of one; anything
		// else leaves selection at -1 and sends nothing. The row value is then used directly as an
		// index into the primary key lists.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				// get the selected row
				Object value = table.getValue();
				int selection = -1;
				if(value instanceof Integer) {
					selection = (int) value;
				}else if(value instanceof Collection && ((Collection<?>)value).size() == 1) {
					value = ((Collection<?>)value).iterator().next();
					if(value instanceof Integer) {
						selection = (int) value;
					}
				}
				
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__User2__ID__");

				EventDispatcherEvent evnt;
				if(selection != -1 && !primaryListKeys.isEmpty()){
					// The id is stored in the perspective context first, then announced with a
					// SELECT event on the entity id topic.
					Object idObj = primaryListKeys.get(selection);
					/* store pojo selection in perspective context */
					SelectionStore.putSelectionToPerspectiveContext(User2Table.this.getPart(),
							"net.pelnono.app.it.model.entities.User2.id", idObj);

					/* send selection event for pojo target */
					evnt = new EventDispatcherEvent(User2Table.this.getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.it.model.entities.User2.id", "net.pelnono.app.it.model.tables.User2");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					User2Table.this.eventDispatcher.sendEvent(evnt);

					/* send selection events for defined datamart sources */
					for(String alias : datamartInstance.getPrimaryList().keySet()) {
						if("__User2__ID__".equals(alias)) continue;
						
						if(!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							evnt = new EventDispatcherEvent(User2Table.this.getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT, 
									datamartInstance.getPrimaryList().get(alias).getEntityName() + "." + datamartInstance.getPrimaryList().get(alias).getAttributeName(),
									"net.pelnono.app.it.model.tables.User2");
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
							User2Table.this.eventDispatcher.sendEvent(evnt);
						}
						
					}
				}
			}
		});
		// Key is this class's canonical name, the column id and ".collapsed", e.g.
		// "net.pelnono.app.it.model.tables.User2Table.name.collapsed" for a column "name"; "true"
		// is stored when collapsed and the entry removed when expanded, matching what
		// tableSettingsByUserProperties reads.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable)source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}	
				}
			}
		});
		// Saves the visible columns in order, each with a tag: the sum of the hashes of its
		// members' unique names, or of the member itself when it has none, or 0 without a
		// container or position; the LinkedHashMap keeps that order.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns(); 
					for (int i = 0;i<visibleColumns.length;i++) {
						CellSetIndexedContainer container = ((CellSetFilterTable)source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						int membersHash = 0;
						if(container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos!=null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member: members) {
									membersHash += (member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode());
								}						
							}
						}
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}
					if(visibleColumns != null){
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		// Width is saved as a string under the column's ".width" key and parsed back in
		// tableSettingsByUserProperties.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
	}

	/**
	 * Restores saved column order only if every saved column's tag still equals the tag computed
	 * from the current container; a single mismatch skips the whole order. Widths and collapse
	 * flags are restored column by column, and unknown columns that raise IllegalArgumentException
	 * are skipped.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		/* columns visibility consideration */
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		if (visibleColumnsMap!=null) {
			// iterate over the actual cellset to see if model and cellset have changed ...
			boolean unmodifiedVisibleColumns = true;
			for (Object visibleColumnKey: visibleColumnsMap.keySet()) {
				CellSetIndexedContainer container = this.dataSourceContainer;
				int membersHash = 0;
				if(container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if(pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member: members) {
							membersHash += (member.getUniqueName()!=null?member.getUniqueName().hashCode():member.hashCode());
						}						
					}
				}
				// A saved column that no longer has a position yields 0, so it matches only when
				// its stored tag was 0 too.
				if (membersHash!=visibleColumnsMap.get(visibleColumnKey)) {
					// tag does not match the one of corresponding member
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if (unmodifiedVisibleColumns) {
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException e) {
					// do nothing
				}
			}
		}
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+visibleId.toString()+".width");
			if (widthStr!=null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					// do nothing
				}
			}
		}

		/* columns collapse consideration */
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");
			try {
				if (collapsedColumn!=null) {
					// Any stored value collapses the column; only its presence is tested.
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				// do nothing
			}
		}
	}
	
	/**
	 * When called off a request thread with no current UI, borrows the first table's UI. It first
	 * tries an in-place update with a limited fetch; with no container, or when the update reports
	 * failure, renderData rebuilds everything. Exceptions are logged with their stack trace and
	 * not rethrown.
	 */
	public void dataRefresh() {
		try {			
			if(UI.getCurrent() == null) {
				for(CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if(dataSourceContainer==null || !dataSourceContainer.updateContainer(getCellSet(true))) {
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
			
			log.error("table data refresh:{}", exceptionDetails);
		}
	}
	
	/**
	 * With select-by-id on, mandatory filters are counted and an empty selection clears the flag,
	 * while BY_ID and BY_HISTUUID filters that have SQL are counted and set it again; optional
	 * filters are skipped. Rendering needs the flag and at least one counted filter. With
	 * select-by-id off it always returns true.
	 */
	public boolean renderAllowed() {
		if(this.getSelectById()){
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for(DatamartFilter filter : datamartInstance.getFilters()) {
				if((filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID))  {
					if((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if(filter.getSelectedData().isEmpty()){
					allOptionalOrSet = false;
				}
			}
			if(allOptionalOrSet && cnt > 0){
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}
	}

	/**
	 * Ignored before createView finishes; afterwards the new locale is pushed to the decorator,
	 * each table, each lookup and the current container, and the caption is translated again.
	 */
	public void localeChanged(Locale locale) {
		if(initDone==true) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);	
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer!=null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"User2"));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void receiveEvent(EventDispatcherEvent event) {
		
		// SELECT is handled only with a perspective in context, and is ignored if it comes from
		// another perspective, from a sender outside the active part's "accepted_senders" list
		// (when that list is set), or from this table; the view re-renders only when the filter
		// generator applies the selection.
		switch(event.getCommand()) {
			case SELECT:
				MPerspective perspective = this.eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					ArrayList<String> allowedSenderParts = (ArrayList<String>) (eclipseContext
							.getActive(MPart.class)).getTransientData().get("accepted_senders");
					if (event.getPerspective() != null
							&& (perspective == null || !event.getPerspective().equals(perspective))) {
						break;
					}
					if (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender())) {
						break;
					}
					if (!event.getSender().equals("net.pelnono.app.it.model.tables.User2")) {
						if (filterGenerator.selectItem(event, getSelectById())) {
							this.renderData();
						}
					}
				}
				break;
			case REFRESH:
				// Refreshes only for the User2 entity topic from another sender, clearing the
				// datamart cache first so the refetch is not served stale data.
				if(!event.getSender().equals("net.pelnono.app.it.model.tables.User2") && event.getTopic().equals("net.pelnono.app.it.model.entities.User2")) {
					datamartInstance.clearCache();
					dataRefresh();
				}
				break;
			case SAVE:
			case DELETE:
				if(!event.getSender().equals("net.pelnono.app.it.model.tables.User2") && event.getTopic().equals("net.pelnono.app.it.model.entities.User2")) {
					datamartInstance.clearCache();
					// After clearing the cache, refreshes only if the saved or deleted id is part
					// of this datamart's result.
					if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh();
					}
				}
				break;
			case ACTION:
				// Each table is exported separately, collapsed columns excluded and the view
				// caption used as the report title.
				if(this.toolbarUUID.equals(event.getTopic()) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)){
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if(id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum)id;
						switch (enumId) {
						case EXPORT_EXCEL:
							for(CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						case EXPORT_CSV:
							for(CellSetFilterTable table : tables) {
								CsvExport csvExport = new CsvExport(table, themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						case EXPORT_PDF:
							for(CellSetFilterTable table : tables) {
								PdfExport pdfExport = new PdfExport(table, themeResourceService);
								pdfExport.excludeCollapsedColumns();
								pdfExport.setReportTitle(layoutManager.getCaption());
								pdfExport.export();
							}
							break;
						default:
							;
						}					
					}
				}
				break;
			default: ;
		}
	}
	
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A non-null filter is broadcast as a SELECT whose topic is the filter name and whose data
		// is its selection; the view is refreshed in every case, null included.
		if(changedFilter != null) {
			MPerspective perspective = this.eclipseContext.get(MPerspective.class);
			// send filter event to other components (charts, maps, ...)
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.it.model.tables.User2");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}
		this.dataRefresh();
	}
}
