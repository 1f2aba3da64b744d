/*
 * Checks the StringUtility helpers for plain decimal output, splitting, replacing and one-sided
 * trimming.
 */
package com.selbezo.Utilidades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilityTest {

  @Test
  public void ayudasDeCadenas() {
    // Large scientific input is written with two decimals, so 1.2345E7 becomes 12345000.00. Small
    // input keeps its own digits, so 1.5E-4 becomes 0.00015. Plain 12.5 stays as it is.
    assertEquals("12345000.00", StringUtility.doubleToString("1.2345E7"));
    assertEquals("123456789.10", StringUtility.doubleToString(1.234567891E8));
    assertEquals("0.00015", StringUtility.doubleToString(Double.valueOf(1.5E-4)));
    assertEquals("-0.00015", StringUtility.doubleToString(-1.5E-4));
    assertEquals("12.5", StringUtility.doubleToString("12.5"));

    // Empty fields between separators are kept, but a trailing one is dropped. A separator absent
    // from the text returns the text whole.
    assertArrayEquals(new String[] {"a", "", "b"}, StringUtility.split("a,,b", ","));
    assertArrayEquals(new String[] {"a", "b"}, StringUtility.split("a,b,", ","));
    assertArrayEquals(new String[] {"a.b"}, StringUtility.split("a.b", ".."));
    assertEquals("a;b;c", StringUtility.replaceAll("a,b,c", ",", ";"));
    assertEquals(" a", StringUtility.rTrim(" a \t"));
    assertEquals("a \t", StringUtility.lTrim("\n a \t"));
  }
}
