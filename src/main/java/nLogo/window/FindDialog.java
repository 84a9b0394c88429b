package nLogo.window;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import nLogo.awt.FindSupporter;
import nLogo.awt.InterfaceUtils;
import nLogo.awt.OptionDialog;
import nLogo.awt.TextField;
import nLogo.util.Exceptions;

public class FindDialog
    implements ActionListener, ItemListener 
    {
	boolean isOpen = false;

	/**
	 * Static, so findAgain in any FindDialog reuses the last query entered in any of them,
	 * searched against its own parent.
	 */
	private static QueryObject queryObject;

	private Hashtable query;
	private FindSupporter parent;

	private Panel findPanel;
	private TextField findBox;
	private Button findButton;
	private Button cancelButton;
	Dialog dialog;

	private Checkbox matchWhole, caseSens, stopAtEnd;

	private CheckboxGroup direction;
	private Checkbox searchDown, searchUp;

	private Choice prevSearches;

	/**
	 * Shared by all FindDialogs and kept after a dialog is disposed. It runs oldest first, newest
	 * last.
	 */
	private final static Vector findlist = new Vector();

	public void find()
		{
			// The dialog is disposed on every close, so each opening after a close rebuilds it and
			// picks up searches added since.
			if( ! isOpen )
			{
				isOpen = true;
				init();
			}
			// The dialog is modal, so show() returns only once it has been hidden.
			dialog.show();
		}

	public void findAgain()
		{
			// Does nothing until a query has been entered. After that it searches with the stored
			// options without showing the dialog.
			if (queryObject != null) 
			{
				doFind();
			}
		}

	private final static int UP   = 0;
	private final static int DOWN = 1;

	// add an entry to the static list of previous searches,
	// which is kept across dialog openings
	//
	private final void addEntry( String entry )
		{
			// don't add a search entry if it duplicates an existing one.
			if( findlist.contains( entry ) )
				findlist.removeElement( entry );
			// Removing before appending keeps each search once and moves a repeated one to the
			// newest position.
			findlist.addElement( entry );
		}

	private final Enumeration getSearches()
		{
			return findlist.elements();
		}

	// Loads static findlist into the "previous searches"
	// selector object, prevSearches.
	//
	private final void setPrevSearches()
		{
			// Only called on a freshly created Choice, so entries are appended without clearing it
			// first.
			if( prevSearches != null && ! findlist.isEmpty() )
			{
				Enumeration searches = getSearches();
				String[]reverseList = new String[ findlist.size() ];
				int count = 0;
				while (searches.hasMoreElements()) 
				{
					reverseList[ count ] = (String)searches.nextElement();
					count++;
				}

				// use reverseList to add the search string entries
				// most recent first.
				for( int i = reverseList.length-1; i >= 0; i-- )
				{
					prevSearches.add( reverseList[ i ] );
				}
			}
		}

	// rebuilds findPanel with a find box and the previous searches selector.
	//
	private final void addPrevSearches()
		{
			findPanel.removeAll();
			findPanel.setLayout( new GridLayout(2,1) );

			findBox = new TextField("", 30);
			findBox.setBackground( Color.white );
			prevSearches = new Choice();
			setPrevSearches();

			findBox.addActionListener(this);
			prevSearches.addItemListener(this);

			findPanel.add( findBox );
			findPanel.add( prevSearches );
			// the most recent search is the default text in findBox, so the user
			// can either edit it into a new search or continue with it.
			findBox.setText( prevSearches.getItem(0) );
			findBox.selectAll();
			findBox.requestFocus();
			// the selector components change the size of findPanel, must repack.
			dialog.pack();
		}

	void init()
		{
			try
			{
				// parent must be a Component. Otherwise the cast throws, the exception goes to
				// Exceptions.handle, and the dialog is left unbuilt.
				Frame frame = InterfaceUtils.getFrame( (Component) parent );

				dialog = new Dialog(frame, "Find", true) {
					public final Dimension getPreferredSize() {
						Dimension result = new Dimension(super.getPreferredSize());
						// leave some extra horizontal room
						result.width += 20;
						return result;
					}
				};
				dialog.setBackground( Color.lightGray );
				dialog.addWindowListener(
												new WindowAdapter() 
												{
													public final void windowClosing(WindowEvent e) 
													{
														dialog.setVisible(false);
														// Clearing isOpen here makes the next find() build a
														// fresh dialog.
														isOpen = false;
														dialog.dispose();
													}
												}
												);

				// the find box itself; if there are previous searches,
				// a selector for them is placed below it, so the user can
				// either select a previous search or input a new one.
				//
				findBox    = new TextField("",10);
				findBox.setBackground( Color.white );
				findButton = new Button( "Find" );
				cancelButton = new Button( "Cancel" );

				// Panel that contains find textfield and combo box of previous search list.
				// This instantiation does not set the layout type of the Panel.  Layout is
				// determined after we check if there's any stored previous searches

				findPanel  = new Panel();  

				// the layout of findPanel depends on whether the static list of
				// previous searches, findlist, is empty.

				if( findlist.isEmpty() )
				{
					// the Panel should layout its content using FlowLayout
					findPanel.setLayout(new FlowLayout());         
					findPanel.add(findBox);
				}
				else
				{
					// otherwise the Panel should layout its content using GridLayout.
					// GridLayout(2,1) means "make a grid with 2 rows and 1 column."
					// the top row holds the find box, the bottom the previous searches.
					findPanel.setLayout( new GridLayout(2,1) );
					findPanel.add(findBox);

					prevSearches = new Choice();
					setPrevSearches();

					// selecting a previous search copies it into the find box.
					prevSearches.addItemListener( this );
					findPanel.add( prevSearches );
					findBox.setText( prevSearches.getItem(0) );
					findBox.selectAll();
				}

				// the container that shows up on the South portion of the
				// "Find" window.
				Panel optionsPanel = new Panel();

				caseSens = new Checkbox("case sensitive",false);
				stopAtEnd = new Checkbox("stop at end", false);
				matchWhole = new Checkbox("match whole word", false);

				optionsPanel.add( matchWhole );
				optionsPanel.add( stopAtEnd );
				optionsPanel.add( caseSens );

				Panel searchDirPanel = new Panel( new GridLayout(1,2) );
				// search direction
				direction = new CheckboxGroup();
				// QueryObject.setDirection reads these labels, and only a label equal to "up",
				// ignoring case, searches upward.
				searchDown = new Checkbox("down",direction, true);
				searchUp = new Checkbox("up",direction, false);
				searchDirPanel.add( searchUp );
				searchDirPanel.add( searchDown );
				optionsPanel.add( searchDirPanel );

				// observe actionEvent for the buttons and the find box
				findButton.addActionListener(this);
				cancelButton.addActionListener(this);
				findBox.addActionListener(this);

				// the buttons are contained in their own Panel, so they
				// take up only the space they need.

				Panel controlPanel = new Panel();
				controlPanel.setLayout( new FlowLayout() );
				controlPanel.add( cancelButton );
				controlPanel.add( findButton );

				// default layout for dialog
				dialog.setLayout( new BorderLayout() );

				dialog.add( findPanel, BorderLayout.CENTER );
				dialog.add( controlPanel, BorderLayout.EAST );
				dialog.add( optionsPanel, BorderLayout.SOUTH );

				dialog.pack() ;

				// place the dialog at the middle of the frame's right edge,
				// on the same screen as the editor window.
				dialog.setLocation(frame.getLocation().x + frame.getSize().width  - dialog.getPreferredSize().width ,
								   frame.getLocation().y + frame.getSize().height / 2 - dialog.getPreferredSize().height / 2);

				dialog.setResizable( true );

				InterfaceUtils.setInitialFocusWorkaround( dialog, findBox );
			}
			catch (Exception e)
			{
				Exceptions.handle(e);
			}
		}

	private final void close()
		{
			if( isOpen )
			{
				isOpen = false;
				dialog.setVisible(false);
				dialog.dispose();
			}
		}

	// observing events that will modify the findBox object
	public void itemStateChanged(ItemEvent e)
		{
			findBox.setText( (String)e.getItem() );
		}

	public void actionPerformed(ActionEvent e)
		{
			try
			{
				// Pressing Enter in the find box runs the search the same way as the Find button
				// does.
				if( e.getSource().equals(findButton) ||
					e.getSource().equals(findBox) )
				{
					query( findBox.getText() );
					doFind();
				}
				else if( e.getSource().equals(cancelButton) )
				{
					close();
				}
			}
			catch( Exception ex )
			{
				Exceptions.handle( ex );
			}
		}

	private final void doFind()
		{
			// On success the search is remembered and the dialog closed, which does nothing if it
			// isn't open. On failure the dialog stays open so the query can be edited.
			if (find(queryObject)) 
			{
				addEntry( queryObject.getQueryString() );
				close();
			}
			else
			{
				String findstring = "NOT FOUND: " + queryObject.getQueryString();
				String[] options = { "Close" };
				OptionDialog.show( InterfaceUtils.getFrame( (Component) parent ),
								   "Find Error:", findstring, options );
			}
		}

	private final void query( String findstring )
		{
			queryObject = new QueryObject( findstring );
			queryObject.setMatchWhole( matchWhole.getState() );
			////////////////////////////////////////////////
			// figure out and set find direction.-------->
			queryObject.setDirection( direction.getSelectedCheckbox().getLabel() );
			///////////////////////////////////////////////
			queryObject.setCaseSens( caseSens.getState() );
			queryObject.setStopAtEnd( stopAtEnd.getState() );
		}

	// selects the match in the parent and returns true if found
	private final boolean find( QueryObject queryObj )
		{
			String s = parent.getText();
			int startquery = 0;
			// getDirection is -1 only when no direction was ever set. query() always sets one, so
			// startquery stays 0 only in that case.
			switch ( queryObj.getDirection() ) 
			{
			case UP:    startquery = parent.getStartFindPosUp(); break;
			case DOWN:  startquery = parent.getStartFindPosDown(); break; 
			}

			int found = queryObj.getIndexInString( s, startquery );

			if (-1 == found) 
			{
				// Unless stop at end is set, the search wraps once: down restarts at 0, up at the
				// end of the text, and the whole text is searched again.
				if (! queryObj.isStopAtEnd() ) 
				{
					if (queryObj.getDirection() == DOWN) 
					{
						startquery = 0;
					} 
					else 
					{
						startquery = s.length();
					}
					found = queryObj.getIndexInString( s, startquery );
				}
			}

			if (-1 != found) 
			{
				// The selection covers the query's length starting at the match.
				parent.select( found, found + queryObj.length() );
			return true;
			}
			return false;
		}
	
	public FindDialog( FindSupporter parent )
	{
		this.parent = parent;
	}
	
	//-------------------------------------------------------------------------
	// Query Object
	//-------------------------------------------------------------------------
	
	private class QueryObject 
		{
			/**
			 * restraintMap compares these keys by value. The getters return false, or -1 for
			 * direction, for a key that was never set.
			 */
			final Integer DIRECTION = new Integer( 0 );
			final Integer CASE_SENSITIVE = new Integer( 1 );
			final Integer STOP_AT_END = new Integer( 2 );
			final Integer MATCH_WHOLE = new Integer( 3 );
			
			int length () 
				{
					return( queryString.length() );
				}
			
			String getQueryString() 
				{
					return( queryString );
				}
			
			int getIndexInString( String searchline, int startIndex ) 
				{
					int index = 0;
					if( isMatchWhole() ) 
					{
						Vector tokenVector = getTokens( searchline );
					
						switch ( getDirection() ) 
						{
						case UP:
							// Walking backwards, index is the end offset of token i until its
							// length is subtracted. A match counts only if it ends at or before
							// startIndex, and its start offset is returned.
							index = searchline.length();
							for (int i = tokenVector.size()-1; i >= 0 ; i--) 
							{
								String test = (String)tokenVector.elementAt( i );
								if (isCaseSens() && queryString.equals( test ) && index <= startIndex) 
								{
									return( index - queryString.length() );
								}
								if (!isCaseSens() && queryString.equalsIgnoreCase( test ) && index <= startIndex) 
								{
									return( index - queryString.length() );
								}
								index -= test.length();
							}
						break;
						case DOWN:
							// Here index is the start offset of token i, and a match counts only
							// if it starts at or after startIndex.
							for (int i = 0; i < tokenVector.size() ; i++) {
								String test = (String)tokenVector.elementAt( i );
								if (isCaseSens() && queryString.equals( test ) && index >= startIndex) {
									return( index );
								}
								if (!isCaseSens() && queryString.equalsIgnoreCase( test ) && index >= startIndex) {
									return( index );
								}
								index += test.length();
							}
						break;
						}
						return( -1 );
					} else {
						switch ( getDirection() ) 
						{
						case  UP:
							if (isCaseSens()) 
							{
								// Only the text before startIndex is searched, so a match must end
								// at or before it. A startIndex above the text length throws.
								index = searchline.substring( 0, startIndex ).lastIndexOf( getQueryString() );
							} 
							else 
							{
								index = searchline.substring( 0, startIndex ).toUpperCase().lastIndexOf( getQueryString().toUpperCase() );
							}
							break;
						
						case DOWN:
							if (isCaseSens()) 
							{
								index = searchline.indexOf( getQueryString(), startIndex );
							} 
							else 
							{
								index = searchline.toUpperCase().indexOf( getQueryString().toUpperCase(), startIndex );
							}
							break;
						default:
							return( -1 );
						}
					}
					return( index );
				}

			void setMatchWhole( boolean matchWhole ) 
				{
					restraintMap.put( MATCH_WHOLE, new Boolean( matchWhole ) );
				}
			
			/**
			 * This compares against the radio button's label, so renaming the "up" button would
			 * make every search go down.
			 */
			void setDirection( String direction ) 
				{
					int intDirection = DOWN;
					if (direction.equalsIgnoreCase( "UP" ) ) {
						intDirection = UP;
					} else {
						intDirection = DOWN;
					}
					restraintMap.put( DIRECTION,  new Integer( intDirection ) );
				}
			
			void setCaseSens( boolean caseSense ) 
				{
					restraintMap.put( CASE_SENSITIVE, new Boolean( caseSense ) );
				}
			
			void setStopAtEnd( boolean stopAtEnd ) 
				{
					restraintMap.put( STOP_AT_END, new Boolean( stopAtEnd ) );
				}
			
			int getDirection() 
				{
					if (restraintMap.containsKey( DIRECTION )) 
					{
						return( ((Integer)restraintMap.get( DIRECTION )).intValue() );
					} 
					else 
					{
						return( -1 );
					}
				}
			
			boolean isMatchWhole() 
				{
					if (restraintMap.containsKey( MATCH_WHOLE )) 
					{
						return( ((Boolean)restraintMap.get( MATCH_WHOLE )).booleanValue() );
					} 
					else 
					{
						return( false );
					}
				}
			
			boolean isCaseSens() 
				{
					if (restraintMap.containsKey( CASE_SENSITIVE )) 
					{
						return( ((Boolean)restraintMap.get( CASE_SENSITIVE )).booleanValue() );
					} 
					else 
					{
						return( false );
					}
				}
			
			boolean isStopAtEnd() 
				{
					if (restraintMap.containsKey( STOP_AT_END )) 
					{
						return( ((Boolean)restraintMap.get( STOP_AT_END )).booleanValue() );
					} 
					else 
					{
						return( false );
					}
				}
			
			/**
			 * Splits the text into tokens whose concatenation is the text itself, so summing token
			 * lengths gives each token's offset. A non-empty occurrence of queryString at the
			 * current position that ends a word becomes its own token, every delimiter is a
			 * one-character token, and each run of other characters is one token. Example:
			 * "to go;gone" with query "go" gives "to", " ", "go", ";", "gone".
			 */
			Vector getTokens( String searchString ) 
				{
					Vector tokenVector = new Vector();
					int count = 0;
					int currentIndex = 0;
				
					while( currentIndex < searchString.length() ) 
					{
						StringBuffer temp = new StringBuffer();
						int searchindex = searchString.indexOf( queryString, currentIndex );
						int end = currentIndex + queryString.length();
						// only a query that ends a word is a token of its own
						if (searchindex == currentIndex && searchindex != -1 && queryString.length() != 0
							&& (end == searchString.length() || isDelim( searchString.charAt( end ) ) != null
								|| isDelim( queryString.charAt( queryString.length() - 1 ) ) != null)) 
						{
							currentIndex += queryString.length();
							tokenVector.addElement( queryString );
							continue;
						}
						for (count = currentIndex; 
							 count < searchString.length() && isDelim(searchString.charAt( count )) == null; count++) 
						{ 
							temp.append( searchString.charAt( count ) );
						}

						if (temp.length() != 0) 
						{
							tokenVector.addElement( temp.toString() );
						}
						// the text may end without a delimiter
						if (count < searchString.length()) 
						{
							tokenVector.addElement( isDelim( searchString.charAt( count ) ) );
							currentIndex = count + isDelim( searchString.charAt( count ) ).length();
						} 
						else 
						{
							currentIndex = count;
						}
					}
					return( tokenVector );
				}
			
			char delim[] = {' ', '\t', '\n', '\r', '[', ']', '(', ')', ';'};
			
			/**
			 * Returns the delimiter as a one-character string, or null for any other character, so
			 * callers use it both as a test and as the token itself.
			 */
			String isDelim(char test) 
				{
					for( int i = 0; i < delim.length; i++ ) 
					{
						if (test == delim[ i ]) 
						{
							return( String.valueOf( delim[ i ] ));
						}
					}
					return( null );
				}
			
			String queryString, tempString;
			Hashtable restraintMap;
			
			QueryObject( String queryString ) {
				this.queryString = queryString;
				this.tempString = queryString;
				restraintMap = new Hashtable();
			}
		}
}
