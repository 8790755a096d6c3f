/*
 * A workbench view that shows BID_UnitISO rows in an info grid, restricted to those whose
 * headEntry.id matches the OSInterchangeHead last selected elsewhere in the same perspective.
 * activate runs initView and then registers for locale changes and dispatcher events. createView
 * builds the layout manager, filter decorator and toolbar, and createComponents puts a fresh grid
 * from createDtoGrid into the data area. receiveEvent handles one event at a time under a lock:
 * SELECT changes the owner filter, REFRESH, SAVE and DELETE reload the grid, and ACTION serves
 * this view's toolbar with table exports and a PDF report dialog rendered on a background thread.
 * lastOwner outlives grid rebuilds, so a rebuilt grid keeps the last owner filter.
 */
package net.pelnono.app.bdi.ex.model.tables;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.server.DownloadStream;
import com.vaadin.server.FileDownloader;
import com.vaadin.server.StreamResource;
import com.vaadin.ui.Button;
import com.vaadin.ui.Button.ClickEvent;
import com.vaadin.ui.Button.ClickListener;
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

import net.pelnono.app.bdi.ex.model.actions.UnitISOsTableToolbarToolbar;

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
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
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

/**
 * Shows a datagrid view that also acts as the locale listener, the synchronizing event receiver
 * and the IE4Table published in its context.
 */
@SuppressWarnings("serial")
public class UnitISOsTableGrid extends AbstractHybridVaaclipseView implements  IUser.UserLocaleListener, IEventDispatcher.SynchronizingReceiver, IE4Table {

	/**
	 * This component contains all datagrid stuff, represented by SingleInfoGridComponent
	 *
	 */
	
	private static Logger log = LoggerFactory.getLogger("tables."+UnitISOsTableGrid.class.getName());
	
	/**
	 * Set only as the last step of createView, so localeChanged does nothing while the objects it
	 * updates are still null.
	 */
	private boolean initDone = false;
	
	private boolean isSelected = false;
    
	/**
	 * Injected fields are filled only after this constructor returns, so none of them can be used
	 * here.
	 */
	@Inject
	public UnitISOsTableGrid(final VerticalLayout parent,
	                    final IEclipseContext context, 
	                    final MApplication app) {
		super(parent, context, app);
	}
	
	/**
	 * Assigned in createView, not from the constructor argument.
	 */
	private VerticalLayout parent;
	private UI parentUi;
	
	@Inject
	private IEclipseContext eclipseContext;
	@Inject
	private IUser user;
	@Inject
	private IEventDispatcher eventDispatcher;
	

	/**
	 * Created empty in createView and only handed out by getCoordinateSystem; it stays null before
	 * that.
	 */
	private ArrayList<Integer> coordinateSystem; // Coordinateset, desribed by
	// encoded
	// integerarraylist
	
	private IViewLayoutManager layoutManager;
	
	@Inject
	private IDSLMetadataService dslMetadataService;
	
	@Inject
	private IBlobService blobService;
	
	/**
	 * Starts at 0 and is read and written only through the protected accessors below.
	 */
	private long lastRefresh = 0;
	/**
	 * Id of the selected OSInterchangeHead used in the grid's owner filter; kept in a field so
	 * createDtoGrid can rebuild the filter after the grid is recreated.
	 */
	private Object lastOwner;


	
	/**
	 * Lock held for the whole of receiveEvent, so events from different threads are handled one
	 * after another.
	 */
	private Object eventSynchronizer = new Object();
	
	public ArrayList<Integer> getCoordinateSystem() {
		return coordinateSystem;
	}

	/**
	 * Sets operativeDtoContainer to null and returns null, because dcs is never assigned;
	 * singleSelection is not read.
	 */
	public DerivedCellSet getCellSet(boolean singleSelection) {
				
		operativeDtoContainer = null; 

		DerivedCellSet dcs = null;
		if (dcs != null) {
			operativeDtoContainer = dcs.getOperativeDtoContainer();
		}
		return dcs;
	}
	
  /**
   * Passes focus on to the grid once createComponents has built one.
   */
  @Focus
  public void setFocus() {
	  if(grid != null) {
		  grid.focus();
	  }
  }

	/**
	 * The locale listener and event receiver are registered only after initView returns.
	 */
	@PostConstruct
	public void activate() {
		super.initView(); // also activates the view children of this panel
	    user.addUserLocaleListener(this);
	    eventDispatcher.addEventReceiver(this);
	}
	
	/**
	 * Both listeners are removed before destroyView, so no locale or dispatcher callback reaches
	 * the view while it is torn down.
	 */
	@PreDestroy
	public void deactivate() {
	    user.removeUserLocaleListener(this);
	    eventDispatcher.removeEventReceiver(this);
	    super.destroyView(); // also deactivates the view children of this	
	}
	
	@Override
	public void createView(VerticalLayout parent) {
		// make this instance available at the beanslot context
		getContext().set(org.eclipse.osbp.ui.api.e4.IE4Table.class, this);

		// Starts empty; the export actions loop over it, so with no tables they export nothing.
		tables = new ArrayList<CellSetFilterTable>();

		tableFilterDecorator = new TableFilterDecorator(dslMetadataService, user.getLocale());
		// Text filter changes wait for a 500 ms timeout before they take effect.
		tableFilterDecorator.setTextChangeTimeout(500);
		
		parent.setPrimaryStyleName("osbp");
		parent.setId("parent");
		parent.setSizeFull();
		
		// The layout manager owns the data area that createComponents fills and the label that
		// localeChanged translates.
		layoutManager = new ViewLayoutManager();
		layoutManager.init(parent);

		this.parent = parent;

		coordinateSystem = new ArrayList<Integer>();
		attributeLookupMap = new HashMap<String, PropertyLookup>();
		tabSheets = new HashMap<Component, ArrayList<ArrayList<Integer>>>();
		
		// bind toolbar 
		toolbarUUID = UUID.randomUUID().toString();
		// The random UUID identifies this instance's toolbar; receiveEvent acts on an ACTION only
		// when its topic equals this UUID, so two open views do not react to each other's buttons.
		toolbarClass = new UnitISOsTableToolbarToolbar();	
		toolbarClass.createToolbar(eclipseContext, renderingEngine, themeResourceService, toolbarUUID);// Button creation currently outsourced to toolbar class

		// Set last, once every field that localeChanged uses exists.
		initDone = true;
	}

	@Override
	public void createComponents() {

		// The old component is removed first, so repeated calls replace the grid instead of
		// stacking a second one below it.
		if (dataComponent != null) {
			layoutManager.getDataArea().removeComponent(dataComponent);
			dataComponent = null;
		}

		dataComponent = createDtoGrid();
		dataComponent.setSizeFull();
		dataComponent.setId("dataComponent");
		layoutManager.getDataArea().addComponent(dataComponent);
		// An expand ratio of 1 gives the grid all spare height in the data area.
		layoutManager.getDataArea().setExpandRatio(dataComponent, 1);
	}
	

	@Override
	public void setEnableManualInput(boolean manualInput) {
	}

	@Override
	public void setInput(Object dto) {	
	}
	
	/**
	 * Always true.
	 */
	private boolean getSelectById() {
		return true;
	}

	
	/**
	 * Looked up from the context on each call instead of being cached.
	 */
	public ISession getSession() {
		ISession session = eclipseContext.get(ISession.class);
		return session;
	}
	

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
	 * Builds a child context that holds the locale, the grid source id, the selection events, any
	 * task input DTOs and the owner filter, then makes the SingleInfoGridComponent from it; values
	 * set on the child reach only the grid, while the parent's services stay visible through the
	 * child.
	 */
	public Component createDtoGrid() {


		IEclipseContext localContext = this.eclipseContext.createChild();
		localContext.set(Locale.class, user.getLocale());
		localContext.set("gridSourceId", "net.pelnono.app.bdi.ex.model.tables.UnitISOsTableGrid");

		// A LinkedHashMap keeps the two selection events in the order they are put.
		LinkedHashMap<String, EventDispatcherEvent> selectionEvntList = new LinkedHashMap<>();
		MPerspective perspective = eclipseContext.get(MPerspective.class);
		// Both events name UnitISOsTable as sender, and receiveEvent drops SELECT events from that
		// sender, so the grid's own selections never re-filter this view.
		EventDispatcherEvent evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", "net.pelnono.app.bdi.ex.model.tables.UnitISOsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO.id", evnt);
		evnt = new EventDispatcherEvent(perspective, EventDispatcherCommand.SELECT, "net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", "net.pelnono.app.bdi.ex.model.tables.UnitISOsTable");
		selectionEvntList.put("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id", evnt);
		localContext.set("selectionEvnt", selectionEvntList);
		// Initial DTOs are handed over only when the task's operative DTO type is BID_UnitISODto.
		if ("net.pelnono.app.bdi.ex.model.dtos.BID_UnitISODto".equals(getTaskOperativeDtoFqn())) {
			localContext.set("inputdata", getTaskInitialOperativeDtos()); 
		}
       // Example: a first build before any SELECT has arrived finds lastOwner null and filters on
       // the sentinel instead.
       if (lastOwner == null)
		   lastOwner = "xxx"; //force empty resultlist
       localContext.set("ownerFilter", new Compare.Equal("headEntry.id", lastOwner));
		grid = (SingleInfoGridComponent) ContextInjectionFactory
				.make(SingleInfoGridComponent.class, localContext);
		return grid;
	}

	

	/**
	 * Passes the new locale to the filter decorator, each table, each attribute lookup and the
	 * data container, then translates the view label again.
	 */
	@Override
	public void localeChanged(Locale locale) {
		if (initDone) {
			tableFilterDecorator.setLocale(locale);
			
			for (CellSetFilterTable table : tables) {
				table.setLocale(locale);
			}
		
			// Iterating keySet and calling get costs one extra map lookup per entry, but gives the
			// same result as iterating values.
			for (String key : attributeLookupMap.keySet()) {
				attributeLookupMap.get(key).setLocale(locale);
			}
			if (dataSourceContainer != null) {
				dataSourceContainer.setLocale(locale);
			}
						
			layoutManager.setLabelValue(dslMetadataService.translate(locale.toLanguageTag(), "UnitISOsTable"));
		}
	}

	@Override
	public void receiveEvent(EventDispatcherEvent event) {
		synchronized (eventSynchronizer) {
			String topic = event.getTopic();
			switch (event.getCommand()) { 
				case SELECT: {
					// Without a perspective in the context, SELECT events are ignored.
					MPerspective perspective = eclipseContext.get(MPerspective.class);
					if (perspective == null)
						break;
					// The active part's transient data may name accepted senders; when that list
					// is absent, any sender passes.
					@SuppressWarnings("unchecked")
					ArrayList<String> allowedSenderParts = (ArrayList<String>) eclipseContext.getActive(MPart.class)
							.getTransientData().get("accepted_senders");
					// Events tied to a different perspective are dropped; an event with no
					// perspective is accepted.
					if (!(event.getPerspective() == null || (perspective != null && event.getPerspective().equals(perspective)))) {
						break;
					}

					if (!(allowedSenderParts == null
							|| (allowedSenderParts != null && allowedSenderParts.contains(event.getSender()))))
						break;
					
					
					// The ID key must be present, but its value may be null, which the owner
					// branch below handles.
					if (!event.getData().containsKey(EventDispatcherEvent.EventDispatcherDataTag.ID))
						break;

					if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.UnitISOsTable"))
						break; //we come from ourselves
					Container.Filter f = null;
					Object id = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.ID);
					Object dto = event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.DTO);
					// Only OSInterchangeHead selections change the filter; a BID_UnitISO.id
					// selection passes every check and then changes nothing. Example: id 42 sets
					// lastOwner to 42 and filters on headEntry.id equal to 42.
					if ("net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead.id".equals(topic)) {

						if (id == null) {
							lastOwner = "xxx"; //force empty resultlist
							Compare.Equal equal = new Compare.Equal("headEntry.id", lastOwner);
							f = equal;
						} else {
							lastOwner = id;
							Compare.Equal equal = new Compare.Equal("headEntry.id", lastOwner);
							f = equal;
						}
						// When no grid exists yet, only lastOwner changes, and createDtoGrid
						// applies it later.
						if (grid != null)
						  grid.setContainerOwnerFilter(f);
					}
					break;
				}
				// Refresh, save and delete are handled alike: the sender must not be this table
				// and the topic must be the plain entity name, not the ".id" form.
				case REFRESH:				
				case SAVE:
				case DELETE:
					if(event.getSender().equals("net.pelnono.app.bdi.ex.model.tables.UnitISOsTable"))
						break;
					
					if(!topic.equals("net.pelnono.app.bdi.ex.model.entities.BID_UnitISO"))
						break;
					// The reload is skipped when the grid's isSelected returns true for this
					// command.
					if (grid != null && !grid.isSelected(event.getCommand())) {
						grid.refreshData();
					}
					break;
				// Only accepted when the topic is this view's toolbar UUID and the BUTTON_ID value
				// is a TableActionEnum.
				case ACTION:
					if(!this.toolbarUUID.equals(topic))
						break;
					if(!event.getData().containsKey(EventDispatcherDataTag.BUTTON_ID))
						break;
					Object id = event.getData().get(EventDispatcherDataTag.BUTTON_ID);
					if(!(id instanceof TableActionEnum))
						break;
					TableActionEnum enumId = (TableActionEnum) id;
					switch(enumId) {
					// Each table is exported on its own, with collapsed columns left out and the
					// view caption as report title.
					case EXPORT_PDF:
						for (CellSetFilterTable table : tables) {
							PdfExport pdfExport = new PdfExport(table, themeResourceService);
							pdfExport.excludeCollapsedColumns();
							pdfExport.setReportTitle(layoutManager.getCaption());
							pdfExport.export();
						}
						break;
					case EXPORT_EXCEL:	
						for (CellSetFilterTable table : tables) {						
							ExcelExport excelExport = new ExcelExport(table, themeResourceService);
							excelExport.excludeCollapsedColumns();
							excelExport.setReportTitle(layoutManager.getCaption());
							excelExport.export();
						}
						break;
					case EXPORT_CSV:
						for (CellSetFilterTable table : tables) {						
							CsvExport csvExport = new CsvExport(table, themeResourceService);
							csvExport.excludeCollapsedColumns();
							csvExport.setReportTitle(layoutManager.getCaption());
							csvExport.export();
						}
						break;
					// Only one report dialog can be open at a time; pdfRenderWindow is non-null
					// while one is shown and goes back to null through the close listener.
					case DOWNLOAD_REPORT:
									
						if (pdfRenderWindow != null) {
							break;
						}
						// The report name from the STRING tag selects the registration and also
						// forms the file name and button caption.
						String reportName = (String) event.getData().get(EventDispatcherEvent.EventDispatcherDataTag.STRING);
						final IReportRegistration registration = ReportRegistrationServiceBinder.getReportRegistrationService(reportName);
						pdfRenderWindow = new Window();
						// allow a new download once this dialog is gone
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
				      	// UI.getCurrent is bound to the request thread, so the UI is captured here
				      	// for the render thread, which must change components only inside
				      	// ui.access.
				      	final UI ui = UI.getCurrent();
				      	Runnable r = new Runnable() {
							@Override
							public void run() {
								try {
									VerticalLayout vl = new VerticalLayout();
									// The report is built into a layout that is never shown; only
									// its PDF is used.
									RuntimeBaseReport report = registration.instantiateReport(vl, eclipseContext, getApplication(), dslMetadataService, themeResourceService, user);
									// When resetIdFilters returns false, no PDF is produced: the
									// dialog is closed if it can be, and a warning is shown.
									if(report.resetIdFilters()) {
										// The file name gets the current millisecond time
										// appended, e.g. "name_<millis>.pdf", so repeated
										// downloads do not share a name.
										FileDownloader fileDownloader = new FileDownloader(new StreamResource(report,reportName+"_"+System.currentTimeMillis()+".pdf"){
											 public DownloadStream getStream() {
								                    // The stream is taken from the field is when the
								                    // user clicks, not when the resource is created, so
								                    // it serves the PDF assigned below.
								                    DownloadStream ds = new DownloadStream(is,getMIMEType(), getFilename());
								                    ds.setBufferSize(getBufferSize());
								                    ds.setCacheTime(getCacheTime());
								                    return ds;
												}
									    });	
										
										is = report.getPDF();
										// Attaching the downloader and enabling the button run
										// under the session lock that ui.access takes, since this
										// code runs on the render thread.
										ui.access(new Runnable() {
											@Override
											public void run() {
												fileDownloader.extend(downloadButton);
												progressLabel.setValue(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Ready to download"));
												downloadButton.setEnabled(true);
												progressBar.setVisible(false);
											}
										});
									} else {
										ui.access(new Runnable() {
											@Override
											public void run() {
												if (pdfRenderWindow != null && pdfRenderWindow.isClosable())
													pdfRenderWindow.close();
												OurNotification.show("preparing for download failed", "preparing report for download failed", OurNotification.Type.WARNING_MESSAGE, reportName);
											}
										});
									}
								} finally {
									// Closing a ByteArrayInputStream has no effect, so the stream
									// can still be read when getStream serves it later.
									try {
										if(is !=null)
											is.close();
									} catch (Exception e) {
									}
								}
							}
						};
	
				        // The button stays disabled until the render thread has the PDF and
				        // enables it.
				        downloadButton.setEnabled(false);
						Button closeButton = new Button(dslMetadataService.translate(user.getLocale().toLanguageTag(), "Close"));
						// Stops the render thread if it is still running and then always closes
						// the window, whose close listener clears pdfRenderWindow.
						closeButton.addClickListener(new ClickListener() {
							@Override
							public void buttonClick(ClickEvent event) {						
								try {
									if(reportPDFRendererThread != null && reportPDFRendererThread.isAlive()) {
										reportPDFRendererThread.stop();
									}
								} catch(ThreadDeath t) {
									log.info("ThreadDeath exception caught");
									throw t;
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
						
						
						// Progress bar and label go in the top row, download and close buttons in
						// the bottom row.
						pdfRenderWindow.setContent(vl);
						
						// The window is added from the request thread, where UI.getCurrent is set.
						UI.getCurrent().addWindow(pdfRenderWindow);
						pdfRenderWindow.center();
						pdfRenderWindow.bringToFront();
	
				      	// The render thread starts only after the dialog is on screen, so the
				      	// progress bar shows while the PDF is built.
				      	reportPDFRendererThread = new Thread(r);
				      	reportPDFRendererThread.start();
						OurNotification.show("preparing for download", "preparing report for download", OurNotification.Type.TRAY_NOTIFICATION, reportName);
						break;
					default:
						break;
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Accessors for lastRefresh.
	 */
	protected long getLastRefresh() {
		return lastRefresh;
	}

	protected void setLastRefresh(long lastRefresh) {
		this.lastRefresh = lastRefresh;
	}


	/**
	 * Holds the rendered PDF; written by the render thread and read by the stream resource's
	 * getStream when the user downloads.
	 */
	private ByteArrayInputStream is = null;
	private String toolbarUUID;
	private UnitISOsTableToolbarToolbar toolbarClass;
	/**
	 * Kept so the close button can stop a render still in progress.
	 */
	private Thread reportPDFRendererThread;
	private Window pdfRenderWindow;

}
