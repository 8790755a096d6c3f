/*
 * Shows the results of a selection-item datamart as filterable tables inside nested tab sheets of
 * an e4 Vaadin view, and keeps the row selection in step with other parts through the
 * perspective's SelectionStore and the event dispatcher. createView builds the layout, the
 * datamart and its filter UI. createComponents then fetches a cell set and builds the tabs and
 * tables through createTabSheet, createTable and initTableData. A row selection writes ids to the
 * SelectionStore and sends SELECT events. Incoming events and filter changes lead to renderData or
 * dataRefresh, which update the data and reapply the selection with manageSelection. activate and
 * deactivate use filterGenerator, which is only assigned in createView. Column order, widths and
 * collapsed state are saved in user properties and applied again to each new table.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property.ValueChangeEvent;
import com.vaadin.data.Property.ValueChangeListener;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.CustomTable.ColumnCollapseEvent;
import com.vaadin.ui.CustomTable.ColumnCollapseListener;
import com.vaadin.ui.CustomTable.ColumnReorderEvent;
import com.vaadin.ui.CustomTable.ColumnReorderListener;
import com.vaadin.ui.CustomTable.ColumnResizeEvent;
import com.vaadin.ui.CustomTable.ColumnResizeListener;
import com.vaadin.ui.CustomTable.RowHeaderMode;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.TabSheet.SelectedTabChangeEvent;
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

import net.pelnono.app.pos.backoffice.datamarts.SelectionItemDatamart;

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
import org.eclipse.osbp.runtime.common.event.IEventDispatcher.SynchronizingReceiver;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.runtime.common.historized.UUIDHist;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartPrimary;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator.FilterChangeListener;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.IUser.UserLocaleListener;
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
public class SelectionItemTable extends AbstractHybridVaaclipseView implements UserLocaleListener, SynchronizingReceiver, IE4Table, FilterChangeListener {

	/**
	 * The logger name is the class name with a "tables." prefix, so its level can be set apart
	 * from other loggers for this class.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + SelectionItemTable.class.getName());
	/**
	 * Set at the end of createView; localeChanged does nothing until then, because the decorator,
	 * layout manager and lookup map are still unset before it.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a row and false after a deselect; while true, dataRefresh ignores
	 * refresh events that come from another perspective.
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
	 * Holds one position per cell set axis. It is shared with every CellSetIndexedContainer,
	 * filled while tab sheets are built, and replaced by a stored snapshot when the user switches
	 * tabs.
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
	 * Lock object that makes receiveEvent handle one event at a time.
	 */
	private Object eventSynchronizer = new Object();
	private SelectionItemDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each query; true means the result was limited and
	 * createComponents starts a background fetch for the full set.
	 */
	private boolean moreToLoad = false;
	/**
	 * The root tab sheet or table layout currently in the data area; it is removed before a new
	 * one is added.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;

	/**
	 * Per-column lookups handed to each container; initTableData fills it, and localeChanged
	 * updates the locale of every entry.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet built by createTabSheet, holds one coordinate snapshot per tab in tab
	 * order; a tab's position is used as the index into its list.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * The container of the most recently initialised table; dataRefresh tries to update it in
	 * place before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built in the current render; cleared before each rebuild, and setFocus uses the
	 * first one.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;

	private ByteArrayInputStream is = null;

	@Inject
	public SelectionItemTable(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Clears operativeDtoContainer before querying, so a null result leaves it null instead of
	 * keeping the old one. With limited set to true the datamart may return only part of the rows,
	 * and moreToLoad records whether more exist.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = (OperativeDtoContainer) cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Gives focus to the first table; this does nothing until a table has been built.
	 */
	@Focus
	public void setFocus() {
		if (tables != null && !tables.isEmpty()) {
			tables.get(0).focus();
		}
	}

	/**
	 * Registers this view for locale changes, dispatcher events and filter changes after the base
	 * view has been initialised.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Removes the same three listeners that activate added, before the base view is destroyed.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view in its context under IE4Table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());

		// delay filter updates while the user is typing (500ms)
		tableFilterDecorator.setTextChangeTimeout(500);

		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		datamartInstance = new SelectionItemDatamart();
		datamartInstance.setUser(user);
		// Reads the showCaption setting for this table from the "Userinterface" configuration,
		// false if not set, and passes it to the filter generator.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface", "Table net.pelnono.app.pos.backoffice.tables.SelectionItem showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();

		this.initDone = true;
	}

	@Override
	public void createComponents() {
		// Becomes true when a select-by-id filter finds a stored selection, so the data is
		// rendered even if renderAllowed would refuse.
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// getSelectById always returns true, so besides filters marked select-by-id, the last
			// filter in the list is also handled here.
			if (filter.isSelectbyid() || (SelectionItemTable.this.getSelectById() && (filters.lastIndexOf(filter) == lastindex))) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
						// Matches by suffix, e.g. a primary entity "x.y.SelectionType" matches a
						// filter whose entity name is "SelectionType".
						if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
							// Clears the SQL first so that no stale id is left behind when no
							// selection is stored for this key.
							filter.setSql("");
							String key = primary.getEntityName() + "." + primary.getAttributeName();
							Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
							if (idSelectedObj != null) {
								// An Integer id is used bare and String or UUIDHist ids are
								// quoted, e.g. 42 becomes "42" and "abc" becomes "'abc'"; any
								// other type leaves the SQL empty but still allows rendering.
								if (idSelectedObj instanceof Integer) {
									filter.setSql(((Integer)idSelectedObj).toString());
								} else if (idSelectedObj instanceof String) {
									filter.setSql("'" + (String)idSelectedObj + "'");
								} else if (idSelectedObj instanceof UUIDHist) {
									filter.setSql("'" + ((UUIDHist)idSelectedObj).id + "'");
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
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null cell set is handled as missing access: a translated security message is shown
			// in the data area and nothing is built.
			if(cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// Clears the data area, coordinates and table list before rebuilding, so the tables
			// added by createTable belong only to this render.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				// The limited result is shown at once. A background thread then fetches the full
				// result and, through UI.access, feeds it to every table and applies the selection
				// again.
				if (moreToLoad) {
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
										filterGenerator.addFilterChangeListener(SelectionItemTable.this);
									}
								}
							});
						};
					};
					new Thread(backgroundFetch).start();
					// Cleared right away so the fetch is not started twice for the same render.
					moreToLoad = false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}
				// One zero per axis is needed because createTabSheet uses set(axis, ...), which
				// needs an existing slot.
				for(int axis=0; axis<cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}
				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// At least two axes are needed, because the innermost level of createTabSheet
				// builds a table from the first two.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart SelectionItem are needed to render SelectionItem");
					return;
				}
				// Starts the recursion at the axis count; for a two-axis cell set this gives a
				// plain table without tabs.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 lets the component fill the remaining height of the
					// data area.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
			} else {
				log.error("referenced datamart SelectionItem generates no results");
			}
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {

	}

	@Override
	public void setInput(Object dto) {
		
	}

	/**
	 * Returns a fixed true, so renderAllowed always checks the filters and createComponents always
	 * handles the last filter as select-by-id.
	 */
	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
	    ISession session = eclipseContext.get(ISession.class);
	    return session;
	}

	/**
	 * Builds a tab sheet for each axis above the second one, outermost first, with one tab per
	 * position on that axis, and recurses with one axis fewer. At 2 it builds the table. With 4
	 * axes, for example, axis 3 gives the outer tabs, axis 2 gives inner tabs in each one, and
	 * each inner tab holds a table.
	 */
	public Component createTabSheet(final DerivedCellSet cellSet, Integer axisNo) {
		TabSheet tabsheet;
		Component component = null;
		if (axisNo != 2) {
			final Integer axis = axisNo - 1;
			tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {
				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// Only tab sheets registered in tabSheets update the coordinates; on a match
					// the shared list is replaced with the selected tab's snapshot.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Follows nested tab sheets down to the innermost selected tab and returns the
				// snapshot stored for its position there.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					} else {
						return getCoordinates((TabSheet)tabsheet.getSelectedTab());
					}
				};
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			for (DerivedPosition column : tabAxis.getPositions()) {
				// Joins the translated captions of a position's members with " / ", e.g. members
				// "A" and "B" give the tab title "A / B".
				String title = null;
					for (DerivedMember member : column.getMembers()) {
						if (title == null) {
							title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption()); 
						} else {
							title = title + " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
						}
					}
				// Sets this axis to the tab number and saves a copy before recursing, so inner tab
				// sheets and the table see the coordinates of the enclosing tabs.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				component = createTabSheet(cellSet, axis);
				if (component != null) {
					component.setCaption(title);
					tabsheet.addComponent(component);
					if (component instanceof CellSetFilterTable) {
						tabsheet.addComponent((CellSetFilterTable)component);
					}
				}
				tabNo++;
			}
			return tabsheet;
		}
		return createTable(cellSet);
	}


	/**
	 * Builds a table wrapped in a VerticalLayout and returns the layout, not the table. The table
	 * is added to tables before initTableData so that later refreshes reach it.
	 */
	public Component createTable(final DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// The UI is stored here; receiveEvent handles REFRESH events only while the current UI is
		// this one.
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
		initTableData(table, cellSet);
		
		table.addValueChangeListener(new ValueChangeListener() {

			@Override
			public void valueChange(ValueChangeEvent event) {
				log.debug("valueChange {}", event);
				Object msg = null;
				Object id = null;
				String target = null;
				// The value becomes a row index: an Integer is used directly, a one-element
				// collection gives its element, and anything else leaves -1, which is handled as a
				// deselect.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (int) value;
					
				} else if (value instanceof Collection && ((Collection<?>)value).size() == 1) {
					value = ((Collection<?>)value).iterator().next();
					if (value instanceof Integer) {
						selection = (int) value;
					}
				}
				// The keys are used as a list indexed by row number, so row 3 selects the fourth
				// key.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SelectionTypeItem__ID__");
				if (selection != -1 && !primaryListKeys.isEmpty()) {
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					// Removing the key before putting it replaces any earlier selection for this
					// id.
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id", idObj);
					isSelected = true;
					// The sender is this table's id; receiveEvent skips events from that sender,
					// so its own broadcasts do not make it render again.
					EventDispatcherEvent evnt=new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.SelectionTypeItem.id", "net.pelnono.app.pos.backoffice.tables.SelectionItem");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// For each other primary alias that has keys, the key of the same row is also
					// stored and sent, under the topic "entity.attribute".
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__SelectionTypeItem__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." +  datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt=new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.SelectionItem");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// A deselect is only sent when there are no keys or a selection was stored
					// before.
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.SelectionTypeItem.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						MPart part = getPart();
						Object idObj = null;
						// The value that replaces the stored id depends on its type: the string
						// literal for String or UUIDHist ids, -1 for Integer ids, and null
						// otherwise.
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
							idObj = -1;
						}
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt=new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.SelectionTypeItem.id", "net.pelnono.app.pos.backoffice.tables.SelectionItem");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							if (!"__SelectionTypeItem__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "." +  datamartInstance.getPrimaryList().get(alias).getAttributeName();
								evnt=new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.SelectionItem");
								// For the other aliases, the type of the value is taken from the
								// alias's first key.
								idSelectedObj = datamartInstance.getPrimaryListKeys(alias).get(0);
								idObj = null;
								if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idSelectedObj instanceof Integer) {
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
				// Sends the perspective's current selections to the SelectionStore dump after
				// either path.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		table.addColumnCollapseListener(new ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// The key uses the enclosing class name, the same prefix that
				// tableSettingsByUserProperties reads, e.g. "…SelectionItemTable.3.collapsed".
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".collapsed";
				if (source instanceof CustomTable) {
					// A collapsed column stores "true" and an expanded one removes the key, so
					// only collapsed columns are saved.
					if (((CustomTable) source).isColumnCollapsed(columnId)) {
						user.addToProperties(propertyKey, "true");
					} else {
						user.removeFromProperties(propertyKey);
					}
				}
			}
		});

		table.addColumnReorderListener(new ColumnReorderListener() {

			@Override
			public void columnReorder(ColumnReorderEvent event) {
				Object source = event.getSource();
				// Saves the new order as a map from position to column id, e.g. visible columns
				// [2, 0, 1] give {0=2, 1=0, 2=1}; tableSettingsByUserProperties reads this map
				// back.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i=0; i<visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}", this.getClass().getCanonicalName(), visibleColumnsPositions);
						user.addToProperties(propertyKey, visibleColumnsPositions);
					}
				}
			}
		});
		
		table.addColumnResizeListener(new ColumnResizeListener() {
			
			@Override
			public void columnResize(ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				// The width is saved as a string under "<class>.<columnId>.width" and parsed again
				// when settings are applied.
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		return tableLayout;
	}
	
	/**
	 * The two id columns get lookups that collapse them. A new container is built over the shared
	 * coordinateSystem and replaces dataSourceContainer, so the last table set up is the one
	 * dataRefresh updates in place. The user's column settings are then applied.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap.put("__SELECTIONTYPEITEM__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		attributeLookupMap.put("__SELECTIONTYPE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale()).setCollapseColumn(true));
		log.debug("initTableData");

		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		tableSettingsByUserProperties(table);
	}

	/**
	 * Finds the stored id in the primary keys and uses its index as the row id to select.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__SelectionTypeItem__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id");	
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits about in the middle of the page, e.g.
						// index 40 with page length 15 gives first item 33; when the result is 0
						// or less the table is not scrolled.
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					// Called whenever the table has items, even when the index is not one of its
					// rows.
					table.sanitizeSelection();
				}
			}
		} else {
			// When the id is not stored, or there are no keys, the same deselect values and events
			// as in the table's value change handler are sent.
			if (primaryListKeys.isEmpty() || idSelectedObj != null) {
				Object idObj = null;
				if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
					idObj = "xxx";
				}
				if (idSelectedObj instanceof Integer) {
					idObj = -1;
				}
				SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id", null);
				SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.SelectionTypeItem.id", idObj);
				EventDispatcherEvent evnt=new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT,"net.pelnono.app.pos.common.entities.SelectionTypeItem.id", "net.pelnono.app.pos.backoffice.tables.SelectionItem");
				evnt.addItem(EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
				for (String alias : datamartInstance.getPrimaryList().keySet()) {
					List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
					if (!"__SelectionTypeItem__ID__".equals(alias) && !pLKs.isEmpty()) {
						DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
						String attribute = pL4alias.getEntityName() + "." +  pL4alias.getAttributeName();
						evnt=new EventDispatcherEvent(getContext().get(MPerspective.class),EventDispatcherCommand.SELECT, attribute, "net.pelnono.app.pos.backoffice.tables.SelectionItem");
						idSelectedObj = pLKs.get(0);
						idObj = null;
						if (idSelectedObj instanceof String || idSelectedObj instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj instanceof Integer) {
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
	
	/**
	 * Applies saved settings in three steps: column order, then widths, then collapsed columns.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
			
		Map<Object,Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");

		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// A saved order is only used when it has as many entries as the table has visible
			// columns; otherwise the saved positions are reset.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					// The map {0=0, 1=1, …} is the default order, and the first entry whose key
					// differs from its value marks the order as changed, e.g. {0=0, 1=2, 2=1}.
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
						log.error("tableSettingsByUserProperties: exception ignored", e);
						resetStoredPositions = true;
					}
				}
			}
			// reset column positions in case of different visible columns
			if (resetStoredPositions) {
				// Writes the identity map for the current visible columns, e.g. three columns give
				// {0=0, 1=1, 2=2}.
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i=0; i<visibleColumns.length; i++) {
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		for(Object visibleId:table.getVisibleColumns()){
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
				try {
					// NumberFormatException extends IllegalArgumentException, so a width that
					// cannot be parsed is logged and that column keeps its width.
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException e) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored", e);
				}
			}
		}

		// A column is collapsed if the user saved it as collapsed or if its header contains
		// "__ID__"; property ids are used as indexes into the headers and checked against the
		// header count.
		String[] headers = table.getColumnHeaders();
		for(Object propertyId : table.getContainerDataSource().getContainerPropertyIds()){
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." +
					propertyId + ".collapsed");
			try {
				if (collapsedColumn != null || ((Integer)propertyId >= 0 && (Integer)propertyId < headers.length && headers[(Integer) propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch(IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Updates the existing container when it can, or else renders everything again, and then
	 * reapplies the stored selection to every table. A selected table ignores refreshes from other
	 * perspectives.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		// do not refresh if
		// - table selection was applied and
		// - refresh is from different perspective
		if (isSelected && event != null && event.getPerspective() != null && !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// With no current UI, the first table's UI is set as current; the break stops the loop
			// after that one.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// Tries an in-place update with a new limited cell set; if there is no container, or
			// the update fails, renderData rebuilds the view.
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			}
			for (CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (Exception e) {
			final StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * Counts the filters that take part: id filters only when their SQL is set, and all other
	 * filters always. A mandatory non-id filter with no selected data blocks rendering. The result
	 * is true only if at least one filter counts, so a view whose only filter is an id filter with
	 * empty SQL is not rendered.
	 */
	public boolean renderAllowed() {
		if (getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter: datamartInstance.getFilters()) {
				if (filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) {
					if ((filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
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
			if (allOptionalOrSet && (cnt > 0)) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Passes the new locale to the filter decorator, tables, lookups and container, then
	 * translates the table descriptions and the view label.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(locale.toLanguageTag(), "selection items"));
			}
			for (String key: attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(),"SelectionItem"));
		}
	}

	/**
	 * Handles one event at a time under eventSynchronizer.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
				case SELECT:
					// SELECT events are ignored while the context has no perspective.
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if (perspective != null) {
						// Events from another perspective are skipped. If the active part lists
						// accepted senders, events from any other sender are skipped too.
						ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class).getTransientData().get("accepted_senders");
						if (event.getPerspective() != null && (perspective != null && !event.getPerspective().equals(perspective)) 
								|| (allowedSenderParts != null && !allowedSenderParts.contains(event.getSender()) && allowedSenderParts != null)) {
							break;
						}
						if (event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SelectionItem")) {
							break;
						}
						// The filter generator applies the selection, and a render follows only
						// for the two entity id topics this table depends on.
						if (filterGenerator.selectItem(event, getSelectById())) {
							Boolean isTrue = false;
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionType.id"); 
							isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.SelectionTypeItem.id"); 
							if (isTrue) {
								log.debug("case SELECT - sender:{}", event.getSender());
								renderData();
							}
						}
					}
					break;
				// Other senders' refreshes of either entity are handled only in this view's UI;
				// the cache is cleared first so dataRefresh queries again.
				case REFRESH:
					if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SelectionItem")) {
						if (UI.getCurrent() == parentUi) {
						if (topic.equals("net.pelnono.app.pos.common.entities.SelectionType") || topic.equals("net.pelnono.app.pos.common.entities.SelectionTypeItem")) {
							datamartInstance.clearCache();
							dataRefresh(event);
						}
						}
					}
					break;
				// After a save or delete by another sender, the cache is cleared, and the view
				// refreshes only if its data contains the event's id.
				case SAVE:
				case DELETE:
					if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.SelectionItem")) {
						if (topic.equals("net.pelnono.app.pos.common.entities.SelectionType") || topic.equals("net.pelnono.app.pos.common.entities.SelectionTypeItem")){
							datamartInstance.clearCache();
							if (datamartInstance.contains(event.getData().get(EventDispatcherDataTag.ID))) {
								dataRefresh(event);
							}
						}
					}
					break;
				// The topic matches by suffix with a leading dot, e.g. topic "SelectionType" gives
				// ".SelectionType#", which the first string ends with, while "Type" does not
				// match.
				case FINISHED:
				  if ("net.pelnono.app.pos.common.entities.SelectionType#".endsWith("." + topic + "#") || "net.pelnono.app.pos.common.entities.SelectionTypeItem#".endsWith("." + topic + "#")) {	
					dataRefresh(event);
				  }	

				default:
					break;
			}
		}
	}

	/**
	 * A changed filter is sent as a SELECT event, with the filter name as topic and its selected
	 * data, before the view refreshes itself; a null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt=new EventDispatcherEvent(perspective,EventDispatcherCommand.SELECT,changedFilter.getName(), "net.pelnono.app.pos.backoffice.tables.SelectionItem");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * lastRefresh is only read and written through these two accessors.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
