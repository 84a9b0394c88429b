/*
 * First-in, first-out queue over a circular array that starts with 4096 slots. head indexes the
 * oldest element, tail indexes the next free slot, and head == tail means empty. Before an insert
 * can leave the buffer full, which would look the same as empty, addLast doubles the array.
 */
package nLogo.util;

/**
 * <p>A queue implemented as a ring buffer.
 */
public final class RingBufferQueue
  implements Queue {

  private int head, tail;
  private Object[] data = new Object[4096];

  public final void makeEmpty() {
    tail = head ;
  }

  public final boolean isEmpty() {
    return head == tail ;
  }

  public final int size() {
    // When tail has wrapped past the end, the count is the run from head to the array's end plus
    // the run from 0 to tail.
    if (head <= tail)
      return tail - head ;
    else
      return data.length - head + tail ;
  }

  public final synchronized void addLast(Object val) {
    data[tail] = val ;
    tail++ ;
    if (tail >= data.length)
      tail = 0 ;
    // The equality can only come from the insert just made, so the buffer has become full and must
    // grow at once.
    if (head == tail) {
      Object[] newData = new Object[2 * data.length] ;
      for (int i = 0 ; i < data.length ; i++)
	newData[i] = data[(head + i) % data.length] ;
      head = 0 ;
      tail = data.length ;
      data = newData ;
    }
  }

  public final synchronized Object getFirst() {
    if (isEmpty())
      return null;
    return data[head] ;
  }

  public final synchronized void removeFirst() {
    // Clearing the slot drops the queue's reference to the removed object.
    data[head] = null;
    head++ ;
    if (head >= data.length)
      head = 0 ;
  }

  public RingBufferQueue() {
    makeEmpty();
  }
}
