/*
 * Shows a datamart's result as filterable Vaadin tables inside an Eclipse e4 view and keeps row
 * selection in step with other parts through SelectionStore and the event dispatcher. createView
 * builds the layout manager, the datamart and the filter generator. createComponents then queries
 * a first limited result, fetches the full result in the background when more rows exist, and
 * builds nested tab sheets for every axis beyond the second, with a table at the innermost level.
 * Row selection writes primary keys to the perspective's selection store and sends SELECT events.
 * receiveEvent and filterChanged answer outside changes by refreshing the container or rendering
 * again. Column order, widths and collapsed state are kept in user properties under keys built
 * from this class's canonical name.
 */
package net.pelnono.app.pos.backoffice.tables;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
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

import net.pelnono.app.pos.common.datamarts.CustomersMandatoryGroupDatamart;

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
 * Acts as locale listener, synchronous event receiver, table and filter-change listener at once.
 * Its fields are shared by createComponents, the background fetch runnable and the event
 * callbacks.
 */
@SuppressWarnings("all")
public class CustomersMandatoryGroupTable extends AbstractHybridVaaclipseView implements
		IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver,
		IE4Table, IDatamartFilterGenerator.FilterChangeListener {
	private static Logger log = LoggerFactory
			.getLogger("tables."+CustomersMandatoryGroupTable.class.getName());
	/**
	 * Becomes true only at the end of createView. localeChanged ignores changes until then,
	 * because the decorator, layout manager and lookup map do not exist before that.
	 */
	private boolean initDone = false;
	/**
	 * Set to true when this table sends a row selection and back to false on deselection. While it
	 * is true, dataRefresh ignores events from other perspectives.
	 */
	private boolean isSelected = false;
	private VerticalLayout parent;
	/**
	 * The UI captured when a table is created. REFRESH events are handled only when the current UI
	 * is this same instance.
	 */
	private UI parentUi;
	
	@Inject
	private IEclipseContext eclipseContext;

	@Inject
	private IUser user;

	@Inject
	private IEventDispatcher eventDispatcher;

	/**
	 * Holds one index per cell-set axis and says which position of each outer axis the current
	 * table shows. CellSetIndexedContainer receives this same list, and tab changes overwrite its
	 * contents in place.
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
	 * Lock held by receiveEvent, so dispatcher events are handled one at a time.
	 */
	private Object eventSynchronizer = new Object();

	private CustomersMandatoryGroupDatamart datamartInstance;
	private IDatamartFilterGenerator filterGenerator;
	/**
	 * Copied from the datamart after each query. When it is true after the limited query,
	 * createComponents starts the background fetch of all rows.
	 */
	private boolean moreToLoad = false;
	/**
	 * The single top-level component in the data area. It is removed before a new one is added, so
	 * renders never stack.
	 */
	private Component dataComponent;
	private boolean mustRefresh = false;;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	/**
	 * Maps each TabSheet to one coordinate snapshot per tab, in tab order. The tab change listener
	 * copies the snapshot back into coordinateSystem.
	 */
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Replaced by every initTableData call, so with several tables it belongs to the last one
	 * initialized. dataRefresh tries to update it before falling back to a full render.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	/**
	 * The tables of the current render. createComponents clears it, and createTable appends to it.
	 */
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;

	@Inject
	private IThemeResourceService themeResourceService;

	private TableFilterDecorator tableFilterDecorator;
	private ByteArrayInputStream is = null;

		
	@Inject
	public CustomersMandatoryGroupTable(VerticalLayout vaadinRootObject, IEclipseContext eclipseContext, MApplication mApplication) {
		super(vaadinRootObject, eclipseContext,mApplication);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Gets the cell set.
	 *
	 * @return the cell set
	 */
	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet =datamartInstance.getResults(limited, getTaskOperativeDtoClass(), getTaskInitialOperativeDtos());
		moreToLoad = datamartInstance.isMoreToLoad();
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	/**
	 * Sets a focus on the current table.
	 */
	@Focus
	public void setFocus() {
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
	
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		filterGenerator.removeFilterChangeListener(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout rootLayout) {
		// Publishes this view in its context under IE4Table, so components that share the context
		// can look up the table.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService,
				user.getLocale());
		// Filter text fields wait 500 ms after typing before they fire.
		tableFilterDecorator.setTextChangeTimeout(500);
		rootLayout.setPrimaryStyleName("osbp");
		rootLayout.setId("parent");
		rootLayout.setSizeFull();

		// 1. create layout manager (UX settings)
		layoutManager = new ViewLayoutManager();
		// init receives the root layout; the data area later comes from this manager.
		layoutManager.init(rootLayout);
		parent = rootLayout;
		// 2. create datamart backbone (server side)
		datamartInstance = new CustomersMandatoryGroupDatamart();
		datamartInstance.setUser(user);
		// Looks up "Table net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup showCaption"
		// in section "Userinterface", defaulting to false.
		Boolean showCaption = ConfigurationServiceBinder.getConfigurationBoolean(
				"Userinterface",
				"Table " + "net.pelnono.app.pos.backoffice.tables." + "CustomersMandatoryGroup"
						+ " showCaption", false);
		// The filter generator works on the datamart's filters. The next line builds their widgets
		// into the layout manager.
		filterGenerator = new DatamartFilterGenerator(datamartInstance, getContext(), showCaption, 10);
		filterGenerator.createUIFilters(layoutManager);

		// 3. initialize arrays, maps, etc.
		coordinateSystem = new ArrayList<>();
		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();
		initDone = true;
	}

	public void createComponents() {
		// set preselection and render initially (if only optional or all
		// preselected filters are requesting a SQL string)
		boolean render = false;
		ArrayList<DatamartFilter> filters = datamartInstance.getFilters();
		// lastindex lets the getSelectById branch leave out the last filter: with three filters,
		// only the first two can qualify that way.
		int lastindex = filters.size() - 1;
		for (DatamartFilter filter : datamartInstance.getFilters()) {
           	// A filter qualifies only if it is of type BY_ID or BY_HISTUUID and is flagged
           	// select-by-id, or getSelectById holds and it is not the last filter. getSelectById
           	// always returns false, so here only the flag decides.
           	if ((filter.isSelectbyid() || (getSelectById() && filters.lastIndexOf(filter) != lastindex)) && (filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID)) {
				for (DatamartPrimary primary : datamartInstance.getPrimaryList().values()) {
					// Matches by name suffix, so a primary entity "a.b.Mcustomer" matches a filter
					// entity "Mcustomer", while "a.b.XMcustomer" does not.
					if (primary.getEntityName().endsWith("." + filter.getEntityName())) {
						// Cleared first, so a filter without a stored selection carries no value
						// into the query.
						filter.setSql(""); // no selection maybe overruled by selection case below	
						String key = primary.getEntityName() + "." + primary.getAttributeName();
						Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(),key);
						if (idSelectedObj != null) {
							// An Integer is written bare, e.g. 42 gives "42". A String or a
							// UUIDHist id is quoted, e.g. abc gives "'abc'". Any other type gives
							// an empty value.
							if (idSelectedObj instanceof Integer) {
								filter.setSql(((Integer) idSelectedObj).toString());
							} else if (idSelectedObj instanceof String) {
								filter.setSql("'" + (String) idSelectedObj + "'");
							} else if (idSelectedObj instanceof UUIDHist) {
								filter.setSql("'" + ((UUIDHist) idSelectedObj).id + "'");
							} else {
								filter.setSql("");
							}
							// Any stored selection forces rendering, even when renderAllowed would
							// refuse.
							render = true;
						}
					}
				}
			} 
			
		}
		if (render || renderAllowed()) {
			DerivedCellSet cellSet = getCellSet(true);
			// A null result is shown as the translated security message, and the previous
			// data-area content stays untouched.
			if (cellSet == null) {
				promptSecurityMessage(dslMetadataService.translate(
						(user.getLocale().toLanguageTag()), "securityMessage"),
						layoutManager.getDataArea());
				return;
			}
			// Old content, coordinates and tables are cleared only after a result has arrived.
			layoutManager.getDataArea().removeAllComponents();
			getCoordinateSystem().clear();
			tables.clear();

			// render only if result is delivered
			if (cellSet != null) {
				// When the first batch was limited, the full result is fetched on a new thread.
				// The tables are then updated inside UI.access, which takes the Vaadin session
				// lock, and each table is re-initialized and has its selection reapplied. In both
				// branches the filter listener is registered only after data exists.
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
										filterGenerator.addFilterChangeListener(CustomersMandatoryGroupTable.this);
									}
								}
							});
							
						}
					};
					new Thread(backgroundFetch).start();
					// Reset right after the thread starts, so a later render does not start
					// another fetch unless the next limited query sets it again.
					moreToLoad=false;
				} else {
					filterGenerator.addFilterChangeListener(this);
				}

				// create coordinateSystem with one entry per axis
				for (int axis = 0; axis < cellSet.getAxes().size(); axis++) {
					getCoordinateSystem().add(0);
				}

				if (dataComponent != null) {
					layoutManager.getDataArea().removeComponent(dataComponent);
					dataComponent = null;
				}
				// With fewer than two axes there are no rows and columns to build a table from, so
				// only an error is logged and the data area stays empty.
				if (cellSet.getAxes().size() < 2) {
					log.error(
							"at least 2 axes from referenced datamart "+ "CustomersMandatoryGroup"
							+ " are needed to render "+ "CustomersMandatoryGroup");
					return;
				}
				// create the actual content
				dataComponent = createTabSheet(cellSet, cellSet.getAxes().size());
				if (dataComponent != null) {
					dataComponent.setSizeFull();
					dataComponent.setId("dataComponent");
					layoutManager.getDataArea().addComponent(dataComponent);
					// An expand ratio of 1 lets the data component take all the space the filters
					// leave free.
					layoutManager.getDataArea().setExpandRatio(dataComponent, 1f);
				}

			} else {
				log.error("referenced datamart "+ "CustomersMandatoryGroup" + " generates no results");
			}
		}
	}

	public void setEnableManualInput(boolean enableManualInput) {
	}

	public void setInput(Object object) {
	}

	/**
	 * Always false. Because of this, createComponents relies only on each filter's own flag,
	 * renderAllowed returns true, and selectItem receives false.
	 */
	private boolean getSelectById() {
		
           	return false;
        	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}
	
	/**
	 * Creates the tab sheet.
	 *
	 * @param cellSet
	 *            the cell set
	 * @param axisNo
	 *            the axis no
	 * @return the component
	 */
	public Component createTabSheet(DerivedCellSet cellSet, Integer axisNo) {
		if (axisNo != 2) {
			// where do we have the tab columns
			Integer axis = axisNo - 1;
			TabSheet tabsheet = new TabSheet();
			tabsheet.setSizeFull();
			tabsheet.addSelectedTabChangeListener(new TabSheet.SelectedTabChangeListener() {

				@Override
				public void selectedTabChange(SelectedTabChangeEvent event) {
					// Reacts only to sheets created here. It replaces the whole coordinate list
					// with the snapshot of the innermost selected tab.
					if (tabSheets.containsKey(event.getTabSheet())) {
						getCoordinateSystem().clear();
						getCoordinateSystem()
								.addAll(getCoordinates(event.getTabSheet()));
					}
				}

				// Descends through nested sheets while the selected tab is itself a TabSheet. The
				// innermost snapshot already holds the outer indices, because each outer axis was
				// set before its inner sheet was built.
				private Collection<? extends Integer> getCoordinates(
						TabSheet tabsheet) {
					if (!(tabsheet.getSelectedTab() instanceof TabSheet)) {
						int index = tabsheet.getTabPosition(
								tabsheet.getTab(tabsheet.getSelectedTab()));
						return tabSheets.get(tabsheet).get(index);
					}
					return getCoordinates((TabSheet) tabsheet.getSelectedTab());
				}
			});
			// Registered before its tabs are built, so each tab can append its snapshot in order.
			tabSheets.put(tabsheet, new ArrayList<ArrayList<Integer>>());
			DerivedAxis tabAxis = cellSet.getAxes().get(axis);
			int tabNo = 0;

			for (DerivedPosition column : tabAxis.getPositions()) {
				// Joins the translated captions of all members of the position with " / ", e.g.
				// members North and Retail give "North / Retail".
				String title = null;
				for (DerivedMember member : column.getMembers()) {
					if (title == null) {
						title = dslMetadataService.translate(
								(user.getLocale().toLanguageTag()),
								member.getCaption());
					} else {
						title += " / "
								+ dslMetadataService.translate(
										(user.getLocale().toLanguageTag()),
										member.getCaption());
					}
				}
				// Sets this axis to the tab index and stores a copy. The copy is needed because
				// later tabs and deeper recursion keep changing the shared list.
				getCoordinateSystem().set(axis, tabNo);
				tabSheets.get(tabsheet).add(new ArrayList<Integer>(
						getCoordinateSystem()));
				// Recursing with axis makes the next level place the next lower axis, or build the
				// table once two axes remain.
				Component component = createTabSheet(cellSet, axis);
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
		return createTable(cellSet);
	}

	/**
	 * Creates the table.
	 *
	 * @param cellSet
	 *            the cell set
	 * @return the component
	 */
	public Component createTable(DerivedCellSet cellSet) {
		final CellSetFilterTable table = new CellSetFilterTable();

		// Captured on each table creation; receiveEvent compares this UI with the current UI for
		// REFRESH events.
		parentUi = UI.getCurrent();
		VerticalLayout tableLayout = new VerticalLayout();
		table.setImmediate(true);
		table.setMultiSelect(false);
		table.setColumnCollapsingAllowed(true);
		table.setColumnReorderingAllowed(true);
		table.setId("table");
		table.setRowHeaderMode(RowHeaderMode.HIDDEN);
		// All tables share one decorator, so localeChanged switches the filter bar language of all
		// of them at once.
		table.setFilterDecorator(tableFilterDecorator);
		table.setFilterBarVisible(true);
		table.setSelectable(true);
		table.setSizeFull();
		tableLayout.addComponent(table);
		tables.add(table);
		initTableData(table, cellSet);

		table.addValueChangeListener(new Property.ValueChangeListener() {
			public void valueChange(Property.ValueChangeEvent event) {
				log.debug("valueChange {}", event);

				Object msg = null;
				Object id = null;
				String target = null;

				// The value is a row index. An Integer is used directly, and a single-element
				// collection is unwrapped. Anything else, including an empty or multi-row value,
				// gives -1, which is handled as deselection.
				Object value = table.getValue();
				int selection = -1;
				if (value instanceof Integer) {
					selection = (Integer) value;
				} else if (value instanceof java.util.Collection<?>
						&& ((java.util.Collection<?>) value).size() == 1) {
					value = ((java.util.Collection<?>) value).iterator().next();
					if (value instanceof Integer) {
						selection = (Integer) value;
					}
				}
				// Holds the row-ordered primary keys of the main entity, so the row index doubles
				// as a list index.
				List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CustomersMndtoryGroup__ID__");
				//Datamart has rows and primary key in it
				if (selection != -1 && !primaryListKeys.isEmpty()) {

					// get selected item id
					MPart part = getPart();
					Object idObj = primaryListKeys.get(selection);
					//remove all old selections of same part
					SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",null);
					//write selection to selection store
					SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",idObj);
					
					isSelected = true;
					// Carries the perspective and this table's sender id. receiveEvent uses that
					// id to ignore the table's own events.
					EventDispatcherEvent evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT,
							"net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",
							"net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup");
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendEvent from Valuechange {}", evnt);
					eventDispatcher.sendEvent(evnt);

					// iterate over all primary keys
					for (String alias : datamartInstance.getPrimaryList().keySet()) {
						if (!"__CustomersMndtoryGroup__ID__".equals(alias) && !datamartInstance.getPrimaryListKeys(alias).isEmpty()) {
							String attribute = datamartInstance.getPrimaryList().get(alias).getEntityName() + "."
									+ datamartInstance.getPrimaryList().get(alias).getAttributeName();
							// create a selection event for every pk
							evnt = new EventDispatcherEvent(
									getContext().get(MPerspective.class),
									EventDispatcherCommand.SELECT, attribute,
									"net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup");
							idObj = datamartInstance.getPrimaryListKeys(alias).get(selection);
							SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
							SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
							evnt.addItem(EventDispatcherDataTag.ID, idObj);
							log.debug("sendEvent from Valuechange {}", evnt);
							eventDispatcher.sendEvent(evnt);
						}

					}

				} else {
					//no row selected or datamart has no rows
					Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(getPart(), "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id");
					// Runs when the key list is empty or a selection was stored before. The value
					// sent depends on the stored type: String or UUIDHist gives the fixed string
					// below, Integer gives -1, and anything else gives null.
					if (primaryListKeys.isEmpty() || idSelectedObj != null) {
						// get selected item id
						MPart part = getPart();
						Object idSelectedObj1 = idSelectedObj;
						Object idObj = null;
						if (idSelectedObj1 instanceof String || idSelectedObj1 instanceof UUIDHist) {
							idObj = "xxx";
						}
						if (idSelectedObj1 instanceof Integer) {
							idObj = -1;
						}
						//remove all old selections of same part
						SelectionStore.removeSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",null);
						//write selection to selection store
						SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",idObj);
						
						isSelected = false; // enable receiving events from other parts
						EventDispatcherEvent evnt = new EventDispatcherEvent(
								getContext().get(MPerspective.class),
								EventDispatcherCommand.SELECT,
								"net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",
								"net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup");
						evnt.addItem(EventDispatcherDataTag.ID, idObj);
						log.debug("sendDeselectEvent {}", evnt);
						eventDispatcher.sendEvent(evnt);
						//iterate over all primary keys
						for (String alias1 : datamartInstance.getPrimaryList().keySet()) {
							if (!"__CustomersMndtoryGroup__ID__".equals(alias1) && !datamartInstance.getPrimaryListKeys(alias1).isEmpty()) {
								String attribute = datamartInstance.getPrimaryList().get(alias1).getEntityName() + "."
										+ datamartInstance.getPrimaryList().get(alias1).getAttributeName();
								// create a deselection event for ervery pk
								evnt = new EventDispatcherEvent(
										getContext().get(MPerspective.class),
										EventDispatcherCommand.SELECT, attribute,
										"net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup");
								// For other aliases, only the type of their first key decides
								// which value is sent; the key itself is discarded.
								idObj = datamartInstance.getPrimaryListKeys(alias1).get(0);
								idSelectedObj1 = idObj;
								idObj=null;
								if (idSelectedObj1 instanceof String || idSelectedObj1 instanceof UUIDHist) {
									idObj = "xxx";
								}
								if (idSelectedObj1 instanceof Integer) {
									idObj = -1;
								}
								SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
								SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
								evnt.addItem(EventDispatcherDataTag.ID, idObj);
								log.debug("sendDeselectEvent {}", evnt);
								eventDispatcher.sendEvent(evnt);
							}
						}
					}
				}
				// Dumps the perspective's selection state after every value change, whichever
				// branch ran.
				SelectionStore.dumpSelectionOfPerspective(getPart());
			}
		});

		// register collapse, reorder and resize listeners for persistence
		table.addColumnCollapseListener(new CustomTable.ColumnCollapseListener() {
			@Override
			public void columnCollapseStateChange(
					CustomTable.ColumnCollapseEvent event) {
				Object columnId = event.getPropertyId();
				Object source = event.getSource();
				// getEnclosingClass of this anonymous listener is the table view, so the key
				// matches the one read in tableSettingsByUserProperties. A collapsed column stores
				// "true", and an expanded one removes its key.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".collapsed";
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
				// Stores a map from position to column id. E.g. columns reordered to [2,0,1] are
				// stored as {0:2, 1:0, 2:1}. Column ids must be Integers for the cast below.
				String propertyKey = this.getClass().getEnclosingClass().getCanonicalName()+".columns";
				if (source instanceof CellSetFilterTable) {
					Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
					Object[] visibleColumns = ((CellSetFilterTable) source).getVisibleColumns();
					for (int i = 0; i< visibleColumns.length; i++) {
						Object visibleColumnKey = visibleColumns[i];
						visibleColumnsPositions.put(i, (Integer) visibleColumnKey);
					}
					if (visibleColumns != null) {
						log.debug("storePositions for table {}: {}",this.getClass().getCanonicalName(),visibleColumnsPositions);
						user.addToProperties(propertyKey,visibleColumnsPositions);
					}
				}
			}
		});
		table.addColumnResizeListener(new CustomTable.ColumnResizeListener() {
			@Override
			public void columnResize(CustomTable.ColumnResizeEvent event) {
				// The width is stored as a string and parsed back into a pixel width when the
				// table is next initialized.
				int width = event.getCurrentWidth();
				Object columnId = event.getPropertyId();
				user.addToProperties(
						this.getClass().getEnclosingClass().getCanonicalName()+"."+columnId.toString()+".width",
						String.valueOf(width));
			}
		});
		
		table.setImmediate(true);
		return tableLayout;
	}

	/**
	 * Each call makes new lookups for the three id columns, marked to collapse. It binds a new
	 * container to the shared coordinateSystem and then applies the stored column settings. The
	 * container must be set first, because those settings read its columns.
	 */
	public void initTableData(final CellSetFilterTable table, DerivedCellSet cellSet) {
		attributeLookupMap
				.put("__MCUSTOMER__ID__",
						new PropertyLookup(themeResourceService, dslMetadataService,
								blobService, user.getLocale())
								.setCollapseColumn(true));
		attributeLookupMap
				.put("__CUSTOMERSMNDTORYGROUP__ID__",
						new PropertyLookup(themeResourceService, dslMetadataService,
								blobService, user.getLocale())
								.setCollapseColumn(true));
		attributeLookupMap
				.put("__MNDTORYSUPPLEMENTGROUP__ID__",
						new PropertyLookup(themeResourceService, dslMetadataService,
								blobService, user.getLocale())
								.setCollapseColumn(true));

		log.debug("initTableData");
		dataSourceContainer = new CellSetIndexedContainer(eclipseContext, attributeLookupMap, cellSet,
				coordinateSystem, false);
		
		table.setContainerDataSource(dataSourceContainer);
		// addExtras receives the table after the container is attached.
		dataSourceContainer.addExtras(table);
		
		tableSettingsByUserProperties(table);
	}

	/**
	 * Re-selects the stored main-entity id after new data arrives. The position of the id in the
	 * key list is the row item id.
	 */
	public void manageSelection(final CellSetFilterTable table) {
		//all primary keys of main datamart entity
		List<Object> primaryListKeys = datamartInstance.getPrimaryListKeys("__CustomersMndtoryGroup__ID__");
		
		// get the selected id event of the own part 
		MPart part = getPart();
		Object idSelectedObj = SelectionStore.getSelectionFromPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id");
		// When the key list is non-empty and an id is stored, this branch is taken. The else
		// branch below therefore runs only for an empty key list, and it broadcasts deselection
		// values of the type-based kind.
		if (idSelectedObj != null && !primaryListKeys.isEmpty()) {
			//a selection exists on main entity and some primary keys are available
			int index =	primaryListKeys.indexOf(idSelectedObj);
			if (index >= 0 
					&& table.getItemIds().size()>0) {
				if (table.containsId(index)) {
					table.setValue(index);
					int pl = table.getPageLength();
					// Centers the selected row: index 40 with page length 15 gives a first row of
					// 33. Index 5 gives -2, so the table does not scroll.
					int newIndex = index - (pl/2);
					if (newIndex > 0) { // scroll so that the selected row is in the middle of the page
						table.setCurrentPageFirstItemIndex(newIndex);
					}
				}
				// Called whenever the stored id was found in the key list and the table has items,
				// even if that row is not among the table's item ids.
				table.sanitizeSelection();
			}
		} else if (primaryListKeys.isEmpty() || idSelectedObj != null) {
			// get selected item id
			Object idSelectedObj1 = idSelectedObj;
			Object idObj = null;
			if (idSelectedObj1 instanceof String || idSelectedObj1 instanceof UUIDHist) {
				idObj = "xxx";
			}
			if (idSelectedObj1 instanceof Integer) {
				idObj = -1;
			}
			//remove all old selections of same part
			SelectionStore.removeSelectionFromPerspectiveContext(part,"net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",null);
			//write selection to selection store
			SelectionStore.putSelectionToPerspectiveContext(part, "net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",idObj);
			
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					getContext().get(MPerspective.class),
					EventDispatcherCommand.SELECT,
					"net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id",
					"net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup");
			evnt.addItem(EventDispatcherDataTag.ID, idObj);
			log.debug("sendDeselectEvent {}", evnt);
			eventDispatcher.sendEvent(evnt);
			//iterate over all primary keys
			for (String alias : datamartInstance.getPrimaryList().keySet()) {
				List<Object> pLKs = datamartInstance.getPrimaryListKeys(alias);
				if (!"__CustomersMndtoryGroup__ID__".equals(alias) && !pLKs.isEmpty()) {
					DatamartPrimary pL4alias = datamartInstance.getPrimaryList().get(alias);
				 	String attribute = pL4alias.getEntityName() + "."+pL4alias.getAttributeName();
					// create a deselection event for ervery pk
					evnt = new EventDispatcherEvent(
							getContext().get(MPerspective.class),
							EventDispatcherCommand.SELECT, attribute,
							"net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup");
					// Only the type of the alias's first key is used, to choose -1, the fixed
					// string, or null.
					idObj = pLKs.get(0);
					idSelectedObj1 = idObj;
					idObj = null;
					if (idSelectedObj1 instanceof String || idSelectedObj1 instanceof UUIDHist) {
						idObj = "xxx";
					}
					if (idSelectedObj1 instanceof Integer) {
						idObj = -1;
					}
					SelectionStore.removeSelectionFromPerspectiveContext(part,attribute,null);
					SelectionStore.putSelectionToPerspectiveContext(part, attribute, idObj);
					evnt.addItem(EventDispatcherDataTag.ID, idObj);
					log.debug("sendDeselectEvent {}", evnt);
					eventDispatcher.sendEvent(evnt);
				}
			}
		}
	}

	
	/*
	 * get visible columns from user properties and hide the other columns
	 */
	public void tableSettingsByUserProperties(final CellSetFilterTable table) {
		// set visible columns
		Map<Object, Integer> visibleColumnsMap = 
			user.getColumnUtil().getVisibleColumns(this.getClass().getCanonicalName()+".columns");
		if (visibleColumnsMap != null) {
			boolean modifiedVisibleColumns = false;
			boolean resetStoredPositions = true;
			Set<Object> keySet = visibleColumnsMap.keySet();
			if (keySet.size() == table.getVisibleColumns().length) {
				// no column added or removed? then try to resolve modified visible columns
				resetStoredPositions=false;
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
						log.error("tableSettingsByUserProperties: exception ignored",e);
						resetStoredPositions=true;
					}
				}
			}
			if (resetStoredPositions) {
				// just reset the stored positions to current
				log.debug("resetStoredPositions for table {})", this.getClass().getCanonicalName());
				Map<Object, Integer> visibleColumnsPositions = new HashMap<Object, Integer>();
				Object[] visibleColumns = table.getVisibleColumns();
				// Writes the identity mapping, e.g. three columns give {0:0, 1:1, 2:2}, so the
				// next reorder starts from the current layout.
				for (int i = 0; i < visibleColumns.length; i++) {
					visibleColumnsPositions.put( i, i);
				}
				user.addToProperties(
						this.getClass().getCanonicalName()+".columns", 
						visibleColumnsPositions);
			}
		}
		// set column widths
		for (Object visibleId : table.getVisibleColumns()) {
			String widthStr = 
				user.getColumnUtil().getColumnWidth(this.getClass().getCanonicalName()+"."+ visibleId.toString()+".width");
			if (widthStr != null) {
				// A malformed width throws NumberFormatException, an IllegalArgumentException,
				// which is logged. The table keeps its default width.
				try {
					table.setColumnWidth(visibleId, Integer.parseInt(widthStr));
				} catch (IllegalArgumentException ex) {
					log.debug("widthStr: {}", widthStr);
					log.error("tableSettingsByUserProperties: exception ignored",ex);
				}
			}
		}
		String[] headers = table.getColumnHeaders();
		// restore collapsed state
		for (Object propertyId : table.getContainerDataSource().getContainerPropertyIds()) {
			String collapsedColumn = 
				user.getColumnUtil().getColumnCollapsed(this.getClass().getCanonicalName()+"."+propertyId+".collapsed");

			try {
				// A column is collapsed when a collapsed flag is stored for it, or when its header
				// contains "__ID__". The header lookup is bounded by the header array length.
				if (collapsedColumn != null || 
					((Integer)propertyId>=0 && (Integer)propertyId<headers.length && headers[(Integer)propertyId].contains("__ID__"))) {
					table.setColumnCollapsed(propertyId, true);
				}
			} catch (IllegalArgumentException ex) {
				log.error("tableSettingsByUserProperties: exception ignored for column '{}'", collapsedColumn, ex);
			}
		}
	}

	/**
	 * Reacts on receiving event for data refresh. Performs a call to the server
	 * to evaluate the data.
	 * 
	 * @param event
	 */
	public void dataRefresh(final EventDispatcherEvent event) {
		// Check selection safety due to wrong selection
		if (isSelected
				&& event != null
				&& event.getPerspective() != null
				&& !event.getPerspective().equals(getPerspective())) {
			log.debug("ignore refresh from different perspective due to selection");
			return;
		}
		try {
			// make sure the UI is set
			if (UI.getCurrent() == null) {
				// Borrows the UI of the first table only, so Vaadin calls from a non-UI thread
				// have a current UI.
				for (final CellSetFilterTable table : tables) {
					UI.setCurrent(table.getUI());
					break;
				}
			}
			// use cache and update container directly if possible	
			if (dataSourceContainer == null || !dataSourceContainer.updateContainer(getCellSet(true))) {
				log.debug("cannot update container - full refresh");
				renderData();
			} 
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
	 * Returns true when getSelectById is false, which always holds. Otherwise it counts non-id
	 * filters and id filters with SQL, and it needs at least one counted filter plus the flag
	 * still true after the loop. A mandatory non-id filter without selected data clears that flag.
	 */
	public boolean renderAllowed() {
		boolean allOptionalOrSet = true;
		int cnt = 0;
		if (getSelectById()) {
			for (DatamartFilter filter : datamartInstance.getFilters()) {
              	if (!(filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID)) {
					cnt+=1;
					if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
						allOptionalOrSet = false;
					}
            		} else if ((filter.getType()==DatamartFilter.FilterType.BY_ID || filter.getType()==DatamartFilter.FilterType.BY_HISTUUID) && !filter.getSql().isEmpty()) {
				cnt+=1;
				allOptionalOrSet = true;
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

	public void localeChanged(Locale locale) {
		// Updates the decorator, each table, each lookup, the container and the view label to the
		// new locale.
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
				table.setDescription(dslMetadataService.translate(
						locale.toLanguageTag(), ""));
			}
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService.translate(
					locale.toLanguageTag(), "CustomersMandatoryGroup"));
		}
	}
	
	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// Only one event is processed at a time; dataRefresh and renderData run inside this lock.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			case SELECT:
				MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
				
				if (perspective != null) {
					//  get accepted_senders from the part
					ArrayList<String> allowedSenderParts = (ArrayList<String>) ((MPart) eclipseContext
							.getActive(MPart.class)).getTransientData().get(
							"accepted_senders");
					// Since && binds tighter than ||, this ignores an event in three cases: it
					// comes from another perspective, an accepted_senders list exists without its
					// sender, or this table sent it.
					if (event.getPerspective() != null && (perspective == null || !event.getPerspective().equals(perspective)) 
							|| (allowedSenderParts == null || !allowedSenderParts.contains(event.getSender())) && allowedSenderParts != null
							|| event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup")) {
						break;
					}
					// The view renders again only when the filter generator applied the selection
					// and the topic is the id of one of the three entities this datamart reads.
					if (filterGenerator.selectItem(event, getSelectById())) {
						Boolean isTrue = false;
						isTrue = isTrue || (topic.equals("net.pelnono.app.pos.common.entities.CustomersMandatoryGroup.id"));
						isTrue = isTrue || (topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup.id")); 
						isTrue = isTrue || (topic.equals("net.pelnono.app.pos.common.entities.Mcustomer.id")); 

						if (isTrue) {
							log.debug("case SELECT - sender:{}", event.getSender());
							renderData();
						}
					}
				}
				break;
			case REFRESH:
				// Clears the cache and refreshes for a refresh of any of the three entities from
				// another sender, but only in the UI that created the tables.
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup") 
						&& UI.getCurrent() == parentUi 
						&& (topic.equals("net.pelnono.app.pos.common.entities.CustomersMandatoryGroup")
||topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup")
||topic.equals("net.pelnono.app.pos.common.entities.Mcustomer"))) {

					datamartInstance.clearCache();
					dataRefresh(event);
				}
				break;
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.pos.backoffice.tables.CustomersMandatoryGroup") 
						&& (topic.equals("net.pelnono.app.pos.common.entities.CustomersMandatoryGroup")
||topic.equals("net.pelnono.app.pos.common.entities.MandatorySupplementGroup")
||topic.equals("net.pelnono.app.pos.common.entities.Mcustomer"))) {
	
					datamartInstance.clearCache();
					// After a save or delete elsewhere, the cache is always cleared, but the view
					// refreshes only if the datamart holds the changed ID.
					if(datamartInstance.contains(event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID))) {
						dataRefresh(event);
					} 
				}
				break;
			case FINISHED:
				// Delta maintenance: check if the modified instances have an
				// effect on this datamart
				if ("net.pelnono.app.pos.common.entities.CustomersMandatoryGroup#".endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.MandatorySupplementGroup#".endsWith("." + topic + "#")
						|| "net.pelnono.app.pos.common.entities.Mcustomer#".endsWith("." + topic + "#")
				) {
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
		// A null filter is ignored. Otherwise the filter's selection is broadcast under the filter
		// name, and this view refreshes with the same event.
		if (changedFilter != null) {
			MPerspective perspective = (MPerspective) eclipseContext.get(MPerspective.class);
			EventDispatcherEvent evnt = new EventDispatcherEvent(
					perspective, EventDispatcherCommand.SELECT,
					changedFilter.getName(),
					"net.pelnono.app.pos.backoffice.tables." + "CustomersMandatoryGroup");
			evnt.addData(changedFilter.getSelectedData());
			log.debug("sendEvent for filterchange {}", evnt);
			eventDispatcher.sendEvent(evnt);
			dataRefresh(evnt);
		}
	}

	/**
	 * Get the time of last performed refresh
	 * 
	 * @return the time of last performed refresh
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}
	
	/**
	 * Set the time of last performed refresh
	 * 
	 * @param lastRefresh
	 *            the time of last performed refresh
	 */
	protected void setLastRefresh(final long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}
}
