/*
 * Shows the results of a datamart query as Vaadin filter tables inside an e4 workbench part, with
 * one nested level of tabs for each axis beyond the first two. createView builds the layout, the
 * datamart and its filter UI. createComponents fetches a limited cell set, then createTabSheet
 * recurses down the axes until it reaches createTable and initTable. Row selections are broadcast
 * as SELECT events and put into the perspective context. Incoming save, delete, refresh and select
 * events, and filter changes, lead to dataRefresh or renderData. Column order, width and collapse
 * state are stored in the user's properties and restored from them.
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

import net.pelnono.app.it.model.datamarts.ProcieTableDatamart;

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

public class ProcieTableTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.Receiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	private static Logger log = LoggerFactory.getLogger("tables");
	/**
	 * Set only at the end of createView, so localeChanged does nothing until the fields it touches
	 * exist.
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
	 * One slot per cell-set axis, holding the tab index currently chosen on that axis; it is
	 * handed to every CellSetIndexedContainer and is rewritten when tabs change.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private ProcieTableDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * True when the last getCellSet call returned limited results and the datamart reports more
	 * rows.
	 */
	private boolean moreToLoad = false;

	/**
	 * The root tab sheet or table layout placed in the data area; it is removed before a new one
	 * is built.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Shared by every table's container; initTable re-puts the same five alias keys each time,
	 * replacing the earlier lookups.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate snapshot per tab, in tab order, so a tab position can
	 * be turned back into a full coordinate list.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container most recently created; with several tables it refers only to the last one
	 * built.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table created by the current render, in creation order; the first one gets focus.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public ProcieTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears the previous DTO container before the query so a null result leaves none behind.
	 * limited=true asks for a partial result, and the datamart's more-to-load flag is captured
	 * right after the call.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Focuses only the first table; with no tables rendered, nothing happens.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is created in createView, so that must already have run when this registers
	 * the three listeners.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Listeners are removed before the view is destroyed, so no event reaches a torn-down view.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(final VerticalLayout parent) {
		// Publishes this view as the IE4Table in its own context for other parts to look up.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500); // adds 'filter after
														// typing 0.5 sec'
														// feature

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new ProcieTableDatamart();
		datamartInstance.setUser(this.user);
		// Builds the filter controls into the layout manager before any data is fetched, so the
		// filters exist when createComponents reads the datamart.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	/**
	 * Renders only when renderAllowed agrees. It fetches a limited cell set first for a fast
	 * display and, if the datamart has more rows, starts a background thread that later swaps
	 * every table's container for one built from the full result.
	 */
	public void createComponents() {
		if (renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// The following block is for read access checking - for the case
			// this view is not in use for selection in lists
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(this.user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			// Old tables and coordinates are discarded only after a non-null result, so a security
			// prompt does not wipe the previous data.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			if (cellSet == null) {
				// no renderable data - leave the view empty like a default
				// vaadin table
				log.error("referenced datamart ProcieTable generates no results");
				return;
			}

			// check if data needs to be loaded in background
			if (moreToLoad) {
				// Runs off the UI thread. The full, unlimited query can be slow, and the UI is
				// changed only inside UI.access below.
				Runnable backgroundFetch = new Runnable() {
					public void run() {
						operativeDtoContainer = null;
						final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(),
								getTaskInitialOperativeDtos());
						if (cellSetAll != null) {
							operativeDtoContainer = cellSetAll.getOperativeDtoContainer();
						}
						// UI.access runs the update with the Vaadin session locked. Each table
						// gets a new container built from the full cell set, and then its stored
						// user settings are applied again.
						UI.getCurrent().access(new Runnable() {
							public void run() {
								for (final CellSetFilterTable table : tables) {
									dataSourceContainer = new CellSetIndexedContainer(eclipseContext,
											attributeLookupMap, cellSetAll, coordinateSystem, false);
									table.setContainerDataSource(dataSourceContainer);
									dataSourceContainer.addExtras(table);
									tableSettingsByUserProperties(table);
									filterGenerator.addFilterChangeListener(ProcieTableTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// Cleared so that a later call does not start a second background load for the
				// same result.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}

			// Starts every axis at tab 0. For example, a cell set with 3 axes gives [0, 0, 0].
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(0);
			}

			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}

			// Two axes are the minimum because the first two become the rows and columns of a
			// table; fewer leave the data area empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart ProcieTable are needed to render ProcieTable");
				return;
			}

			// Passes the axis count as the starting level; with exactly 2 axes this yields a
			// single table and no tabs.
			dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
			if (dataComponent != null) {
				dataComponent.setSizeFull();
				dataComponent.setId("dataComponent");
				layoutManager.getDataArea().addComponent(dataComponent);
				layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
			}

		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	@SuppressWarnings("static-method")
	public void setInput(Object dto) {
		// nothing yet
	}

	private boolean getSelectById() {
		return false;
	}

	/**
	 * Recursive. At level axisNo it makes one tab per position on axis axisNo-1, and each tab
	 * holds the result for level axisNo-1; level 2 returns a table. With 4 axes, the outer tabs
	 * cover axis 3, each holding tabs over axis 2, each holding a table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {

		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;

			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// When a tab changes, the shared coordinate list is replaced by the snapshot stored
			// for the innermost selected tab, so the containers read the chosen slice.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(final TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Walks down through nested selected tab sheets until the selected tab is not a
				// TabSheet, then returns that tab's stored snapshot by its position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return (Collection<? extends Integer>) tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});

			// Registered before the tabs are filled, because nested calls read and fill this map
			// while the loop runs.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			// loop the axes and create a tabsheet
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// A position with several members gets a joined title; for captions translated as
				// A and B, the title becomes "A / B".
				for (DerivedMember member : column.getMembers()) {
					if (title == null)
						title = dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
					else
						title = title + " / " + dslMetadataService.translate(this.user.getLocale().toLanguageTag(), member.getCaption());
				}
				// Records this tab's index on its axis and then stores a copy, so later changes to
				// the shared list do not alter this tab's snapshot.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// create component tile for tabsheet
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((com.vaadin.ui.Component) (CellSetFilterTable) component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		} else {
			// no more tabsheet to split - make table
			return createTable(cellSet);
		}
	}

	/**
	 * Builds a single-select table with a hidden row header and the filter bar turned off, wraps
	 * it in a layout, and records it in tables before initTable binds its data.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		final VerticalLayout tableLayout = new VerticalLayout();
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

	public void initTable(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		// The five alias lookups are marked to collapse their columns, and all use the user's
		// current locale.
		attributeLookupMap.put("__TIMELINE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__DEVICES__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MEASURE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__PARTITIONS__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__MEASUREMENT__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		// The container receives the live coordinate list, which selects the slice of the cell set
		// this table shows.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,
				false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		tableSettingsByUserProperties(table);

		// A selected row index picks the same position in each primary key list. That key is
		// published for the Measurement id and for every other alias that has keys.
		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				Object value = table.getValue();
				// -1 means no usable selection. It stays -1 for null, for non-Integer values, and
				// for collections that do not hold exactly one item.
				int selection = -1;
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection) {
					Collection<?> values = (Collection<?>) value;
					if (values.size() == 1) {
						value = values.iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer) value).intValue();
						}
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Measurement__ID__");
				// Without a selection, or with no Measurement keys, no context entry is written
				// and no event is sent.
				if (selection == -1 || primaryListKeys.isEmpty()) {
					return;
				}
				// also put to perspective context to be shared via workbench
				// context
				Object idObj = primaryListKeys.get(selection);
				SelectionStore.putSelectionToPerspectiveContext(getPart(),
						"net.pelnono.app.it.model.entities.Measurement" + "." + "id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.it.model.entities.Measurement" + "." + "id",
						"net.pelnono.app.it.model.tables.ProcieTable");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				eventDispatcher.sendEvent(evnt);

				// send events for each dimension
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					if ("__Measurement__ID__".equals(alias)) {
						continue;
					}
					if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName(),
								"net.pelnono.app.it.model.tables.ProcieTable");
						// Assumes each alias key list is indexed like the Measurement list, so the
						// same selection index is used.
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, datamartInstance.getPrimaryListKeys(alias).get(selection));
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		});

		// Saves the collapse state under "<view class>.<column id>.collapsed". A collapsed column
		// stores "true", and expanding removes the key, so absence means not collapsed.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass of this anonymous listener gives the view class, which is the
				// same prefix tableSettingsByUserProperties reads.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});
		// Saves the visible column order as a LinkedHashMap from column id to a member hash, so
		// insertion order holds the order of the columns.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new LinkedHashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						// Save an identification that should be more or less
						// identical on all instances of the same view
						// instead of column id's hash which is different by
						// each instance.
						// For a CellSetFilterTable we build the identification
						// from the cell set column positions as the hashcode
						// of a concatenation of unique names of all members on
						// the position.

						CellSetIndexedContainer container = ((CellSetFilterTable) source).getCellSetIndexedContainer();
						Object visibleColumnKey = visibleColumns[i];
						// The hash is the sum of the members' unique-name hash codes, or of the
						// member hash code when there is no unique name. For unique names "a" and
						// "b" it is 97 + 98 = 195. Zero means there was no container or position,
						// and sums that overflow int wrap around.
						int membersHash = 0;
						if (container != null) {
							DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
							if (pos != null) {
								List<DerivedMember> members = pos.getMembers();
								for (DerivedMember member : members) {
									membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode()
											: member.hashCode();
								}
							}
						}
						visibleColumnsPositions.put(visibleColumnKey, membersHash);
					}
					// The map is stored even when empty; an empty map is the result when there are
					// no visible columns.
					if (visibleColumns != null) {
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		// Every resize stores the new pixel width as a string under "<view class>.<column
		// id>.width".
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});

		table.setImmediate(true);

	}

	/**
	 * Restores column order, widths and collapsed columns in that order. Entries the table rejects
	 * with IllegalArgumentException are ignored, so settings for columns that no longer exist do
	 * not stop the others.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// apply visibleColumns, collapsed and width - if applicable
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			// Check if visible columns map has changed - then the stored
			// values are obsolete.
			boolean unmodifiedVisibleColumns = true;
			// Recomputes each stored column's member hash against the current container. One
			// mismatch means the columns changed since saving, and the stored order is not
			// applied.
			for (Object visibleColumnKey : visibleColumnsMap.keySet()) {
				// Recalculate column positions hashes and compare them with
				// the stored information.

				CellSetIndexedContainer container = dataSourceContainer;
				int membersHash = 0;
				if (container != null) {
					DerivedPosition pos = container.getColumnPosition(visibleColumnKey);
					if (pos != null) {
						List<DerivedMember> members = pos.getMembers();
						for (DerivedMember member : members) {
							membersHash += (member.getUniqueName() != null) ? member.getUniqueName().hashCode()
									: member.hashCode();
						}
					}
				}
				// A stored key with no current position hashes to 0, so it matches only if 0 was
				// stored for it.
				if (membersHash != visibleColumnsMap.get(visibleColumnKey).intValue()) {
					unmodifiedVisibleColumns = false;
					break;
				}
			}
			if (unmodifiedVisibleColumns) {
				try {
					Object[] visibleColumns = visibleColumnsMap.keySet().toArray();
					table.setVisibleColumns(visibleColumns);
				} catch (IllegalArgumentException iae) {
				}
			}
		}
		// Widths are looked up only for visible columns. A stored value that does not parse throws
		// NumberFormatException, which is a subclass of IllegalArgumentException and so is caught
		// here.
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(
					this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException iae) {
				}
			}
		}
		// Any non-null stored value collapses the column; no stored value leaves the column's
		// current state untouched.
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException iae) {
			}
		}
	}

	/**
	 * Tries an in-place container update with a new limited result and falls back to a full
	 * renderData when there is no container yet or the update reports failure. Any exception is
	 * logged rather than thrown to the caller.
	 */
	public void dataRefresh() {
		try {
			// Event callbacks can run without a current UI; borrowing the first table's UI lets
			// the Vaadin calls below work.
			if (UI.getCurrent() == null) {
				Iterator<CellSetFilterTable> iterator = tables.iterator();
				if (iterator.hasNext()) {
					CellSetFilterTable table = iterator.next();
					UI.setCurrent(table.getUI());
				}
			}
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// rendering table components is obviously needed from 1-st
				// access
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Runs after every refresh so table selections are checked against the current rows.
			for (CellSetFilterTable table : tables) {
				table.sanitizeSelection();
			}
		} catch (Exception e) {
			// The whole stack trace goes into a single log entry.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * With select-by-id off, rendering is always allowed. Otherwise it needs at least one counted
	 * filter and a true flag: required filters count, ID and history-UUID filters count only when
	 * they have SQL, and a required filter with no selected data clears the flag.
	 */
	public boolean renderAllowed() {
		// compute renderer states by criteria
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			// Optional filters and ID-type filters never clear the flag. An ID-type filter with
			// SQL counts and sets the flag to true again.
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// boolean or
				if (filter.isOptional() || (filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					if (((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
					// and
				} else {
					cnt++;
					if (filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}

			if (allOptionalOrSet && (cnt > 0)) {
				return true;
			} else {
				return false;
			}
		}

		return true;
	}

	/**
	 * Pushes the new locale to the filter decorator, tables, lookups and container, then
	 * translates the view label; before createView finishes, it does nothing.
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "ProcieTable"));
		}
	}

	/**
	 * Reacts only to events from other senders. SAVE and DELETE refresh only when the datamart
	 * contains the sent ID, REFRESH refreshes for any of the five entity topics, and SELECT may
	 * re-render through the filter generator.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		switch (event.getCommand()) {
		case SAVE:
		case DELETE:
			// Events this view sent itself are ignored, so its own changes do not start a second
			// refresh.
			if (event.getSender().equals("net.pelnono.app.it.model.tables.ProcieTable")) {
				break;
			}
			// The cache is cleared before contains is checked, so the check runs on fresh data.
			// The break after a refresh skips the remaining topic checks.
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measurement")) {
				datamartInstance.clearCache();
				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
					dataRefresh();
					break;
				}
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
				datamartInstance.clearCache();
				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
					dataRefresh();
					break;
				}
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
				datamartInstance.clearCache();
				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
					dataRefresh();
					break;
				}
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Devices")) {
				datamartInstance.clearCache();
				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
					dataRefresh();
					break;
				}
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Timeline")) {
				datamartInstance.clearCache();
				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
					dataRefresh();
					break;
				}
			}
			break;
		// A matching topic always clears the cache and refreshes, with no ID check.
		case REFRESH:
			if (event.getSender().equals("net.pelnono.app.it.model.tables.ProcieTable")) {
				break;
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measurement")) {
				datamartInstance.clearCache();
				dataRefresh();
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Measure")) {
				datamartInstance.clearCache();
				dataRefresh();
			}
			if (event.getTopic().equals("net.pelnono.app.it.model.entities.Partitions")) {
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
			break;
		case SELECT:

			// Nothing is done without a perspective in this context. Events from another
			// perspective are ignored, but events with no perspective are accepted.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				// The active part's "accepted_senders" list acts as a whitelist; when it is
				// absent, any sender is accepted.
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
						.getTransientData().get("accepted_senders");
				if (event.getPerspective()==null || (perspective != null && event.getPerspective().equals(perspective))) {
					if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
							&& allowedSenderParts != null) {
							break;
					}
					if (event.getSender().equals("net.pelnono.app.it.model.tables.ProcieTable")) {
						break;
					}
					// Re-renders only when the filter generator reports that the event changed a
					// filter selection.
					if (filterGenerator.selectItem(event, getSelectById())) {
						renderData();
						break;
					}

				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A changed filter is broadcast as a SELECT event whose topic is the filter name and whose
	 * data is its selected data, so other views can follow it.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(), "net.pelnono.app.it.model.tables.ProcieTable");
			evnt.addData(changedFilter.getSelectedData());
			eventDispatcher.sendEvent(evnt);
		}
		// Runs even for a null filter, so a call with null only refreshes the data.
		dataRefresh();
	}

}
