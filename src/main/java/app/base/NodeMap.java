/*
 * Stores a value for each object it is given, such as the key of an edge.
 */
package app.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Map from graph elements to values.
 */
public class NodeMap {
  private final Map values = new HashMap();

  /**
   * Returns the value stored for <code>element</code>.
   *
   * @param element the element
   * @return the value, or <code>null</code> if none is stored
   */
  public Object get(Object element) {
    return this.values.get(element);
  }

  /**
   * Stores <code>value</code> for <code>element</code>.
   *
   * @param element the element
   * @param value   the value
   */
  public void set(Object element, Object value) {
    this.values.put(element, value);
  }
}
