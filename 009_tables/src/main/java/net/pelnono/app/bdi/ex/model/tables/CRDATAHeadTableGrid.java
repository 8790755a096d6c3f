/*
 * Shows BID_CRDATAHead rows in an info grid inside an Eclipse e4 view, filtered by the owning
 * OSInterchangeHead through the headEntry.id property. activate registers the view for locale
 * changes and dispatcher events, and deactivate removes both registrations. createView builds the
 * layout manager, filter decorator and toolbar, and createComponents then builds the grid through
 * createDtoGrid. createView must therefore run before createComponents. receiveEvent runs one
 * event at a time under a lock: selections re-filter the grid by owner, data changes refresh it,
 * and toolbar actions export the tables or render a report PDF on a background thread behind a
 * progress dialog.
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

import net.pelnono.app.bdi.ex.model.actions.CRDATAHeadTableToolbarToolbar;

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

public class CRDATAHeadTableGrid extends AbstractHybridVaaclipseView implements IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {
	/**
	 * The logger category is "tables." followed by the fully qualified class name, so logging
	 * settings for the "tables" prefix also cover this view.
	 */
	private static Logger log = LoggerFactory.getLogger("tables." + CRDATAHeadTableGrid.class.getName());
	/**
	 * Set only at the end of createView, so localeChanged does nothing until the decorator, lookup
	 * map and layout manager it uses exist.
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
	 * Holds the id of the last selected OSInterchangeHead. createDtoGrid reads it, so a rebuilt
	 * grid keeps the current owner filter.
	 */
	private Object lastOwner;
	/**
	 * Lock object that makes receiveEvent handle dispatcher events one at a time.
	 */
	private Object eventSynchronizer = new Object();
	@Inject
	private IGridSourceFacade gridSourceService;
	@Inject
	private IECViewSessionHelper ecviewPropsProvider;
	@Inject
	private ITypeProviderService bundleSpaceTypeProvider;
	private SingleInfoGridComponent grid;
	private Component dataComponent;
	private boolean mustRefresh = false;
	private HashMap<String, PropertyLookup> attributeLookupMap;
	private HashMap<Component, ArrayList<ArrayList<Integer>>> tabSheets;
	private CellSetIndexedContainer dataSourceContainer;
	private OperativeDtoContainer operativeDtoContainer;
	private ArrayList<CellSetFilterTable> tables;
	@Inject
	private IPresentationEngine renderingEngine;
	@Inject
	private IThemeResourceService themeResourceService;
	private TableFilterDecorator tableFilterDecorator;
	/**
	 * Written by the report render thread and read by the StreamResource's getStream when the user
	 * downloads, so it is shared between threads.
	 */
	private ByteArrayInputStream is = null;
	/**
	 * Random topic given to this view's toolbar. ACTION events are handled only when their topic
	 * equals it, so two open instances of this view ignore each other's buttons.
	 */
	private String toolbarUUID;
	private CRDATAHeadTableToolbarToolbar toolbarClass;
	private Thread reportPDFRendererThread;
	/**
	 * Non-null while a report download dialog is open, which blocks a second DOWNLOAD_REPORT. The
	 * window's close listener sets it back to null.
	 */
	private Window pdfRenderWindow;

	@Inject
	public CRDATAHeadTableGrid(VerticalLayout parent, IEclipseContext context, MApplication app) {
		super(parent, context, app);
	}

	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	public DerivedCellSet getCellSet(boolean limited) {
		operativeDtoContainer = null;
		DerivedCellSet cellSet = null;
		if (cellSet != null) {
			operativeDtoContainer = cellSet.getOperativeDtoContainer();
		}
		return cellSet;
	}

	@Focus
	public void setFocus() {
		if (grid != null)
			grid.focus();
	}

	/**
	 * Registration order is the reverse of deactivate, which removes both listeners before
	 * destroyView runs.
	 */
	@PostConstruct
	public void activate() {
		super.initView();
		user.addUserLocaleListener(this);
		eventDispatcher.addEventReceiver(this);
	}

	@PreDestroy
	public void deactivate() {
		user.removeUserLocaleListener(this);
		eventDispatcher.removeEventReceiver(this);
		super.destroyView();
	}

	public void createView(VerticalLayout parent) {
		// Publishes this view as the IE4Table in the view's context so code injected from that
		// context can reach it.
		getContext().set(IE4Table.class, this);
		tables = new ArrayList<CellSetFilterTable>();
		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text typed into column filters is applied only after 500 ms without further input.
		tableFilterDecorator.setTextChangeTimeout(500);
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);
		this.parent = parent;
		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		// A new UUID is created each time createView runs, so every view instance gets its own
		// toolbar topic.
		toolbarUUID = UUID.randomUUID().toString();
		toolbarClass = new CRDATAHeadTableToolbarToolbar();
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);
		initDone = true;
	}

	/**
	 * Removes the previous data component before adding the new one, so repeated calls replace the
	 * grid rather than stacking grids. An expand ratio of 1 lets the grid take all free height in
	 * the data area.
	 */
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

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {
	}

	private boolean getSelectById() {
		return true;
	}

	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}

	/**
	 * Works in a child context so that locale, grid source id, selection events and owner filter
	 * set here stay out of the view's own context. SingleInfoGridComponent is created by injection
	 * from that child context.
	 */
	public Component createDtoGrid() {
		final IEclipseContext childContext = eclipseContext.createChild();
		childContext.set(Locale.class, user.getLocale());
		childContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTableGrid");

		// Ordered map of four SELECT events, keyed by entity id topic. Each event is tied to the
		// current perspective and names the CRDATAHeadTable as sender.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<String, EventDispatcherEvent>();
		EventDispatcherEvent evnt;
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id",
				"net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id",
				"net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id",
				"net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATALocation.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherEvent.EventDispatcherCommand.SELECT,
				"net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id",
				"net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAModule.id", evnt);
		childContext.set("selectionEvnt", selectionEvntList);
		// Initial operative DTOs from the current task go to the grid only when the task's
		// operative DTO type is BID_CRDATAHeadDto.
		if (("net.pelnono.app.bdi.ex.model.dtos.BID_CRDATAHeadDto").equals(getTaskOperativeDtoFqn())) {
			childContext.set("inputdata", getTaskInitialOperativeDtos());
		}
		// lastOwner defaults to the literal "xxx", so the owner filter always has a non-null value
		// to compare headEntry.id against.
		if(lastOwner == null){
			lastOwner = "xxx";
		}
		// For example, after an OSInterchangeHead with id 42 is selected, lastOwner is 42 and a
		// rebuilt grid shows only rows whose headEntry.id equals 42.
		childContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		grid = ContextInjectionFactory.make(SingleInfoGridComponent.class, childContext);
		return grid;
	}

	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			for (CellSetFilterTable table: tables)
				table.setLocale(locale);
			// Each cached lookup is switched to the new locale in place. The map itself is not
			// rebuilt.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null)
				dataSourceContainer.setLocale(locale);
			// The caption is looked up by the key "CRDATAHeadTable" with the locale's language
			// tag, for example "de-DE".
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "CRDATAHeadTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		// The whole switch runs while holding the lock, so updates of lastOwner and the grid
		// filter from concurrent events never interleave.
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) {
			// A selection changes the filter only if all of these hold: the event's perspective is
			// null or equals this view's; the active part has no "accepted_senders" list or the
			// list contains the sender; the event carries an ID; the sender is not this table; and
			// the topic is OSInterchangeHead.id.
			case SELECT:
				MPerspective perspective = eclipseContext.get(MPerspective.class);
				if (perspective != null) {
					MPart activePart = eclipseContext.getActive(MPart.class);
					ArrayList<String> allowedSenderParts = (ArrayList<String>) activePart.getTransientData()
							.get("accepted_senders");
					if (event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective))) {
						if ((allowedSenderParts == null || allowedSenderParts.contains(event.getSender())) || allowedSenderParts == null) {
							if (event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID)) {
								// Selections sent by this view's own table are skipped, so the
								// view does not re-filter on its own output.
								if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTable")) {
									if (("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id").equals(topic)) {
										Filter f = null;
										Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
										event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
										// A null id sets the owner back to "xxx" rather than
										// leaving the previous owner in place.
										if (id == null) {
											lastOwner = "xxx";
											f = new Compare.Equal("headEntry.id", lastOwner);
										} else {
											lastOwner = id;
											f = new Compare.Equal("headEntry.id", lastOwner);
										}
										// When the grid is not built yet, only lastOwner is
										// stored, and createDtoGrid applies it later.
										if (grid != null) {
											grid.setContainerOwnerFilter(f);
										}
									}
								}
							}
						}
					}
				}
				break;
			// REFRESH, SAVE and DELETE fall through to one handler. It reacts only to
			// BID_CRDATAHead topics from other senders.
			case REFRESH:
			case SAVE:
			case DELETE:
				if (!event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.CRDATAHeadTable")) {
					if (topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_CRDATAHead")) {
						if (grid != null) {
							// refreshData runs only when the grid's isSelected check for this
							// command returns false.
							if (!grid.isSelected(event.getCommand())) {
								grid.refreshData();
							}
						}
					}
				}
				break;
			case ACTION:
				// Handles only button events from this view's own toolbar, recognised by the UUID
				// topic, that carry a BUTTON_ID.
				if (toolbarUUID.equals(topic) && event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID)) {					
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.BUTTON_ID);
					if (id instanceof TableActionEnum) {
						TableActionEnum enumId = (TableActionEnum) id;
						switch (enumId) {
						// Each table in tables gets its own export, with collapsed columns left
						// out and the layout caption as title. When tables is empty, nothing is
						// exported.
						case EXPORT_EXCEL:
							for (CellSetFilterTable table : tables) {
								ExcelExport excelExport = new ExcelExport(table, themeResourceService);
								excelExport.excludeCollapsedColumns();
								excelExport.setReportTitle(layoutManager.getCaption());
								excelExport.export();
							}
							break;
						case EXPORT_CSV:
							for (CellSetFilterTable table: tables) {
								CsvExport csvExport = new CsvExport(table, themeResourceService);
								csvExport.excludeCollapsedColumns();
								csvExport.setReportTitle(layoutManager.getCaption());
								csvExport.export();
							}
							break;
						case EXPORT_PDF:
							for (CellSetFilterTable table: tables) {
								PdfExport pdfExport = new PdfExport(table, themeResourceService);
								pdfExport.excludeCollapsedColumns();
								pdfExport.setReportTitle(layoutManager.getCaption());
								pdfExport.export();
							}
							break;
						case DOWNLOAD_REPORT:
							// While a download dialog is open, further report requests are
							// ignored.
							if (pdfRenderWindow != null) break;
							// The report name comes from the STRING data tag. It selects the
							// report registration and is used in the button text and the file
							// name.
							final String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
							final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
							pdfRenderWindow = new Window();				
							final Button downloadButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "download file") + " " + reportName + ".pdf");
							final Label progressLabel = new Label(dslMetadataService.translate(user.getLocale().toLanguageTag(), "generating") + "...");
							ProgressBar progressBar = new ProgressBar();
							progressBar.setIndeterminate(true);
		
							// UI.getCurrent is bound to the request thread, so the UI is captured
							// here. The render thread then uses renderUi.access to change
							// components under the session lock.
							final UI renderUi = UI.getCurrent();
							// The runnable builds the report into a detached layout. If
							// resetIdFilters returns false, it closes the dialog, shows a warning
							// and returns. Otherwise it builds the download resource, fetches the
							// PDF into is, and attaches the downloader and enables the button
							// through renderUi.access.
							Runnable r = new Runnable() {
								@Override
								public void run() {
									try {
										VerticalLayout vl = new VerticalLayout();
										RuntimeBaseReport newInstance = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
										boolean isResult = newInstance.resetIdFilters();
										if (!isResult) {
											renderUi.access(new Runnable() {
												@Override
												public void run() {
													if (pdfRenderWindow != null && pdfRenderWindow.isClosable()) {
														pdfRenderWindow.close();
													}
													OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
												}
											});
											return;
										}
										
										// The file name joins the report name and the current
										// milliseconds, for example report "Orders" at 12345 ms
										// gives "Orders_12345.pdf".
										StreamResource resource = new StreamResource(newInstance, reportName + "_" + System.currentTimeMillis() + ".pdf") {
											@Override
											public DownloadStream getStream() {
												// The stream is built from the field is each time a
												// download is requested, not from a stream fixed
												// when the resource was created.
												final DownloadStream ds = new DownloadStream(is, getMIMEType(), getFilename());
										        ds.setBufferSize(getBufferSize());
										        ds.setCacheTime(getCacheTime());
										        return ds;
											}
										};
										FileDownloader fileDownloader = new FileDownloader(resource);
										is = newInstance.getPDF();
										renderUi.access(new Runnable() {
											@Override
											public void run() {
												fileDownloader.extend(downloadButton);
												progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
												downloadButton.setEnabled(true);
												progressBar.setVisible(false);
											}
										});
									} finally {
										try {
											if (is != null) is.close();
										} catch (Exception e) {
											// nothing to do
										}
									}
								}					
							};
							
							// The download button stays disabled until the render thread enables
							// it after the PDF has been produced.
							downloadButton.setEnabled(false);
							Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
							closeButton.addClickListener(new Button.ClickListener() {
								@Override
								public void buttonClick(Button.ClickEvent event) {
									// The finally block closes the dialog whether or not the try
									// block throws. A caught ThreadDeath is logged and then
									// rethrown.
									try {
										if (reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
											reportPDFRendererThread.stop();
										}
									} catch (ThreadDeath e) {
										log.info("ThreadDeath exception caught");
										throw e;
									} finally {
										pdfRenderWindow.close();									
									}
								}										
							});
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
							pdfRenderWindow.setContent(vl);
							// Fires for the close button and for the window's own close control.
							// Resetting the field lets the user request another report.
							pdfRenderWindow.addCloseListener(new Window.CloseListener() {
								@Override
								public void windowClose(Window.CloseEvent e) {
									pdfRenderWindow = null;
								}
							});
							// The dialog is added and shown before the thread starts, so its
							// components are attached when the thread's access calls arrive.
							UI.getCurrent().addWindow(pdfRenderWindow);
							pdfRenderWindow.center();
							pdfRenderWindow.bringToFront();
							reportPDFRendererThread = new Thread(r);
							reportPDFRendererThread.start();
							// A tray notification tells the user generation has started while the
							// dialog shows progress.
							OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
							break;
						default:
							break;
						}
					}				
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Accessors for lastRefresh. No other shown code reads or writes the field.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}

}
