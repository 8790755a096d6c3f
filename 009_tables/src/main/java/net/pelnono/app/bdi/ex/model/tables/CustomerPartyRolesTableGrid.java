/*
 * Shows the customer party role rows of one selected head entry in a Vaadin grid inside an Eclipse
 * e4 part, and reacts to dispatcher events. createView builds the layout, filter decorator and
 * toolbar; createComponents then swaps in a fresh grid from createDtoGrid, which passes locale,
 * selection events and an owner filter to the grid through a child context. receiveEvent,
 * serialized on eventSynchronizer, narrows that filter when a head entry is selected and refreshes
 * the grid when role rows change. It also runs toolbar actions: table exports, and report
 * downloads rendered on a background thread that reports back to the UI through ui.access. The
 * fields lastOwner, grid, pdfRenderWindow and is carry state between these paths.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container.Filter;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.ProgressBar;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.inject.Inject;

import net.pelnono.app.bdi.ex.model.actions.CustomerPartyRolesTableToolbarToolbar;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.infogrid.vaaclipse.SingleInfoGridComponent;
import org.eclipse.osbp.osgi.hybrid.api.AbstractHybridVaaclipseView;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.session.ISession;
import org.eclipse.osbp.runtime.common.types.ITypeProviderService;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.ui.api.e4.IE4Table;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.utils.vaadin.OurNotification;
import org.eclipse.osbp.utils.vaadin.ViewLayoutManager;
import org.eclipse.osbp.vaaclipse.common.ecview.api.IECViewSessionHelper;
import org.eclipse.osbp.xtext.action.TableActionEnum;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.sql.OperativeDtoContainer;
import org.eclipse.osbp.xtext.report.runtime.IReportRegistration;
import org.eclipse.osbp.xtext.report.runtime.ReportRegistrationServiceBinder;
import org.eclipse.osbp.xtext.report.runtime.RuntimeBaseReport;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.eclipse.osbp.xtext.table.common.CellSetIndexedContainer;
import org.eclipse.osbp.xtext.table.common.PropertyLookup;
import org.eclipse.osbp.xtext.table.common.TableFilterDecorator;
import org.eclipse.osbp.xtext.table.common.export.CsvExport;
import org.eclipse.osbp.xtext.table.common.export.ExcelExport;
import org.eclipse.osbp.xtext.table.common.export.PdfExport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/* Table Grid for Correct Table CustomerPartyRolesTableGrid for entity net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole */
public class CustomerPartyRolesTableGrid extends AbstractHybridVaaclipseView
		implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * The injected parent layout, context and application are handed straight to the hybrid view
	 * superclass.
	 */
	@Inject
	public CustomerPartyRolesTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent,context,app);
	}

	/**
	 * The category is the class name with a "tables." prefix, so the logger sits under one shared
	 * prefix.
	 */
	private static Logger log = LoggerFactory
			.getLogger("tables."
					+ CustomerPartyRolesTableGrid.class.getName());
	/**
	 * Set only at the end of createView; localeChanged does nothing before then, because the
	 * decorator, table list and layout manager it touches are created there.
	 */
	private boolean initDone = false;
	private boolean isSelected = false;
	private VerticalLayout parent;
	private UI parentUi;
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	private ArrayList<Integer> coordinateSystem;
	private IViewLayoutManager layoutManager;
	@Inject
	private IDSLMetadataService dslMetadataService;
	@Inject
	private IBlobService blobService;
	private long lastRefresh = 0;
	/**
	 * Id of the last selected head entry; it outlives grid rebuilds, so a grid recreated by
	 * createDtoGrid keeps the same owner filter.
	 */
	private Object lastOwner;
	
	/**
	 * Lock held for the whole of receiveEvent, so events are handled one at a time and lastOwner
	 * and grid change together.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	/**
	 * Null until createDtoGrid runs; setFocus and receiveEvent check it before use.
	 */
	private SingleInfoGridComponent grid;

	/**
	 * The component currently in the layout's data area, kept so createComponents can remove it
	 * before adding a new one.
	 */
	private Component dataComponent;

	public ArrayList<Integer> getCoordinateSystem() {
		return this.coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
			if (cellSet != null) {
				operativeDtoContainer = cellSet
						.getOperativeDtoContainer();
			}

		return cellSet;
	}

	/**
	 * Focus requests that arrive before the grid exists are ignored.
	 */
	@Focus
	public void setFocus() {
		if (grid != null) {
			grid.focus();
		}
	}

	/**
	 * Registers for locale changes and dispatcher events only after initView, so no callback
	 * reaches the view before it is set up.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	/**
	 * Unregisters before destroyView, in the reverse order of activate, so no locale change or
	 * event reaches a view that is being torn down.
	 */
	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	@Override
	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in its own context so other parts can find it there.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		// anything you have to do here which does not depend on data comes
		// here;
		parent.setId("parent");
		parent.setSizeFull();

		// The layout manager owns the data area and the caption label that createComponents and
		// localeChanged use later.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();

		attributeLookupMap = new HashMap<>();
		tabSheets = new HashMap<>();

		// A random id per view instance; receiveEvent accepts ACTION events only when their topic
		// equals it, so buttons of other toolbars are ignored.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new CustomerPartyRolesTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine,
				themeResourceService, toolbarUUID);

		initDone = true;
	}

	/**
	 * Removes any earlier grid first; without that, each call would stack another grid in the data
	 * area. An expand ratio of 1 gives the grid all the spare space.
	 */
	@Override
	public void createComponents() {
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}
		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}

	public void setEnableManualInput(boolean manualInput) {
	}


	public void setInput(Object dto) {
	}
	
	private boolean getSelectById(){
		return true;
	}

	public ISession getSession() {
		ISession session = (ISession) eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Values are set in a child context so the grid sees locale, gridSourceId, selectionEvnt,
	 * inputdata and ownerFilter while the view's own context stays unchanged;
	 * ContextInjectionFactory.make injects them when it builds the grid.
	 */
	public Component createDtoGrid() {

		IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesTableGrid");
		
		// An insertion-ordered map holds one SELECT event per id topic, the role id first and the
		// head id second. The sender of both events is the same id that receiveEvent skips.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", "net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole.id", evnt);

		evnt = new EventDispatcherEvent(perspective,
				EventDispatcherEvent.EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);

		// if task, load inputdata in Table.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_CustomerPartyRoleDto".equals(getTaskOperativeDtoFqn())) {
			// pass over dto within propertyObject for Data-fetch.
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		
		// placeholder owner until a head entry has been selected
		if (this.lastOwner == null) {
			this.lastOwner = "xxx";
		}
		
		// Rows are limited to those whose headEntry.id equals lastOwner, which is the placeholder
		// until a head entry is selected.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));

		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);

		return grid;
	}

	/**
	 * Pushes the new locale to the filter decorator, each table, each attribute lookup and the
	 * data container, then retranslates the caption from the "CustomerPartyRolesTable" key.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			// maybe we have to reformat some fields which has been formatted
			// locale based
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
			// translate the lookups
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
			layoutManager.setLabelValue(dslMetadataService
					.translate(locale.toLanguageTag(), "CustomerPartyRolesTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
		String topic = event.getTopic();
		switch (event.getCommand()) {
		case SELECT: {
			MPerspective perspective = eclipseContext
					.get(MPerspective.class);
			if (perspective != null) {
				// A list under "accepted_senders" in the active part's transient data acts as a
				// whitelist; when it is absent, any sender passes. Events from another perspective
				// are dropped, and events without a perspective pass.
				MPart activePart = eclipseContext.getActive(MPart.class);
				@SuppressWarnings("unchecked")
				ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData().get("accepted_senders");
				if ((event.getPerspective() != null
						&& !event.getPerspective().equals(perspective))
						|| (allowedSenderParts != null
								&& allowedSenderParts.contains(event.getSender()) == false)) {
						break;
				}
				// Events without an ID entry are skipped; an ID entry whose value is null is still
				// handled below.
				if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID) == false) break;

				// Skips this view's own grid selections, whose sender matches the one set in
				// createDtoGrid.
				if (event.getSender()
						.equals("net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesTable"))
					break;

				// Only a head-entry selection changes the filter; role-id selections change
				// nothing here.
				if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {
					Object newOwner;
					Filter f = null;
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
					Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
					// A null id resets the owner to the placeholder. Otherwise, with id 42,
					// lastOwner becomes 42 and the grid gets headEntry.id == 42; a grid rebuilt
					// later also starts with 42.
					if (id == null) {
						newOwner = "xxx";
						lastOwner = newOwner;
						f = new Compare.Equal("headEntry.id", newOwner);
					} else {
						newOwner = id;
						lastOwner = newOwner;
						f = new Compare.Equal("headEntry.id", newOwner);
					}

					// The filter is applied to the live grid only when one exists; lastOwner is
					// updated either way.
					if (grid != null) {
						grid.setContainerOwnerFilter(f);
					}
				}
			}
		}
			break;
		// The three commands share one path: events from this view are ignored, and only the role
		// entity topic triggers a reload.
		case REFRESH:
		case SAVE:
		case DELETE: {
			if (event.getSender()
					.equals("net.pelnono.app.bdi.ex.model.tables.CustomerPartyRolesTable")) {
				break;
			}
			if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CustomerPartyRole")) {
				if (grid != null) {
					// The grid is not reloaded when grid.isSelected returns true for the incoming
					// command.
					if (!grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
				}
			}
			break;
		}
		case ACTION:
			// Needs both this view's toolbar topic and a BUTTON_ID entry; ids that are not a
			// TableActionEnum are ignored.
			if (toolbarUUID.equals(topic)
					&& event.getData()
							.containsKey(
									EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {
				Object id = event
						.getData()
						.get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
				if (id instanceof TableActionEnum) {
					TableActionEnum enumId = (TableActionEnum) id;
					switch (enumId) {
					// Each table in the list is exported with collapsed columns left out and the
					// layout caption as the report title; CSV and PDF below follow the same steps.
					case EXPORT_EXCEL:
						for (CellSetFilterTable table : tables) {
							ExcelExport excelExport = new ExcelExport(table,
									themeResourceService);
							excelExport.excludeCollapsedColumns();
							excelExport.setReportTitle(layoutManager
									.getCaption());
							excelExport.export();
						}
						break;
					case EXPORT_CSV:
						for (CellSetFilterTable table : tables) {
							CsvExport csvExport = new CsvExport(table,
									themeResourceService);
							csvExport.excludeCollapsedColumns();
							csvExport.setReportTitle(layoutManager
									.getCaption());
							csvExport.export();
						}
						break;
					case EXPORT_PDF:
						for (CellSetFilterTable table : tables) {
							PdfExport pdfExport = new PdfExport(table,
									themeResourceService);
							pdfExport.excludeCollapsedColumns();
							pdfExport.setReportTitle(layoutManager
									.getCaption());
							pdfExport.export();
						}
						break;
					case DOWNLOAD_REPORT:
						// A non-null window means a download dialog is already open; its close
						// listener resets the field, so only one report renders at a time.
						if (this.pdfRenderWindow != null) {
							// we are already busy
							break;
						}
						// The report name selects the registration and is also used in the button
						// caption and the file name.
						String reportName = (String) event
								.getData()
								.get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
						final IReportRegistration registration = ReportRegistrationServiceBinder
								.getReportRegistrationService(reportName);
						pdfRenderWindow = new Window();
						pdfRenderWindow.addCloseListener(new Window.CloseListener() {
							@Override
							public void windowClose(Window.CloseEvent e) {
								pdfRenderWindow = null;
							}
						});
						final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file")+" "+reportName+".pdf");
						final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating")+"...");
						final ProgressBar progressBar = new ProgressBar();
						progressBar.setIndeterminate(true);
						// The UI is captured on the request thread because the render thread has
						// no current UI, and every later component change from that thread goes
						// through ui.access.
						final UI ui = UI.getCurrent();
						Runnable r = new Runnable() {
							@Override
							public void run() {
								try {
									VerticalLayout vl = new VerticalLayout();
									RuntimeBaseReport newInstance = registration
											.instantiateReport(vl,
													eclipseContext,
													getApplication(), dslMetadataService,
													themeResourceService, user);
									// When the report cannot reset its id filters, the dialog is
									// closed, a warning naming the report is shown, and no
									// download is offered.
									if (newInstance.resetIdFilters() == false) {
										ui.access(new Runnable() {
											@Override
											public void run() {
												if (pdfRenderWindow != null
														&& pdfRenderWindow.isClosable()) {
													pdfRenderWindow.close();
												}
												OurNotification
														.show("preparing for download failed",
																"preparing report for download failed",
																OurNotification.Type.WARNING_MESSAGE,
																new String[] { reportName });
											}
										});
										return;
									}
									// The file name is the report name, an underscore and the
									// current milliseconds, so "roles" rendered at 1234 gives
									// "roles_1234.pdf".
									FileDownloader fileDownloader = new FileDownloader(
											new StreamResource(newInstance,
													reportName + "_"
															+ System.currentTimeMillis()
															+ ".pdf") {
												// Reads the is field at request time and rewinds it
												// first, so each download sends the PDF from its
												// first byte.
												@Override
												public DownloadStream getStream() {
													// create a dedicated
													// stream for data
													// streaming
													is.reset();
													DownloadStream ds = new DownloadStream(
															is, getMIMEType(),
															getFilename());
													ds.setBufferSize(getBufferSize());
													ds.setCacheTime(getCacheTime());
													return ds;
												}
											});
									is = newInstance.getPDF();
									// Once the PDF exists, the downloader is attached to the
									// button, the label says it is ready, the button is enabled
									// and the progress bar is hidden.
									ui.access(new Runnable() {
										@Override
										public void run() {
											fileDownloader.extend(downloadButton);
											progressLabel
													.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
											downloadButton.setEnabled(true);
											progressBar.setVisible(false);
										}
									});
								} finally {
									try {
										if (is != null) {
											is.close();
										}
									} catch (Exception e) {
									}
								}
							}
						};
						// Disabled until the render thread has the PDF and enables it through
						// ui.access.
						downloadButton.setEnabled(false);
						final Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
						// The finally block closes the dialog even if ending the render thread
						// throws; closing fires the close listener, which clears pdfRenderWindow.
						closeButton.addClickListener(new Button.ClickListener() {
						    public void buttonClick(Button.ClickEvent event) {
						    	try {
						    		if (reportPDFRendererThread != null && 
						    				reportPDFRendererThread.isAlive()) {
						    			reportPDFRendererThread.stop();
						    		}
								} catch (ThreadDeath e) {
									CustomerPartyRolesTableGrid.log.info("ThreadDeath exception caught");
									throw e;
								} finally {
									pdfRenderWindow.close();
								}
						    }
						});
						// The first row holds the progress bar and label, the second the download
						// and close buttons.
						HorizontalLayout hl1 = new HorizontalLayout();
						hl1.setMargin(true);
						hl1.addComponent(progressBar);
						hl1.addComponent(progressLabel);
						hl1.setSpacing(true);
						HorizontalLayout hl2 = new HorizontalLayout();
						hl2.setMargin(true);
						hl2.addComponent(downloadButton);
						hl2.addComponent(closeButton);
						VerticalLayout vl = new VerticalLayout();
						vl.setMargin(true);
						vl.addComponent(hl1);
						vl.addComponent(hl2);
						// The dialog is shown and centered before the thread starts, so ui.access
						// calls from the thread find its components attached.
						pdfRenderWindow.setContent(vl);
						UI.getCurrent().addWindow(pdfRenderWindow);
						pdfRenderWindow.center();
						pdfRenderWindow.bringToFront();
						// Kept in a field so the close button can reach the running render thread.
						reportPDFRendererThread = new Thread(r);
						reportPDFRendererThread.start();
						OurNotification.show("preparing for download",
								"preparing report for download",
								OurNotification.Type.TRAY_NOTIFICATION,
								new String[] { reportName });
						break;
					default:
						break;
					}
				}
			}
			break;
		}
		}
	}

	private Thread reportPDFRendererThread;
	private Window pdfRenderWindow;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	/**
	 * Locale changes reach it only when it is not null.
	 */
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private boolean mustRefresh = false;
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

	/**
	 * Holds the rendered PDF bytes; it is set by the render thread and read by the stream resource
	 * for each download.
	 */
	private ByteArrayInputStream is = null;
	private String toolbarUUID;
	private CustomerPartyRolesTableToolbarToolbar toolbarClass;
}
