/*
 * Checks Util's validators and formatter against fixed values. These cover RUT check digits
 * written with and without dots, strict dd-MM-yyyy dates and day ranges, and decimals limited to
 * 12 integer and 3 fraction digits.
 */
package gui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

	@Test
	public void rut() {
		assertTrue(Util.isRutValido("12345678-5"));
		assertTrue(Util.isRutValido("12.345.678-5"));
		assertFalse(Util.isRutValido("12.345.678-4"));
		assertTrue(Util.isRutValido("10.000.013-K"));
		// A K check digit is accepted, while 0 in its place is rejected.
		assertFalse(Util.isRutValido("10000013-0"));
		assertFalse(Util.isRutValido("12345678-4", "RUT"));
		// With the type PAS the check digit is not enforced, so a value rejected as RUT passes.
		assertTrue(Util.isRutValido("12345678-4", "PAS"));
	}

	@Test
	public void fechas() {
		assertTrue(Util.isFechaValida("28-02-2023", "dd-MM-yyyy"));
		assertFalse(Util.isFechaValida("29-02-2023", "dd-MM-yyyy"));
		assertFalse(Util.isFechaValida("01-02-23", "dd-MM-yyyy"));
		// A range of exactly 7 days passes; 8 days, a reversed range or an invalid start date
		// fails.
		assertTrue(Util.isRangoFcValid(7, "01-03-2024", "08-03-2024"));
		assertFalse(Util.isRangoFcValid(7, "01-03-2024", "09-03-2024"));
		assertFalse(Util.isRangoFcValid(7, "08-03-2024", "01-03-2024"));
		assertFalse(Util.isRangoFcValid(7, "32-03-2024", "01-04-2024"));
	}

	@Test
	public void decimales() {
		assertTrue(Util.esFormatoDecimal("123456789012.123", 12, 3));
		assertTrue(Util.esFormatoDecimal("5", 12, 3));
		assertFalse(Util.esFormatoDecimal("1234567890123", 12, 3));
		assertFalse(Util.esFormatoDecimal("1.1234", 12, 3));
		assertFalse(Util.esFormatoDecimal("1,5", 12, 3));
		assertEquals("1234.500", Util.formateaDecimal(1234.5, 12, "000"));
		assertEquals("999999999999.000", Util.formateaDecimal(999999999999.0, 12, "000"));
		// 1e12 needs 13 integer digits, which is over the limit of 12, so the result is null.
		assertNull(Util.formateaDecimal(1e12, 12, "000"));
	}
}
