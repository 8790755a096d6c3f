/*
 * Shows the results of the SelectionType datamart as a filterable Vaadin table inside an Eclipse
 * e4 part. It nests tab sheets for every cell-set axis beyond the second and keeps the chosen row
 * in step with the perspective's selection store and event dispatcher. createView builds the
 * layout, the filter UI and the datamart once. createComponents then applies stored id selections
 * to the filters, fetches a limited cell set and builds the tab and table tree, and a background
 * thread later reloads each table with the full set. Dispatcher events, filter changes and locale
 * changes end in dataRefresh, renderData or relabelling, and the user's column layout is kept in
 * user properties keyed by the class name.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

import java.io.ByteArrayInputStream;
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

import net.pelnono.app.pos.backoffice.datamarts.SelectionTypeDatamart;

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
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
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
public class SelectionTypeTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	private static Logger log = LoggerFactory.getLogger("tables." + SelectionTypeTable.class.getName());

	private boolean initDone = false;
	/**
	 * Set true after this table has published a row selection and false after it publishes a
	 * deselection; while true, dataRefresh ignores events coming from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * Captured in createTable; REFRESH events are handled only when the current UI is this one.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	
	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis. createTabSheet writes tab positions into it, the
	 * tab-change listener overwrites it, and initTableData hands the same list to each container
	 * it builds.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;

	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	

	private long lastRefresh = 0;

	private Object lastOwner;

	/**
	 * Lock object that makes receiveEvent handle one dispatcher event at a time.
	 */
	private Object eventSynchronizer = new Object();

	private SelectionTypeDatamart datamartInstance;

	private IDatamartFilterGenerator filterGenerator;

	/**
	 * Copied from the datamart after each fetch; when true, createComponents starts a full fetch
	 * in the background and then clears it.
	 */
	private boolean moreToLoad = false;

	/**
	 * The root tab sheet or table layout currently placed in the data area; it is removed before a
	 * new one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Column-to-lookup map given to each container; initTableData registers the ID column in it as
	 * collapsed.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;

	/**
	 * Maps each tab sheet to one coordinate snapshot per tab, in tab order, so a tab change can
	 * restore the coordinates of the chosen tab.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Last container built by initTableData; dataRefresh first tries an in-place update on it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;

	/**
	 * Every table built by createTable in the current render; it is cleared before a rebuild and
	 * used for focus, locale and selection handling.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;


	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	/**
	 * Only hands the parent layout, context and application to the hybrid view superclass.
	 * filterGenerator is assigned only in createView, so createView must have run before activate
	 * registers the filter listener.
	 */
	@Inject
	public SelectionTypeTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}
	
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null result leaves no operative DTOs behind from an earlier
		// fetch.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		// Read after every fetch, so a limited fetch tells createComponents whether rows remain to
		// be loaded.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
			}
		return cellSet;
	}
	
	@Focus
	public void setFocus() {
		// Focus goes only to the first table, even when tabs hold several.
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
	 * Unregisters the three listeners that activate added, then tears the view down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
        super.destroyView();

	}

	public void createView(VerticalLayout parent) {
		// Registers this view as the IE4Table in its context so that the table can be looked up
		// there.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>(); 
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter-bar text changes are applied only after a pause of 500 ms.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
	    layoutManager = new ViewLayoutManager();
	    layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new SelectionTypeDatamart();
		datamartInstance.setUser(user);
	    // Caption display for the filters comes from configuration and defaults to false when
	    // unset.
	    final Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.SelectionType showCaption", false);
	    filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
	    filterGenerator.createUIFilters(layoutManager);
	    coordinateSystem = new ArrayList<>();
	    attributeLookupMap = new HashMap<>();
	    tabSheets = new HashMap<>();
	    // Set last, so localeChanged does nothing until every field used there exists.
	    initDone = true;
	}
	
	/**
	 * Builds or rebuilds the data area. By-id filters first receive their SQL value from the
	 * selection store; then, if anything was found or renderAllowed agrees, a limited cell set is
	 * fetched and turned into tab sheets and tables.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// Index of the last filter, used to leave the final filter out when select-by-id mode
		// applies to all filters.
		int lastindex = filters.size()-1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// A filter qualifies if it is flagged select-by-id, or if select-by-id mode is on and
			// it is not the last filter, and it filters BY_ID or BY_HISTUUID. With three filters,
			// lastindex is 2, so only the first two can qualify through the mode.
			if ((filter.isSelectbyid() || (getSelectById() && (filters.lastIndexOf(filter) != lastindex))) && ((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID))) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches on the entity-name suffix: a primary entity "a.b.SelectionType"
					// matches a filter entity "SelectionType" through ".SelectionType".
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// Cleared first, so a filter without a stored selection ends with empty
						// SQL.
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
						if (idSelectedObj != null) {
							// Integer ids go in as they are (42 gives "42"); strings are
							// single-quoted ("abc" gives "'abc'"); UUIDHist uses its quoted id;
							// any other type leaves the SQL empty.
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'" + (String) idSelectedObj + "'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
								filter.setSql("");
							}
							// Any stored selection forces rendering, whatever renderAllowed would
							// return.
							render = true;
						}
					}
				}	
			}
		}

		if (render || renderAllowed()) {
			final DerivedCellSet cellSet = getCellSet(true);
			// A null cell set shows the translated security message and returns, leaving the
			// current data area as it is.
			if (cellSet == null) {	
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;			
			}
			// Data area, coordinates and table list are cleared together so the rebuild starts
			// from an empty state.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
	
			if (cellSet != null) {
				if (moreToLoad) {
					// The full, unlimited result is fetched off the request thread; UI.access then
					// applies it under the session lock, reloading each table's container and
					// restoring its selection.
					Runnable backgroundFetch = new Runnable() {
						
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (CellSetFilterTable table : tables) {
										initTableData(table,cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(SelectionTypeTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Reset here so that a later call starts another background fetch only if
					// getCellSet sets the flag again.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// One zero per axis: three axes give [0, 0, 0].
				for (int axis =0; axis< cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}	

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Fewer than two axes cannot be shown as rows and columns, so the data area stays
				// empty and only an error is logged.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart SelectionType are needed to render SelectionType"); 
					return;
				}
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
				}
					
			} else {
				log.error("referenced datamart SelectionType generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {}
	
	@Override
	public void setInput(Object dto) {
	 	
	} 
	

	/**
	 * Always returns false here. This turns off the select-by-id parts of createComponents and
	 * renderAllowed, and the value is also passed to filterGenerator.selectItem.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		final ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * axisNo is the number of axes still to place. With 2, a table covers axes 0 and 1. Otherwise
	 * axis axisNo-1 becomes a tab sheet with one tab per position, and each tab's content is built
	 * recursively. Three axes give one tab per position of axis 2, each holding a table, with
	 * snapshots [0,0,0], [0,0,1] and so on.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change of a registered sheet, the shared coordinates are replaced by the
			// snapshot of the innermost selected tab.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
						}
				}

				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// Nested tab sheets are followed down until the selected tab holds no further
					// tab sheet, and that sheet's snapshot for its selected position is returned.
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The tab title joins the translated captions of the position's members with " /
				// ", for example "North / Retail".
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// Written before the recursion so that this tab's snapshot carries its own index
				// for this axis.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent(((CellSetFilterTable) component));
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
	 * Builds one selectable, single-select table with a filter bar, wraps it in a layout, records
	 * it in tables, loads its data and attaches listeners that publish the selection and store
	 * column changes. The wrapping layout is returned, not the table.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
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

		initTableData(table,cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// A selection counts only as an Integer item id or a one-element collection
				// holding one; anything else leaves -1 and takes the deselect branch.
				if (value instanceof Integer) {
					selection = ((Integer) value).intValue();
				} else if (value instanceof Collection<?>) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = ((Integer) value).intValue();
						}
					}
				}
				// Row item ids serve as indexes into this key list, so selecting row 3 publishes
				// primaryListKeys.get(3).
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SelectionType__ID__");
				if ((selection != -1) && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old entry is removed before the new one is put into the perspective
					// context.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id", idObj);
					isSelected = true; 
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.SelectionType.id", "net.pelnono.app.pos.backoffice.tables.SelectionType");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Every other primary alias with keys gets the same row index, its own
					// selection-store entry and a SELECT event topic made of entity name and
					// attribute.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__SelectionType__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+ "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,	"net.pelnono.app.pos.backoffice.tables.SelectionType");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}	
				} else {
					// Deselection is published only when there are no keys or something is stored.
					// The stored id becomes the string "xxx" for String or UUIDHist, -1 for
					// Integer, and null for any other type.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.SelectionType.id");
					if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
							idObj = "xxx";
						} 			
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.SelectionType.id", "net.pelnono.app.pos.backoffice.tables.SelectionType");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__SelectionType__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName()+ "." + datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,	"net.pelnono.app.pos.backoffice.tables.SelectionType");
								// For the other aliases, the type of their first key decides which
								// of these values is stored.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
									idObj = "xxx";
								} 			
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}	
					}
				}
			SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			public void columnCollapseStateChange(
					CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Collapse state is saved as "true" under class name, column id and ".collapsed",
				// and removed again on expand; tableSettingsByUserProperties reads it back.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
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
			public void columnReorder(
					CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// Column order is stored as position to column id. Visible columns [2, 0, 1] are
				// saved as {0=2, 1=0, 2=1}, and each column id is cast to Integer.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable)source).getVisibleColumns();
					for (int i=0;i<visibleColumns.length;i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, ((Integer) visibleColumnKey));
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// The new width is saved as a string under class name, column id and ".width", and
				// reapplied on the next data load.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);

		return tableLayout;
	}

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// Each call builds a new container over the given cell set and the shared coordinates,
		// replacing dataSourceContainer. User settings are applied last because they depend on the
		// container's columns.
		attributeLookupMap.put("__SELECTIONTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		((CellSetFilterTable) table).setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}
	
	/**
	 * Brings a table into line with the stored selection. A stored id found among the primary keys
	 * selects the row whose item id equals its index; otherwise the deselect values are published,
	 * as in the value-change listener, without changing isSelected.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SelectionType__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id");
		if ((idSelectedObj != null) && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the row sits near the middle of the page: index 40 with page
						// length 15 gives first item 33; a result of 0 or less leaves the scroll
						// position unchanged.
						int newIndex = index - pl/2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has items, even if the stored row was not found in
					// it.
					table.sanitizeSelection();
				}
			}
		} else {
			if (primaryListKeys.isEmpty() || (idSelectedObj != null)) {
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
					idObj = "xxx";
				} 			
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionType.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.SelectionType.id", "net.pelnono.app.pos.backoffice.tables.SelectionType");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__SelectionType__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName()+ "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,	"net.pelnono.app.pos.backoffice.tables.SelectionType");
						idObj1 = pLKs.get(0);
						idObj = null;
						if ((idObj1 instanceof String) || (idObj1 instanceof UUIDHist)) {
							idObj = "xxx";
						} 			
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}	
			}
		} 
	}
	

	/**
	 * Applies saved column order, widths and collapse states. A saved order is used only when its
	 * size equals the current visible column count and at least one entry differs from position =
	 * id; a size mismatch or a rejected order replaces it with the identity order.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		{
		    // **************************************************************
		    // Column positions and visibility
		    // **************************************************************
			Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
			// without a stored map the column positions are left as they are
			if (visibleColumnsMap != null) {
				// Becomes true once some saved position differs from its own index, for example
				// {0=2, ...}.
				boolean modifiedVisibleColumns = false;
				// Stays true when the sizes differ, so a saved order made for another column count
				// is overwritten.
				boolean resetStoredPositions = true;
				Set<Object> keySet = visibleColumnsMap.keySet();
				if (keySet.size() == table.getVisibleColumns().length) {
					resetStoredPositions = false; // at first assume that the user map matches the table size

					for (Object visibleColumnKey:keySet) {
						Integer colHash = visibleColumnsMap.get(visibleColumnKey);
						if (!((Integer)visibleColumnKey).equals(colHash)) {
							modifiedVisibleColumns = true;
							break;
						}
					}						
					if (modifiedVisibleColumns) {
						try {
							Object[] visibleColumns = visibleColumnsMap.values().toArray();
							table.setVisibleColumns(visibleColumns);
						} catch (IllegalArgumentException e) {
							// catch exceptions which may occur if the user map does not match the table data
							log.error("tableSettingsByUserProperties: exception ignored", e);
							resetStoredPositions = true;
						}
					}
				}
				if (resetStoredPositions) {
					// if the user map does not match the table, it is reset to the original table order;
					// user changes WILL BE LOST here.
					log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = table.getVisibleColumns();
					for (int i=0;i<visibleColumns.length;i++) {						
						visibleColumnsPositions.put(i, i);
					}
					// store the new table
					user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
				}
			}
			// Widths are looked up per visible column, and an unparsable value is logged and
			// skipped.
			for (Object visibleId:table.getVisibleColumns()) {
				String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
				if (widthStr != null) {
					try {
						table.setColumnWidth(visibleId, Integer.parseInt(widthStr.toString()));				
					} catch (IllegalArgumentException e) {
						// catch exceptions which may occur if the user map does not match the table data
						log.debug("widthStr: {}", widthStr);
						log.error("tableSettingsByUserProperties: exception ignored", e);
					}
				}
			}

		}
		{
			String[] headers = table.getColumnHeaders();
			for (Object propertyId:table.getContainerDataSource().getContainerPropertyIds()) {
		        String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
		        try {
					// A column is collapsed if a collapse flag is stored for it, or if its integer
					// id indexes a header containing "__ID__".
					if (collapsedColumn != null || (((Integer)propertyId) >= 0 && ((Integer)propertyId) < headers.length && headers[((Integer)propertyId)].contains("__ID__"))) {
						table.setColumnCollapsed(propertyId, true);													
					}
				} catch (IllegalArgumentException e) {
					// catch exceptions which may occur if the user map does not match the table data
					log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
				}
			}
		}
	}

	/**
	 * Ignores events from another perspective while a row is selected. Off a UI thread, it borrows
	 * the UI of the first table. It then tries an in-place container update with a limited fetch,
	 * re-renders fully if that is impossible, and restores each table's selection. Errors are
	 * logged with their stack trace and not rethrown.
	 */
	@Override
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && (event != null) && (event.getPerspective() != null) && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			if ((dataSourceContainer == null) || !dataSourceContainer.updateContainer(getCellSet(true))) {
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
	 * In select-by-id mode, rendering needs at least one counted filter and all required non-id
	 * filters to hold selected data. Since getSelectById returns false here, the method returns
	 * true.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if ((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					if (((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
				}
			}
			return allOptionalOrSet && (cnt > 0);
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Does nothing before createView has finished, because the decorator, maps and layout
		// manager do not exist yet.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "selection type"));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}	
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "SelectionType"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// SELECT events pass only for the same perspective, a sender listed in the active part's
		// "accepted_senders" if that list exists, and a sender other than this table. They
		// re-render only if the filter generator takes the selection and the topic is the
		// SelectionType id.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");
					if (event.getPerspective() != null && ((perspective == null) || !event.getPerspective().equals(perspective))) {
						break;
					}
					if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && (allowedSenderParts != null)) {
						break;
					}
					if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SelectionType")) {
						break;
					}
					if (filterGenerator.selectItem(event, getSelectById())) {
						Boolean isTrue = false;
						isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id");
						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				break;
			case REFRESH:
				// refresh for entity
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SelectionType") && (UI.getCurrent() == parentUi) &&
						topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) {
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				// Saves and deletes from other senders clear the cache but reload only if the
				// datamart holds the affected id.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SelectionType") && topic.equals("net.pelnono.app.pos.common.entities.SelectionType")) {
					datamartInstance.clearCache();
					if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// The topic matches when it is a dot-separated tail of the entity name:
				// "SelectionType" or "entities.SelectionType" match, but a topic equal to the
				// whole qualified name does not.
				if ("net.pelnono.app.pos.common.entities.SelectionType#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}


	@Override
    public void filterChanged(DatamartFilter changedFilter) {
        if(changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.SelectionType");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
    }

	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
