/*
 * Shows the mandatory supplement group datamart as a Vaadin table inside an Eclipse e4 view, and
 * nests it in tab sheets when the cell set has more than two axes. createView builds the layout,
 * the datamart and the filter generator. createComponents then fills id filters from the
 * perspective's selection store, loads a limited cell set and builds the tab sheets and tables.
 * When the datamart reports more rows, it starts a background load of the full result. Selecting a
 * row writes the row's primary keys to the selection store and broadcasts SELECT events, while
 * incoming dispatcher events and filter changes re-render or update the container through
 * renderData or dataRefresh. The shared state is coordinateSystem, the tables list and
 * dataSourceContainer, and column positions, widths and collapse flags are kept as user properties
 * under this class's canonical name.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.data.Property.ValueChangeListener;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.RowHeaderMode;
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

import net.pelnono.app.pos.common.datamarts.MandatorySupplementGroupDatamart;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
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

public class MandatorySupplementGroupTable extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * The logger category is the class name prefixed with "tables.".
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + MandatorySupplementGroupTable.class.getName());
	/**
	 * Set as the last step of createView; localeChanged does nothing until then because it touches
	 * the decorator, tables and layout manager created there.
	 */
	private boolean initDone = false;
	/**
	 * True after a row selection has been broadcast, false after a deselect; while true,
	 * dataRefresh ignores events from other perspectives.
	 */
	private boolean isSelected = false;

	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was created; REFRESH events handled while a
	 * different UI is current are skipped.
	 */
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * One ordinate per cell set axis, zero-filled by createComponents; createTabSheet overwrites
	 * entries while building tabs, and a tab change replaces the whole list with the selected
	 * tab's stored coordinates. The same list is handed to each CellSetIndexedContainer.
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
	 * Lock that makes receiveEvent handle one dispatcher event at a time for this view.
	 */
	private Object eventSynchronizer = new Object();

	/**
	 * Created in createView; it supplies the filters, the cell sets and the per-alias primary key
	 * lists used to map rows to entity ids.
	 */
	private MandatorySupplementGroupDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart by getCellSet; when true, createComponents starts the background
	 * full load and then clears it.
	 */
	private boolean moreToLoad = false;
	/**
	 * The root tab sheet or table layout placed in the data area; removed before a new one is
	 * added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Column lookups keyed by upper-case column name; initTableData registers the id column and
	 * localeChanged pushes the new locale into every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet built, the coordinate list of each of its tabs in tab order, so a tab's
	 * position indexes its coordinates.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the most recently initialized table; dataRefresh first tries an incremental
	 * update on it.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built since the last createComponents call, which clears the list before
	 * rebuilding.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	/**
	 * Filter bar decorator shared by all tables, created with the user's locale and a 500 ms text
	 * change timeout.
	 */
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream inputStream = null;

	/**
	 * Injected constructor that only hands the layout, context and application to the base view.
	 */
	@Inject
	public MandatorySupplementGroupTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		// Returns the live list; callers clear and refill it in place.
		return coordinateSystem;
	}

	/**
	 * 
	 * @param limited
	 *            - true=getResult limits the result to the filter selected values
	 * @return
	 */

	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so a null cell set leaves no container from an earlier query; the limited
		// flag restricts results to the selected filter values.
		this.operativeDtoContainer = null;
		DerivedCellSet cellSet = (datamartInstance).getResults(limited, this.getTaskOperativeDtoClass(),
				this.getTaskInitialOperativeDtos());
		// Read after getResults because the datamart sets it while running the query.
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null)
			this.operativeDtoContainer = ((DerivedCellSet) cellSet).getOperativeDtoContainer();
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focuses only the first table; does nothing before createView or when no table was built.
		if (tables != null) {
			if (!tables.isEmpty())
				tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator must be non-null when it is used below, and only createView assigns it.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Unregisters the same three listeners that activate added before the base view is
		// destroyed.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(final VerticalLayout parent) {
		// Publishes this view in its context under IE4Table.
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

		// A fresh datamart per createView call, bound to the current user.
		datamartInstance = new MandatorySupplementGroupDatamart();
		datamartInstance.setUser(user);
		// Configuration flag for showing captions; false when the setting is absent.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Creates the ui components.
	 */
	public void createComponents() {
		// Becomes true once any id filter was filled from a stored selection, which forces
		// rendering even when renderAllowed would refuse.
		boolean render = false;
		// test if we have filter with paramId
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById always returns false here, so only filters flagged select-by-id take
			// this branch.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// A primary matches by suffix, e.g. primary entity "x.y.Group" matches
						// filter entity "Group".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// Cleared before the lookup so that, without a stored selection, the
							// filter stays empty.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									// Integers are inserted unquoted, e.g. 42 becomes 42, while
									// strings are quoted with inner quotes doubled, e.g. O'Neil
									// becomes 'O''Neil'.
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									// For a UUIDHist only its id field is used, quoted in the same
									// way as a string.
									filter.setSql("'" + String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''") + "'");
								} else {
									// neither Integer, String nor UUIDHist object
									filter.setSql("");
								}
								// Set for any non-null stored selection, including an unsupported
								// type whose SQL stays empty.
								render = true;
							}
						}
					}
				}
			}
		}
		// Without a selection-driven filter and without permission, the data area is left
		// untouched.
		if (!render && !renderAllowed()) {
			return;
		}
		DerivedCellSet cellSet = getCellSet(true);

		// A null cell set is reported as a translated security message in the data area instead of
		// a table.
		if (cellSet == null) {
			promptSecurityMessage(
					dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"),
					layoutManager.getDataArea());
			return;
		}

		// The data area, coordinates and table list are reset before rebuilding so stale tables do
		// not receive later updates.
		layoutManager.getDataArea().removeAllComponents();
		getCoordinateSystem().clear();
		tables.clear();
		if (cellSet != null) {
			if (moreToLoad) {
				// The full result is loaded on a new thread, and UI.access applies it under the
				// session lock. Each existing table is then reloaded and its selection restored.
				Runnable backgroundFetch = new Runnable() {
					@Override
					public void run() {
						DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
						UI.getCurrent().access(new Runnable() {
							@Override
							public void run() {
								operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
								for (CellSetFilterTable table : tables) {
									initTableData(table, cellSetAll);
									manageSelection(table);
									// In this branch the filter listener is added after the full
									// data is in place; in the else branch it is added at once.
									filterGenerator.addFilterChangeListener(MandatorySupplementGroupTable.this);
								}
							}
						});
					}
				};
				new Thread(backgroundFetch).start();
				// Cleared so the background load is started once per render.
				moreToLoad = false;
			} else {
				filterGenerator.addFilterChangeListener(this);
			}
			// One zero per axis, e.g. three axes give [0, 0, 0].
			for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
				getCoordinateSystem().add(axis, 0);
			}
			if (dataComponent != null) {
				layoutManager.getDataArea().removeComponent(dataComponent);
				dataComponent = null;
			}
			// With fewer than two axes only an error is logged and the data area stays empty.
			if (cellSet.getAxes().size() < 2) {
				log.error("at least 2 axes from referenced datamart MandatorySupplementGroup are needed to render MandatorySupplementGroup");
				return;
			}

			{
				// Starts the recursion with the axis count, e.g. three axes give one tab sheet
				// over axis 2 whose tabs each hold a table over axes 0 and 1.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			}

		} else {
			log.error("referenced datamart MandatorySupplementGroup generates no results");
		}
	}

	/**
	 * Manual input has no effect on this view.
	 */
	public void setEnableManualInput(boolean manualInput) {
		// nothing to do in this context
	}

	/*
	 * set data input by id
	 */
	public void setInput(Object dto) {
		// nothing to do in this context
	}

	/**
	 * Constant false; it disables the select-by-id branches in createComponents and renderAllowed,
	 * and it is passed to filterGenerator.selectItem.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		// Reads the session from the injected context and casts whatever is stored there.
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * creates a Tabsheet for each axis above the second one, else a table
	 * 
	 * @param cellSet
	 * @param axisNo
	 * @return
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		// axisNo counts the axes still to split: at 2 a table is built, above 2 a tab sheet over
		// axis axisNo-1 whose tabs recurse with one axis less. For example, 4 nests tab sheets for
		// axes 3 and 2 around tables.
		Component component = null;
		if (axisNo != 2) {
			Integer axis = axisNo - 1;
			final TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change the coordinate list is replaced with that of the innermost selected
			// tab, so the visible table's ordinates become current.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Tab sheets not registered in tabSheets are ignored.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested tab sheets by their selected tab until it reaches a tab
				// that is not a tab sheet. That tab's position then indexes the stored coordinate
				// list.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the loop so each tab can append its coordinates in tab order.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			Component component1 = null;
			int tabNo = 0;
			// One tab per position on this axis.
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The title joins the translated captions of the position's members with " / ",
				// e.g. "Food / Drinks"; with no members it stays null.
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// set the ordinate
				getCoordinateSystem().set(axis, tabNo);
				this.tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// Recursion passes axis, which is axisNo minus one.
				component1 = createTabSheet(cellSet, axis);
				if (component1 != null) {
					component1.setCaption(title);
					tabsheet.addComponent(component1);
					if (component1 instanceof CellSetFilterTable) {
						tabsheet.addComponent(((CellSetFilterTable) component1));
					}
				}
				tabNo++;
			}

			component = tabsheet;
		} else {
			// Two remaining axes are rendered as a single table.
			component = createTable(cellSet);
		}
		return component;
	}

	/**
	 * Creates the table.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		// The table is wrapped in a vertical layout, which is what this method returns, and it is
		// also added to the tables list.
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered for the UI check on REFRESH events.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		// Data and stored column settings are applied before the listeners below are attached.
		initTableData(table, cellSet);

		// Turns a row selection into selection store entries and SELECT events, and turns a
		// cleared selection into deselect entries and events.
		table.addValueChangeListener(new ValueChangeListener() {
			public void valueChange(ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				// send event
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				// Stays -1 unless exactly one Integer item id is found.
				int selection = -1;
				// workaround:
				// for single select and immediate table we will have integer value
				//
				if (value instanceof Integer) {
					// The item id is used as a row index into the datamart's primary key lists.
					selection = (Integer) value;
				} else if (value instanceof java.util.Collection) {
					// check if we have one element in selection
					if ((((Collection<?>) value).size() == 1)) {
						Object o = ((Collection<?>) value).iterator().next();
						if (o instanceof Integer) {
							selection = ((Integer) o).intValue();
						}
					}
				}
				// Primary key values of the group id alias, read by the same row index as the
				// table items.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MndtorySupplementGroup__ID__");
				// Selection path: the row's id replaces any stored id for the group entity and is
				// broadcast, then every other alias with keys is handled the same way using the
				// same row index.
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part,
							"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class), EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id",
							"net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__MndtorySupplementGroup__ID__".equals(alias)
								&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
									EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
							// Each other alias is read at the same row index as the group id.
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// Deselect path: looks up the currently stored group id.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id");
				
					// When rows exist but no id is stored, nothing is written or sent.
					if (!primaryListKeys.isEmpty() && idSelectedObj == null) {
						// we have to keep the filtervalue
					} else {
						MPart part = getPart();
						Object idObj1 = idSelectedObj;
						Object idObj = null;
						// The value written depends on the stored id's type: String or UUIDHist
						// gives "xxx", Integer gives -1, and any other value, including null,
						// gives null.
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class), EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id",
								"net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__MndtorySupplementGroup__ID__".equals(alias)
									&& !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
								// For the other aliases the type of the first key in their list
								// decides the value written.
								idObj1 = datamartInstance.getPrimaryListKeys(alias).get(0); // complete list => we have
																							// to take the first
								idObj = null;
								if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// Runs after either path, whether or not anything was written.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});
		// add columnCollapse listener
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				// The collapse state is kept under "<class>.<columnId>.collapsed": "true" when
				// collapsed, removed when expanded. The enclosing class name gives the same prefix
				// that tableSettingsByUserProperties reads.
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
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
		// add columnReorder listener
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				// Stores a map from visible position to column id, so moving column 2 to the front
				// gives {0=2, 1=0, 2=1}.
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// Column ids are cast to Integer, so this relies on the container using
						// Integer property ids.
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
		// add columnResize listener
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is stored as a string under "<class>.<columnId>.width" and parsed back
				// in tableSettingsByUserProperties.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width",
						String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// lookup for the id column, collapsed by default
		this.attributeLookupMap.put("__MNDTORYSUPPLEMENTGROUP__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// Every call creates a new container and replaces the field, so dataRefresh later updates
		// the container of the last initialized table.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, this.attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		// table depended user properties should be set after container creation
		tableSettingsByUserProperties(table);

	}

	public void manageSelection(CellSetFilterTable table) {
		// to keep the selection we have to do it here
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__MndtorySupplementGroup__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
				"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The id's position in the key list is the item id. The view scrolls so the row sits
			// near mid-page, e.g. page length 15 and index 20 make row 13 the first visible row; a
			// negative or zero result leaves the scroll position.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = (int) table.getPageLength();
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has items, even when the index is not among them.
					table.sanitizeSelection();
				}
			}
		} else {
			// Same deselect logic as the value change listener, except that isSelected is left
			// unchanged.
			if (!primaryListKeys.isEmpty() && idSelectedObj == null) {
				// we have to keep the filtervalue
			} else {
				Object idObj1 = idSelectedObj;
				Object idObj = null;
				if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idObj1 instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id", idObj);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id",
						"net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__MndtorySupplementGroup__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
						idObj1 = pLKs.get(0); // complete list => we have to take the first
						idObj = null;
						if (idObj1 instanceof String || idObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idObj1 instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}

	/** Updates table properties positions, widths and collapsed flags */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// user properties: positions
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// Stored positions map position to column id. With the same column count they are compared
		// to identity: {0=0, 1=1} changes nothing, while {0=1, 1=0} reorders the table using the
		// map's values. A count mismatch stores identity positions again.
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				if (modifiedVisibleColumns) {
					// apply positions to table only if different
					try {
						Object[] visibleColumns = visibleColumnsMap.values().toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error("tableSettingsByUserProperties: exception ignored", e);
						// Column ids the table rejects cause the stored positions to be reset.
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				// positions mismatch, we have to store new ones
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}
		// set widths from user settings
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}
		// set collapsed flag from user settings
		String[] headers = table.getColumnHeaders();
		// A column is collapsed when any collapse flag is stored for it, or when its header,
		// indexed by the Integer property id, contains "__ID__".
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(
					this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				if (collapsedColumn != null || ((Integer)propertyId >=0 && ((Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__")))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * data refresh
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// While this view holds a selection, refreshes from other perspectives are skipped; events
		// without a perspective are still handled.
		if (isSelected) {
			if ((event != null) && (event.getPerspective() != null)
					&& (!event.getPerspective().equals(getPerspective()))) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// Off the request thread there may be no current UI, so the first table's UI is
			// borrowed; with no tables none is set.
			if (UI.getCurrent() == null) {
				// we have to refetch UI
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an incremental update with a fresh limited cell set and falls back to a full
			// renderData when there is no container or the update returns false.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// can't update safely, do full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Selections are reapplied after either kind of refresh because the row indexes may
			// have changed.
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
	 * Always true while getSelectById is false. Otherwise, cnt counts id filters with SQL set plus
	 * every non-id filter, and rendering is allowed only when cnt is positive and the flag is
	 * still true at the end.
	 */
	public boolean renderAllowed() {
		if(getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt =0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType()==FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					// a set id filter allows rendering
					if (!filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
				} else {
					cnt++;
					if (!filter.isOptional()) {
						if (filter.getSelectedData().isEmpty()) {
							allOptionalOrSet = false;
						}
					}
				}
			}
			if(allOptionalOrSet && cnt>0) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for(CellSetFilterTable table: tables) {
				table.setLocale(locale);
				// Table descriptions and the view label are translated again for the new locale.
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "mandatory supplement groups"));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "MandatorySupplementGroup"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT: {
				// SELECT is skipped when the context has no perspective, the event comes from
				// another perspective, or the active part has an "accepted_senders" list without
				// the sender. It is also skipped when this view sent the event itself.
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective == null)
					break;
				ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
				if ((event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective))) || ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null) || event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup"))
					break;
				// Re-renders only when the filter generator accepts the selection and the topic is
				// the group entity's id.
				if(filterGenerator.selectItem(event, getSelectById())) { 
					Boolean isTrue = false;
					isTrue = isTrue
							|| topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();
					}
				}
				break;
			}
			case REFRESH:
				// REFRESH is skipped for this view's own events and when a different UI is current
				// than the one the tables were built in.
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup") || UI.getCurrent() != parentUi)
					break;
				if (topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup")) {
					// The cache is cleared first so dataRefresh queries fresh data.
					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup"))
					break;
				if (topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup")) {
					datamartInstance.clearCache();
					// SAVE or DELETE refreshes only when the datamart contains the event's id; the
					// cache is cleared in either case.
					if (datamartInstance.contains(
							event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					}
				}
				break;
			case FINISHED:
				// The topic must match whole trailing dotted segments of the entity name, e.g.
				// "MandatorySupplementGroup" matches, but "Group" does not because the dot must
				// come first.
				if (!("net.pelnono.app.pos.common.entities.MandatorySupplementGroup#"
						.endsWith("." + topic + "#")))
					break;
				dataRefresh(event);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		// A null filter triggers neither an event nor a refresh.
		if (changedFilter == null) {
			return;
		}
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// Broadcasts the filter's selected data under the filter name as topic, then refreshes
		// this view with the same event; being from this perspective, it passes dataRefresh's
		// perspective check.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT,
				changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.MandatorySupplementGroup");
		evnt.addData(changedFilter.getSelectedData());
		log.debug("sendEvent for filterchange {}", evnt);
		eventDispatcher.sendEvent(evnt);
		dataRefresh(evnt);
	}

	/**
	 * Only read and written through these accessors in this class.
	 */
	protected long getLastRefresh() {
		return this.lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
