/*
 * Splits a model file's text into named sections, then turns those sections into shapes,
 * resources, source text and a version string. parseString builds a Hashtable of line Vectors
 * keyed by the names in types; the other parse methods each read one section, and parseShapes
 * hands every element line to parseLine, parseRectangle, parseCircle or parsePolygon. The methods
 * are static and share no state. Each one catches its own exceptions, passes them to
 * Exceptions.handle and returns null, an empty string or (0, 0) instead of throwing.
 */
package nLogo.filter;

import java.awt.Color;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import nLogo.shapes.Circle;
import nLogo.shapes.Element;
import nLogo.shapes.Line;
import nLogo.shapes.Polygon;
import nLogo.shapes.Rectangle;
import nLogo.shapes.ShapeModel;
import nLogo.util.Exceptions;

public class SLTFilter
{
	/**
	 * parseString starts a new section at any line that begins with this text, even if more text
	 * follows it on that line.
	 */
	public static final String separator = "@#$#@#$#@";
	/**
	 * parseString keys the i-th section by types[i], so this order must match the order of
	 * sections in the file.
	 */
	public static final String[] types = new String[] { "source", "resource", "info", "shapes", "version", "lisp", "unknown" };

	/**
	 * The low 16 bits hold x and the next 16 hold y. For example, 196613 = 3*65536 + 5 gives (5,
	 * 3). Each field is a 16-bit two's complement number, and a negative one gives 0. Null, "NIL"
	 * or a parse failure gives (0, 0).
	 */
	public static Point unpackLocation( String rawLoc )
	{
		try
		{
			if( rawLoc == null || "NIL".equals( rawLoc ) )
			{
				return new Point( 0, 0 );
			}

			long packed = Long.parseLong( rawLoc );
			// For example, "-1" parses to all one bits, so each field is 65535, becomes -1 after
			// the sign step, and then becomes 0.
			int y = (int)((packed >> 16) & 0xFFFF);
			int x = (int)(packed & 0xFFFF);

			// Adjusting for 2's complement bit representation
			x = x >= 32768 ? x - 65536 : x;
			y = y >= 32768 ? y - 65536 : y;

			// And then for negative coordinates
			x = x < 0 ? 0 : x;
			y = y < 0 ? 0 : y;

			return new Point( x, y );

		}
		catch( Exception ex )
		{
			Exceptions.handle( ex );
		}
		return new Point( 0, 0 );
	}

	/**
	 * Returns null for null text, for text with fewer than four separator lines (no version
	 * section), or for more than nine separator lines, where array[10] throws and the catch
	 * returns null.
	 */
	public static Hashtable parseString( String string )
	{
		try
		{
			if( string == null ) return null;
			Hashtable ht = new Hashtable();
			BufferedReader br = new BufferedReader( new StringReader( string ) );

			// Slot i collects the lines of section i; the separator lines themselves are never
			// stored.
			Vector[] array = new Vector[ 10 ];
			int index = 0;
			array[ 0 ] = new Vector();
			for( ;; )
			{
				String str = br.readLine();
				if( str == null )
					break;
				if( str.startsWith( separator ) )
				{
					index++;
					array[ index ] = new Vector();
				}
				else
					array[ index ].addElement( str );
			}

			//Filling up hash table
			for( int i = 0; i < types.length; i++ )
				if( array[ i ] != null )
					ht.put( types[ i ], array[ i ] );

			if( ht.get("version") == null )
			{
				return null;
			}
			else if( ((Vector)ht.get("version")).isEmpty() && !((Vector)ht.get("shapes")).isEmpty() )
			{
				// When the version section is empty but the shapes section is not, the shapes
				// lines are taken as the version and shapes becomes empty. The shapes key always
				// exists here, because reaching slot 4 means slot 3 was filled.
				ht.put( "version", ht.get( "shapes" ) );
				ht.put( "shapes", new Vector() );
			}

			return ht;
		}
		catch( Exception e )
		{
			Exceptions.handle( e );
			return null;
		}
	}

	/**
	 * Loads nLogo.filter.SLT_Parse by name at run time, calls its static reparse(Hashtable) with a
	 * null target, and sends the returned String back through parseString. A missing class or
	 * method, an exception inside reparse, or a result that is not a String all end in null.
	 */
	public static Hashtable recompileSLT( Hashtable ht )
	{
		try
		{
			Class slt_parse = Class.forName( "nLogo.filter.SLT_Parse" );

            Class[] parms = new Class[ 1 ];
			parms[ 0 ] = Hashtable.class;
            Method evalm = slt_parse.getMethod( "reparse", parms );
			Object[] args = new Object[ 1 ];
			args[ 0 ] = ht;
            return SLTFilter.parseString( ( String ) evalm.invoke( null, args ) );

		}
		catch( Exception e )
		{
			Exceptions.handle( e );
			return null;
		}
	}


	public static String parseVersion( Hashtable ht )
	{
		try
		{
			// An empty version section makes elementAt throw, so the result is null, as it is for
			// a null table.
			return ( ( Vector ) ht.get( "version" ) ).elementAt( 0 ).toString();
		}
		catch( Exception e )
		{
			Exceptions.handle (  e );
			return null;
		}
	}

	/**
	 * Joins the source lines, ending each with '\n'; an empty section gives "", and a missing one
	 * gives null through the caught exception.
	 */
	public static String parseSource( Hashtable ht )
	{
		try
		{
			Vector source = ( Vector ) ht.get( "source" );
			StringBuffer sb = new StringBuffer();
			for( int i = 0; i < source.size(); i++ )
			{ sb.append( source.elementAt( i ).toString() ); sb.append( '\n' ); }
			return sb.toString();
		}
		 catch( Exception e )
		 {
			 Exceptions.handle( e );
			 return null;
		 }
	}

	/**
	 * Same join as parseSource, but on a Vector passed in directly.
	 */
	public static String parseInfo( Vector source )
	{
		try
		{
			StringBuffer sb = new StringBuffer();
			for( int i = 0; i < source.size(); i++ )
			{ sb.append( source.elementAt( i ).toString() ); sb.append( '\n' ); }
			return sb.toString();
		}
		 catch( Exception e )
		 {
			 Exceptions.handle( e );
			 return null;
		 }
	}

	public static Vector parseShapes( Vector shapes )
	{
		try
		{
			int index = 0;
			Vector ret = new Vector();
			// Leading blank lines are skipped; getString returns "" past the end, which is what
			// stops this loop and the ones below.
			while( shapes.size() > index && getString( shapes, index ).length() == 0 )
				index++;
			while( shapes.size() > index )
			{
				//getting and initializing new shape
				ShapeModel shape = new ShapeModel();
				shape.setName( getString( shapes, index++ ) );
				// The skip loop always stops, because getString gives "" once index passes the
				// end.
				if(shape.getName().indexOf("StarLogoT") != -1) {
					// skip the rest of this shape, up to and including its blank line
					while( getString( shapes, index++ ).length() != 0 );
					continue;
				}
				// The Boolean is true only for "true" in any case; a non-numeric index line makes
				// new Integer throw, and the whole parse returns null.
				shape.setRotatable( new Boolean( getString( shapes, index++ ) ) );

				shape.setEditableColorIndex( new Integer( getString( shapes, index++ ) ) );

				//elements
				while( getString( shapes, index ).length() != 0 )
				{
					Element element;
					String line = getString( shapes, index++ );
					// Lines are dispatched by prefix; an unknown prefix or a malformed line aborts the
					// whole parse and returns null.
					if( line.startsWith( "Line" ) )
					{ element = parseLine( line ); }
					else
						if( line.startsWith( "Rectangle" ) )
					{ element = parseRectangle( line ); }
						else
							if( line.startsWith( "Circle" ) )
					{ element = parseCircle( line ); }
							else
								if( line.startsWith( "Polygon" ) )
					{ element = parsePolygon( line ); }
								else
									throw new Exception( "Invalid shape format in file." );
					if( element == null )
						throw new Exception( "Invalid shape format in file." );
					shape.add( element );
				}

				//add shape
				ret.addElement( shape );

				//separator
				index++;
			}
			return ret;
		}
		catch( Exception ex )
		{
			Exceptions.handle( ex );
			return null;
		}
	}

	public static Line parseLine( String text )
	{
		try
		{
			StringTokenizer tokenizer = new StringTokenizer( text );
			Point start = new Point();
			Point end = new Point();
			Line line;
			// skip the shape type
			tokenizer.nextToken();
			String colorStr = tokenizer.nextToken();
			Color color;

			// Boolean.valueOf is true only for "true" in any case; any other text gives false
			// without an error.
			boolean marked = Boolean.valueOf( tokenizer.nextToken() ).booleanValue();

			start.x = Integer.valueOf( tokenizer.nextToken() ).intValue();
			start.y = Integer.valueOf( tokenizer.nextToken() ).intValue();

			end.x = Integer.valueOf( tokenizer.nextToken() ).intValue();
			end.y = Integer.valueOf( tokenizer.nextToken() ).intValue();
			// Color.decode reads decimal, 0x or # hex, or leading-0 octal; bad text throws, so the
			// method returns null even though the points were already read.
			color = Color.decode( colorStr );

			line = new Line( start, end, color );
			line.setMarked( marked );

			return line;
		}
		catch( Exception ex )
		{
			Exceptions.handle( ex );
			return null;
		}
	}

	/**
	 * Expects "Rectangle color filled marked x1 y1 x2 y2", with the same token rules as parseLine.
	 */
	public static Rectangle parseRectangle( String text )
	{
		try
		{

		  StringTokenizer tokenizer = new StringTokenizer( text );
		  Point upperLeft = new Point();
		  Point lowerRight = new Point();

		  Rectangle rect;

		  // skip the shape type
		  tokenizer.nextToken();
		  String colorStr = tokenizer.nextToken();
		  Color color;
		  boolean filled = new Boolean( tokenizer.nextToken() ).booleanValue();

		  boolean marked = new Boolean( tokenizer.nextToken() ).booleanValue();

		  upperLeft.x = Integer.valueOf( tokenizer.nextToken() ).intValue();
		  upperLeft.y = Integer.valueOf( tokenizer.nextToken() ).intValue();

		  lowerRight.x = Integer.valueOf( tokenizer.nextToken() ).intValue();
		  lowerRight.y = Integer.valueOf( tokenizer.nextToken() ).intValue();

		  color = Color.decode( colorStr );
		  rect = new Rectangle( upperLeft, lowerRight, color );
		  rect.setFilled( filled );
		  rect.setMarked( marked );

		  return rect;
		 }
		 catch( Exception ex )
		 {
			 Exceptions.handle( ex );
			 return null;
		 }
	}

	/**
	 * Expects "Circle color filled marked x y diameter"; the three numbers go to the Circle
	 * constructor unchanged.
	 */
	public static Circle parseCircle( String text )
	{
		try
		{

//text handling
		  StringTokenizer tokenizer = new StringTokenizer( text );
		  int x, y, xdiameter;
		  Circle circle;

		  // skip the shape type
		  tokenizer.nextToken();
		  String colorStr = tokenizer.nextToken();
		  Color color;
		  boolean filled = new Boolean( tokenizer.nextToken() ).booleanValue();

		  boolean marked = new Boolean( tokenizer.nextToken() ).booleanValue();

		  x = Integer.valueOf( tokenizer.nextToken() ).intValue();
		  y = Integer.valueOf( tokenizer.nextToken() ).intValue();
		  xdiameter = Integer.valueOf( tokenizer.nextToken() ).intValue();

		  color = Color.decode( colorStr );
		  circle = new Circle( x, y, xdiameter, color );
		  circle.setFilled( filled );
		  circle.setMarked( marked );

		  return circle;
		 }
		 catch( Exception ex )
		 {
			 Exceptions.handle( ex );
			 return null;
		 }
	}

	/**
	 * Expects "Polygon color filled marked" followed by x y pairs.
	 */
	public static Polygon parsePolygon( String text )
	{
		try
		{
//tokens
		  StringTokenizer tokenizer = new StringTokenizer( text );
		  Polygon polygon;
		  Vector xcoords = new Vector();
		  Vector ycoords = new Vector();

		  // skip the shape type
		  tokenizer.nextToken();
		  String colorStr = tokenizer.nextToken();
		  Color color;
		  boolean filled = new Boolean( tokenizer.nextToken() ).booleanValue();

		  boolean marked = new Boolean( tokenizer.nextToken() ).booleanValue();


		  // An odd number of coordinate tokens makes the second nextToken throw, so the method
		  // returns null; with no tokens at all, the Polygon gets empty coordinate Vectors.
		  while( tokenizer.hasMoreTokens() )
		  {
			  Integer newx = Integer.valueOf( tokenizer.nextToken() );
			  Integer newy = Integer.valueOf( tokenizer.nextToken() );
			  xcoords.addElement( newx );
			  ycoords.addElement( newy );
		  }

		  color = Color.decode( colorStr );
		  polygon = new Polygon( xcoords, ycoords, color );
		  polygon.setFilled( filled );
		  polygon.setMarked( marked );

		  return polygon;
		 }
		 catch( Exception ex )
		 {
			 Exceptions.handle( ex );
			 return null;
		 }
	}

	/**
	 * Groups runs of non-blank lines into Vectors, skipping blank lines. For example, ["", "a",
	 * "b", "", "", "c"] gives [[a, b], [c]].
	 */
	public static Vector parseResource( Vector resources )
	{
		try
		{
			int index = 0;
			Vector ret = new Vector();
			while( resources.size() > index && getString( resources, index ).length() == 0 )
				index++;

			Vector res = new Vector();
			for( ; resources.size() > index; index++ )
			{
				String s = getString( resources, index );
				if( s.length() == 0 )
				{
					// a blank line ends a resource; empty groups are dropped
					boolean blank = true;
					// Only non-empty lines are ever added to res, so blank stays true only when
					// res is empty, as after two blank lines in a row.
					for( int i = 0; res.size() != i; i++ )
						if( res.elementAt( i ).toString().length() != 0 )
						{
							blank = false;
							break;
						}
					if( !blank )
						ret.addElement( res );
					res = new Vector();
				}
				else
				{
					res.addElement( s );
				}
			}
			// the last resource may end without a blank line
			if( res.size() != 0 )
				ret.addElement( res );
			return ret;
		}
		catch( Exception e )
		{
			Exceptions.handle( e );
			return null;
		}
	}

	/**
	 * Returns "" when v is null, when index is past the end or negative, or when the element is
	 * not a String. The parse loops above rely on this "" past the end to stop.
	 */
	public static String getString( Vector v, int index )
	{
		try
		{
			if( v != null && v.size() > index )
			{ return( String )v.elementAt( index ); }
		}
		catch( Exception ex ){ Exceptions.handle( ex ); }
		return "";
	}
}
