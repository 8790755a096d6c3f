/*
 * Shows the InvoicePosition datamart as a filterable Vaadin table inside an Eclipse e4 view and
 * keeps it in step with selections made elsewhere in the same perspective. createView builds the
 * layout, the datamart and its filter bar. createComponents then fetches a cell set, and
 * createTabSheet nests one tab level per extra axis down to createTable, which fills a
 * CellSetFilterTable through initTableData. A row selection is written to the SelectionStore and
 * sent as SELECT events. Incoming SELECT, REFRESH, SAVE, DELETE and FINISHED events and filter
 * changes lead back into renderData or dataRefresh. Column order, widths and collapsed state are
 * kept in user properties and restored on every fill.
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

import net.pelnono.app.pos.backoffice.datamarts.InvoicePositionDatamart;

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
public class InvoicePositionTable extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	private final static Logger log = LoggerFactory.getLogger("tables." + InvoicePositionTable.class.getName());
	/**
	 * Set as the last step of createView; localeChanged does nothing until then, because the
	 * decorator, tables and lookup map do not exist before that.
	 */
	private boolean initDone = false;
	/**
	 * True while this table has published a real row selection, false after a deselect.
	 * dataRefresh reads it to ignore refreshes coming from other perspectives.
	 */
	private boolean isSelected = false;

	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; a REFRESH event is handled only when
	 * it arrives on this same UI.
	 */
	private UI parentUi;

	// Models
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	/**
	 * Holds one entry per cell set axis, giving the tab position chosen on that axis. The same
	 * list object is handed to CellSetIndexedContainer, so changing it in place changes which
	 * slice the container shows.
	 */
	private ArrayList<Integer> coordinateSystem;
    private IViewLayoutManager layoutManager;

    @Inject
    private IDSLMetadataService dslMetadataService;
    @Inject
    private IBlobService blobService;

    /**
     * Only read and written through getLastRefresh and setLastRefresh below.
     */
    private long lastRefresh = 0;
	private Object lastOwner;
	/**
	 * Lock for receiveEvent, so dispatched events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	// Datamart related fields
	private InvoicePositionDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set after each fetch from the datamart's own flag. When true, createComponents starts a
	 * background full fetch after showing the limited result.
	 */
	private boolean moreToLoad = false;
	/**
	 * The tab sheet or table layout currently placed in the data area; it is removed before a new
	 * one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	// Local fields
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps every tab sheet built by createTabSheet, nested ones included, to one coordinate
	 * snapshot per tab, indexed by tab position.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Replaced on every initTableData call, so with several tables it refers to the container of
	 * the table filled last.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built during the current render; cleared at the start of each createComponents
	 * run.
	 */
	private ArrayList<CellSetFilterTable> tables;

	// Injected services
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public InvoicePositionTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);

	}
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	// Business logic for datamart
	public DerivedCellSet getCellSet(boolean limited) {
		// Cleared first so that a null result leaves no stale container from an earlier fetch.
		operativeDtoContainer = null;
		// limited is passed through to the datamart, and moreToLoad then records whether rows were
		// held back. Callers pass true for the first, quick fetch and false for the full
		// background fetch.
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		// Only the first table gets focus, and nothing happens before createTable has run.
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	@PostConstruct
	public void activate() {

		// makes the view eventAware
		super.initView();
		// filterGenerator is assigned only in createView, so createView must already have run by
		// the time this line is reached.
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	@PreDestroy
	public void deactivate() {

		// Removes the same three listeners that activate registered, before the base view is torn
		// down.
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		
		// clean up eventAware
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its context, so other code can look up the table
		// by that interface.
		getContext().set(IE4Table.class, this);

		tables = new ArrayList<CellSetFilterTable>();

		// create a Table-specific table filter decorator
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Filter text input waits for this timeout before it is applied, so typing does not
		// refilter on each keystroke.
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();

		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		datamartInstance = new InvoicePositionDatamart();
		datamartInstance.setUser(user);

		// The caption flag is read from the Userinterface configuration and is false when no entry
		// exists.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.InvoicePosition showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// Set last, so localeChanged only runs once every field it touches has been created.
		initDone = true;
	}

	public void createComponents() {
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById is always true, so every filter except the last one is checked for a
			// stored selection, and the last one only when it is marked select-by-id. With three
			// filters, indexes 0 and 1 always qualify and index 2 only through isSelectbyid.
			if (filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// An id filter matches a primary whose full entity name ends with a dot
						// plus the filter's entity name. Its SQL is cleared first, so a filter
						// with no stored selection ends up with empty SQL.
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							// Integer ids go in as plain digits and String or UUIDHist ids in
							// single quotes, so 42 gives 42 and abc gives 'abc'. Any other type
							// gives empty SQL but still sets render.
							if (idSelectedObj != null) {
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer) idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String) idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
								} else {
									filter.setSql("");
								}
								render = true;
							}
						}
					}
				}
			}
		}

		// Renders when an id filter got a value from the selection store, or when renderAllowed
		// says the filters are complete enough.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is treated as no access. The translated security message is shown
			// and the method returns before the data area is cleared.
			if(cellSet == null){
				// Don't render anything
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			layoutManager.getDataArea().removeAllComponents();

			// The coordinate system and table list are emptied here and the coordinates are
			// refilled with zeros below, one per axis, because createTabSheet sets entries by
			// index and needs the list at full size.
			getCoordinateSystem().clear();

			tables.clear();
			if (cellSet != null) {
				// The tables are first filled from the limited result. The background thread then
				// runs the full fetch and swaps in the full data, keeping the current selection,
				// through UI access so the change happens under the session lock.
				if (moreToLoad) {
					// Run a full fetch in the background and update the container
					// and table when it's available
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(InvoicePositionTable.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// Cleared right after the thread starts, so a later limited fetch sets it
					// again from the datamart.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}

				// Fewer than two axes cannot form rows and columns, so only an error is logged and
				// the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart InvoicePosition are needed to render InvoicePosition");
				} else {
					// Starts at the highest axis; each tab level removes one axis until two remain
					// for the table itself.
					dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
					if (dataComponent != null) {
						((Component) dataComponent).setSizeFull();
						dataComponent.setId("dataComponent");
						layoutManager.getDataArea().addComponent(dataComponent);
						layoutManager.getDataArea().setExpandRatio((Component) dataComponent, 1f);
					}
				}
			} else {
				log.error("referenced datamart InvoicePosition generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean manualInput) {
	}

	public void setInput(Object dto) {
	}

	/**
	 * Always true, so the id-filter branches in createComponents and renderAllowed always apply.
	 */
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses down from axisNo. At two axes it returns the table, and above that it builds a tab
	 * sheet over axis axisNo-1 with one tab per position, each holding the result for axisNo-1
	 * axes. With four axes the outer sheet has a tab per position of axis 3, each tab holds a
	 * sheet per position of axis 2, and each of those holds a table.
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		Component component = null;

		if (axisNo == 2) {
			return createTable(cellSet);
		} else {
			Integer axis = axisNo - 1;

			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			// On a tab change the shared coordinate system is overwritten with the snapshot of the
			// innermost selected tab, so the container shows that slice.
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(TabSheet.SelectedTabChangeEvent event) {
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));

					}

				}

				// Follows selected tabs down through nested sheets until the selected tab is not a
				// sheet, then returns the snapshot stored for that tab's position in its own
				// sheet.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// checks if selected tab is a tabsheet
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						// when its not a tabsheet, returns the coordinate
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						// when its a tabsheet, returns the call with the found
						// Tabsheet as parameter
						return getCoordinates((TabSheet) tabsheet.getSelectedTab());
					}
				}
			});
			// Registered before the tabs are built, so the snapshot list exists when the loop
			// below adds to it.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = (DerivedAxis) cellSet.getAxes().get(axis);

			int tabNo = 0;

			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				// Tab titles are the translated captions of the position's members joined with " /
				// ", for example North / Shop for a position with two members.
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title = title + " / "
								+ dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}
				// The coordinate for this axis is set to the tab index and then copied, so each
				// tab keeps its own snapshot. The recursive call below sets lower axes in the same
				// shared list.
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
		}
	}

	/**
	 * Builds one selectable, filterable table in its own vertical layout, registers it in tables,
	 * fills it from the cell set, and attaches listeners for selection and for storing column
	 * layout. The layout, not the table, is returned.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();

		// Captured so receiveEvent can tell whether a REFRESH arrives on the same UI as this
		// table.
		parentUi = UI.getCurrent();
		final VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);

		table.setId("table");

		// disable row header and instead filter the __ID__ column
		table.setRowHeaderMode(CustomTable.RowHeaderMode.HIDDEN);
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);

		table.setSelectable(true);

		// register table and add to layout
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);

		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				EventDispatcherEvent evnt;
				String attribute;
				Object msg = null;
				Object id = null;
				String target = null;

				// The selected value is taken as a row index, directly or from a one-element
				// collection. Anything else leaves -1 and takes the deselect path.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection) {
					if (((Collection) value).size() == 1) {
						value = ((Collection) value).iterator().next();
						if (value instanceof Integer) {
							selection = (Integer) value;
						}
					}
				}
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__InvoicePosition__ID__");
				// Deselect happens when there is no usable row or no id keys. Events are sent only
				// when keys are empty or something was selected before, so repeated empty
				// selections do not resend.
				if (selection == -1 || primaryListKeys.isEmpty()) {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),
							"net.pelnono.app.pos.common.entities.InvoicePosition.id");

					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						// send DESELECT
						MPart part = getPart();
						Object idObj = null;
						// The value published for a deselect depends on the type of the previous
						// selection: String and UUIDHist get a fixed string, Integer gets -1, and
						// any other type gets null.
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}

						SelectionStore.removeSelectionFromPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.InvoicePosition.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part,
								"net.pelnono.app.pos.common.entities.InvoicePosition.id", idObj);
						isSelected = false;
						// send Deselect Event
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.InvoicePosition.id", "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						

						// Each other primary alias with keys gets its own deselect, typed from its
						// first key in the same way as above.
						for (String alias : InvoicePositionTable.this.datamartInstance.getPrimaryList().keySet()) {
							if (!"__InvoicePosition__ID__".equals(alias)
									&& !InvoicePositionTable.this.datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								// entry found
								attribute = ((DatamartPrimary) InvoicePositionTable.this.datamartInstance
										.getPrimaryList().get(alias)).getEntityName()
										+ "."
										+ ((DatamartPrimary) InvoicePositionTable.this.datamartInstance
												.getPrimaryList().get(alias)).getAttributeName();
								evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
										EventDispatcherEvent.EventDispatcherCommand.SELECT,
										attribute, "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
								Object idObj1 = InvoicePositionTable.this.datamartInstance.getPrimaryListKeys(alias)
										.get(0);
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

					SelectionStore.dumpSelectionOfPerspective(getPart());
					return;
				}
				MPart part = getPart();
				// The row index doubles as the position in the primary key list, so row 3
				// publishes the fourth id.
				Object idObj = primaryListKeys.get(selection);
				// remove old selection
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.InvoicePosition.id", null);
				// publish new selection
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.InvoicePosition.id", idObj);
				isSelected = true;
				evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.InvoicePosition.id", "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendEvent from Valuechange {}", evnt);
				eventDispatcher.sendEvent(evnt);

				// Every other alias with keys is published at the same row index, so those key
				// lists are read as row-aligned with the id list.
				for (String alias : InvoicePositionTable.this.datamartInstance.getPrimaryList().keySet()) {
					if (!"__InvoicePosition__ID__".equals(alias)
							&& !InvoicePositionTable.this.datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
						// entry found
						attribute = ((DatamartPrimary) InvoicePositionTable.this.datamartInstance.getPrimaryList()
								.get(alias)).getEntityName()
								+ "." + ((DatamartPrimary) InvoicePositionTable.this.datamartInstance
										.getPrimaryList().get(alias)).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT,
								attribute, "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
						idObj = InvoicePositionTable.this.datamartInstance.getPrimaryListKeys(alias)
								.get(selection);

						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// using the listener to store data
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key is the view class name, the column id and .collapsed. This matches what
				// tableSettingsByUserProperties reads, since the enclosing class of this listener
				// is InvoicePositionTable.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		// using the listener to store data
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()
						+ ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
					// Stores position to column id, so visible columns 2, 0, 1 are saved as 0→2,
					// 1→0, 2→1. Column ids are cast to Integer, so they must be Integer ids.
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
				// The width is saved as a string and turned back into a number with
				// Integer.parseInt when settings are restored.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();

				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "."
						+ columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;

	}

	public void initTableData(final CellSetFilterTable table, final DerivedCellSet cellSet) {
		// Both id columns get lookups marked for collapse, so they start hidden. The map is shared
		// with every container built here and with localeChanged.
		attributeLookupMap.put("__INVOICEPOSITION__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));
		attributeLookupMap.put("__INVOICEHEAD__ID__",
				new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
						.setCollapseColumn(true));

		log.debug("initTableData");

		// The container gets the shared coordinateSystem list, not a copy, so later tab changes in
		// that list decide which slice it shows.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, 
				coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		
		// User settings are applied after the container is set, because they work on the
		// container's visible columns and property ids.
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores a stored id selection onto the table, or publishes deselects when the datamart has
	 * no id keys. When there are keys but nothing is stored, nothing happens.
	 */
	public void manageSelection(CellSetFilterTable table) {
			List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__InvoicePosition__ID__");
			MPart part = InvoicePositionTable.this.getPart();
			Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part,
					"net.pelnono.app.pos.common.entities.InvoicePosition.id");

			if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
				// The stored id's position in the key list is also the table item id.
				int index = primaryListKeys.indexOf(idSelectedObj);
				if (index >= 0 && table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits about mid-page: index 40 with page
						// length 15 starts at row 33. Index 5 gives -2, and the table is not
						// scrolled.
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					table.sanitizeSelection();
				}
			} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object msg = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					msg = "xxx";
				}
				if (idSelectedObj instanceof Integer) {
					msg = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.InvoicePosition.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part,
						"net.pelnono.app.pos.common.entities.InvoicePosition.id", msg);
				EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
						EventDispatcherEvent.EventDispatcherCommand.SELECT,
						"net.pelnono.app.pos.common.entities.InvoicePosition.id", "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, msg);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);

				for (String alias : datamartInstance.getPrimaryList()
						.keySet()) {
					// The variable is reused for each alias's own key list, whose first entry
					// decides the deselect value type.
					primaryListKeys = datamartInstance
							.getPrimaryListKeys(alias);
					if (!"__InvoicePosition__ID__".equals(alias) && !primaryListKeys.isEmpty()) {
						// entry found
						DatamartPrimary pL4alias = ((DatamartPrimary) datamartInstance
								.getPrimaryList().get(alias));
						String attribute = pL4alias.getEntityName() + "."
								+ pL4alias.getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class),
								EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
						idSelectedObj = primaryListKeys.get(0);
						msg = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							msg = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							msg = -1;
						}

						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, msg);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, msg);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
			}
	}

	/**
	 * Restores column order, widths and collapsed columns from the user's stored properties, which
	 * are keyed by this class name.
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil()
				.getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();

			// The stored order is used only when it has as many entries as there are visible
			// columns and maps some position to a different column. A size mismatch or a rejected
			// order rewrites it to the identity mapping: for three columns, 0→0, 1→1, 2→2.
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
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}

		}
		String widthStr;
		for (Object visibleId : table.getVisibleColumns()) {
			widthStr = user.getColumnUtil()
					.getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				// NumberFormatException is an IllegalArgumentException, so a stored width that is
				// not a number is logged and skipped.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// collapse the columns stored as collapsed and the __ID__ columns
		String[] headers = table.getColumnHeaders();
		String collapsedColumn = null;
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			collapsedColumn = InvoicePositionTable.this.user.getColumnUtil()
					.getColumnCollapsed(
							InvoicePositionTable.this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			try {
				// A column is collapsed when any collapsed flag is stored for it, or when its
				// header contains __ID__. Property ids are cast to Integer and used as header
				// indexes, so they must be Integers.
				if ((collapsedColumn != null) || ((Integer) propertyId >= 0 && (Integer) propertyId < headers.length && headers[(Integer) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	public void dataRefresh(EventDispatcherEvent event) {
		// While this view holds a selection, refreshes carrying another perspective are ignored,
		// so the selection is not disturbed by unrelated views.
		if(isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// When called outside a request thread, the UI of the first table is made current so
			// the Vaadin calls below have a session.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// First tries to update the existing container in place with a limited fetch; without
			// a container, or if the update is refused, the whole view is rebuilt.
			if (dataSourceContainer == null
					|| !dataSourceContainer.updateContainer(getCellSet(true))) {
				// retry with full refresh
				log.debug("cannot update container - full refresh");
				renderData();
			}
			// Selection is reapplied afterwards, because the rows and their indexes may have
			// changed.
			for (final CellSetFilterTable table : tables) {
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
	 * Allow rendering, when at least one filter is present and every mandatory
	 * filter has a selection, or when an id filter is set.
	 * 
	 * @return true, if rendering is allowed
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if (filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID) {
					if ((filter.getType() == DatamartFilter.FilterType.BY_ID || filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)
							&& !filter.getSql().isEmpty()) {
						cnt++;
						allOptionalOrSet = true;
					}
					continue;
				}
				cnt++;
				if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
					allOptionalOrSet = false;
				}
			}
			return allOptionalOrSet && cnt > 0;
		}
		return true;
	}

	public void localeChanged(Locale locale) {
		if (initDone) {
			// Updates the filter decorator, each table, each lookup, the container and the view
			// label to the new locale. Table descriptions are set to the translation of an empty
			// key.
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(
						dslMetadataService.translate(locale.toLanguageTag(), ""));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}

			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "InvoicePosition"));
		}
	}

	// Event handling
	public void receiveEvent(final EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {

			String topic = event.getTopic();
			Boolean isTrue;
			ArrayList<String> allowedSenderParts;
			switch (event.getCommand()) {
			case SELECT: {
				// ... parameter checking and table selection handling within
				// filterGenerator.selectItem(), return true, if table selection
				// is affected

				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// A null accepted_senders list means every sender is accepted; a non-null list
					// must contain the sender.
					allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData()
							.get("accepted_senders");
					// Events that carry a different perspective are dropped; events without a
					// perspective pass this check.
					if (event.getPerspective() != null
							&& (perspective == null || !event.getPerspective().equals(perspective))) {
						break;
					}

					if ((allowedSenderParts == null || !allowedSenderParts.contains(event.getSender()))
							&& allowedSenderParts != null) {
						break;
					}

					if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.InvoicePosition")) {
						// ignore events from myself
						break;
					}

					// The filter generator applies the selection to its filters and returns false
					// when the event does not concern them.
					if (!this.filterGenerator.selectItem(event, getSelectById())) {
						// one of the preconditions does not apply, ignore the
						// event
						break;
					}

					// Only selections of InvoicePosition or Invoicehead ids trigger a rebuild.
					isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.InvoicePosition.id");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Invoicehead.id");
					if (isTrue) {
						log.debug("case SELECT - sender:{}", event.getSender());
						renderData();

					}
				}
				break;
			}
			case REFRESH:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.InvoicePosition")) {
					// Only handled on the UI this view's table was built on, so other sessions'
					// views do not refresh from this call.
					if (UI.getCurrent() != parentUi) {
						break;
					}
					isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.InvoicePosition");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Invoicehead");

					if (isTrue) {
						// The cache is cleared before refreshing so the next fetch reads current
						// data.
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.InvoicePosition")) {
					isTrue = false;
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.InvoicePosition");
					isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Invoicehead");
					if (isTrue) {
						datamartInstance.clearCache();
						// After saves and deletes, the view refreshes only when the datamart holds
						// the affected id.
						if (datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;
			case FINISHED:
				// Matches a short topic against the end of either entity name: Invoicehead and
				// entities.Invoicehead match. The full name does not match because of the added
				// leading dot, and invoicehead does not match because the check is case-sensitive.
				if ("net.pelnono.app.pos.common.entities.InvoicePosition#"
						.endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.Invoicehead#"
						.endsWith("." + topic + "#")) {
					dataRefresh(event);
				}
				break;
			default:
				break;
			}
		}
	}

	public void filterChanged(DatamartFilter changedFilter) {
		// A filter change is sent to other views as a SELECT event named after the filter and
		// carrying its selected data; this table is then refreshed with the same event.
		if (changedFilter != null) {
			// forward filter change
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
					EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.InvoicePosition");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Kept for subclasses; nothing here updates the value apart from the setter.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
