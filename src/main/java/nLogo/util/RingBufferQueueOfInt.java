/*
 * Same ring buffer as RingBufferQueue, but it stores primitive ints and does not implement Queue.
 * It keeps the same head/tail rule, where equal means empty, and grows the same way by doubling.
 * On an empty queue getFirst prints a message and returns -1. -1 can also be stored, so callers
 * check isEmpty first.
 */
package nLogo.util;

/**
 * <p>A queue implemented as a ring buffer.
 */
public final class RingBufferQueueOfInt {

  private int head, tail ;
  private int[] data = new int[4096] ;

  public final void makeEmpty() {
    tail = head ;
  }

  public final boolean isEmpty() {
    return head == tail ;
  }

  public final int size() {
    // Example: with 4096 slots, head 4090 and tail 6, the size is 4096 - 4090 + 6 = 12.
    if (head <= tail)
      return tail - head ;
    else
      return data.length - head + tail ;
  }

  public final synchronized void addLast(int val) {
    data[tail] = val ;
    tail++ ;
    if (tail >= data.length)
      tail = 0 ;
    // Example: the 4096th pending value fills the ring. The values move into an 8192-slot array
    // with head 0 and tail 4096.
    if (head == tail) {
      int[] newData = new int[2 * data.length] ;
      for (int i = 0 ; i < data.length ; i++)
	newData[i] = data[(head + i) % data.length] ;
      head = 0 ;
      tail = data.length ;
      data = newData ;
    }
  }

  public final synchronized int getFirst() {
    if (isEmpty()) {
      System.out.println("getFirst() called on empty RingBufferQueueOfInt") ;
      return -1 ;
    }
    return data[head] ;
  }

  public final synchronized void removeFirst() {
    head++ ;
    if (head >= data.length)
      head = 0 ;
  }

  public RingBufferQueueOfInt() {
    makeEmpty() ;
  }
}
