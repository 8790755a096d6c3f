/*
 * Shows the results of the MDEntrance datamart as filterable Vaadin tables inside an Eclipse e4
 * part, nesting them in tab sheets when the result has more than two axes. createView builds the
 * layout, the filter bar and the empty shared state. createComponents fetches a limited cell set,
 * fills the data area and, when more rows exist, finishes loading on a background thread. A row
 * selection is written to the perspective's SelectionStore and broadcast through the event
 * dispatcher. Incoming dispatcher events and filter changes flow back through receiveEvent,
 * filterChanged and dataRefresh. Column order, widths and collapsed state are saved per user under
 * keys built from this class's name.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.pos.backoffice.datamarts.MDEntranceDatamart;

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

@SuppressWarnings("unused")
public class EntranceTableTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table,
		IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger name is the class name with a "tables." prefix, so its level can be set apart
	 * from loggers named after the plain class.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + EntranceTableTable.class.getName());

	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * layout manager and lookup map do not exist before it.
	 */
	private boolean initDone = false;
	/**
	 * True while a row of this table is selected; dataRefresh then ignores events that come from
	 * another perspective.
	 */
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
	 * Holds one index per result axis; the tab listeners rewrite it to the selected tab's
	 * position, and each CellSetIndexedContainer is built with it.
	 */
	private ArrayList<Integer> coordinateSystem;

	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;

	/**
	 * Only read and written through getLastRefresh and setLastRefresh.
	 */
	private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock that makes receiveEvent handle one dispatcher event at a time.
	 */
	private Object eventSynchronizer = new Object();
	private MDEntranceDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set from the datamart after each fetch; true means the limited fetch did not return every
	 * row.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Column lookups keyed by column name (image columns as blobs, the id column as collapsible),
	 * passed to every container that initTableData builds.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each tab sheet to one coordinate vector per tab, in tab order, so a tab change can
	 * restore the coordinates of that tab.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container of the table filled last; dataRefresh tries to update it in place before
	 * falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table currently shown; cleared before each render and filled by createTable.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public EntranceTableTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Creates and opens a computed multi-dimensional matrix cube from
	 * referenced MDEntrance datamart.
	 * 
	 * @param limited
	 * @return cube
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so a failed fetch leaves no container from an earlier result.
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(),
				getTaskInitialOperativeDtos());
		// Read right after getResults so createComponents knows whether the limited result needs a
		// background fetch of the rest.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table; with no table yet, the call does nothing.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is only assigned in createView, so createView must have run before
		// super.initView returns for the registration below to work.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Unregisters the same three listeners that activate added.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(final VerticalLayout parent) {
		// Registers this view under IE4Table in its context so other code looking up that
		// interface finds this table.
		getContext().set(IE4Table.class, this);
		this.tables = new ArrayList<CellSetFilterTable>();
		this.tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new MDEntranceDatamart();
		datamartInstance.setUser(user);

		// create filters with multilingual captions
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.EntranceTable showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// Shared state is created last, and initDone is set only after it exists.
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();

		initDone = true;
	}

	/**
	 * Sets each selected-by-id filter from the current selection and, if allowed, renders the
	 * datamart result into the data area.
	 */
	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById returns false here, so only filters flagged as select-by-id take part.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				// the last filter may create the table
				if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// A primary matches when its entity name ends with "." plus the filter's
						// entity name, such as "a.b.Entrance" for "Entrance".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// The SQL is cleared first, so a primary with no stored selection
							// leaves the filter empty.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// Integer ids go in unquoted (42 gives "42"), while String and
								// UUIDHist ids are wrapped in single quotes (abc gives "'abc'").
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String) idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
									filter.setSql("");
								}
								// Any stored selection forces a render even when renderAllowed
								// would refuse.
								render = true;
							}
						}
					}
				}
			}
		}

		// Because getSelectById returns false, renderAllowed returns true and this block always
		// runs.
		if (render || renderAllowed()) {
			final DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is shown as a translated security message in the data area, and
			// nothing is rendered.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// The old components, coordinates and table list are cleared before the new ones are
			// built from the fresh result.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {

				// The limited result is shown at once; a second, unlimited fetch then runs off the
				// UI thread.
				if (moreToLoad) {
					Runnable backgroundFetch = new Runnable() {
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							// Table updates are pushed through UI.access, because Vaadin
							// components must only change under the session lock.
							UI.getCurrent().access(new Runnable() {
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(EntranceTableTable.this);
									}
								}
							});
						}
					}; // end new Runnable
					new Thread(backgroundFetch).start();
					// Reset here so a later call does not start another background fetch unless
					// the next getCellSet sets it again.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// One zero coordinate per axis; for 3 axes this gives [0, 0, 0] before the tabs
				// are built.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// A table needs two axes (columns and rows), so a result with fewer is logged and
				// left empty.
				if (cellSet.getAxes().size() < 2) {
					log.error(
							"at least 2 axes from referenced datamart MDEntrance are needed to render EntranceTable");
					return;
				}
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}

			} else {
				log.error("referenced datamart MDEntrance generates no results");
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

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * If result data contains more than two axes the remaining axes are
	 * rendered as TabSheets.
	 * 
	 * @param cellSet
	 * @param axisNo
	 * @return the component from table or nested tabsheets
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1; // axis 2 = table
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets built here are tracked; the listener copies the selected
					// tab's stored coordinates into the shared coordinate system.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows the selected tab down through nested tab sheets until it reaches a
				// non-tab-sheet tab, then returns the coordinates stored for that tab's position.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (tabsheet.getSelectedTab() instanceof TabSheet) {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					} else {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			// A tab title joins the translated captions of all members of the position with " / ",
			// such as "North / 2020" for two members.
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The coordinate of this axis is set to the tab number before recursing, so with 3
				// axes tab n stores [0, 0, n] and the nested table is built under that coordinate.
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
			} // for tab axis
			return tabsheet;

		} else {
			return createTable(cellSet);
		}
	}

	/**
	 * renders the data in a table
	 * 
	 * @param cellSet
	 * @return
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI that built the table; receiveEvent only handles REFRESH events arriving
		// in this same UI.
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

		this.tables.add(table);

		// Data is filled before the listeners are added, so filling the table does not trigger a
		// selection broadcast.
		initTableData(table, cellSet);
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				int selection = -1;
				// A selection may arrive as an Integer row id or as a collection; a collection
				// counts only when it holds exactly one Integer, otherwise selection stays -1 and
				// is treated as deselection.
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}
				// Row ids index the list of Entrance primary keys, so row 3 selects the fourth key
				// in that list.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Entrance__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old entry is removed before the new id is stored, then a SELECT event
					// with the id tells other parts about it.
					SelectionStore.removeSelectionFromPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.Entrance.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.Entrance.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Entrance.id",
							"net.pelnono.app.pos.backoffice.tables.EntranceTable");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// Every other primary alias with keys gets its own SELECT event, using the key
					// at the same row index.
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__Entrance__ID__".equals(alias)) {
							if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.EntranceTable");
								idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
								log.debug("sendEvent from Valuechange {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				} else {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.Entrance.id");
					// When keys exist but nothing is stored, no deselection is sent.
					if (!primaryListKeys.isEmpty() && idSelectedObj == null) {
						// leave old dummy selection in place
					} else {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The stored value keeps the kind of the previous id: a fixed string for
						// String or UUIDHist ids, -1 for Integer ids, and null when nothing or
						// another type was stored.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.Entrance.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.Entrance.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Entrance.id",
								"net.pelnono.app.pos.backoffice.tables.EntranceTable");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__Entrance__ID__".equals(alias)) {
								if (!datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
									String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
											+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
									evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
											EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
											"net.pelnono.app.pos.backoffice.tables.EntranceTable");
									// The kind of the value for other aliases comes from that
									// alias's first key, not from any stored selection.
									idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0);
									idObj = null;
									if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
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
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass gives this view's class from inside the anonymous listener, so
				// the key matches the one read in tableSettingsByUserProperties, for example
				// "<class>.5.collapsed" for column 5.
				String propertyKey = new StringBuilder().append(this.getClass().getEnclosingClass().getCanonicalName())
						.append(".").append(columnId.toString()).append(".collapsed").toString();
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						// Collapsing stores "true", and expanding removes the key again, so only
						// collapsed columns have an entry.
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
				String propertyKey = new StringBuilder().append(this.getClass().getEnclosingClass().getCanonicalName())
						.append(".columns").toString();
				if (source instanceof CellSetFilterTable) {
					// The stored map goes from display position to column id; a table showing
					// columns 2, 0, 1 stores {0=2, 1=0, 2=1}.
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(),
								visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is stored as a string per column and read back with Integer.parseInt
				// in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(new StringBuilder().append(this.getClass().getEnclosingClass().getCanonicalName())
						.append(".").append(columnId.toString()).append(".width").toString(), String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * fills the data
	 * 
	 * @param table
	 * @param cellSet
	 */
	public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		// image columns are rendered as blobs
		attributeLookupMap.put("WELCOMEIMAGE", new PropertyLookup(themeResourceService, dslMetadataService, blobService,
				user.getLocale()).setBlob(true, 2));
		attributeLookupMap.put("OSBEEIMAGE", new PropertyLookup(themeResourceService, dslMetadataService, blobService,
				user.getLocale()).setBlob(true, 2));
		attributeLookupMap.put("COMPANYLOGO", new PropertyLookup(themeResourceService, dslMetadataService, blobService,
				user.getLocale()).setBlob(true, 2));

		attributeLookupMap.put("__ENTRANCE__ID__", new PropertyLookup(themeResourceService, dslMetadataService,
				blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem,
				false);
		// Saved user settings are applied only after the container is set, since they address the
		// container's column ids.
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Brings the table's selection in line with the Entrance id stored in the perspective, or
	 * broadcasts a deselection when the result has no Entrance keys.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__Entrance__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.Entrance.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The stored id is looked up among the result's keys, and its position is also the
			// table's row id.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits about mid-page: with index 40 and page
						// length 15, the first visible row becomes 33; rows within half a page of
						// the top keep the default scroll.
						int newIndex = index - (pl / 2);
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					table.sanitizeSelection();
				}
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			Object idObj1 = idSelectedObj;
			Object idObj = null;
			if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idObj1 instanceof Integer) {
				idObj = -1;
			}
			SelectionStore.removeSelectionFromPerspectiveContext(part,
					"net.pelnono.app.pos.common.entities.Entrance.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part,
					"net.pelnono.app.pos.common.entities.Entrance.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
					EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.Entrance.id",
					"net.pelnono.app.pos.backoffice.tables.EntranceTable");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__Entrance__ID__".equals(alias)) {
					if (!pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.EntranceTable");
						// The kind of each other alias's value comes from its first key, as in the
						// table's own deselection.
						idObj1 = pLKs.get(0);
						idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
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
	 * Applies the user's saved column order, widths and collapsed columns to a table, rewriting
	 * the stored order as the identity when it no longer fits the table.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(
				new StringBuilder().append(this.getClass().getCanonicalName()).append(".columns").toString());

		if (visibleColumnsMap != null) {
			Integer colHash;
			Object visibleColumnKey;
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A stored order is only used when it has as many entries as the table has visible
			// columns; otherwise it is reset below.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				Iterator<Object> keyIterator = keySet.iterator();
				while (keyIterator.hasNext()) {
					visibleColumnKey = keyIterator.next();
					colHash = visibleColumnsMap.get(visibleColumnKey);
					// The stored order counts as changed once any position maps to another column:
					// {0=0, 1=2, 2=1} differs at position 1.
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
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				// The reset order maps each position to itself, such as {0=0, 1=1, 2=2} for three
				// columns.
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(
						new StringBuilder().append(this.getClass().getCanonicalName()).append(".columns").toString(),
						visibleColumnsPositions);
			}
		}

		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil().getColumnWidth(new StringBuilder().append(this.getClass().getCanonicalName()).append(".")
					.append(visibleId.toString()).append(".width").toString());
			if (widthStr != null) {
				// NumberFormatException is an IllegalArgumentException, so a width that is not a
				// number is logged and skipped.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		String[] headers = table.getColumnHeaders();
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					new StringBuilder().append(this.getClass().getCanonicalName()).append(".").append(propertyId).append(".collapsed").toString());
			try {
				if (collapsedColumn != null) {
					table.setColumnCollapsed(propertyId, true);
				} else {
					// id columns are collapsed by default
					if ((Integer) propertyId >= 0 && (Integer) propertyId < headers.length
							&& headers[(Integer) propertyId].contains("__ID__")) {
						table.setColumnCollapsed(propertyId, true);
					}
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Requests new data from server and triggers a client datacomponent data
	 * refresh.
	 * 
	 * @param event
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While a row is selected here, refreshes from another perspective are ignored so that
		// selection is kept.
		if (isSelected && event != null && event.getPerspective() != null) {
			if (!event.getPerspective().equals(getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// Off the UI thread no current UI may be set, so the UI of the first table is
			// borrowed.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// The container is first updated in place from a new limited fetch; without a
			// container, or when the update fails, the whole view is rendered again.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// The selection is reapplied after the data changes, since row positions may have
			// moved.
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
	 * Decides whether createComponents may fetch and render without a stored id selection; here
	 * getSelectById is false, so it returns true.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID
						|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					// In select-by-id mode an id filter counts once its SQL holds a value, and any
					// other filter always counts but blocks rendering while mandatory and empty.
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID
							|| filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)
							&& !filter.getSql().isEmpty()) {
						// ID by explicit string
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
			// Rendering also needs at least one counted filter, so a datamart with no filters
			// returns false in that mode.
			if (allOptionalOrSet && cnt > 0) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		// Before createView the decorator, lookups and layout manager do not exist, so locale
		// changes are ignored until then.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : this.tables) {
				table.setLocale(locale);
			}

			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// The view's label is translated again with the key "EntranceTable" in the new locale.
			layoutManager.setLabelValue(
					dslMetadataService.translate(locale.toLanguageTag(), "EntranceTable"));
		}
	}

	@Override
	public void receiveEvent(final EventDispatcherEvent event) {
		// Handles dispatcher events one at a time: SELECT may re-render, REFRESH, SAVE and DELETE
		// clear the datamart cache before refreshing, and FINISHED refreshes when the topic fits
		// the Entrance entity.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT: {
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null) {
					break;
				}
				// Senders are checked against the "accepted_senders" list in the active part's
				// transient data; when that list is missing, any sender is accepted.
				MPart part = ((MPart) eclipseContext.getActive(MPart.class));
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) part.getTransientData()
						.get("accepted_senders");

				// Only events with no perspective or this view's perspective, from an accepted
				// sender and not sent by this table pass; this keeps the table's own selection
				// events from re-rendering it.
				if ((event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))
						&& (allowedSenderParts != null && (allowedSenderParts.contains(event.getSender()))
								|| allowedSenderParts == null)
						&& !event.getSender().equals("net.pelnono.app.pos.backoffice.tables.EntranceTable")) {
					// not from self
					if (!filterGenerator.selectItem(event, getSelectById())) {
						break;
					}

					Boolean isTrue = false;

					isTrue |= topic.equals("net.pelnono.app.pos.common.entities.Entrance.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			}
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.EntranceTable")) {
					// REFRESH is only handled in the UI that built the tables, so other sessions'
					// views are skipped.
					if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.Entrance")) {
							datamartInstance.clearCache();
							dataRefresh(event);
						}
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.EntranceTable")) {
					if (topic.equals("net.pelnono.app.pos.common.entities.Entrance")) {
						datamartInstance.clearCache();
						// After a save or delete, only a datamart that contains the event's id is
						// refreshed.
						if (datamartInstance.contains(
								event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							// data triggered by save or delete
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// The topic matches when it is a dot-separated tail of the entity name: "Entrance"
				// and "entities.Entrance" both match, but "rance" does not.
				if ("net.pelnono.app.pos.common.entities.Entrance#".endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * In case of filter changes the data for this part cell will reloaded.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// Broadcasts the filter's new selection under the filter name, then refreshes this table;
		// receiveEvent skips the echo, since the event's sender is this table.
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.EntranceTable");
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
