package nLogo.util;

/**
 * <p>A first-in, first-out queue.
 */
public interface Queue {
  /**
   * Implementations return elements in the order addLast received them.
   */
  boolean isEmpty();
  int size();
  void addLast(Object val);
  Object getFirst();
  void removeFirst();
  void makeEmpty();
}
