/*
 * A yes-or-no test of an object.
 */
package app.util;

/**
 * Test of an object.
 */
public interface Predicate {

  /**
   * Returns whether <code>obj</code> is accepted.
   *
   * @param obj the object
   * @return <code>true</code> if accepted
   */
  boolean test(Object obj);

}
