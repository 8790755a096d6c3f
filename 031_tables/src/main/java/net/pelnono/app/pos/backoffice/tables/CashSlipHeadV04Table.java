/*
 * Shows the rows of the CashSlipHeadReceipt datamart as a filterable Vaadin table inside an
 * Eclipse e4 part, and keeps the CashSlip selection in step with other parts of the same
 * perspective. createView builds the layout, the datamart and its filter bar. createComponents
 * then fetches a limited cell set, nests tab sheets for any axes beyond the second, and builds one
 * CellSetFilterTable per leaf; when more rows exist, a background thread loads them all and
 * refills the tables. Row selection is written to the SelectionStore and broadcast through the
 * event dispatcher. Incoming SELECT, REFRESH, SAVE, DELETE and FINISHED events trigger a re-render
 * or an in-place container update. Column order, widths and collapsed flags are stored in and
 * restored from the user's properties.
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

import net.pelnono.app.pos.backoffice.datamarts.CashSlipHeadReceiptDatamart;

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

/**
 * Acts as view, locale listener, event receiver and filter listener at once; all four roles read
 * and replace the same fields (tables, dataSourceContainer, coordinateSystem), so every entry
 * point assumes createView has already run.
 */
@SuppressWarnings("restriction")
public class CashSlipHeadV04Table extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table, IDatamartFilterGenerator.FilterChangeListener {

	/**
	 * Logger for this class
	 * 
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CashSlipHeadV04Table.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing until then because the
	 * decorator, lookup map and layout manager don't exist before that point.
	 */
	private boolean initDone = false;
	/**
	 * True after the user picks a row, false after a deselection; while true, dataRefresh ignores
	 * events that come from another perspective.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI that was current when the last table was built; REFRESH events are handled only when
	 * they arrive on this same UI.
	 */
	private UI parentUi;

	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * This {@link ArrayList} holds the coordinate sytem according the tab selection.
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
	 * Lock held for the whole of receiveEvent, so events reaching this view are handled one at a
	 * time.
	 */
	private Object eventSynchronizer = new Object();
	private CashSlipHeadReceiptDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Set by getCellSet from the datamart after a limited fetch; createComponents reads it to
	 * decide whether to start the background full fetch.
	 */
	private boolean moreToLoad = false;
	/**
	 * The top-level component in the data area, either a tab sheet or a table layout; replaced on
	 * each render.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;
	/**
	 * Maps an id column's attribute key to its PropertyLookup; initTableData refills it with four
	 * entries that collapse those columns, and localeChanged walks it to push a new locale.
	 */
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * For each tab sheet, one copy of the coordinate list per tab, in tab order; the tab change
	 * listener looks up the copy by the selected tab's position.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Rebuilt by every initTableData call; dataRefresh first tries to update it in place before
	 * falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * Every table built in the current render; cleared in createComponents before rebuilding, and
	 * walked by refresh, selection and locale code.
	 */
	private ArrayList<CellSetFilterTable> tables;

	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

	@Inject
	public CashSlipHeadV04Table(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Resets operativeDtoContainer first, so a null cell set leaves it null rather than holding
	 * the previous fetch's container; moreToLoad is copied from the datamart right after the
	 * fetch.
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = datamartInstance.getResults(limited, this.getTaskOperativeDtoClass(), this.getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Only the first table gets focus; with no tables yet, nothing happens.
	 */
	@Focus
	public void setFocus() {
		if (tables == null || tables.isEmpty()) {
			return;
		}
		tables.get(0).focus();
	}

	/**
	 * Relies on createView having assigned filterGenerator by the time initView returns, since the
	 * last line registers on it.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
		filterGenerator.addFilterChangeListener(this);
	}

	/**
	 * Listeners are removed before the view is destroyed, so no event or locale callback reaches a
	 * view that is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	/**
	 * Registers this view as the context's IE4Table, creates the datamart and its filter UI inside
	 * the layout manager, and prepares the empty coordinate list and maps that createComponents
	 * and createTabSheet fill later.
	 */
	public void createView(VerticalLayout verticalLayout) {
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		verticalLayout.setPrimaryStyleName("osbp");
		verticalLayout.setId("parent");
		verticalLayout.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(verticalLayout);
		parent = verticalLayout;

		datamartInstance = new CashSlipHeadReceiptDatamart();
		datamartInstance.setUser(user);

		// The caption flag comes from the "Userinterface" configuration under a key naming this
		// table, and defaults to false when not configured.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean("Userinterface",
				"Table net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04 showCaption", false);
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		initDone = true;
	}

	/**
	 * Re-reads id selections from the perspective context into the datamart's id filters, then
	 * fetches and rebuilds the whole data area.
	 */
	public void createComponents() {

		// we have to render if there is a filter with reference to a list and the
		// selection of that list from perspective context has changed
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
			// With getSelectById returning false, the second part is always false, so only filters
			// flagged select-by-id go on to the type check.
			if (!(filter.isSelectbyid()) && !(this.getSelectById() && filters.lastIndexOf(filter) != lastindex)) {
				continue;
			}
			if (!((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID))) {
				continue;
			}
			for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
				// The leading dot makes the filter's entity name match a whole trailing name
				// segment of the primary's entity name, not a partial word.
				if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
					filter.setSql(""); // clear 'remains' from earlier selections
					String key = primary.getEntityName() + "." + primary.getAttributeName();
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), key);
					if (idSelectedObj != null) {
						if (idSelectedObj instanceof Integer) {
							filter.setSql(((Integer) idSelectedObj).toString());
						} else if (idSelectedObj instanceof String) {
							// Strings are quoted and embedded quotes doubled, so a selected key
							// O'Neil becomes 'O''Neil'; Integer keys are inserted bare, UUIDHist
							// uses its id field.
							filter.setSql("'" + ((String) idSelectedObj).replace("'", "''") + "'");
						} else if (idSelectedObj instanceof UUIDHist) {
							filter.setSql("'" + String.valueOf(((UUIDHist) idSelectedObj).id).replace("'", "''") + "'");
						} else {
							filter.setSql("");
						}
						render = true;
					}
				}
			}
		}

		// renderAllowed returns true whenever getSelectById is false, which it always is here, so
		// this branch always runs.
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			if (cellSet == null) {
				// no table for this entity can be created
				promptSecurityMessage(dslMetadataService.translate(user.getLocale().toLanguageTag(), "securityMessage"), layoutManager.getDataArea());
				return;
			}
			// Old components, coordinates and table list are cleared before any new table is
			// built, so tables only ever holds tables of the current render.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();
			if (cellSet != null) {
				if (moreToLoad) {
					// The limited cell set is shown at once; the full result is fetched off the UI
					// thread and then loaded into every table of this render, re-applying the
					// selection.
					Runnable backgroundFetch = new Runnable() {
						@Override
						public void run() {
							final DerivedCellSet cellSetAll = datamartInstance.getResults(false, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
							// Component changes from the worker thread go through UI.access, which
							// runs them while holding the Vaadin session lock.
							UI.getCurrent().access(new Runnable() {
								@Override
								public void run() {
									operativeDtoContainer = cellSetAll != null ? cellSetAll.getOperativeDtoContainer() : null;
									for (final CellSetFilterTable table : tables) {
										initTableData(table, cellSetAll);
										manageSelection(table);
										filterGenerator.addFilterChangeListener(CashSlipHeadV04Table.this);
									}
								}
							});
						}
					};
					new Thread(backgroundFetch).start();
					// this must be after starting the background fetch!!!
					moreToLoad = false;
				} else {
					// add filterchangelistener only if not using background fetch
					// because it's in the runnable after background fetch
					filterGenerator.addFilterChangeListener(this);
				}
				// One zero per axis, so every coordinate starts at the first position before
				// createTabSheet sets the tab axes.
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// Axis 0 and axis 1 form the table's columns and rows; without both, nothing can
				// be shown and the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error("at least 2 axes from referenced datamart CashSlipHeadReceipt are needed to render CashSlipHeadV04");
					return;
				}
				// Starts the recursion with the axis count; each level beyond two becomes a tab
				// sheet.
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1.0f);
				}
				return;
			}
			log.error("referenced datamart CashSlipHeadReceipt generates no results");
		}
	}

	@Override
	public void setEnableManualInput(boolean manualInput) {
		// nothing to do
	}

	@Override
	public void setInput(Object dto) {
		// nothing to do
	}

	private boolean getSelectById() {
		return false;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Recurses from the highest axis down to two. With three axes, axis 2 gets a tab sheet with
	 * one tab per position, each tab holding a table; the coordinate list is [0,0,0] for the first
	 * tab and [0,0,1] for the second. With exactly two axes, a single table is returned directly.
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
					// Only tab sheets registered by this method react; the shared coordinate list
					// is overwritten with the coordinates stored for the newly visible tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem().addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested selected tab sheets until the selected tab is not a
				// TabSheet, then returns the coordinates stored for that tab's position in its own
				// sheet.
				private Collection<? extends Integer> getCoordinates(TabSheet tabsheet) {
					// test if selected tab is a container
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			});
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());

			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;
			// The tab title joins the translated captions of all members of the position, e.g.
			// "Store A / Register 3".
			for (DerivedPosition column : tabAxis.getPositions()) {
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					} else {
						title += " / " + dslMetadataService.translate(user.getLocale().toLanguageTag(), member.getCaption());
					}
				}

				// The coordinate list is copied after setting this axis, so each tab keeps its own
				// snapshot even though the shared list keeps changing.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(getCoordinateSystem()));
				// Recursing with the current axis index builds the next lower level; a value of 2
				// ends the recursion with a table.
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
	 * Builds one single-select table wrapped in a vertical layout, fills it from the cell set and
	 * attaches the listeners that publish the selection and persist column order, width and
	 * collapse state.
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();
		// Remembered here so receiveEvent can tell whether a REFRESH arrives on the same UI as
		// these tables.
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
		initTableData(table, cellSet);

		// Turns a row selection into SelectionStore entries and SELECT events for the CashSlip id
		// and for every other primary key alias of the datamart.
		table.addValueChangeListener(new Property.ValueChangeListener() {

			@Override
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				Object msg = null;
				Object id = null;
				String target = null;

				// we assume that this table is capable of single selection only!!!
				Object value = table.getValue();
				// The item id is the row index; a single-element collection is unwrapped, anything
				// else leaves selection at -1.
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof Collection && ((Collection) value).size() == 1) {
					value = ((Collection) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}

				// The CashSlip id keys are in row order, so the row index selects the entity id
				// directly.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashSlip__ID__");
				// No row selected or no keys: a deselection is sent only if there are no keys or
				// the context still holds a CashSlip id.
				if (selection == -1 || primaryListKeys.isEmpty()) {
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.CashSlip.id");
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						// either handling 'no selection possible' or remove selection in context (for
						// slave tables)
						MPart part = getPart();
						Object idSelectedObj1 = idSelectedObj;
						Object idObj = null;
						// The value written on deselection follows the stored key's type: "xxx"
						// for String or UUIDHist, -1 for Integer, null for anything else.
						if (idSelectedObj1 instanceof String)
							idObj = "xxx";
						if (idSelectedObj1 instanceof UUIDHist)
							idObj = "xxx";
						if (idSelectedObj1 instanceof Integer)
							idObj = -1;
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id", null);
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id", idObj);
						isSelected = false;
						EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.CashSlip.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						// also send the deselection for all other attributes in list
						for (String alias : datamartInstance.getPrimaryList().keySet()) {
							List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
							if ("__CashSlip__ID__".equals(alias) || pLKs.isEmpty()) {
								continue;
							}
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
							idSelectedObj1 = pLKs.get(0);
							idObj = null;
							if (idSelectedObj1 instanceof String)
								idObj = "xxx";
							if (idSelectedObj1 instanceof UUIDHist)
								idObj = "xxx";
							if (idSelectedObj1 instanceof Integer)
								idObj = -1;
							SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
							log.debug("sendDeselectEvent {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}
					}
				} else {
					// Selection case: the key at the row index is stored under the CashSlip id and
					// broadcast, and isSelected is set for dataRefresh.
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id", null);
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id", idObj);
					isSelected = true;
					EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CashSlip.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
					evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);
					// this is the single selection -> we may also send master selection for all
					// other attributes in list
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						// Other aliases are read at the same row index, so each alias key list is
						// expected to have as many entries as there are rows.
						if ("__CashSlip__ID__".equals(alias) || datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							continue;
						}
						String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
								+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
						evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
								"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
						idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
						SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
						SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
						evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
						log.debug("sendEvent from Valuechange {}", evnt);
						eventDispatcher.sendEvent(evnt);
					}
				}
				// only for debugging
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// The key uses the enclosing class name, matching the key read back by
		// tableSettingsByUserProperties; collapsing stores "true", expanding removes the entry.
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {

			@Override
			public void columnCollapseStateChange(CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// Column collapsed feature is stored in user-specific table
				// settings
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
		// Stores a map from display position to column id; tableSettingsByUserProperties reads it
		// back under the same ".columns" key.
		table.addColumnReorderListener(new CustomTable.ColumnReorderListener() {

			@Override
			public void columnReorder(CustomTable.ColumnReorderEvent event) {
				// Order of visible columns is stored in user-specific table
				// settings for future use.
				Object source = event.getSource();
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName() + ".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i < visibleColumns.length; i++) {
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
		// Each width is saved as a string under "<class>.<columnId>.width", the same key the
		// restore step reads.
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {

			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(this.getClass().getEnclosingClass().getCanonicalName() + "." + columnId.toString() + ".width", String.valueOf(width));
			}
		});

		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Rebuilds the id column lookups and a fresh container from the cell set, then applies the
	 * user's stored column settings to the table.
	 */
	public void initTableData(CellSetFilterTable table, DerivedCellSet cellSet) {

		// create a map from attribute and label to PropertyLookup
		attributeLookupMap.put("__CASHSLIP__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		attributeLookupMap.put("__CASHREGISTER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		attributeLookupMap.put("__MCUSTOMER__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		attributeLookupMap.put("__MSTORE__ID__", new PropertyLookup(themeResourceService, dslMetadataService, blobService, user.getLocale())
				.setCollapseColumn(true));
		log.debug("initTableData");
		// The same coordinate list object that the tab sheets update is handed to the container.
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet, coordinateSystem, false);
		table.setContainerDataSource(dataSourceContainer);
		dataSourceContainer.addExtras(table);
		// Called after the data source is set because the restore step reads the table's visible
		// columns and headers.
		tableSettingsByUserProperties(table);
	}

	/**
	 * Restores the context's CashSlip selection into the table, or publishes a deselection when
	 * the datamart has no CashSlip keys.
	 */
	public void manageSelection(CellSetFilterTable table) {
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CashSlip__ID__");
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id");
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			// The row index is the key's position in the CashSlip key list; a key not in the
			// current result leaves the table unchanged apart from sanitizeSelection.
			int index = primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0) {
				if (table.getItemIds().size() > 0) {
					if (table.containsId(index)) {
						table.setValue(index);
						int pl = table.getPageLength();
						// Scrolls so the selected row sits mid-page: index 40 with page length 15
						// gives first item 33; results of 0 or below don't scroll.
						int newIndex = index - pl / 2;
						if (newIndex > 0) {
							table.setCurrentPageFirstItemIndex(newIndex);
						}
					}
					table.sanitizeSelection();
				}
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// either handling 'no selection possible' or remove selection in context (for
			// slave tables)
			Object idSelectedObj1 = idSelectedObj;
			// Reaching this branch means the key list is empty: a non-null selection with keys
			// takes the first branch, and a null selection with keys does nothing.
			Object idObj = null;
			if (idSelectedObj1 instanceof String)
				idObj = "xxx";
			if (idSelectedObj1 instanceof UUIDHist)
				idObj = "xxx";
			if (idSelectedObj1 instanceof Integer)
				idObj = -1;
			SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id", null);
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CashSlip.id", idObj);
			EventDispatcherEvent evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.CashSlip.id", "net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
			evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			// also send the deselection for all other attributes in list
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				// Same deselection as in the value change listener: other aliases with keys get a
				// value chosen from the type of their first key.
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if ("__CashSlip__ID__".equals(alias) || pLKs.isEmpty()) {
					continue;
				}
				DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
				String attribute = pL4alias.getEntityName() + "." + pL4alias.getAttributeName();
				evnt = new EventDispatcherEvent(getContext().get(MPerspective.class), EventDispatcherEvent.EventDispatcherCommand.SELECT, attribute,
						"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
				idSelectedObj1 = pLKs.get(0);
				idObj = null;
				if (idSelectedObj1 instanceof String)
					idObj = "xxx";
				if (idSelectedObj1 instanceof UUIDHist)
					idObj = "xxx";
				if (idSelectedObj1 instanceof Integer)
					idObj = -1;
				SelectionStore.removeSelectionFromPerspectiveContext(part, attribute, null);
				SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
				evnt.addItem(EventDispatcherEvent.EventDispatcherDataTag.ID, idObj);
				log.debug("sendDeselectEvent {}", evnt);
				eventDispatcher.sendEvent(evnt);
			}
		}
	}

	/**
	 * Restores column order, widths and collapsed columns from the user's properties, in that
	 * order.
	 */
	public void tableSettingsByUserProperties(CellSetFilterTable table) {
		// restore column positions
		Map<Object, Integer> visibleColumnsMap = user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName() + ".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			// Stored order is applied only when it has exactly as many entries as the table has
			// visible columns; otherwise the stored order is reset.
			if (keySet.size() == table.getVisibleColumns().length) {
				resetStoredPositions = false;
				// check differences
				for (Object visibleColumnKey : keySet) {
					Integer colHash = visibleColumnsMap.get(visibleColumnKey);
					if (!((Integer) visibleColumnKey).equals(colHash)) {
						modifiedVisibleColumns = true;
						break;
					}
				}
				// A map like {0:2, 1:0, 2:1} differs from identity, so its values become the
				// visible column order; an identity map changes nothing.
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

			// Rewrites the stored order as identity, e.g. {0:0, 1:1, 2:2} for three columns, also
			// when the stored columns were rejected by the table.
			if (resetStoredPositions) {
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<>();
				Object[] visibleColumns = table.getVisibleColumns();
				for (int i = 0; i < visibleColumns.length; i++) {
					// ordering number is used as hashCode
					visibleColumnsPositions.put(i, i);
				}
				user.addToProperties(this.getClass().getCanonicalName() + ".columns", visibleColumnsPositions);
			}
		}

		// restore column widths
		for (Object visibleId : table.getVisibleColumns()) {
			// A stored width that is not a number throws NumberFormatException, an
			// IllegalArgumentException, so it is logged and skipped.
			String widthStr = user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName() + "." + visibleId.toString() + ".width");
			if (widthStr != null) {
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
			String collapsedColumn = user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName() + "." + propertyId + ".collapsed");
			// set collapsed columns
			try {
				// Columns are collapsed when the user collapsed them before or when their header
				// contains "__ID__", so id columns start hidden.
				if (collapsedColumn != null || ((Integer) propertyId >= 0 && (Integer) propertyId < headers.length && headers[(Integer) propertyId].contains("__ID__"))) {
					// collapse stored columns and id columns by default
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException e) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, e);
			}
		}
	}

	/**
	 * Updates the tables in place from a new limited fetch if the container accepts it, otherwise
	 * re-renders, then re-applies the selection to every table.
	 */
	public void dataRefresh(EventDispatcherEvent event) {
		if (isSelected && event != null && event.getPerspective() != null) {
			if (!event.getPerspective().equals(this.getPerspective())) {
				log.debug("ignore refresh from different perspective due to selection");
				return;
			}
		}
		try {
			// Refreshes can arrive outside a request; the first table's UI is made current so
			// UI-bound calls below have one.
			if (UI.getCurrent() == null) {
				for (CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}

			// update the container if possible, otherwise render anew
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				// No container yet, or its update failed, so the view is rebuilt through
				// renderData.
				log.debug("cannot update container - full refresh");
				renderData();
			}

			for (final CellSetFilterTable table : tables) {
				manageSelection(table);
			}
		} catch (final Exception e) {
			// Any failure is logged with its full stack trace and not rethrown, so the caller's
			// event handling continues.
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			final String exceptionDetails = sw.toString();
			log.error("table data refresh:{}", exceptionDetails);
		}
	}

	/**
	 * With select-by-id on, rendering needs at least one counted filter, and every counted filter
	 * that isn't an id filter and isn't optional must have a selection; id filters count only when
	 * their SQL is set.
	 */
	@Override
	public boolean renderAllowed() {
		if (this.getSelectById()) {
			boolean allOptionalOrSet = true;
			int cnt = 0;
			for (DatamartFilter filter : datamartInstance.getFilters()) {
				if ((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) {
					if (((filter.getType() == DatamartFilter.FilterType.BY_ID) || (filter.getType() == DatamartFilter.FilterType.BY_HISTUUID)) && !filter.getSql().isEmpty()) {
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
			if (allOptionalOrSet && cnt > 0) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Pushes the new locale into the filter decorator, every table, each id lookup and the
	 * container, then retranslates the view caption.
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
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CashSlipHeadV04"));
		}
	}

	/**
	 * Reacts to events from other senders only; what each command triggers depends on the topic
	 * naming one of the four entities this datamart reads.
	 */
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();

			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					// we are interested in events from the same perspective only
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext.getActive(MPart.class)).getTransientData().get("accepted_senders");

					// Events with no perspective pass, as do events from this view's own
					// perspective.
					if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
						// The active part's "accepted_senders" list limits which senders count;
						// without that list, all senders are accepted.
						if ((allowedSenderParts != null && allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) {
							if (!(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04"))) {
								// The filter generator applies the selection to its filters and
								// returns whether anything changed; only then is a re-render
								// considered.
								if (filterGenerator.selectItem(event, this.getSelectById())) {
									Boolean isTrue = false;
									// Of those changes, only a CashRegister or Mstore id selection
									// re-renders the table.
									isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.CashRegister.id");
									isTrue = isTrue || topic.equals("net.pelnono.app.pos.common.entities.Mstore.id");
									if (isTrue) {
										log.debug("case SELECT - sender:{}", event.getSender());
										renderData();
									}
								}
							}
						}
					}
				}
				break;
			case REFRESH:
				// Only refreshes delivered on the UI that built the tables are handled.
				if (!(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04")) && UI.getCurrent() == parentUi) {
					Boolean isTrue = (topic.equals("net.pelnono.app.pos.common.entities.CashRegister") || topic.equals("net.pelnono.app.pos.common.entities.CashSlip")
							|| topic.equals("net.pelnono.app.pos.common.entities.Mcustomer") || topic.equals("net.pelnono.app.pos.common.entities.Mstore"));
					if (isTrue) {
						// The cache is cleared first so the following fetch reads fresh data.
						datamartInstance.clearCache();
						dataRefresh(event);
					}
				}
				break;
			case DELETE:
			case SAVE:
				if (!(event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04"))) {
					Boolean isTrue = (topic.equals("net.pelnono.app.pos.common.entities.CashRegister") || topic.equals("net.pelnono.app.pos.common.entities.CashSlip")
							|| topic.equals("net.pelnono.app.pos.common.entities.Mcustomer") || topic.equals("net.pelnono.app.pos.common.entities.Mstore"));
					if (isTrue) {
						datamartInstance.clearCache();
						// The refresh is skipped when the saved or deleted id is not part of this
						// datamart's data.
						if (datamartInstance.contains((Object) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
							dataRefresh(event);
						}
					}
				}
				break;

			case FINISHED:
				// Matches a topic that is the simple entity name. For the topic "Mstore",
				// ".Mstore#" ends "net.pelnono.app.pos.common.entities.Mstore#". The leading dot
				// blocks partial names such as "store", and the trailing "#" anchors the match at
				// the end.
				Boolean isTrue = ("net.pelnono.app.pos.common.entities.CashRegister#".endsWith("." + topic + "#"));
				isTrue = isTrue || ("net.pelnono.app.pos.common.entities.CashSlip#".endsWith("." + topic + "#"));
				isTrue = isTrue || ("net.pelnono.app.pos.common.entities.Mcustomer#".endsWith("." + topic + "#"));
				isTrue = isTrue || ("net.pelnono.app.pos.common.entities.Mstore#".endsWith("." + topic + "#"));
				if (isTrue) {
					dataRefresh(event);
				}

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Broadcasts the changed filter's selection as a SELECT event named after the filter, then
	 * refreshes this view itself; a null filter is ignored.
	 */
	@Override
	public void filterChanged(DatamartFilter changedFilter) {
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT, changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables.CashSlipHeadV04");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * lastRefresh is only read and written through these two accessors; it starts at 0.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
