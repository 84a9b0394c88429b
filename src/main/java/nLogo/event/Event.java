/*
 * Dispatches events to handler components found by walking the AWT component tree, with no
 * listener registration. raise first checks, through isRaiser, that the source's class implements
 * the matching Raiser interface. findTop then climbs from the source to the first ancestor that
 * declares the event contained, or to the topmost ancestor reached, and findHandlers collects the
 * non-excluded components below it that implement the matching Handler interface. Matching goes
 * purely by name: nLogo.event.FooEventHandler maps to class nLogo.event.FooEvent. Handler lists
 * are cached per raiser and event class until widgetAdded or widgetRemoved resets the cache.
 */
package nLogo.event;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import nLogo.util.Exceptions;

public abstract class Event
    extends EventObject {

  /**
   * When true, raise prints indented raising and handling lines to standard output; events named
   * PeriodicUpdateEvent, ModelEvent, SwitchEvent and SliderEvent are left out.
   */
  public static boolean LOG_EVENTS = false;

  /**
   * Maps each raiser instance to a Hashtable from event class to the Vector of handlers found for
   * it; because it is keyed by instance, two widgets of one class fill separate entries.
   */
  private static Hashtable handlers = new Hashtable();

  /**
   * Each subclass casts the handler to its own Handler interface; raise only passes handlers that
   * isHandler matched to this class, so the cast holds.
   */
  public abstract void beHandledBy(EventHandler handler);

  // clears the cache of handlers found per raiser
  public static void widgetAdded() {
    handlers = new Hashtable();
  }

  /**
   * Cached handler Vectors were built from the old component tree, so any change to the tree
   * discards them all.
   */
  public static void widgetRemoved() {
    handlers = new Hashtable();
  }

  private final String getShortName() {
    String longName = this.getClass().getName();
    // For example, nLogo.event.DirtyEvent yields DirtyEvent; a name with no dot is returned whole,
    // because lastIndexOf gives -1.
    return longName.substring(longName.lastIndexOf('.') + 1);
  }

  /**
   * Counts the raise calls now on the stack, so a raise made from inside a handler logs one space
   * deeper; it only affects log indentation.
   */
  private static int nestingDepth = 0;

  public void raise() {
    int oldNestingDepth = nestingDepth;
    try {
      nestingDepth++;
      EventRaiser raiser = (EventRaiser)getSource();
      Class eventClass = getClass();
      String name = getShortName();
      
      if (LOG_EVENTS
          && ! (name.equals("PeriodicUpdateEvent")
                || name.equals("ModelEvent")
                || name.equals("SwitchEvent")
                || name.equals("SliderEvent"))
         ) {
        for (int i = 0 ; i < oldNestingDepth ; i++)
          System.out.print(' ');
        System.out.println("raising "+name+": "
                           +raiser.getClass().getName());
      }
      // If the source's class does not implement the Raiser interface named after this event, no
      // handler is called.
      if (raiser != null && isRaiser(raiser,eventClass)) {
        // get handlers for this source widget
        Hashtable events = (Hashtable)handlers.get(raiser);
        if (events == null) {
          events = new Hashtable();
          handlers.put(raiser,events);
        }
        if (events != null) {
          Vector handlersV = (Vector)events.get(eventClass);
          // look the handlers up when none are cached yet, and
          // always afresh for EditMenuEvent
          if (handlersV == null || eventClass == EditMenuEvent.class) {
            handlersV = getHandlers(eventClass);
            events.put(eventClass,handlersV);
          }
          if (handlersV != null) {
            Enumeration handlers = handlersV.elements();
            while (handlers.hasMoreElements()) {
              // Each handler runs in its own try, so one that throws is reported through
              // Exceptions.handle and the remaining handlers still run.
              try {
                EventHandler handler = (EventHandler)handlers.nextElement();
                if (LOG_EVENTS
                    && ! (name.equals("PeriodicUpdateEvent")
                          || name.equals("ModelEvent")
                          || name.equals("SwitchEvent")
                          || name.equals("SliderEvent"))
                    ) {
                  for (int i = 0 ; i < nestingDepth ; i++)
                    System.out.print(' ');
                  System.out.println("handling "+getShortName()+": "
                                     +handler.getClass().getName());
                }
                beHandledBy(handler);
              }
              catch (Exception ex) {
                Exceptions.handle(ex);
              }
            }
          }
        }
        nestingDepth--;
      }
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
    }
    finally {
      // Restores the depth on every exit path, including an exception thrown before the decrement
      // above.
      nestingDepth = oldNestingDepth;
    }
  }
  /**
   * Finds the search root first, then the handlers below it; any failure is reported and yields
   * null.
   */
  private final Vector getHandlers(Class eventClass) {
    try {
      Component top = findTop(eventClass);
      return findHandlers(top,eventClass);
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
      return null;
    }
  }
  /**
   * Climbs from the source and returns the first object whose eventsContained lists eventClass, or
   * else the highest ancestor reached; for a button in a panel in a frame where only the panel
   * lists the event, the search is confined to the panel.
   */
  private final Component findTop(Class eventClass) {
    try {
      Object top = getSource();
      while (top != null) {
        if (top instanceof EventContainer) {
          EventContainer container = (EventContainer)top;
          Vector eventsContained = container.eventsContained();
          if (eventsContained != null &&
              eventsContained.contains(eventClass))
            break;
        }
        Component parent = null;
        // A link parent takes precedence over the AWT parent, and a Window's parent is never
        // followed, so a Window ends the climb.
        if (top instanceof EventLinkComponent)
          parent = ((EventLinkComponent)top).getLinkParent();
        else if (top instanceof Component && !(top instanceof Window))
          parent = ((Component)top).getParent();
        if (parent == null)
          break;
        else
          top = parent;
      }
      return (Component)top;
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
      return null;
    }
  }
  /**
   * Depth-first search in which children and link components are visited before the node itself,
   * so descendants precede their ancestor in the result; nothing removes duplicates, so an object
   * reached twice is handled twice.
   */
  private final Vector findHandlers(Object top,Class eventClass) {
    Vector handlers = new Vector();
    try {
      // does it contain anything we should go down into
      // (and check components contained and/or linked)?
      if (top instanceof Container) {
        Container topContainer = (Container)top;
        Component[] comps = topContainer.getComponents();
        if (comps != null)
          for (int i = 0 ; comps.length != i ; i++)
            if (!isExcluder(comps[i],eventClass)) {
              Vector l = findHandlers(comps[i],eventClass);
              for (Enumeration e = l.elements() ; e.hasMoreElements() ; )
                handlers.addElement(e.nextElement());
            }
        if (top instanceof EventLinkContainer) {
          Object[] objs = ((EventLinkContainer)top).getLinkComponents();
          if (objs != null)
            for (int i = 0 ; objs.length != i ; i++)
              if (!isExcluder(objs[i],eventClass)) {
                Vector l = findHandlers(objs[i],eventClass);
                for (Enumeration e = l.elements() ; e.hasMoreElements() ; )
                  handlers.addElement(e.nextElement());
              }
        }
      }
      if (isHandler(top,eventClass))
        handlers.addElement(top);
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
    }
    return handlers;
  }
  /**
   * Per-class cache of the event classes that a handler class accepts; entries are never removed.
   */
  private static Hashtable eventsHandledTable = new Hashtable();
  /**
   * Stripping Handler from nLogo.event.DirtyEventHandler gives
   * Class.forName("nLogo.event.DirtyEvent"); only interfaces declared directly on the class or its
   * superclasses are seen, and a failed lookup is reported and counts as false.
   */
  private final boolean isHandler(Object comp,Class eventClass) {
    try {
      if (comp instanceof EventHandler) {
        EventHandler handler = (EventHandler)comp;
        Vector eventsHandled =
          (Vector)eventsHandledTable.get(comp.getClass());
        if (eventsHandled == null) {
          eventsHandled = new Vector();
          eventsHandledTable.put(comp.getClass(),eventsHandled);
          Class handlerClass = handler.getClass();
          while (handlerClass != null) {
            Class[] interfaces = handlerClass.getInterfaces();
            for (int i = 0 ; i < interfaces.length ; i++) {
              String interfaceName = interfaces[i].getName();
              if (interfaceName.startsWith("nLogo.event.")
    	          && interfaceName.endsWith("Handler")
        	  && !interfaceName.equals("EventHandler")) {
                Class c =
                  Class.forName(interfaceName
                               .substring(0,
                                          interfaceName
                                          .length()-"Handler".length()));
                eventsHandled.addElement(c);
              }
            }
            handlerClass = handlerClass.getSuperclass();
          }
        }
        if (eventsHandled.contains(eventClass))
          return true;
      }
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
    }
    return false;
  }
  private static Hashtable eventsRaisedTable = new Hashtable();
  /**
   * Same derivation as isHandler but with the Raiser suffix; startsWith("") holds for every name,
   * so any directly declared interface ending in Raiser is mapped to a class.
   */
  private final boolean isRaiser(EventRaiser raiser,Class eventClass) {
    try {
      Vector eventsRaised =
        (Vector)eventsRaisedTable.get(raiser.getClass());
      if (eventsRaised == null) {
        eventsRaised = new Vector();
        eventsRaisedTable.put(raiser.getClass(),eventsRaised);
        Class raiserClass = raiser.getClass();
        while (raiserClass != null) {
          Class[] interfaces = raiserClass.getInterfaces();
          for (int i = 0 ; i < interfaces.length ; i++) {
            String interfaceName = interfaces[i].getName();
            if (interfaceName.startsWith("")
                && interfaceName.endsWith("Raiser")
        	&& !interfaceName.equals("EventRaiser")) {
              Class c =
                Class.forName(interfaceName
                             .substring(0,
                                        interfaceName
                                        .length()-"Raiser".length()));
              eventsRaised.addElement(c);
            }
          }
          raiserClass = raiserClass.getSuperclass();
        }
      }
      if (eventsRaised.contains(eventClass))
        return true;
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
    }
    return false;
  }

  private final boolean isExcluder(Object comp,Class eventClass) {
    try {
      if (comp instanceof EventExcluder) {
        EventExcluder excluder = (EventExcluder)comp;
        Vector eventsExcluded = excluder.eventsExcluded();
        if (eventsExcluded != null &&
            eventsExcluded.contains(eventClass))
          return true;
      }
    }
    catch (Exception ex) {
      Exceptions.handle(ex);
    }
    return false;
  }

  /**
   * EventObject rejects a null source with IllegalArgumentException, so getSource in raise is
   * never null.
   */
  public Event(EventRaiser source) {
    super(source);
  }
}
