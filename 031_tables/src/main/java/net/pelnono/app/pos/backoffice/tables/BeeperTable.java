/*
 * Shows the results of the Beeper datamart as a filterable Vaadin table inside an Eclipse e4 view,
 * nesting the table in tab sheets when the cell set has more than two axes. createView builds the
 * layout, the datamart and its filter bar. createComponents then copies perspective selections
 * into id filters, fetches a limited cell set, builds the tab sheets and tables, and loads any
 * remaining rows on a background thread. Row selections are written to the perspective's
 * SelectionStore and broadcast as SELECT events, while incoming events and filter changes lead
 * back to dataRefresh or renderData. Column order, widths and collapse state are saved to and
 * restored from user properties keyed by the class name.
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

import net.pelnono.app.pos.backoffice.datamarts.BeeperDatamart;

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

@SuppressWarnings("restriction")
public class BeeperTable extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	/**
	 * The logger name is the class name with a "tables." prefix, so log configuration can address
	 * all generated tables through that prefix.
	 */
	private static Logger log = LoggerFactory.getLogger("tables."
			+ BeeperTable.class.getName());
	/**
	 * Set only at the end of createView. localeChanged does nothing until then, because the
	 * decorator, table list and lookup map it touches are created there.
	 */
	private boolean initDone = false;
	/**
	 * True after a row selection was published and false after a deselect from the table.
	 * dataRefresh reads it to ignore events from other perspectives while a row here is selected.
	 */
	private boolean isSelected = false;

	// the underlying layout
	private VerticalLayout parent;
	/**
	 * UI of the most recently built table. receiveEvent handles REFRESH only when the calling
	 * thread's current UI is this one.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one entry per cell-set axis, each the position index used on that axis.
	 * createComponents fills it with zeros, createTabSheet and tab changes overwrite entries, and
	 * initTableData hands it to each new container.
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
	 * Lock object for receiveEvent, so that events are processed one at a time.
	 */
	private Object eventSynchronizer = new Object();
	private BeeperDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart when a limited fetch left rows out. createComponents
	 * clears it after starting the full background fetch.
	 */
	private boolean moreToLoad = false;
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Property lookups by column key, given to each CellSetIndexedContainer. localeChanged sets
	 * the new locale on every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	
	/**
	 * For each TabSheet built by createTabSheet, one coordinate snapshot per tab, in tab order.
	 * These are read back when the user switches tabs.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Container of the most recently initialised table. dataRefresh first tries to update it in
	 * place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built since the last createComponents. setFocus, dataRefresh, localeChanged and
	 * the background fetch each iterate this list.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream inputStream = null;

	@Inject
	public BeeperTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Fetches the datamart results for the task's operative DTO class and initial DTOs; limited
	 * true asks for a capped result. The DTO container is cleared first, so a null result leaves
	 * none behind, and moreToLoad records whether rows were left out.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		this.moreToLoad = datamartInstance.isMoreToLoad();
		// keep the operativeDto container of the cell set
		if(cellSet != null) {
			operativeDtoContainer = (OperativeDtoContainer) cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Focus goes to the first table only. Before createComponents has built a table, nothing
		// happens.
		if(tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {
		// filterGenerator is assigned only in createView, so that method must have run before the
		// listener registration at the end of this method.
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {
		// Removes the three listeners registered in activate before the view itself is torn down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {

		// Registers this view in its e4 context under the IE4Table type.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text fields wait 500 ms after the last keystroke before the filter fires.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");

		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;
		datamartInstance = new BeeperDatamart();
		datamartInstance.setUser(user);

		// The key resolves to "Table net.pelnono.app.pos.backoffice.tables.Beeper showCaption". Only
		// the "Table" in the class name is replaced, since "tables" is lower case. It defaults to
		// false.
		Boolean showCaption = ConfigurationServiceBinder
				.getConfigurationBoolean(
						"Userinterface",
				"Table " + BeeperTable.class.getCanonicalName().replace("Table", "")
						+ " showCaption", false);
		// showCaption is passed through to the filter generator, which draws the datamart's filter
		// widgets into the layout manager on the next line.
		filterGenerator = new DatamartFilterGenerator(datamartInstance,
				getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		// init after createDatamartFilter using previous attributes
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// From here on localeChanged may touch the objects created above.
		initDone = true;
	}

	public void createComponents() {

		// Becomes true once a BY_ID or BY_HISTUUID filter receives a stored selection. It forces
		// rendering even when renderAllowed would refuse.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// Because getSelectById returns false, every filter that is not select-by-id is
			// skipped here, so only select-by-id filters reach the id check below.
			if ((!filter.isSelectbyid())&&(!getSelectById() || filters.lastIndexOf(filter) == lastindex)) continue; // last filter can mean list || override
			if ((filter.getType() == FilterType.BY_ID)||(filter.getType() == FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList()
						.values()) {
					// A primary matches when its entity name ends with a dot plus the filter's
					// entity, e.g. "net.pelnono.app.pos.common.entities.Beeper" matches the filter
					// entity "Beeper".
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// SQL is reset first, so a filter without a stored selection ends up empty
						// rather than keeping an earlier value.
						filter.setSql("");
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						// The selection key is entity name, a dot, then attribute name. This is
						// the same form the value change listener writes for the other aliases.
						Object idSelectedObj = SelectionStore
								.getSelectionFromPerspectiveContext(
										getPart(), key);
						if (idSelectedObj != null) {
							// The stored id becomes a SQL literal. An Integer 42 gives 42, a
							// String abc gives 'abc', a UUIDHist gives its id in single quotes,
							// and any other type gives an empty string.
							if(idSelectedObj instanceof Integer ) {
								filter.setSql(((Integer)idSelectedObj).toString());
							}
							else
								if(idSelectedObj instanceof String ) {
									filter.setSql("'".concat((String)idSelectedObj).concat("'"));
								}
							else
									if(idSelectedObj instanceof UUIDHist ) {
										filter.setSql("'".concat(((UUIDHist)idSelectedObj).id).concat("'"));
									}
							else {
								filter.setSql("");
							}

							render = true;
						}
					}
				}
				
			}
		}

		// renderAllowed returns true whenever getSelectById is false, so in that case this branch
		// always runs.
		if (render || renderAllowed()) {
			// load the operativeDto with a limited number of results
			DerivedCellSet cellSet = getCellSet(true);
			// handle error situation
			if(cellSet == null) {
				// A null cell set is reported by showing the translated "securityMessage" in the
				// data area instead of a table.
				String message = dslMetadataService.translate(
						user.getLocale().toLanguageTag(),
						"securityMessage");
				promptSecurityMessage(message, layoutManager.getDataArea());
			} 
			else {
				// Clears the previous rendering, the coordinates and the table list, because all
				// of them are rebuilt below for the new cell set.
				layoutManager.getDataArea().removeAllComponents();
				getCoordinateSystem().clear();
				tables.clear();
				if (cellSet != null) {
					// Only the limited result is shown at first. The thread then fetches
					// everything and, through UI.access, refills every table in the list under the
					// session lock and restores its selection.
					if (moreToLoad) {
						Runnable backgroundFetch = new Runnable() {
							public void run() {
								// load the operativeDto with no limit to get all results
								DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
								UI.getCurrent().access(
										new Runnable() {
											@Override
											public void run() {
												operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
												for (CellSetFilterTable table : tables) {
													// feed the table with values
													initTableData(table, cellSetAll);
													manageSelection(table);
													filterGenerator.addFilterChangeListener(BeeperTable.this);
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
					// initialize the coordinateSystem to the number of axes
					for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
						getCoordinateSystem().add(0);
					}
					// remove the old data component, it will be recreated
					if (dataComponent != null) {
						layoutManager.getDataArea().removeComponent(dataComponent);
						dataComponent = null;
					}
					// createTabSheet ends its recursion at two axes, so a cell set with fewer
					// cannot be drawn and only an error is logged.
					if(cellSet.getAxes().size() < 2) {
						log.error("at least 2 axes from referenced datamart Beeper are needed to render Beeper");
					}
					else {
						// Starts the recursion with the full axis count; the outermost tab sheet
						// covers the highest axis.
						dataComponent = createTabSheet(cellSet, cellSet.getAxes()
								.size());
						if (dataComponent != null) {
							dataComponent.setSizeFull();
							dataComponent.setId("dataComponent");						
							layoutManager.getDataArea().addComponent(dataComponent);
							layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
						}
					}
				} else {
					log.error("referenced datamart Beeper generates no results");
				}
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Always false, which fixes the select-by-id branches of createComponents and renderAllowed to
	 * the outcomes noted there.
	 */
	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Builds one tab-sheet level per axis above the second. For axisNo 3, axis index 2 gets one
	 * tab per position, and each tab holds createTabSheet(cellSet, 2), which returns a table. With
	 * four axes, the tab sheets nest two deep.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;
		// Two axes is the base case, handled by createTable.
		if (axisNo != 2) {
			Integer axis = axisNo-1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
			    private Collection<? extends Integer> getCoordinates(TabSheet ts) {
			        // Walks down nested tab sheets to the innermost selected one and returns the
			        // coordinate snapshot stored for its selected tab.
			        if(!(ts.getSelectedTab() instanceof TabSheet)) {
			            int index = ts.getTabPosition(ts.getTab(ts.getSelectedTab()));
			            return tabSheets.get(ts).get(index);
			        } else {
			            return getCoordinates((TabSheet)ts.getSelectedTab());
			        }
			    }
				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					// Only tab sheets registered in tabSheets change the shared coordinates.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}

				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// The title joins the translated captions of the position's members, e.g. "North /
				// Food" for a position with two members.
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(
								user.getLocale().toLanguageTag(),
								member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(user
										.getLocale().toLanguageTag(),
										member.getCaption());
					}
				}
				// The coordinate for this axis is set before recursing, so the inner tables are
				// built for this tab's position. The clone keeps a snapshot because later tabs
				// overwrite the shared list.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add((ArrayList<Integer>) getCoordinateSystem().clone());
				// Passing axis, which is axisNo minus one, makes each level consume one axis until
				// two remain.
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					// register the table in case of selection
					if(component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable) component);						
					}
				}
				tabNo += 1;
			}
			return tabsheet;
		} else {
			return createTable(cellSet);
		}
	}

	@SuppressWarnings("unchecked")
	public Component createTable(final DerivedCellSet cellSet) {

		// create a Vaadin table
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembers the UI of the current request for the REFRESH check in receiveEvent.
		parentUi = UI.getCurrent();
		// need a layout also to display the messages
		VerticalLayout tableLayout = new VerticalLayout();

		// initialize the table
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
		// Registered in tables so that focus, refresh, locale changes and the background fetch
		// reach it.
		tables.add(table);
		// feed the table with values
		initTableData(table, cellSet);

		// register table selection listener
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				Object value = table.getValue();
				// The selected item id is the row index. A single-element collection is unwrapped,
				// and anything else leaves -1, which is handled as no selection.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection<?>) {
					if (((Collection<?>) value).size() == 1) {
						value = ((Collection<?>) value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}
				// The row index is used directly as an index into the key list of the Beeper id
				// primary.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__" + "Beeper" + "__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// The old selection is removed before the new id is stored. The SELECT event
					// then names this table as sender, which its own receiveEvent skips.
					SelectionStore
							.removeSelectionFromPerspectiveContext(
									part, "net.pelnono.app.pos.common.entities.Beeper.id", null);
					SelectionStore
							.putSelectionToPerspectiveContext(
									part, "net.pelnono.app.pos.common.entities.Beeper.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.Beeper.id", "net.pelnono.app.pos.backoffice.tables.Beeper");
					evnt.addItem(
							EventDispatcherEvent.EventDispatcherDataTag.ID,
							idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// Every other primary alias that has keys gets the same treatment, using its
					// key at the same row index and the topic entity name, a dot, then attribute
					// name.
					for (String alias : datamartInstance.getPrimaryList()
							.keySet()) {
						if (!("__" + "Beeper"+"__ID__").equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance
									.getPrimaryList().get(alias)
									.getEntityName()
									+ "."
									+ datamartInstance.getPrimaryList()
											.get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherEvent.EventDispatcherCommand.SELECT,
									attribute, "net.pelnono.app.pos.backoffice.tables.Beeper");
							idObj = datamartInstance.getPrimaryListKeys(alias)
									.get(selection);
							SelectionStore
									.removeSelectionFromPerspectiveContext(
											part, attribute, null);
							SelectionStore
									.putSelectionToPerspectiveContext(
											part, attribute, idObj);
							evnt.addItem(
									EventDispatcherEvent.EventDispatcherDataTag.ID,
									idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// Reached with no row selected or with no keys. The deselect is published only
					// when there are no keys or an id is currently stored.
					Object idSelectedObj = SelectionStore
							.getSelectionFromPerspectiveContext(getPart(),
									"net.pelnono.app.pos.common.entities.Beeper.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idValue = idSelectedObj;
						Object idObj = null;
						// The stored id is replaced by a value of its own type: -1 for an Integer,
						// "xxx" for a String or UUIDHist, and null otherwise, including when
						// nothing was stored.
						if ((idValue instanceof String)||(idValue instanceof UUIDHist)) {
							idObj = "xxx";
						}
						if (idValue instanceof Integer) {
							idObj = -1;
						}
						SelectionStore
								.removeSelectionFromPerspectiveContext(part,
										"net.pelnono.app.pos.common.entities.Beeper.id", null);
						SelectionStore.putSelectionToPerspectiveContext(
								part, "net.pelnono.app.pos.common.entities.Beeper.id", idObj);

						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.Beeper.id", "net.pelnono.app.pos.backoffice.tables.Beeper");
						evnt.addItem(
								EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);

						for (String alias : datamartInstance.getPrimaryList()
								.keySet()) {
							if (!("__" + "Beeper"+"__ID__").equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance
										.getPrimaryList().get(alias)
										.getEntityName()
										+ "."
										+ datamartInstance.getPrimaryList()
												.get(alias).getAttributeName();
								evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute, "net.pelnono.app.pos.backoffice.tables.Beeper");

								// For the other aliases, the replacement's type is taken from that
								// alias's first key.
								idValue = datamartInstance
										.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if ((idValue instanceof String)||(idValue instanceof UUIDHist)) {
									idObj = "xxx";
								}
								if (idValue instanceof Integer) {
									idObj = -1;
								}
								SelectionStore
										.removeSelectionFromPerspectiveContext(
												part, attribute, null);
								SelectionStore
										.putSelectionToPerspectiveContext(
												part, attribute, idObj);
								evnt.addItem(
										EventDispatcherEvent.EventDispatcherDataTag.ID,
										idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// Dumps the perspective's selections after either branch.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// column visibility persistence
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				// Get the column identifier
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key combines the enclosing class name, the column id and ".collapsed", for
				// example "net.pelnono.app.pos.backoffice.tables.BeeperTable.3.collapsed". It must
				// match the key read in tableSettingsByUserProperties.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString()+".collapsed";

				if (source instanceof CustomTable) {
					// Collapsing stores "true" and expanding removes the property, so only
					// collapsed columns leave an entry.
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey,"true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// column reorder persistence
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {
			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				// The map stores position to column id. If the columns are shown as 3, 0, 1, 2,
				// the stored map is {0=3, 1=0, 2=1, 3=2}, which tableSettingsByUserProperties
				// compares with identity.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";

				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						// The cast requires the table's column ids to be Integers.
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});

		// column resize persistence
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// The width is stored as a string under the key class name, column id, then
				// ".width". tableSettingsByUserProperties reads it back with Integer.parseInt.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() +".width", String.valueOf(width));
			}
		});
		table.setImmediate(true);
		return tableLayout;
	}

	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		// Each call puts the lookup for "__BEEPER__ID__" with column collapse enabled, replacing
		// any earlier one, before the container is built from it.
		attributeLookupMap.put("__BEEPER__ID__",
				new PropertyLookup(themeResourceService,
						dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");
		// convert cell set to IndexedContainer
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap,
				cellSet, coordinateSystem, false);
		// The container is built with the current coordinateSystem, which createTabSheet set for
		// the tab that holds this table.
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);

		// Stored settings are applied after the data source is set, because they refer to the
		// visible columns it supplies.
		tableSettingsByUserProperties(table);
	}

	public void manageSelection(CellSetFilterTable table) {
		// Selects the row whose index matches the position of the stored Beeper id in the id key
		// list. If the id is not in the list, nothing changes.
		List<Object> primaryListKeys = datamartInstance
				.getPrimaryListKeys("__" + "Beeper" + "__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore
				.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.Beeper.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				// set the new selection
				if (table.getItemIds().size() > 0) {
					if(table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						if (index > 0) {
							// Scrolls so the selected row sits near the middle of the page. Index
							// 30 with page length 15 gives first row 23; for an index up to half
							// the page length the result is not positive and the table stays put.
							int newIndex = index - (pl / 2);
								if (newIndex > 0) {
									table.setCurrentPageFirstItemIndex(newIndex);
								}
							}
						}
						table.sanitizeSelection();
					}
			}
		} else {
			// if id is not available provide a way to deselect
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idValue = idSelectedObj;
				Object idObj = null;
				if ((idValue instanceof String)||(idValue instanceof UUIDHist)) {
					idObj = "xxx";
				}
				if (idValue instanceof Integer) {
					idObj = -1;
				}
				SelectionStore
						.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.Beeper.id", null);
				SelectionStore.putSelectionToPerspectiveContext(
						part, "net.pelnono.app.pos.common.entities.Beeper.id", idObj);

				EventDispatcherEvent evnt = new EventDispatcherEvent(
						getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.Beeper.id", "net.pelnono.app.pos.backoffice.tables.Beeper");
				evnt.addItem(
						EventDispatcherEvent.EventDispatcherDataTag.ID,
						idObj);
				log.debug("sendDeselectEvent {}", evnt);
				this.eventDispatcher.sendEvent(evnt);

				for (String alias : datamartInstance.getPrimaryList()
						.keySet()) {
					List<Object> pLKs = datamartInstance
							.getPrimaryListKeys(alias);
					if (!("__" + "Beeper"+"__ID__").equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance
								.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName()
								+ "."
								+ pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute, "net.pelnono.app.pos.backoffice.tables.Beeper");

						idValue = pLKs.get(0);
						idObj = null;
						if ((idValue instanceof String)||(idValue instanceof UUIDHist)) {
							idObj = "xxx";
						}
						if (idValue instanceof Integer) {
							idObj = -1;
						}
						SelectionStore
								.removeSelectionFromPerspectiveContext(
										part, attribute, null);
						SelectionStore
								.putSelectionToPerspectiveContext(
										part, attribute, idObj);
						evnt.addItem(
								EventDispatcherEvent.EventDispatcherDataTag.ID,
								idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
		}
	}

	/**
	 * Table settings will be set from the stored user properties.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {

		// Set when the stored order differs from identity, i.e. the user has moved a column.
		boolean modifiedVisibleColumns = false;

		// read stored column order
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		// A null map means no order was stored, and the table keeps its default order.
		if (visibleColumnsMap != null) {
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();

			// The stored order is used only if it has as many entries as the table has visible
			// columns. Otherwise it is overwritten with the identity order, e.g. {0=0, 1=1, 2=2}
			// for three columns.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// Any position whose stored column id differs from the position itself marks
					// the order as modified.
					if(!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}

				if (modifiedVisibleColumns) {
					try {
						// The stored column ids are applied in the map's value order. If the table
						// rejects them, the stored order is reset below.
						Object[] visibleColumns = visibleColumnsMap.values()
								.toArray();
						table.setVisibleColumns(visibleColumns);
					} catch (IllegalArgumentException e) {
						log.error(
								"tableSettingsByUserProperties: exception ignored",
								e);
						resetStoredPositions = true;
					}
				}
			}
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName()
						+ ".columns", visibleColumnsPositions);
			}
		}

		// read stored column widths
		for (Object visibleId : table.getVisibleColumns()) {
			// A stored width that does not parse as an integer is logged and skipped, and the
			// other columns are still processed.
			String widthStr = user.getColumnUtil().getColumnWidth((this.getClass()
					.getCanonicalName() + "." + visibleId.toString() + ".width"));
			if (widthStr != null) {
				try {
					table.setColumnWidth(visibleId,	Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error(
							"tableSettingsByUserProperties: exception ignored",
							e);
				}
			}
		}

		/*
		 * Set column collapsed if collapsed column is true in user properties
		 * or if the column header marks an id column
		 */
		String[] headers = table.getColumnHeaders();
		// Property ids are also used as indexes into the header array, e.g. id 2 checks
		// headers[2]. A column is collapsed if a collapse entry is stored or its header contains
		// "__ID__".
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed((this.getClass().getCanonicalName() + "." + propertyId + ".collapsed"));
			try {
				if(collapsedColumn != null || ((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer)propertyId].contains("__ID__"))) {
					((CellSetFilterTable) table).setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error(
						"tableSettingsByUserProperties: exception ignored for column '{}'",
						collapsedColumn, e);
			}
		}
	}

	public void dataRefresh(EventDispatcherEvent event) {
				
		// handle not selected perspective items
		if(!isSelected || event == null || event.getPerspective() == null || event.getPerspective().equals(getPerspective())) {

		try {
			// set the current UI if not set by an asynchronous event
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}

			// first try to update contents
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))){
				log.debug("cannot update container - full refresh");
				renderData();
			}
			
			// The stored selection is reapplied to every table after new data arrives.
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			// Any exception is logged with its full stack trace and the refresh is not retried.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}

		}
		else {
			log.debug("ignore refresh from different perspective due to selection");
		} 

	}

	/**
	 * Render allowed is independent from current selection state.
	 */
	public boolean renderAllowed() {
		// Counts non-id filters; any mandatory one left empty clears the flag. An id filter with
		// SQL also counts and sets the flag true again, so [mandatory empty, BY_ID "42"] allows
		// rendering, while [BY_ID "42", mandatory empty] does not.
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
				for (DatamartFilter filter : datamartInstance.getFilters()) {
					// in selectById mode no contractfilter!							
					if(!((filter.getType() == FilterType.BY_ID) || (filter.getType() == FilterType.BY_HISTUUID))) {	
						cnt++;
						// ignore BY_ID Filter when evaluating all filter for enablement
						if (!(filter.isOptional())) {
							if (filter.getSelectedData().isEmpty()) {							
								allOptionalOrSet = false;
							} 
						}
					} else {
						if ((filter.getType() == FilterType.BY_ID) || (filter.getType() == FilterType.BY_HISTUUID)) {
							if (!filter.getSql().isEmpty()) {
							// in selectById mode force not optional!							
								cnt++;
								allOptionalOrSet = true;
							}
						}
					}
				}
			return (allOptionalOrSet && (cnt>0));
		}
		// Outside select-by-id mode, rendering is always allowed.
		return true;
	}


	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if(dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			// Re-translates the view label for the new locale after the tables and lookups have
			// switched.
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "Beeper"));
		}
	}

	public void receiveEvent(final EventDispatcherEvent event) {
		// Events are handled one at a time under this lock.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch(event.getCommand()) {
			case SELECT:	
			{
				// SELECT events are ignored while the context has no perspective.
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart part = (MPart)eclipseContext.getActive(MPart.class);
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts=(ArrayList<String>)part.getTransientData().get("accepted_senders");	
					// Handled unless the event comes from another perspective, the active part has
					// an "accepted_senders" list that lacks the sender, or the sender is this
					// table itself.
					if (!(	(event.getPerspective() != null && !perspective.equals(event.getPerspective()))
							||
							(allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null
							||
							event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Beeper"))) {
						// filterGenerator.selectItem decides whether the event applies to a
						// filter. Only then, and only for the Beeper id topic, is the view
						// re-rendered.
						if(filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue=false;
							isTrue=isTrue||topic.equals("net.pelnono.app.pos.common.entities.Beeper.id");
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
								break;
							}
						}
					}
				}
				break;
			}
			case REFRESH:	
			{
				// Handled only from other senders and in the UI that built the tables. The cache
				// is cleared so that the refresh reads fresh data.
				if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Beeper") && (UI.getCurrent()==parentUi)) {			
					if(topic.equals("net.pelnono.app.pos.common.entities.Beeper")) {
						datamartInstance.clearCache();
						// the full list is to be updated
						dataRefresh(event);
					}
				}
				break;
			}
			case SAVE:
			case DELETE:	
			{
				if(!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.Beeper")) {			
					if(topic.equals("net.pelnono.app.pos.common.entities.Beeper")) {
						datamartInstance.clearCache();
						// After clearing the cache, the view refreshes only if the datamart
						// contains the id of the saved or deleted object.
						if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			}
			case FINISHED:	
			{
				// Matches a topic that forms a dot-separated suffix of the Beeper entity name:
				// "Beeper" and "entities.Beeper" match, but "eeper" does not, since a dot must
				// precede it.
				if("net.pelnono.app.pos.common.entities.Beeper#".endsWith("."+topic+"#")) {			
					dataRefresh(event);
				}
				break;
			}
		default:
			break;
			}

		}
	}
    
    /**
     * Publishes the filter's selected data as a SELECT event, with the filter name as topic, and
     * then refreshes. The event names this table as sender, so its own receiveEvent ignores it.
     */
    public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
	
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.Beeper");
			evnt.addData(changedFilter.getSelectedData());

			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
    }


	/**
	 * lastRefresh is read and written only through these two accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
