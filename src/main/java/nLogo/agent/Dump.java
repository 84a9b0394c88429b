/*
 * Turns a value into printed text: whole Doubles under 1e15 lose ".0", patches print as (patch x
 * y), the observer as "observer", and null as "null".
 */
package nLogo.agent;

/**
 * The printed form of a value.
 */
public class Dump {
  public static String logoObject(Object object) {
    if (object instanceof Double) {
      double d = ((Double) object).doubleValue();
      // whole numbers print without ".0"
      if (d == Math.rint(d) && Math.abs(d) < 1e15)
        return Long.toString((long) d);
      // Fractions, NaN and Infinity keep Double's own form, for example 2.5.
      return object.toString();
    }
    if (object instanceof Patch)
      return "(patch " + ((Patch) object).pxcor + " " + ((Patch) object).pycor + ")";
    if (object instanceof Observer)
      return "observer";
    return String.valueOf(object);
  }
}
