/*
 * Shows the rows of the Mysql8CompanyDatamart as filterable Vaadin tables inside an Eclipse e4
 * part, and links row selection with the rest of the perspective. createView builds the layout,
 * the datamart and its filter generator, and activate then registers this object as a listener.
 * createComponents fetches a cell set and calls createTabSheet, which nests TabSheets for each
 * axis beyond the second until createTable builds a table over the last two axes. The list
 * coordinateSystem holds one index per axis and is shared by the tab listeners and each table's
 * container. Row selections are written to the SelectionStore and sent as SELECT events; incoming
 * dispatcher events and filter changes lead to renderData or dataRefresh.
 */
package net.pelnono.app.tester.model.tables;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.tester.model.datamarts.Mysql8CompanyDatamart;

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
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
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

/**
 * Listens to user locale changes, dispatcher events and datamart filter changes, and is registered
 * in its context as the IE4Table.
 */
public class mysql8CompaniesTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver , IE4Table,IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables."+mysql8CompaniesTable.class.getName());

	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * layout manager and lookup map it touches are created there.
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
	 * One index per cell set axis. createComponents fills it with zeros, createTabSheet sets each
	 * tab's index while it builds, and the tab listener overwrites it with the coordinates of the
	 * selected tab.
	 */
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	/**
	 * Read and written only through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Mysql8CompanyDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each fetch; when true, createComponents starts a background
	 * load of the remaining rows.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column key to PropertyLookup, passed to every CellSetIndexedContainer; initTableData adds
	 * the one entry for the ID column.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each TabSheet built by createTabSheet to a list of coordinate snapshots, one per tab in
	 * tab order, so a selected tab can be turned back into coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Holds the container most recently built by initTableData; when there are several tables, the
	 * last one built wins.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built by createTable since the last createComponents, in build order; focus,
	 * locale updates, background loading and dataRefresh walk this list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	@Inject
	public mysql8CompaniesTable(VerticalLayout parent, IEclipseContext context, MApplication application) {
		super(parent, context, application);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer before the fetch, so a null cell set leaves it null instead of
	 * stale. The limited flag is passed to the datamart, and moreToLoad is updated from it either
	 * way.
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

	@Focus
	public void setFocus() {
		// Focus goes to the first table built; with no tables the call does nothing.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * filterGenerator is created in createView, so it must be set before the last registration
	 * here runs; deactivate removes the same three listeners before destroying the view.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Sets up the decorator, the layout and the datamart with its filter UI, then empties the cube
	 * state. No data is fetched here; that is left to createComponents.
	 */
	public void createView(VerticalLayout parent) {

		// Publishes this view in its context as the IE4Table so others can find it.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		// filters
		datamartInstance = new Mysql8CompanyDatamart();
		datamartInstance.setUser(user);
		// Filter widgets are bound to the datamart's filters, so the values chosen in the UI are
		// what the datamart later queries with.
		filterGenerator = new DatamartFilterGenerator(this.datamartInstance, getContext(), false, 10);
		filterGenerator.createUIFilters(layoutManager);

		// cube
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		initDone = true;
	}

	/**
	 * Fills id filters from the perspective's stored selection, fetches a limited cell set and
	 * rebuilds the data area. A stored selection for a matching entity forces rendering even when
	 * renderAllowed would refuse it.
	 */
	public void createComponents() {

		// check if render is allowed
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// Used only when getSelectById is true; it excludes the last filter from the select-by-id
		// rule.
		int lastindex = filters.size() - 1;

		if (!render) {
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				// A filter is filled only if it is an id filter of type BY_ID or BY_HISTUUID and
				// is marked select-by-id. getSelectById returns false, so the other part of the
				// test never applies here.
				if ((filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex))
						&& (filter.getType() == DatamartFilter.FilterType.BY_ID
								|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					for (DatamartPrimary datamartPrimary : datamartInstance.getPrimaryList().values()) {
						// Matches primaries by suffix: a primary on "x.y.Company" matches a filter
						// on entity "Company". Its SQL is reset to empty before the stored
						// selection is read.
						if (datamartPrimary.getEntityName()
								.endsWith("." + filter.getEntityName())) {
							filter.setSql("");
							String key = datamartPrimary.getEntityName() + "." + datamartPrimary
									.getAttributeName();
							// The selection key is entityName + "." + attributeName of the
							// primary, the same form used when a row is selected in createTable.
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									// An Integer is inserted as a bare number: 42 becomes 42. A
									// String such as O'Neil becomes 'O''Neil'.
									filter.setSql(((Integer) idSelectedObj).toString());									
								} else if (idSelectedObj instanceof String) {
									// quotes are doubled to keep the value a single SQL literal
									filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");									
								} else if (idSelectedObj instanceof UUIDHist) {
									// For a UUIDHist only its id field is used, quoted the same
									// way as a String.
									filter.setSql("'" + String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''") + "'");									
								} else {									
									filter.setSql("");
								}
								// Set only when a stored selection was found; if none was found,
								// the filter keeps its empty SQL.
								render = true;
							}
						}
					}
				}
			}
		}

		// renderAllowed returns true here because getSelectById is false, so this block always
		// runs.
		if (render || renderAllowed()) {

			DerivedCellSet cellSet = getCellSet(true);

			// A null cell set shows the translated "securityMessage" and returns before the data
			// area is cleared.
			if (cellSet == null) {
				promptSecurityMessage(
						dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}

			layoutManager.getDataArea().removeAllComponents();

			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				// The first display shows the limited result; a new thread then fetches the
				// unlimited result and UI.access applies it to every table under the session lock.
				// moreToLoad is reset at once so a later pass does not start a second load.
				if (moreToLoad) {
					// load the remaining rows in background
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {

								@Override
								public void run() {
									// Updated on the UI side together with the tables, so the
									// container and the table data always come from the same
									// fetch.
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										// The filter listener is added again for each table; in
										// the other branch it is added once.
										filterGenerator.addFilterChangeListener(
												mysql8CompaniesTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// Starts with one zero per axis so createTabSheet can set(axis, tabNo) without
				// going out of range.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}				
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;	
				}								
				// Fewer than two axes gives no table. With n axes, the recursion starts at axisNo
				// n, so it builds n-2 levels of TabSheets above the tables.
				if (!(cellSet.getAxes().size() < 2)) {
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());					
					if (dataComponent != null) {
						dataComponent.setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
					}
				} else {					
					log.error("at least 2 axes from referenced datamart Mysql8Company are needed to render mysql8Companies");
				}
			} else {
				log.error("referenced datamart Mysql8Company generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
			return false;
	}

	@SuppressWarnings("restriction")
	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recursive: axisNo 2 builds a table. Any other value builds a TabSheet over axis axisNo-1,
	 * with one tab per position, and recurses with that index. With 3 axes, the tabs follow the
	 * positions of axis 2 and each tab holds a table. With 4 axes, axis 3 tabs hold axis 2
	 * TabSheets.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only TabSheets built here are in the map, so events from other tab sheets
					// leave the coordinates alone.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested TabSheets to the innermost selected tab and returns the
				// snapshot stored for its position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = ((DerivedAxis) cellSet.getAxes().get(axis));
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					// Captions of all members at this position are translated and joined with " /
					// ", for example "A / B".
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(),
								member.getCaption());
					} else {
						title = title + " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(),
										member.getCaption());
					}
				}
				// Sets this axis's index before the snapshot and the recursion, so the nested tabs
				// and tables are built with the full coordinates of this tab.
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
		} else {
			return createTable(cellSet);

		}

	}

	/**
	 * Builds a single-select filter table over the last two axes, wraps it in a VerticalLayout
	 * (which is returned), adds it to tables and loads its data. The listeners send out row
	 * selections and save column layout changes to the user's properties.
	 */
	public Component createTable(DerivedCellSet cellSet) {

		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered so that receiveEvent handles REFRESH only in the UI this table was built in.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);

		// Runs after the table is added to tables and before the listeners are attached, so
		// loading data does not trigger the value change listener.
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				// Item ids are row indexes into the datamart's key lists; a Collection counts only
				// if it holds exactly one Integer, otherwise selection stays -1.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
				} else if (value instanceof Collection<?>) {
					if (((Collection<Object>) value).size() == 1) {
						value = ((Collection<Object>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (int) value;
						}
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mysql8Company__ID__");
				// A valid row publishes the key at that index, first for Mysql8Company.id and then
				// for each other alias that has keys, both to the SelectionStore and as SELECT
				// events.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.tester.model.entities.Mysql8Company.id", idObj);

					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.Mysql8Company.id",
							"net.pelnono.app.tester.model.tables.mysql8Companies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__Mysql8Company__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.tester.model.tables.mysql8Companies");
							// Uses the same row index in each alias's key list, so every key list
							// is taken to be aligned with the table rows.
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.putSelectionToPerspectiveContext(part,
										attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// Runs when no row is selected or there are no keys. If there are no keys or a
					// selection is stored, the stored value is replaced with "xxx" for String or
					// UUIDHist keys, -1 for Integer keys and null otherwise, and then sent as a
					// SELECT event.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.tester.model.entities.Mysql8Company.id");
					if(primaryListKeys.isEmpty()||idSelectedObj!=null) {
						MPart part = getPart();
						Object keyValue = idSelectedObj;
						Object idObj = null;
						if (keyValue instanceof String || keyValue instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (keyValue instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.tester.model.entities.Mysql8Company.id", idObj);
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.tester.model.entities.Mysql8Company.id",
							"net.pelnono.app.tester.model.tables.mysql8Companies");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);	
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__Mysql8Company__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+"."+datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute,
									"net.pelnono.app.tester.model.tables.mysql8Companies");
							// The type of the placeholder for another alias comes from its first
							// key.
							keyValue = datamartInstance.getPrimaryListKeys(alias).get(0);
							idObj = null;
							if (keyValue instanceof String || keyValue instanceof UUIDHist) {
								idObj = "xxx";
							}
							if (keyValue instanceof Integer) {
								idObj = -1;
							}
							SelectionStore.putSelectionToPerspectiveContext(part,
									attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
						}
					}
					
						
					}
				}
				// Called after every value change, whichever branch ran.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Keyed by the enclosing view's canonical name, the same prefix that
				// tableSettingsByUserProperties reads from getClass().getCanonicalName().
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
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

		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Stores position to column id for the visible columns: after reordering to [2, 0,
				// 1], the stored map is {0:2, 1:0, 2:1}. Column ids are cast to Integer.
				String propertyKey = getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}

			}

		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// Saves the width as a string under "<view>.<columnId>.width";
				// tableSettingsByUserProperties parses it back.
				user.addToProperties(getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()
						+ ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);

		return tableLayout;
	}

	/**
	 * Replaces the table's container with a new CellSetIndexedContainer over the cell set, the
	 * shared lookups and coordinateSystem, then applies the saved column settings. The ID column
	 * lookup is registered with column collapsing on.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__MYSQL8COMPANY__ID__", (PropertyLookup) new PropertyLookup(themeResourceService,
				dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,
				false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Selects the row whose key equals the stored Mysql8Company.id and scrolls it near the middle
	 * of the page. The else-if runs only when there are no keys, because a stored id together with
	 * keys takes the first branch; it then sends the same placeholder deselection as the value
	 * listener.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Mysql8Company__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part , "net.pelnono.app.tester.model.entities.Mysql8Company.id"); 
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {			
			// The key's index in the list is the table's item id.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 && table.getItemIds().size() > 0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Centres the row: with index 40 and page length 15, the first shown item
					// becomes 40 - 7 = 33. A result of zero or less leaves the scroll position as
					// it is.
					int newIndex = index - pl / 2;
					if (newIndex > 0) {
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				table.sanitizeSelection();
			}
		} else if(primaryListKeys.isEmpty()||idSelectedObj!=null){
			Object keyValue = idSelectedObj;
			Object idObj = null;
			if (keyValue instanceof String || keyValue instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (keyValue instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.putSelectionToPerspectiveContext(part,
				"net.pelnono.app.tester.model.entities.Mysql8Company.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.tester.model.entities.Mysql8Company.id",
					"net.pelnono.app.tester.model.tables.mysql8Companies");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);	
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if(!"__Mysql8Company__ID__".equals(alias)&& !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
					String attribute = pL4alias.getEntityName()+"."+pL4alias.getAttributeName();
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							attribute,
							"net.pelnono.app.tester.model.tables.mysql8Companies");
					keyValue = pLKs.get(0);
					idObj = null;
					if (keyValue instanceof String || keyValue instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (keyValue instanceof Integer) {
						idObj = -1;
					}
					SelectionStore.putSelectionToPerspectiveContext(part,
							attribute, idObj);
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
				}
			}
			
		}
	}

	/**
	 * Applies the saved column order, widths and collapsed columns. A saved order whose size
	 * differs from the visible column count, or one the table rejects, is replaced by the identity
	 * order 0→0, 1→1, and so on.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(getClass().getCanonicalName() + ".columns");

		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// The stored order is checked only when its size matches; any key that differs from
			// its value, as 0→2 does, means the user reordered the columns.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				Object colHash;
				for (Object visibleColumnKey : keySet) {
					colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// A width that is not a number throws NumberFormatException, a subclass of
					// IllegalArgumentException, so it is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil()
					.getColumnCollapsed(getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed if it has a saved collapsed flag, or if its header ends
				// with "__ID__", using the property id as the header index. This hides key columns
				// by default.
				if (collapsedColumn != null || (0 <= (int) propertyId && (int) propertyId < headers.length
						&& headers[(int) propertyId].endsWith("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}

	}

	/**
	 * Updates the first container in place from a fresh limited fetch, and falls back to
	 * renderData when there is no container or the update fails. Selection is then restored on
	 * every table; any exception is logged with its stack trace and not rethrown.
	 */
	public void dataRefresh() {
		try {
			// When called without a current UI, the first table's UI is borrowed so that the later
			// UI work has one.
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
				manageSelection(table);
			}
 		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Returns true at once because getSelectById is false. In the other branch it counts id
	 * filters with non-empty SQL and mandatory filters, and a mandatory filter with no selected
	 * data makes the result false; at least one counted filter is needed.
	 */
	public boolean renderAllowed() {

		boolean allOptionalOrSet = true;
		int cnt = 0;
		if (getSelectById()) {
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (!filter.isOptional() || filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if (filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
						if (!filter.getSql().isEmpty()) {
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
			}
			return (allOptionalOrSet && cnt > 0);
		} else {
			return true;
		}
	}

	@Override
	public void localeChanged(Locale locale) {
		// Passes the locale to the decorator, the tables, every lookup and the container, then
		// translates the view's label again.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for(String key:this.attributeLookupMap.keySet()) {
				this.attributeLookupMap.get(key).setLocale(locale);
			}
			if (this.dataSourceContainer != null) {
				this.dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "mysql8Companies"));
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT: {
			// SELECT is handled only inside a perspective, only from an accepted sender (or from
			// any sender if the active part lists none), only for our perspective or none, and
			// never from this table itself. filterGenerator.selectItem decides whether a full
			// render is needed.
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			if (perspective != null) {
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData()
						.get("accepted_senders");
				if ((event.getPerspective() == null || (perspective == null || event.getPerspective().equals(perspective))) && 
						(allowedSenderParts == null || allowedSenderParts.contains(event.getSender())||allowedSenderParts == null) &&
						!event.getSender().equals("net.pelnono.app.tester.model.tables.mysql8Companies")) {
					boolean doRenderData = filterGenerator.selectItem(event , getSelectById());
					if (doRenderData) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
			}
			break;
		}
		case REFRESH: {
			// REFRESH from other senders applies only to the Mysql8Company topic and only in the
			// UI the table was built in; the cache is cleared so dataRefresh fetches new data.
			if ((!event.getSender().equals("net.pelnono.app.tester.model.tables.mysql8Companies") && UI.getCurrent() == parentUi) && topic.equals("net.pelnono.app.tester.model.entities.Mysql8Company")) {
				datamartInstance.clearCache();
				dataRefresh();
			}
			break;
		}
		case SAVE:
		case DELETE: {
			if (!event.getSender().equals("net.pelnono.app.tester.model.tables.mysql8Companies") && topic.equals("net.pelnono.app.tester.model.entities.Mysql8Company")) {
				// The cache is cleared on every matching save or delete, but the table is
				// refreshed only when the event's ID is one of the datamart's rows.
				datamartInstance.clearCache();
				if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
					dataRefresh();
				}
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A real filter change is sent out as a SELECT on the filter's name with its selected
		// data; the table is refreshed even when the filter is null.
		if (changedFilter != null) {			
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.tester.model.tables.mysql8Companies");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
				eventDispatcher.sendEvent(evnt);

		}
		this.dataRefresh();
	}

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
