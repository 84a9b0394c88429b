/*
 * Engine is the AWT container at the centre of a running model. It builds and holds the world, job
 * manager, periodic screen updater, graph manager, shape list and graphics window, and it answers
 * event-bus requests by passing job work to the JobManager and raising model, output, error and
 * file-saved events. Export and import handlers put a dispatch code, a filename and a mode into an
 * Object array and hand it, with this Engine, to SecureIOInterface; unsecureInput and
 * unsecureOutput read that same array layout. The HubNet manager and the shapes editor are built
 * by reflection on first request, and the background threads start only in addNotify.
 */
package nLogo.window;

import java.awt.Container;
import java.awt.Frame;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import nLogo.agent.Agent;
import nLogo.agent.Dump;
import nLogo.agent.Observer;
import nLogo.agent.World;
import nLogo.awt.InterfaceUtils;
import nLogo.awt.ModalProgressTask;
import nLogo.awt.OptionDialog;
import nLogo.command.Command;
import nLogo.compiler.Token;
import nLogo.event.Add2ndJobEvent;
import nLogo.event.Add2ndJobEventHandler;
import nLogo.event.AddJobEvent;
import nLogo.event.AddJobEventHandler;
import nLogo.event.AfterLoadEvent;
import nLogo.event.AfterLoadEventHandler;
import nLogo.event.ComparisonModeEvent;
import nLogo.event.ComparisonModeEventHandler;
import nLogo.event.CreatePatchesEvent;
import nLogo.event.CreatePatchesEventRaiser;
import nLogo.event.CreateShapeEvent;
import nLogo.event.CreateShapeEventHandler;
import nLogo.event.EventLinkContainer;
import nLogo.event.FileSavedEvent;
import nLogo.event.FileSavedEventRaiser;
import nLogo.event.GraphicsModeEvent;
import nLogo.event.GraphicsModeEventRaiser;
import nLogo.event.HubNetControlCenterEvent;
import nLogo.event.HubNetControlCenterEventHandler;
import nLogo.event.HubNetPropertiesEvent;
import nLogo.event.HubNetPropertiesEventHandler;
import nLogo.event.HubNetPropertiesEventRaiser;
import nLogo.event.HubNetShowCCOptionEventRaiser;
import nLogo.event.InspectAgentEventRaiser;
import nLogo.event.JobRemovedEvent;
import nLogo.event.JobRemovedEventRaiser;
import nLogo.event.JobStoppingEvent;
import nLogo.event.JobStoppingEventHandler;
import nLogo.event.LoadBeginEvent;
import nLogo.event.LoadBeginEventHandler;
import nLogo.event.ModelEvent;
import nLogo.event.ModelEventRaiser;
import nLogo.event.OpenWorldEvent;
import nLogo.event.OpenWorldEventHandler;
import nLogo.event.OpenWorldEventRaiser;
import nLogo.event.OutputClearEvent;
import nLogo.event.OutputClearEventRaiser;
import nLogo.event.OutputEvent;
import nLogo.event.OutputEventRaiser;
import nLogo.event.Remove2ndJobEvent;
import nLogo.event.Remove2ndJobEventHandler;
import nLogo.event.RemoveAllJobsEvent;
import nLogo.event.RemoveAllJobsEventHandler;
import nLogo.event.RemoveJobEvent;
import nLogo.event.RemoveJobEventHandler;
import nLogo.event.RemovePrimJobsEvent;
import nLogo.event.RemovePrimJobsEventHandler;
import nLogo.event.RuntimeErrorEvent;
import nLogo.event.RuntimeErrorEventRaiser;
import nLogo.event.SaveBehaviorsEvent;
import nLogo.event.SaveBehaviorsEventHandler;
import nLogo.event.SaveBehaviorsEventRaiser;
import nLogo.event.SaveOutputEventRaiser;
import nLogo.event.SavePlotEvent;
import nLogo.event.SavePlotEventHandler;
import nLogo.event.SavePlotEventRaiser;
import nLogo.event.SaveWorldEvent;
import nLogo.event.SaveWorldEventHandler;
import nLogo.event.SaveWorldEventRaiser;
import nLogo.event.WaitForJobsEvent;
import nLogo.event.WaitForJobsEventHandler;
import nLogo.hubnet.HubNetInterface;
import nLogo.nvm.Context;
import nLogo.nvm.Evaluator;
import nLogo.nvm.JobManager;
import nLogo.nvm.JobOwner;
import nLogo.nvm.PeriodicUpdater;
import nLogo.shapes.ShapeList;
import nLogo.shapes.ShapesManagerInterface;
import nLogo.util.Exceptions;
import nLogo.util.File;
import nLogo.util.OutputObject;
import nLogo.util.Properties;
import nLogo.util.SecureIOInterface;
import nLogo.util.UnsecureInput;
import nLogo.util.UnsecureOutput;
import nLogo.window.graphing.GraphManager;
import nLogo.window.graphing.GraphWidget;

/**
 * Extends Container so the periodic updater can be added as a child component, and so that
 * addNotify runs the startup work when the engine joins a component hierarchy.
 */
public class Engine
        extends Container
        implements EventLinkContainer, UnsecureInput, UnsecureOutput,
        ModelEventRaiser, GraphicsModeEventRaiser, InspectAgentEventRaiser,
        OutputEventRaiser, OutputClearEventRaiser,
        HubNetPropertiesEventRaiser, HubNetShowCCOptionEventRaiser,
        JobRemovedEventRaiser, SaveOutputEventRaiser, SaveWorldEventRaiser,
        OpenWorldEventRaiser, SavePlotEventRaiser, SaveBehaviorsEventRaiser,
        FileSavedEventRaiser, RuntimeErrorEventRaiser, CreatePatchesEventRaiser,
        AddJobEventHandler, Add2ndJobEventHandler, CreateShapeEventHandler,
        RemoveJobEventHandler, Remove2ndJobEventHandler, RemoveAllJobsEventHandler,
        RemovePrimJobsEventHandler, HubNetPropertiesEventHandler, JobStoppingEventHandler,
        ComparisonModeEventHandler, WaitForJobsEventHandler, SaveWorldEventHandler,
        OpenWorldEventHandler, SavePlotEventHandler, SaveBehaviorsEventHandler,
        LoadBeginEventHandler, AfterLoadEventHandler, HubNetControlCenterEventHandler {

    /// the current state of the system

    // the world holds the agents and the patches
    public final World world = new World( this ) ;

    /**
     * Configured and started in addNotify, not here, so no jobs run until the engine is part of a
     * displayed hierarchy.
     */
    public final JobManager jobManager = new JobManager();

    // this is the thread that is responsible for updating things
    // on the screen periodically.
    private final PeriodicUpdater periodicUpdater = new PeriodicUpdater( this );

    public final GraphManager graphManager=new GraphManager();
    public final ShapeList shapeList=new ShapeList();
    public final Object compilerLock=new Object();
    /**
     * Null until the first HubNetPropertiesEvent builds it, so every other use checks for null
     * first.
     */
    public HubNetInterface hubnetManager;
    /**
     * Set at the start of each load, then written into world, plot and BehaviorSpace exports.
     */
    private String modelName;
    public boolean foreverButtonStopped=false;

    // the widget that actually displays the agents and patches
    public final GraphicsWindow graphicsWindow = new GraphicsWindow( this ) ;

    // shape editor, null until first needed
    public ShapesManagerInterface shapesManager;

    // objects that may need to be saved as part of model links
    private final Vector linkComponents = new Vector();

    /**
     * The job owner most recently reported as finished; it is stored before JobRemovedEvent is
     * raised so listeners can read it through owner().
     */
    private Object owner;

    /**
     * While comparison mode is on, updateDisplay also raises a ModelEvent on every update.
     */
    public void handleComparisonModeEvent(ComparisonModeEvent e) {
        world.comparisonMode=e.mode();
        graphicsWindow.repaint();
    }

    /**
     * Logging off here means a newly loaded model does not inherit the previous model's HubNet
     * session.
     */
    public void handleLoadBeginEvent( LoadBeginEvent e ){
        modelName = e.modelName() ;

        if( hubnetManager != null && hubnetManager.loggedIn() ){
            hubnetManager.logoff();
        }
    }

    /**
     * The constructor is looked up for this.getClass(), the runtime class, so an Engine subclass
     * needs a HubNetManager constructor taking that exact type. If loading fails, the exception is
     * handled, hubnetManager stays null, reset is skipped, and the next event tries again.
     */
    public void handleHubNetPropertiesEvent(HubNetPropertiesEvent e) {
        if( hubnetManager == null ){
            try{
                Constructor hubnetConstructor =
                        Class.forName( "nLogo.hubnet.HubNetManager" )
                                .getConstructor( new Class[] { this.getClass() } ) ;
                hubnetManager = (HubNetInterface)hubnetConstructor.newInstance(new Object[] { this });
            } catch (Exception ex) { Exceptions.handle(ex); }
        }
        if( hubnetManager != null ) {
            hubnetManager.reset( e.displayPropertiesDialog() ) ;
        }
    }

    /**
     * Does nothing until a HubNetPropertiesEvent has created the manager.
     */
    public void handleHubNetControlCenterEvent( HubNetControlCenterEvent e ){
        if( hubnetManager != null )
            hubnetManager.showControlCenter();

    }

    /**
     * The editor is loaded once, after switching Swing to the system look and feel, inside a
     * progress task with a message for the user. Later events skip loading and only call init. If
     * loading threw, shapesManager stays null and init is skipped.
     */
    public void handleCreateShapeEvent(CreateShapeEvent e) {
        if(shapesManager==null)
            new ModalProgressTask(InterfaceUtils.getFrame(this),
                    new Runnable() {
                        public final void run() {
                            try {
                                javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
                                Class managerClass = Class.forName("nLogo.shapes.ShapesManager");
                                Constructor constructor = managerClass.getConstructor(new Class[]{Engine.class});
                                shapesManager = (ShapesManagerInterface) constructor.newInstance(new Object[]{Engine.this});
                            } catch (Exception ex) {
                                Exceptions.handle(ex);
                            }
                        }
                    },
                    "Loading shapes editor...");
        if(shapesManager!=null)
            shapesManager. init();
    }

    /**
     * super.addNotify runs first so the container is fully attached before threads start. The job
     * manager gets its engine before start, so its thread can reach this object from the
     * beginning. Any failure is passed to Exceptions.handle instead of escaping into AWT.
     */
    public void addNotify() {
        try {
            super.addNotify();

            jobManager.setPriority( 4 );
            jobManager.setEngine( this ) ;
            jobManager.start();

            add(periodicUpdater);
            periodicUpdater.running( true ) ;
        }
        catch(Exception ex) {
            Exceptions.handle(ex);
        }
    }

    /**
     * Repaints only the parts of the graphics window that changed.
     */
    public void updateDisplay() {

        graphicsWindow.graphicsPainter.updatePartial();
        // special case for comparisonMode: announce the change to the model
        if(world.comparisonMode) {
            new ModelEvent(this).raise();
        }
    }

    public void createPatchesNotify() {
        new CreatePatchesEvent(this).raise() ;
    }

    public void addLinkComponent(Object c) {
        linkComponents.addElement(c);
    }

    /**
     * Copies into a fresh array, so callers can change the result without touching the stored
     * Vector.
     */
    public Object[] getLinkComponents() {
        Object[] components = new Object[linkComponents.size()];
        for(int i=0; i<linkComponents.size(); i++) {
            components[i] = linkComponents.elementAt(i);
        }
        return components;
    }

    // this handler gets invoked after the model is completely loaded.
    // it runs the startup procedure if there is one.
    public void handleAfterLoadEvent(AfterLoadEvent e) {
        if( world.model() != null
                && world.model().procedures != null
                && world.model().procedures.get( "STARTUP" ) != null
                )
            new Evaluator(this).evaluateCommands(
                    "startup", Observer.class, false);
    }

    /**
     * Same sequence as the no-model branch of handleAddJobEvent: record the owner, then announce
     * the removal.
     */
    public void ownerFinished(JobOwner owner) {
        owner(owner);
        new JobRemovedEvent(this).raise() ;
    }

    public Object owner() {
        return owner;
    }

    public void owner(Object owner) {
        this.owner=owner;
    }

    public void handleWaitForJobsEvent(WaitForJobsEvent e) {
        jobManager.waitForRunningJobs();
    }

    /**
     * The event source must be a JobOwner, or the cast throws ClassCastException. An owner with no
     * model never reaches the job manager and is reported as finished at once.
     */
    public void handleAddJobEvent( AddJobEvent e ){
        JobOwner owner= (JobOwner)(e.getSource());
        if(owner.model()!=null)
            jobManager.addJob(owner);
        else
        // an owner without a model is treated as finished right away
        {
            owner(owner);
            new JobRemovedEvent(this).raise() ;
        }
    }

    public void handleAdd2ndJobEvent( Add2ndJobEvent e ){
        JobOwner owner= (JobOwner)(e.getSource());
        jobManager.addSecondaryJob(owner);
    }

    /**
     * Blocks until the primary jobs of this one owner have finished.
     */
    public void handleRemoveJobEvent( RemoveJobEvent e) {
        JobOwner owner= (JobOwner)(e.getSource());
        jobManager.waitForFinishedJobs(owner);

    }

    public void handleRemove2ndJobEvent( Remove2ndJobEvent e) {
        JobOwner owner= (JobOwner)(e.getSource());
        jobManager.finishSecondaryJobs(owner);
    }

    public void handleJobStoppingEvent(JobStoppingEvent e) {
        JobOwner owner=(JobOwner)(e.getSource());
        jobManager.stoppingJobs(owner);
    }

    /**
     * Waits for primary jobs through the normal call, then through the second JobManager call
     * named as it stands; secondary jobs are left running.
     */
    public void handleRemovePrimJobsEvent( RemovePrimJobsEvent e ){
        jobManager.waitForFinishedJobs() ;
        jobManager.reallyTrulyWaitUntilPrimaryJobsCompletelyFinishedKludge() ;
    }

    /**
     * Same as the primary-only case, but also waits for secondary jobs before the all-jobs wait.
     */
    public void handleRemoveAllJobsEvent(RemoveAllJobsEvent e) {
        jobManager.waitForFinishedJobs();
        jobManager.waitForFinishedSecondaryJobs();
        jobManager.reallyTrulyWaitUntilAllJobsCompletelyFinishedKludge() ;
    }

    /**
     * Reads only args[0], the dispatch code, and args[1], the filename. Only "WORLD" imports
     * anything; any other code just opens the file and returns its absolute path. The finally
     * block closes the file in every case and ignores errors from that close.
     */
    public Object unsecureInput(Object[] args) throws IOException {
        String dispatchCode=(String)(args[0]);
        String filename=(String)(args[1]);
        File file;
        if((file=new File(filename))==null)
            return null;
        try {
            file.open(1);
            if(dispatchCode.equals("WORLD"))
                world.importWorld(file.getBufferedReader());
            return file.getAbsolutePath();
        } finally {
            try {
                file.close(false);
            } catch(IOException ex) { /* ignore */ }
        }
    }

    /**
     * Layout: args[0] dispatch code, args[1] filename, args[2] write mode, args[3] the graph for
     * "PLOT" or the data for "BEHAVIORS", args[4] the behavior reporter. Returns the absolute path
     * written, or null when the user cancels the plot choice.
     */
    public Object unsecureOutput(Object[] args) throws IOException {
        String dispatchCode=(String)(args[0]);
        String filename=(String)(args[1]);
        String writeMode=(String)(args[2]);

        GraphWidget graph = null;
        PrintWriter writer;

        if(dispatchCode.equals("PLOT")) {
            graph=(GraphWidget)(args[3]);
            // With no graph given, the user picks one by name. A cancel or an unknown name returns
            // null before any file is opened.
            if(graph==null) {
                String plotName=choosePlotName(graphManager.getGraphNames(), InterfaceUtils.getFrame(this));
                if(plotName==null) return null;
                if((graph=graphManager.getGraph(plotName))==null)
                    return null;
            }
        }

        // ".csv" is passed along with the name, so exports are handled as CSV files.
        File file = new File(filename, ".csv");
        try {
            // "overwrite" is matched case-insensitively and opens in mode 2; any other write mode
            // opens in mode 3.
            if
                    (writeMode.equalsIgnoreCase("overwrite"))
                file.open(2);
            else
                file.open(3);
            boolean success=false;
            if(dispatchCode.equals("WORLD"))
                world.export(file.getPrintWriter(), modelName);
            else if(dispatchCode.equals("PLOT"))
                graph.export(file.getPrintWriter(), modelName);
            else if(dispatchCode.equals("BEHAVIORS")) {
                writer=file.getPrintWriter();
                writer.println("\"BehaviorSpace data (" + Properties.version() + ")\"");
                writer.println("\"" + modelName + "\"");
                writer.println("behavior reporter = \"" + args[4] + "\"");
                GregorianCalendar calendar=new GregorianCalendar();
                Date currentDate = new Date();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy");
                String dateString = dateFormatter.format(currentDate);
                // Fields are not zero-padded: 9 h 5 min 7 s 42 ms prints as "9:5:7:42".
                // ZONE_OFFSET is milliseconds without daylight saving; integer division by
                // 3,600,000 gives whole hours, so an offset of 19,800,000 ms (+5:30) prints "GMT
                // 5".
                writer.println(dateString+","
                        +calendar.get(Calendar.HOUR_OF_DAY)+":"
                        +calendar.get(Calendar.MINUTE)+":"
                        +calendar.get(Calendar.SECOND)+":"
                        +calendar.get(Calendar.MILLISECOND)+","
                        +"GMT "+(calendar.get(Calendar.ZONE_OFFSET)/(1000*3600)));
                writer.println();
                writer.println(args[3]);
            }
            // checkError flushes the writer and reports any write failure, so close gets true only
            // when everything was written. The later close in finally ignores its own errors.
            file.close(!file.getPrintWriter().checkError());
            return file.getAbsolutePath();
        } finally {
            try {
                file.close(false);
            } catch(IOException ex) { /* ignore */ }
        }
    }

    /**
     * Slot 0 holds "Cancel", and plots named "Behavior Plot" are left out. Example:
     * {"Pop","Behavior Plot","Energy"} gives {"Cancel","Pop","Energy",null} with j=3. When j stays
     * 1, no exportable plot exists and only a notice is shown.
     */
    static String choosePlotName(String[] rawPlotNames, Frame frame) {
        String[] plotNames=new String[rawPlotNames.length+1];
        int j=1; // we shift this array right one, so there's room for the Cancel button
        plotNames[0]="Cancel";
        for(int i=0; i<rawPlotNames.length; i++)
            if(!rawPlotNames[i].equals("Behavior Plot"))
                plotNames[j++]=rawPlotNames[i];
        if(j==1) {
            String message="There are no plots to export.";
            String[] options={"OK"};
            OptionDialog.show(frame, "Export Plot", message, options);
            return null;
        }
        String message="Which plot would you like to export?";
        int plotnum= OptionDialog.show(frame, "Export Plot", message,plotNames);

        // Any index below 1, including 0 for Cancel, means no plot was chosen.
        if(plotnum<1)
            return null;
        return plotNames[plotnum];
    }

    /**
     * Only the first three slots are filled, since unsecureOutput reads args[3] and args[4] only
     * for plots and behaviors. The saved-file event is raised only when a path came back, which
     * means the write completed without an exception.
     */
    public void handleSaveWorldEvent( SaveWorldEvent e ){
        SecureIOInterface sio = new SecureIOInterface() ;
        Object[] args = new Object[5] ;
        args[0] = "WORLD" ;
        args[1] = e.getFilename() ;
        args[2] = e.getWriteMode() ;
        try {
            Object filename = sio.secureOutput(this, args);
            if(filename!=null)
                new FileSavedEvent( graphicsWindow, (String)(filename), "TEXT","XCEL" ).raise() ;
        } catch(Exception ex) {
            Exceptions.handle(ex);
        }
    }

    public void handleOpenWorldEvent( OpenWorldEvent e ){
        try {
            importWorld( e.getFilename(), e.getReadMode() ) ;
        } catch( Exception ex ){
            Exceptions.handle(ex);
        }
    }

    /**
     * readMode goes into args[2], but unsecureInput reads only the first two slots. IOException
     * reaches the caller here, while handleOpenWorldEvent passes it to Exceptions.handle.
     */
    public void importWorld( String filename, String readMode ) throws IOException {
        SecureIOInterface sio = new SecureIOInterface() ;
        Object[] args = new Object[6] ;
        args[0] = "WORLD" ;
        args[1] = filename ;
        args[2] = readMode ;
        sio.secureInput(this, args) ;
    }

    /**
     * A null graph in args[3] makes unsecureOutput ask the user which plot to export.
     */
    public void handleSavePlotEvent( SavePlotEvent e ){
        SecureIOInterface sio=new SecureIOInterface();
        Object[] args=new Object[6];
        args[0] = "PLOT";
        args[1] = e.getFilename() ;
        args[2] = e.getWriteMode() ;
        args[3] = e.getGraph() ;
        try {
            Object filename = sio.secureOutput(this, args);
            if(filename!=null)
                new FileSavedEvent(graphicsWindow,(String)(filename),"TEXT","XCEL").raise();
        } catch(Exception ex) {
            Exceptions.handle(ex);
        }
    }

    /**
     * args[3] is written into the file as it is, after the header lines; args[4] fills the
     * "behavior reporter" line.
     */
    public void handleSaveBehaviorsEvent( SaveBehaviorsEvent e ){
        SecureIOInterface sio = new SecureIOInterface();
        Object[] args=new Object[6];
        args[0]="BEHAVIORS";
        args[1]=e.getFilename();
        args[2]=e.getWriteMode();
        args[3]=e.getData();
        args[4]=e.getBehaviorCode();
        try {
            Object filename = sio.secureOutput(this, args);
            if(filename!=null)
                new FileSavedEvent(graphicsWindow,(String)(filename),"TEXT","XCEL").raise();
        } catch(Exception ex) {
            Exceptions.handle(ex);
        }
    }

    public void clearOutput() {
        new OutputClearEvent(this).raise() ;
    }

    /**
     * for specific object outputs.
     * @param object the object being output
     * @param owner  the owner of the object
     * @param addNewline true if a newline should follow the output
     */
    public void outputObject(Object object, Object owner, boolean addNewline) {
        OutputObject oo = new OutputObject(addNewline, false);

        // agents get a caption
        if (owner instanceof Agent) {
            // Only agent owners get a caption, printed the way Dump shows that agent; other owners
            // get plain output.
            oo.caption(Dump.logoObject(owner));
        }
        oo.message(Dump.logoObject(object));
        new OutputEvent(this, oo, false).raise();
    }

    /**
     * Each step has its own try block, so a failure in one step still lets the later steps run.
     * The order is: wait for the owner's jobs, switch graphics mode, report the error position,
     * show the dialog. Monitor widgets skip the graphics-mode switch and the dialog.
     */
    public void runtimeError( Object owner, Context context, Command command, Exception ex ){
        try {
            // Waits for both the primary and the secondary jobs of the failing owner before
            // anything else reacts to the error.
            if( owner != null && owner instanceof JobOwner ){
                jobManager.waitForFinishedJobs( (JobOwner)owner ) ;
                jobManager.waitForFinishedSecondaryJobs( (JobOwner)owner ) ;
            }
        }
        catch( Exception e ){
            Exceptions.handle(e);
        }
        try {
            if( !( owner instanceof MonitorWidget ) )
                new GraphicsModeEvent( this, true ).raise() ;
        }
        catch(Exception e) {
            Exceptions.handle(e);
        }
        try {
            if( owner instanceof JobOwner ){
                // Without a token, the position stays -1 and the length 0, so the event carries no
                // source range. With a token, the range is its start plus the length of its name.
                int pos = -1 ;
                int length = 0 ;
                Token token = command.token() ;
                // The command's own owner, which may differ from the job owner, tells listeners
                // whose source text holds the error.
                Object sourceOwner = command.owner() ;
                if( token != null ){
                    pos = token.getPosition() ;
                    length = token.getName().length() ;
                }
                new RuntimeErrorEvent( this, (JobOwner)owner, sourceOwner, pos, length ).raise() ;
            }
        }
        catch(Exception e) {
            Exceptions.handle(e);
        }
        try {
            if( !( owner instanceof MonitorWidget ) )
                RuntimeErrorDialog.show( "Runtime Error", context, command, ex );
        }
        catch(RuntimeException e) {
            Exceptions.handle(e);
        }
    }
}
