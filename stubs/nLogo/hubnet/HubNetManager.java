package nLogo.hubnet;

import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import nLogo.window.Engine;

/**
 * A stand-in for the classroom server that client machines join, which is not rebuilt: there is
 * no networking here. It only keeps whether a session runs and shows that in plain windows.
 */
public class HubNetManager implements HubNetInterface {

    private boolean session = false;
    private Frame window;

    // the stand-in needs nothing from the engine
    public HubNetManager( Engine engine ){
    }

    public boolean loggedIn(){
        return session;
    }

    public void logoff(){
        session = false;
        if( window != null && window.isShowing() )
            show( window.getTitle() );
    }

    public void reset( boolean displayPropertiesDialog ){
        session = true;
        if( displayPropertiesDialog )
            show( "HubNet Properties" );
    }

    public void showControlCenter(){
        show( "HubNet Control Center" );
    }

    // one plain, non-modal window, reused, saying whether a session runs
    private void show( String title ){
        if( window == null ){
            window = new Frame();
            window.add( new Label() );
            window.addWindowListener( new WindowAdapter() {
                public void windowClosing( WindowEvent e ){
                    window.setVisible( false );
                }
            } );
        }
        window.setTitle( title );
        ( (Label)window.getComponent( 0 ) ).setText(
                session ? "Session running (no clients can join: there is no server)."
                        : "No session running." );
        window.pack();
        window.setVisible( true );
    }
}
