/*
 * Splits a string on delimiter characters and keeps empty fields, using a
 * java.util.StringTokenizer that returns the delimiters as tokens too. Each constructor runs
 * makeEnum once. makeEnum walks the raw tokens into the elements vector, and later reads come from
 * an Enumeration over that finished vector. No shown method reads returnTokens.
 */
package nLogo.util;

import java.util.Enumeration;
import java.util.Vector;

// Splits a string on a delimiter; a delimiter directly followed by
// another delimiter yields an empty token.

public class StringTokenizer implements Enumeration {
boolean returnTokens = false ;
String delim = null ;
java.util.StringTokenizer verbose = null ;
Vector elements = new Vector() ;
Enumeration enumeration = null ;
int numOfTokens = 0 ;

	public void makeEnum() {
		if (delim != null) {
		  String s ;
		  String s2 = "" ;
		  elements = new Vector() ;
	      s = "" ;
		  // Trace for "a,,b" with ",": raw tokens are a , , b. "a" is added and its following
		  // comma is read and dropped. The second comma adds "" and hands "b" to makeEnum(String),
		  // which adds it. The result is a, "", b.
		  while(verbose.hasMoreElements()) {
		    s = verbose.nextToken() ;
		    // After a field, this next raw token is its delimiter and is thrown away. After a
		    // delimiter, it is the token that follows, and it is passed on for processing.
		    if (verbose.hasMoreElements())
		      s2 = verbose.nextToken() ;
		    // the inner tokenizer returns each delimiter character as a token of its own
		    if (s.length() == 1 && delim.indexOf(s) != -1) {
		      elements.addElement("") ;
		      // Each further delimiter recurses once and adds one more empty token.
		      makeEnum(s2) ;
		    } else
		      elements.addElement(s) ;
		  }
		  enumeration = elements.elements() ;
	    }
	}

	//helper to make enum
	public void makeEnum(String s) {
	  String s2 = "" ;
	  // Like the loop, this reads one raw token ahead. A trailing delimiter is consumed here, or
	  // the next token is passed on when s is itself a delimiter.
	  if (verbose.hasMoreElements())
	    s2 = verbose.nextToken() ;
	  if (s.length() == 1 && delim.indexOf(s) != -1) {
	    elements.addElement("") ;
	    makeEnum(s2) ;
	  } else {
	    elements.addElement(s) ;
	  }
	}

	public int countTokens() {
	  // Counts every token built, not only those still unread.
	  return elements.size() ;
	}

	public boolean hasMoreElements() {
		return enumeration.hasMoreElements() ;
	}

	public boolean hasMoreTokens() {
		return enumeration.hasMoreElements() ;
	}

	public Object nextElement() {
		return enumeration.nextElement() ;
	}

	public String nextToken() {
		return (String) enumeration.nextElement() ;
	}

	public StringTokenizer(String str, String t, boolean ret) {
		verbose = new java.util.StringTokenizer(str, t, true) ;
		returnTokens = ret ;
		// The same string is given to the inner tokenizer, so each of its characters acts as a
		// separate delimiter.
		delim = t ;
		makeEnum() ;
	}

	public StringTokenizer(String str, String t) {
		verbose = new java.util.StringTokenizer(str, t, true) ;
		delim = t ;
		makeEnum() ;
	}
}
