/*
 * Checks the static helpers in Tools against fixed answers: the two loan calculations, the
 * Chinese-only name check, and the mobile number check, which returns a one-entry map from
 * validity to a message or the number.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.maxwin.view.Tools;

import org.junit.Test;

/** The rules in me.maxwin.view.Tools that the calculator and the sign-up rest on. */
public class ToolsTest {
	@Test
	public void equalInstalmentsPayment() {
		// At 0.06 a year, the monthly rate is 0.005: 100000 × 0.005 × 1.005^12 / (1.005^12 − 1) ≈
		// 8606.64. A zero rate gives the even split 120000 / 12.
		assertEquals("8606.64", Tools.CalculateLocan2(100000.0, 12, 0.06));
		assertEquals("10000.00", Tools.CalculateLocan2(120000.0, 12, 0.0));
		// The text is parsed back with Double.valueOf, so a comma locale must not change it.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			assertEquals("8606.64", Tools.CalculateLocan2(100000.0, 12, 0.06));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void equalPrincipalSchedule() {
		List<Double> months = Tools.CalculateLocan1(120000.0, 12, 0.06);
		assertEquals(12, months.size());
		// Each month pays 10000 of principal plus 0.005 on what is still owed: 600 interest first,
		// then 550, then 50 in month twelve.
		assertEquals(10600.0, months.get(0), 0);
		assertEquals(10550.0, months.get(1), 0);
		assertEquals(10050.0, months.get(11), 0);
		// Each month is rounded to two decimals: 8333.33 + 500 interest.
		assertEquals(8833.33, Tools.CalculateLocan1(100000.0, 12, 0.06).get(0), 0);
	}

	@Test
	public void chineseOnly() {
		assertTrue(Tools.isCNMark("张三"));
		// One digit is enough to fail, and null is rejected without throwing.
		assertFalse(Tools.isCNMark("张3"));
		assertFalse(Tools.isCNMark("Zhang"));
		assertFalse(Tools.isCNMark(""));
		assertFalse(Tools.isCNMark(null));
	}

	@Test
	public void mobileNumber() {
		assertEquals(Map.of(false, "请输入您的手机号码"), Tools.validateTel(""));
		assertEquals(Map.of(false, "请输入您的手机号码"), Tools.validateTel(null));
		// Each of these is too short, too long, starts with a digit other than 1 or holds a
		// letter.
		for (String bad : new String[] {"1380013800", "138001380001", "23800138000", "1380013800a"}) {
			assertEquals(bad, Map.of(false, "请输入正确的手机号码"), Tools.validateTel(bad));
		}
		assertEquals(Map.of(true, "13800138000"), Tools.validateTel("13800138000"));
	}
}
