/*
 * Stand-in for the class that PolicySelector's KEY line calls, which no registry serves. It only
 * holds a number made from two longs and adds another to it; it decodes nothing.
 */
package com.jetbrains.cidr.lang.types;

/**
 * Holder of a number.
 */
public class d {
  private final long value;

  private d(long value) {
    this.value = value;
  }

  /**
   * Returns a holder of the sum of <code>first</code> and <code>second</code>.
   *
   * @param first  a number
   * @param second a number
   * @param unused not read
   * @return the holder
   */
  public static d a(long first, long second, Object unused) {
    return new d(first + second);
  }

  /**
   * Returns the held number plus <code>other</code>.
   *
   * @param other a number
   * @return the sum
   */
  public long a(long other) {
    return this.value + other;
  }
}
