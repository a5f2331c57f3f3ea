/*
 * Pairs a list iterator, which is passed to the superclass, with a collection. next remembers the
 * element it gets from the inherited b(), and remove deletes that remembered element from the
 * collection before calling remove on b().
 */
package org.apache.commons.collections4.set;

import java.util.Collection;
import java.util.ListIterator;

import org.apache.commons.collections4.a.c;
import org.apache.commons.collections4.t;

/**
 * Iterator that also removes each removed element from the backing collection.
 */
class b
  extends c
  implements t
{
  private final Collection a;
  private Object b;
  
  b(ListIterator iterator, Collection collection)
  {
    super(iterator);
    a = collection;
  }
  
  @Override
  public Object next()
  {
    b = b().next();
    return b;
  }
  
  @Override
  public void remove()
  {
    a.remove(b);
    b().remove();
    b = null;
  }
}
