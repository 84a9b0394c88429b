package nLogo.util;

import java.util.Vector;

/**
 * The list StringTokenizer collects its tokens in.
 */

public class ArrayList extends Vector {
}
