package nLogo.filter;

import java.util.Hashtable;
import java.util.Vector;

import nLogo.util.Properties;

/**
 * Writes parsed sections back as model text under the current version; SLTFilter.recompileSLT
 * loads it by name.
 */
public class SLT_Parse
{
	/**
	 * Sections are written in the order of SLTFilter.types, one separator line between blocks.
	 * parseString keys blocks by position, so every type up to the last one present (and at least
	 * up to "version") gets a block, empty where the section is missing. The version block is
	 * Properties.version() alone.
	 */
	public static String reparse( Hashtable sections )
	{
		String[] types = SLTFilter.types;
		// Example: with types {"a", "version", "b"} and only "a" present, last is 1. The output is
		// the "a" lines, a separator, then the version line.
		int last = 0;
		for( int i = 0; i < types.length; i++ )
			if( types[ i ].equals( "version" ) || sections.get( types[ i ] ) != null )
				last = Math.max( last, i );

		StringBuffer sb = new StringBuffer();
		for( int i = 0; i <= last; i++ )
		{
			// Separators go only between blocks, never before the first one.
			if( i > 0 )
				sb.append( SLTFilter.separator ).append( '\n' );
			if( types[ i ].equals( "version" ) )
			{
				sb.append( Properties.version() ).append( '\n' );
				continue;
			}
			Vector lines = (Vector)sections.get( types[ i ] );
			if( lines != null )
				for( int j = 0; j < lines.size(); j++ )
					sb.append( lines.elementAt( j ).toString() ).append( '\n' );
		}
		return sb.toString();
	}
}
