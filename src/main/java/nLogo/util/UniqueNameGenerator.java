/*
 * Hands out names such as BUTTON0 and BUTTON1 by keeping one counter per known widget type in a
 * static table. Every caller shares that table. Types outside the fixed list all share the WIDGET
 * prefix and its counter. reset() discards every counter, so numbering starts again at 0.
 */
package nLogo.util;

import java.util.Hashtable;

public class UniqueNameGenerator {
  private static Hashtable nextNumber = new Hashtable();

  public static void reset() {
    nextNumber = new Hashtable();
  }

  public static String newName(String widgetType) {
    try {
      String name = "WIDGET";
      if ("BUTTON".equals(widgetType)) name = "BUTTON";
      if ("CC-WINDOW".equals(widgetType)) name = "CC-WINDOW";
      if ("GRAPH".equals(widgetType)) name = "GRAPH";
      if ("INTERFACE-WINDOW".equals(widgetType)) name = "INTERFACE-WINDOW";
      if ("INTERFACE-UTILS".equals(widgetType)) name = "INTERFACE-UTILS";
      if ("LIST".equals(widgetType)) name = "LIST";
      if ("MONITOR".equals(widgetType)) name = "MONITOR";
      if ("OUTPUT".equals(widgetType)) name = "OUTPUT";
      if ("SLIDER".equals(widgetType)) name = "SLIDER";
      if ("SWITCH".equals(widgetType)) name = "SWITCH";
      if ("WIDGETPROPERTYEDITOR".equals(widgetType)) name = "WIDGETPROPERTYEDITOR";
      if ("WIDGETRESIZECONTROL".equals(widgetType)) name = "WIDGETRESIZECONTROL";
      // Example: the first newName("SLIDER") finds no entry, stores 1 and returns SLIDER0; the
      // next call returns SLIDER1. An unlisted type such as "FOO" gets WIDGET0.
      int number = 0;
      if (nextNumber.containsKey(name)) {
        number = ((Integer)nextNumber.get(name)).intValue();
      }
      nextNumber.put(name, new Integer(number + 1));
      return name + Integer.toString(number);
    } catch (Exception ex) {Exceptions.handle(ex);}
    // Reached only when the lookup throws. The raw type string is then returned with no number.
    return widgetType;
  }
}
