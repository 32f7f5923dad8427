/*
 * Robolectric tests that drive the mortgage calculator through clicks, typed text and picks in its
 * choice dialogs. They build the result screen from the intent the calculate button starts, so it
 * sees exactly what CalculateActivity sent. The tests cover loan-sum, unit-price and mixed modes,
 * equal-instalment and equal-principal repayment, the rate label per mode and term band, and the
 * toast shown for each missing input. An ActivityController is kept where the test must replay a
 * return from the result screen.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanor.shiyanbuilding.house.NewHouseActivity;

import me.maxwin.view.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mortgage calculator (CalculateActivity → CalResultActivity), and its modes. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	/**
	 * Item indexes in the term and rate choice dialogs: 0 is the one-year term, and 10 is the rate
	 * option whose commercial one-year rate shows as 6.0%.
	 */
	private static final int ONE_YEAR = 0, RATE_2012_07 = 10; // rate 10: 6.0% commercial, 4% fund (1 year)

	/**
	 * Relies on the click showing its AlertDialog at once, so that the latest dialog is the one
	 * just opened.
	 */
	private static void choose(Activity a, int button, int item) {
		a.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
	}

	/**
	 * Sets the text directly, without key events, which is enough because the calculator reads the
	 * fields when it calculates.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Fails unless the click starts CalResultActivity; a toast instead would leave next null.
	 */
	private static Activity calculate(Activity calc) {
		calc.findViewById(R.id.calculate_action).performClick();
		Intent next = shadowOf(calc).getNextStartedActivity();
		assertEquals(CalResultActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(CalResultActivity.class, next).setup().get();
	}

	/** Back from the result screen: CalculateActivity stops and restarts. */
	private static void comeBack(ActivityController<CalculateActivity> c) {
		// Replays the lifecycle of returning to the still-existing calculator, which the mixed
		// test uses to check that a second calculation does not carry rows over from the first.
		c.pause().stop().restart().start().resume();
	}

	@Test
	public void loanSumEqualInstalmentsShowsFiguresAndLinks() {
		Activity calc = Robolectric.buildActivity(CalculateActivity.class).setup().get();
		// Loan-sum mode takes the amount in 万元: "10" becomes the 100000.0元 shown on the result.
		calc.findViewById(R.id.locan_r).performClick();
		type(calc, R.id.zonge, "10");
		choose(calc, R.id.nianshu, ONE_YEAR);
		choose(calc, R.id.rate, RATE_2012_07);
		assertEquals("6.0%", text(calc, R.id.rate_txt));
		Activity result = calculate(calc);
		// The house total is hidden in loan-sum mode because no price or area was entered.
		assertEquals(View.GONE, result.findViewById(R.id.locan_money_total).getVisibility());
		assertEquals("100000.0元", text(result, R.id.locan_txt));
		// Equal instalments of 8606.64 for 12 months give 8606.64 × 12 = 103279.68, of which
		// 3279.68 is interest.
		assertEquals("103279.68元", text(result, R.id.huan_locan_txt));
		assertEquals("3279.68元", text(result, R.id.interest_txt));
		assertEquals("8606.64元", text(result, R.id.first_locan_txt));
		assertEquals("12月", text(result, R.id.locan_month_txt));
		assertEquals("8606.64元", text(result, R.id.month_jun_txt));

		// Both suggestion buttons lead on to a house list, one for new and one for second-hand
		// houses.
		result.findViewById(R.id.jianyi_btn).performClick();
		assertEquals(NewHouseActivity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		result.findViewById(R.id.jianyi_ershou_btn).performClick();
		assertEquals(Ershoufang_Activity.class.getName(),
				shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}

	/** Each month shows once, top background first, bottom last, middle between. */
	private static void assertMonths(Activity result, String first, String last) {
		result.findViewById(R.id.btn_jun_show).performClick();
		LinearLayout rows = result.findViewById(R.id.layout_month_item);
		assertEquals(View.VISIBLE, rows.getVisibility());
		// Exactly 12 children for a one-year loan, so rows are neither duplicated nor left over
		// from an earlier display.
		assertEquals(12, rows.getChildCount());
		assertEquals("第1月还款为：" + first + "元", ((TextView) rows.getChildAt(0).findViewById(R.id.per_money_txt)).getText().toString());
		assertEquals("第12月还款为：" + last + "元", ((TextView) rows.getChildAt(11).findViewById(R.id.per_money_txt)).getText().toString());
		for (int i = 0; i < 12; i++) {
			int bg = i == 0 ? R.drawable.list_above_nor : i == 11 ? R.drawable.list_below_nor : R.drawable.list_mid_nor;
			assertEquals("row " + i, result.getDrawable(bg).getConstantState(),
					rows.getChildAt(i).getBackground().getConstantState());
		}
	}

	@Test
	public void unitPriceEqualPrincipalListsEachMonthOnce() {
		// 2000 × 100 = 200000 in total; 六成 lends 120000, that is 10000 principal a month at 0.5%
		// monthly interest. The first month is 10000 + 600 = 10600 and the last 10000 + 50 =
		// 10050. Interest totals 0.005 × 10000 × (12 + 11 + … + 1) = 3900.
		Activity calc = Robolectric.buildActivity(CalculateActivity.class).setup().get();
		calc.findViewById(R.id.radio2).performClick();
		type(calc, R.id.danjia, "2000");
		type(calc, R.id.mianji, "100");
		choose(calc, R.id.chengshu, 5); // 六成
		choose(calc, R.id.nianshu, ONE_YEAR);
		choose(calc, R.id.rate, RATE_2012_07);
		Activity result = calculate(calc);
		assertEquals("200000.0元", text(result, R.id.total_txt));
		assertEquals("120000.0元", text(result, R.id.locan_txt));
		assertEquals("123900.00元", text(result, R.id.huan_locan_txt));
		assertEquals("3900.00元", text(result, R.id.interest_txt));
		assertEquals("10600.0元", text(result, R.id.first_locan_txt));
		// Equal principal has no single monthly figure, so the average-month row is hidden.
		assertEquals(View.GONE, result.findViewById(R.id.layout_yue_jun).getVisibility());
		assertMonths(result, "10600.0", "10050.0");
	}

	/** Mixed: the commercial part at the commercial rate, the fund part at the fund rate. */
	@Test
	public void mixedLoanAddsBothPartsAndStartsEachReturnAfresh() {
		ActivityController<CalculateActivity> c = Robolectric.buildActivity(CalculateActivity.class).setup();
		Activity calc = c.get();
		calc.findViewById(R.id.mixed).performClick();
		type(calc, R.id.gjj_locan, "10");
		type(calc, R.id.commcial_locan, "10");
		choose(calc, R.id.nianshu, ONE_YEAR);
		choose(calc, R.id.rate, RATE_2012_07);
		assertEquals("6.0%", text(calc, R.id.rate_txt));
		Activity result = calculate(calc);
		assertEquals("200000.0元", text(result, R.id.locan_txt));
		// 100000 at 6% gives 8606.64 a month, and 100000 at the 4% fund rate gives 8514.99, which
		// sum to 17121.63.
		assertEquals("17121.63元", text(result, R.id.first_locan_txt));

		comeBack(c);
		calc.findViewById(R.id.radio2).performClick();
		// Equal principal on both parts: first month 16666.67 + 500 + 333.33 = 17500. Last month
		// 16666.67 + 41.67 + 27.78 = 16736.11.
		assertMonths(calculate(calc), "17500.0", "16736.11");
		comeBack(c);
		// Calculating again after a second return gives the same 12 rows, so each result starts
		// afresh.
		assertMonths(calculate(calc), "17500.0", "16736.11");
	}

	/** The rate label: commercial bands 12 / 13-36 / 37-60 / above, fund bands up to 60 / above. */
	@Test
	public void rateLabelFollowsModeAndTerm() {
		Activity calc = Robolectric.buildActivity(CalculateActivity.class).setup().get();
		// 36 months falls in the 13-36 commercial band of the same rate option.
		choose(calc, R.id.nianshu, 2); // 36 months
		choose(calc, R.id.rate, RATE_2012_07);
		assertEquals("6.15%", text(calc, R.id.rate_txt));
		choose(calc, R.id.nianshu, 4); // 60 months
		assertEquals("6.4%", text(calc, R.id.rate_txt)); // a new term band refreshes the rate shown
		calc.findViewById(R.id.commercial).performClick();
		// Choosing the mode already selected leaves the label as it is.
		assertEquals("6.4%", text(calc, R.id.rate_txt));
		calc.findViewById(R.id.gjj).performClick();
		// Switching to the fund rate at 60 months gives the up-to-60 fund band.
		assertEquals("4%", text(calc, R.id.rate_txt));
		choose(calc, R.id.nianshu, 5); // 72 months
		assertEquals("4.5%", text(calc, R.id.rate_txt));
		calc.findViewById(R.id.gjj).performClick();
		assertEquals("4.5%", text(calc, R.id.rate_txt));
		calc.findViewById(R.id.mixed).performClick();
		// In mixed mode the label shows the commercial rate for the above-60 band.
		assertEquals("6.55%", text(calc, R.id.rate_txt));
		calc.findViewById(R.id.gjj).performClick();

		// A fund loan is calculated at the fund rate shown.
		calc.findViewById(R.id.locan_r).performClick();
		type(calc, R.id.zonge, "10");
		Activity result = calculate(calc);
		// The expected figure comes from the app's own Tools.CalculateLocan2, so this checks which
		// rate and term reach it, not the formula.
		assertEquals(Tools.CalculateLocan2(100000.0, 72, 0.045) + "元", text(result, R.id.first_locan_txt));
		assertEquals("72月", text(result, R.id.locan_month_txt));
	}

	/** Each option's rates keep to its date's benchmark and to the multiple it names. */
	@Test
	public void ratesKeepToTheirDateAndMultiple() {
		Activity calc = Robolectric.buildActivity(CalculateActivity.class).setup().get();
		calc.findViewById(R.id.mixed).performClick();
		choose(calc, R.id.nianshu, 5); // 72 months
		choose(calc, R.id.rate, 13); // 2012-06-08 benchmark: 6.31, 6.4, 6.65 below five years
		assertEquals("6.8%", text(calc, R.id.rate_txt));
		choose(calc, R.id.nianshu, 4); // 60 months
		choose(calc, R.id.rate, 2); // 2015-06-28: one rate from one to five years
		assertEquals("5.25%", text(calc, R.id.rate_txt));
		choose(calc, R.id.nianshu, ONE_YEAR);
		// 5.6 × 1.1 = 6.16, 5.6 × 0.85 = 4.76 and 5.6 × 0.7 = 3.92, for rate options 3, 4 and 5 in
		// order.
		String[] nov2014 = {"6.16%", "4.76%", "3.92%"}; // 1.1, 0.85 and 0.7 times the 5.6% benchmark
		for (int i = 0; i < 3; i++) {
			choose(calc, R.id.rate, 3 + i);
			assertEquals(nov2014[i], text(calc, R.id.rate_txt));
		}
	}

	/**
	 * Counting toasts before and after keeps an earlier toast from passing as this one, and a null
	 * next activity shows the calculation was refused.
	 */
	private static String toastOnCalculate(Activity calc) {
		int shown = ShadowToast.shownToastCount();
		calc.findViewById(R.id.calculate_action).performClick();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertNull(shadowOf(calc).getNextStartedActivity());
		return ShadowToast.getTextOfLatestToast();
	}

	/** Missing input in each mode, the rate last of all, shows a toast. */
	@Test
	public void missingInputShowsToastInEveryMode() {
		Activity calc = Robolectric.buildActivity(CalculateActivity.class).setup().get();
		// An empty form in the starting mode asks for unit price and area first.
		assertEquals("请填写单价和面积", toastOnCalculate(calc));
		type(calc, R.id.danjia, "2000");
		type(calc, R.id.mianji, "100");
		choose(calc, R.id.chengshu, 5);
		choose(calc, R.id.nianshu, ONE_YEAR);
		// Everything but the rate is filled in, so the toast is about the loan choices.
		assertEquals("请将贷款信息选择完整", toastOnCalculate(calc));

		calc.findViewById(R.id.locan_r).performClick();
		assertEquals("请填写贷款金额", toastOnCalculate(calc));
		type(calc, R.id.zonge, "10");
		assertEquals("请将贷款信息填写完整", toastOnCalculate(calc));

		calc.findViewById(R.id.mixed).performClick();
		assertEquals("请将贷款金额填写完整", toastOnCalculate(calc));
		type(calc, R.id.gjj_locan, "10");
		type(calc, R.id.commcial_locan, "10");
		assertEquals("请将贷款信息填写完整", toastOnCalculate(calc));

		// Leaving the mixed mode goes back to the loan-sum mode chosen before it.
		calc.findViewById(R.id.commercial).performClick();
		type(calc, R.id.zonge, "");
		assertEquals("请填写贷款金额", toastOnCalculate(calc));
	}
}
