/*
 * Runs a loan repayment calculator screen and hands the results to CalResultActivity as intent
 * extras. onCreate binds every view, routes clicks to onClick and attaches the input-mode radio
 * listeners, then bodymethod builds the dialog labels. The mode buttons switch between commercial,
 * provident-fund and mixed loans, and the ratio, term and rate dialogs store their choices in
 * fields and refresh the rate label. The calculate button reads those fields and the typed
 * amounts, parses the rate, calls the Tools loan methods and formats the totals. The flag fields
 * and the static List1 are shared across clicks, and onRestart empties List1.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.maxwin.view.Tools;

/**
 * 房贷计算
 *
 */

public class CalculateActivity extends Activity implements View.OnClickListener {
    /**
     * Holds the activity itself; it is the context for the dialogs, the toasts and the result
     * intent.
     */
    protected Context context = this;
    /**
     * mRadio1 and mRadio2 pick the repayment method read at calculate time, while mRadio_danjia
     * and mRadio_total pick between price-and-area input and a typed loan total.
     */
    protected RadioButton mRadio1, mRadio2, mRadio_danjia, mRadio_total;
    /**
     * mLayout_Calculate1 is shown for price-times-area input and mLayout_Calculate2 for
     * typed-total input; only the radio listeners in findViewById switch them.
     */
    protected LinearLayout mLayout_Calculate1, mLayout_Calculate2;
    /**
     * mLayout_Normal is shown in the commercial and provident-fund modes and mLayout_Mixed in the
     * mixed mode; the mode buttons always toggle them as a pair.
     */
    protected LinearLayout mLayout_Normal, mLayout_Mixed;
    /**
     * Dialog item labels, both built in bodymethod; rateArr has 14 entries, one per index of every
     * rate table here, and yearArr has 30.
     */
    String[] rateArr, yearArr;
    /**
     * Rates as percent strings, each table indexed by flag_rate; this one is used for commercial
     * loans only when the term is exactly 12 months. Every string needs a '%' because the
     * calculation cuts the number off at it.
     */
    String[] rateValue = {"5.35%", "5.1%", "4.85%", "6.16%", "4.76%", "3.92%", "5.6%",
            "4.2%", "5.1%", "6.6%", "6.0%", "6.941%", "5.36%", "6.31%"};
    // 1-3 3-5 5-30
    String[] rateValue_1_3 = {"5.75%", "5.5%", "5.25%", "6.6%", "5.1%", "4.2%", "6.0%",
            "4.305%", "5.23%", "6.77%", "6.15%", "7.04%", "5.44%", "6.4%"};
    /**
     * Commercial rates for terms of 37 to 60 months.
     */
    String[] rateValue_3_5 = {"5.75%", "5.5%", "5.25%", "6.6%", "5.1%", "4.2%", "6.0%",
            "4.48%", "5.44%", "7.04%", "6.4%", "7.315%", "5.65%", "6.65%"};
    /**
     * Commercial rates for any term over 60 months, and also for a term of 0, which is what
     * year_num holds before a term is chosen.
     */
    String[] rateValue_5_30 = {"5.9%", "5.65%", "5.4%", "6.77%", "5.23%", "4.31%", "6.15%",
            "4.59%", "5.57%", "7.205%", "6.55%", "7.48%", "5.78%", "6.8%"};
    /**
     * Provident-fund rates for terms up to 60 months, including 0 before a term is chosen.
     */
    String[] rateValue_second = {"3.5%", "3.25%", "3%", "4.125%", "3.1875%", "2.625%", "3.75%",
            "4%", "4%", "4%", "4%", "4.2%", "4.2%", "4.2%"};
    /**
     * Provident-fund rates for terms over 60 months.
     */
    String[] rateValue_second_5_30 = {"4%", "3.75%", "3.5%", "4.675%", "3.6125%", "2.975%", "4.25%",
            "4.5%", "4.5%", "4.5%", "4.5%", "4.7%", "4.7%", "4.7%"};
    /**
     * Labels for the loan ratio dialog; choosing index which sets d_cengshu to (which + 1) / 10,
     * so the third label gives 0.3.
     */
    String[] cengshu = {"一成", "二成", "三成", "四成", "五成", "六成", "七成", "八成", "九成"};
    protected ImageView mBack;
    /**
     * The ratio, term and rate buttons show the chosen label, and the calculation treats an empty
     * button text as a missing choice.
     */
    protected Button mBtn_Commercial, mBtn_GJJ, mBtn_Mixed, mBtn_Chengshu, mBtn_Year, mBtn_Rate, mBtn_Calculate;
    /**
     * Price and area are multiplied as typed, while the total field is scaled by 10000 at
     * calculate time.
     */
    protected EditText mDanjia_Edit, mMianji_Edit, mTotal_Edit;
    /**
     * Amounts for the two parts of the mixed loan, each scaled by 10000 at calculate time.
     */
    protected EditText mGjj_Edit, mCommercial_Edit;
    /**
     * Shows the rate string for the current mode, term and rate index; the single-loan
     * calculations parse their rate from this label rather than from the tables.
     */
    protected TextView mRate_label;
    /**
     * flag_position is 0 for commercial and 1 for the provident-fund loan. flag_calculate is 0 for
     * price times area, 1 for a typed loan total and 3 for the mixed loan. save_mark remembers 0
     * or 1 so leaving the mixed mode restores the last input mode.
     * Rate selection (flag_rate) is an index into the rate tables above, and the term selection
     * (year_num) is a month count. Both are kept in fields so a later mode switch can refresh the
     * rate label without reopening the dialogs.
     */
    int flag_position = 0;
    /**
     * -1 means no rate chosen yet; the mode buttons skip the label refresh until it is set.
     */
    int flag_rate = -1;
    int flag_calculate = 0;
    /**
     * 0 or 1 from the repayment radio buttons, read at the start of each calculation; if neither
     * is checked the previous value stays.
     */
    int calculate_type = 0;
    /**
     * Starts at 0, which the commercial branches send to the over-60-month table and the
     * provident-fund branches to the up-to-60 table.
     */
    int year_num = 0;
    int save_mark = 0;
    /**
     * Static list of monthly amounts shared across instances; the single-loan list branches
     * replace it, the mixed list branch appends to it, and onRestart empties it.
     */
    public static ArrayList<Double> List1 = new ArrayList<Double>();
    /**
     * Loan ratio from 0.1 to 0.9; stays 0.0 until the ratio dialog is used.
     */
    Double d_cengshu = 0.0;

    /**
     * Forwards the resume to the statistics service after the superclass call; onPause makes the
     * matching pause call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Single click handler for every wired view; the term dialog also calls it directly to refresh
     * the rate label after a term change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image closes the screen.
            case R.id.locan_back:
                finish();
                break;
            // Commercial mode shows the single-loan inputs, restores the input mode saved by the
            // radio buttons and, once a rate is chosen, refreshes the label from the commercial
            // table for the current term.
            case R.id.commercial:
                mLayout_Normal.setVisibility(View.VISIBLE);
                mLayout_Mixed.setVisibility(View.GONE);
                mBtn_Commercial.setBackgroundResource(R.drawable.bg_cal_btn_sel1);
                mBtn_GJJ.setBackgroundResource(R.drawable.bg_cal_btn1);
                mBtn_Mixed.setBackgroundResource(R.drawable.bg_cal_btn1);
                flag_position = 0;
                flag_calculate = save_mark;
                if (flag_rate != -1) {
                    // Term bands are exactly 12 months, 13 to 36, 37 to 60, and everything else;
                    // for example year_num 48 picks rateValue_3_5, and 0 falls through to
                    // rateValue_5_30.
                    if (year_num == 12) {
                        mRate_label.setText(rateValue[flag_rate]);
                    } else if (year_num > 12 && year_num <= 36) {
                        mRate_label.setText(rateValue_1_3[flag_rate]);
                    } else if (year_num > 36 && year_num <= 60) {
                        mRate_label.setText(rateValue_3_5[flag_rate]);
                    } else {
                        mRate_label.setText(rateValue_5_30[flag_rate]);
                    }
                }
                break;
            // Provident-fund mode uses the same layout as commercial, but the label comes from the
            // two provident-fund tables, split at 60 months.
            case R.id.gjj:
                mBtn_Commercial.setBackgroundResource(R.drawable.bg_cal_btn1);
                mBtn_GJJ.setBackgroundResource(R.drawable.bg_cal_btn_sel1);
                mBtn_Mixed.setBackgroundResource(R.drawable.bg_cal_btn1);
                mLayout_Normal.setVisibility(View.VISIBLE);
                mLayout_Mixed.setVisibility(View.GONE);
                if (flag_rate != -1) {
                    // For example a 60-month term stays on rateValue_second and 72 months moves to
                    // rateValue_second_5_30.
                    if (year_num <= 60) {
                        mRate_label.setText(rateValue_second[flag_rate]);
                    } else {
                        mRate_label.setText(rateValue_second_5_30[flag_rate]);
                    }
                }
                flag_position = 1;
                flag_calculate = save_mark;
                break;
            // Mixed mode hides the single-loan inputs and forces flag_calculate to 3;
            // flag_position is left unchanged.
            case R.id.mixed:
                mBtn_Commercial.setBackgroundResource(R.drawable.bg_cal_btn1);
                mBtn_GJJ.setBackgroundResource(R.drawable.bg_cal_btn1);
                mBtn_Mixed.setBackgroundResource(R.drawable.bg_cal_btn_sel1);
                mLayout_Normal.setVisibility(View.GONE);
                mLayout_Mixed.setVisibility(View.VISIBLE);
                flag_calculate = 3;
                // The label shows the commercial rate here; the mixed calculation reads both of
                // its rates from the tables instead of from this label.
                if (flag_rate != -1) {
                    if (year_num == 12) {
                        mRate_label.setText(rateValue[flag_rate]);
                    } else if (year_num > 12 && year_num <= 36) {
                        mRate_label.setText(rateValue_1_3[flag_rate]);
                    } else if (year_num > 36 && year_num <= 60) {
                        mRate_label.setText(rateValue_3_5[flag_rate]);
                    } else {
                        mRate_label.setText(rateValue_5_30[flag_rate]);
                    }
                }
                break;
            case R.id.chengshu:
                // Ratio dialog: the button shows the chosen label and d_cengshu gets the matching
                // fraction.
                new AlertDialog.Builder(context)
                        .setTitle("请选择按揭成数")
                        .setItems(cengshu, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mBtn_Chengshu.setText(cengshu[which]);
                                // Index 0 maps to 0.1 and index 8 to 0.9.
                                d_cengshu = Double.valueOf(which + 1) / 10;
                            }
                        })
                        .show();
                break;
            case R.id.nianshu:
                // Term dialog: index which means which + 1 years, so year_num becomes (which + 1)
                // * 12, from 12 to 360 months.
                new AlertDialog.Builder(context)
                        .setTitle("请选择还款期数")
                        .setItems(yearArr, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mBtn_Year.setText(yearArr[which]);
                                year_num = (which + 1) * 12;
                                // Re-applies the mode shown, which refreshes the rate label for the new term.
                                CalculateActivity.this.onClick(flag_calculate == 3 ? mBtn_Mixed : flag_position == 0 ? mBtn_Commercial : mBtn_GJJ);
                            }
                        })
                        .show();
                break;
            case R.id.rate:
                // Rate dialog stores the index and refreshes the label with the same table choice
                // as the mode buttons, showing the commercial rate in mixed mode.
                new AlertDialog.Builder(context)
                        .setTitle("请选利率")
                        .setItems(rateArr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mBtn_Rate.setText(rateArr[which]);
                                flag_rate = which;
                                if (flag_calculate == 3) {
                                    if (year_num == 12) {
                                        mRate_label.setText(rateValue[flag_rate]);
                                    } else if (year_num > 12 && year_num <= 36) {
                                        mRate_label.setText(rateValue_1_3[flag_rate]);
                                    } else if (year_num > 36 && year_num <= 60) {
                                        mRate_label.setText(rateValue_3_5[flag_rate]);
                                    } else {
                                        mRate_label.setText(rateValue_5_30[flag_rate]);
                                    }
                                } else if (flag_position == 0) {
                                    if (year_num == 12) {
                                        mRate_label.setText(rateValue[flag_rate]);
                                    } else if (year_num > 12 && year_num <= 36) {
                                        mRate_label.setText(rateValue_1_3[flag_rate]);
                                    } else if (year_num > 36 && year_num <= 60) {
                                        mRate_label.setText(rateValue_3_5[flag_rate]);
                                    } else {
                                        mRate_label.setText(rateValue_5_30[flag_rate]);
                                    }
                                } else if (flag_position == 1) {
                                    if (year_num <= 60) {
                                        mRate_label.setText(rateValue_second[flag_rate]);
                                    } else {
                                        mRate_label.setText(rateValue_second_5_30[flag_rate]);
                                    }
                                }
                            }
                        })
                        .show();
                break;
            // Reads the repayment method, checks the inputs of the current mode, derives loan and
            // rate, and sends formatted strings to CalResultActivity; a failed check shows a toast
            // and returns before the activity starts.
            case R.id.calculate_action:
                if (mRadio1.isChecked()) {
                    calculate_type = 0;
                } else if (mRadio2.isChecked()) {
                    calculate_type = 1;
                }
                Intent intent = new Intent();
                intent.setClass(context, CalResultActivity.class);
                // Declared once here because all cases of the inner switch share one block scope
                // and reuse names such as rate, df and huan.
                String danjia_str, mianji_str;
                String locan_str;
                Double danjia, mianji, total;
                Double total_locan, locan, huan;
                String rate_str;
                int index;
                DecimalFormat df;
                String money_str;
                Double rate, huan_str, first_money;
                String locan_str1, locan_str2;
                Double locan1, locan2;
                String rate_str1, rate_str2;
                int index1, index2;
                Double rate1, rate2;
                String money1, money2;
                Double huan1, huan2, total_huan;
                ArrayList<Double> temp_list1, temp_list2;
                // 0 and 1 come from the radio buttons and 3 from the mixed button; any other value
                // starts the result screen with no extras.
                switch (flag_calculate) {
                    case 0:
                        danjia_str = mDanjia_Edit.getText().toString();
                        mianji_str = mMianji_Edit.getText().toString();
                        // Empty price or area stops the calculation with a toast.
                        if (danjia_str.equals("") || mianji_str.equals("")) {
                            Tools.showToast(context, "请填写单价和面积");
                            return;
                        }
                        danjia = Double.valueOf(danjia_str);
                        mianji = Double.valueOf(mianji_str);
                        // The house price is price times area with no 10000 scaling, unlike the
                        // typed totals.
                        total = danjia * mianji;
                        // The ratio, term and rate buttons count as unset while their text is
                        // empty.
                        if (mBtn_Chengshu.getText().equals("") || mBtn_Year.getText().equals("") || mBtn_Rate.getText().equals("")) {
                            Tools.showToast(context, "请将贷款信息选择完整");
                            return;
                        }
                        // Loan is the house price times the ratio; for example 10000 per unit over
                        // 100 units with ratio 0.7 gives 700000.
                        total_locan = total * d_cengshu;
                        rate_str = mRate_label.getText().toString();
                        // Cuts the label at '%' and divides by 100, so "5.35%" becomes 5.35 and
                        // then 0.0535.
                        index = rate_str.indexOf("%");
                        rate = (Double.valueOf(rate_str.substring(0, index))) / 100;
                        // Two fixed decimals for totals and interest; under this pattern a value
                        // below 1 prints without a leading zero, as .50.
                        df = new DecimalFormat("#.00");
                        if (calculate_type == 0) {
                            // This method returns one monthly amount as a string; the total repaid
                            // is that amount times the month count, and interest is that total
                            // minus the loan.
                            money_str = Tools.CalculateLocan2(total_locan, year_num, rate);
                            huan_str = Double.valueOf(money_str) * year_num;
                            // The mark and flag pair identifies the branch: 0/0 here, 0/1 for the
                            // list branch, 1/0 and 1/1 for the typed total, and 2/2 or 3/3 for the
                            // mixed loan.
                            intent.putExtra("mark", "0");
                            intent.putExtra("flag", "0");
                            // Only this input mode sends a house price, since the other modes have
                            // no price and area.
                            intent.putExtra("house_price", total + "元");
                            intent.putExtra("locan", total_locan + "元");
                            intent.putExtra("locan_huan", df.format(huan_str) + "元");
                            intent.putExtra("intrest", df.format(huan_str - total_locan) + "元");
                            // With one fixed monthly amount, the first payment and the average
                            // payment are the same string.
                            intent.putExtra("first_money", money_str + "元");
                            intent.putExtra("month_num", year_num + "月");
                            intent.putExtra("month_jun", money_str + "元");
                        } else if (calculate_type == 1) {
                            // This method returns one amount per month; the total is their sum,
                            // the first payment is the first element and the average is the sum
                            // over the month count.
                            List1 = Tools.CalculateLocan1(total_locan, year_num, rate);
                            intent.putExtra("mark", "0");
                            intent.putExtra("flag", "1");
                            intent.putExtra("house_price", total + "元");
                            intent.putExtra("locan", total_locan + "元");
                            huan = 0.0;
                            first_money = List1.get(0);
                            for (int i = 0; i < List1.size(); i++) {
                                huan = huan + List1.get(i);
                            }
                            intent.putExtra("locan_huan", df.format(huan) + "元");
                            intent.putExtra("intrest", df.format(huan - total_locan) + "元");
                            intent.putExtra("first_money", first_money + "元");
                            intent.putExtra("month_num", year_num + "月");
                            intent.putExtra("month_jun", df.format(huan / year_num) + "元");
                        }
                        break;
                    case 1:
                        // Typed-total mode needs only the amount, term and rate; the ratio is not
                        // used.
                        locan_str = mTotal_Edit.getText().toString();
                        if (locan_str.equals("")) {
                            Tools.showToast(context, "请填写贷款金额");
                            return;
                        }
                        if (mBtn_Year.getText().equals("") || mBtn_Rate.getText().equals("")) {
                            Tools.showToast(context, "请将贷款信息填写完整");
                            return;
                        }
                        // The typed amount is in units of 10000, so 50 becomes 500000.
                        locan = Double.valueOf(locan_str) * 10000;
                        rate_str = mRate_label.getText().toString();
                        index = rate_str.indexOf("%");
                        rate = (Double.valueOf(rate_str.substring(0, index))) / 100;
                        df = new DecimalFormat("#.00");
                        if (calculate_type == 0) {
                            money_str = Tools.CalculateLocan2(locan, year_num, rate);
                            huan_str = Double.valueOf(money_str) * year_num;
                            intent.putExtra("mark", "1");
                            intent.putExtra("flag", "0");
                            intent.putExtra("locan", locan + "元");
                            intent.putExtra("locan_huan", df.format(huan_str) + "元");
                            intent.putExtra("intrest", df.format(huan_str - locan) + "元");
                            intent.putExtra("first_money", money_str + "元");
                            intent.putExtra("month_num", year_num + "月");
                            intent.putExtra("month_jun", money_str + "元");
                        } else if (calculate_type == 1) {
                            List1 = Tools.CalculateLocan1(locan, year_num, rate);
                            intent.putExtra("mark", "1");
                            intent.putExtra("flag", "1");
                            intent.putExtra("locan", locan + "元");
                            huan = 0.0;
                            first_money = List1.get(0);
                            for (int i = 0; i < List1.size(); i++) {
                                huan = huan + List1.get(i);
                            }
                            intent.putExtra("locan_huan", df.format(huan) + "元");
                            intent.putExtra("intrest", df.format(huan - locan) + "元");
                            intent.putExtra("first_money", first_money + "元");
                            intent.putExtra("month_num", year_num + "月");
                            intent.putExtra("month_jun", df.format(huan / year_num) + "元");
                        }
                        break;
                    // Mixed loan: two amounts, two rates from the tables, and results summed
                    // across both parts.
                    case 3:
                        df = new DecimalFormat("#.00");
                        locan_str1 = mGjj_Edit.getText().toString();
                        locan_str2 = mCommercial_Edit.getText().toString();
                        if (locan_str1.equals("") || locan_str2.equals("")) {
                            Tools.showToast(context, "请将贷款金额填写完整");
                            return;
                        }
                        if (mBtn_Year.getText().equals("") || mBtn_Rate.getText().equals("")) {
                            Tools.showToast(context, "请将贷款信息填写完整");
                            return;
                        }
                        // Both typed amounts are in units of 10000, like the single typed total.
                        locan1 = Double.valueOf(locan_str1) * 10000;
                        locan2 = Double.valueOf(locan_str2) * 10000;

                        // Both rates come straight from the tables by flag_rate and term, because
                        // the label holds only one rate.
                        if (year_num == 12) {
                            rate_str1 = rateValue[flag_rate];
                        } else if (year_num > 12 && year_num <= 36) {
                            rate_str1 = rateValue_1_3[flag_rate];
                        } else if (year_num > 36 && year_num <= 60) {
                            rate_str1 = rateValue_3_5[flag_rate];
                        } else {
                            rate_str1 = rateValue_5_30[flag_rate];
                        }
                        // The second rate uses the provident-fund split at 60 months.
                        if (year_num <= 60) {
                            rate_str2 = rateValue_second[flag_rate];
                        } else {
                            rate_str2 = rateValue_second_5_30[flag_rate];
                        }
                        index1 = rate_str1.indexOf("%");
                        index2 = rate_str2.indexOf("%");
                        rate1 = (Double.valueOf(rate_str1.substring(0, index1))) / 100;
                        rate2 = (Double.valueOf(rate_str2.substring(0, index2))) / 100;
                        if (calculate_type == 0) {
                            // Each part is computed on its own with its own rate, and the two
                            // monthly amounts are then added.
                            money1 = Tools.CalculateLocan2(locan1, year_num, rate1);
                            money2 = Tools.CalculateLocan2(locan2, year_num, rate2);
                            // Total repaid is each part's monthly amount times the months, summed;
                            // for 12 months at 1000 and 500 this is 18000.
                            total_huan = Double.valueOf(money1) * year_num + Double.valueOf(money2) * year_num;
                            intent.putExtra("mark", "2");
                            intent.putExtra("flag", "2");
                            intent.putExtra("locan", (locan1 + locan2) + "元");
                            intent.putExtra("locan_huan", df.format(total_huan) + "元");
                            intent.putExtra("intrest", df.format(total_huan - locan1 - locan2) + "元");
                            intent.putExtra("first_money", df.format(Double.valueOf(money1) + Double.valueOf(money2)) + "元");
                            intent.putExtra("month_num", year_num + "月");
                            intent.putExtra("month_jun", df.format(total_huan / year_num) + "元");
                        } else if (calculate_type == 1) {
                            // Both lists are built with the same year_num, and the loop reads them
                            // in step using the first list's size.
                            temp_list1 = Tools.CalculateLocan1(locan1, year_num, rate1);
                            temp_list2 = Tools.CalculateLocan1(locan2, year_num, rate2);
                            huan1 = 0.0;
                            huan2 = 0.0;
                            for (int i = 0; i < temp_list1.size(); i++) {
                                huan1 = huan1 + temp_list1.get(i);
                                huan2 = huan2 + temp_list2.get(i);
                                // Each combined month is rounded to two places through the
                                // formatter and parsed back before it is appended to the shared
                                // list.
                                List1.add(Double.valueOf(df.format(temp_list1.get(i) + temp_list2.get(i))));
                            }
                            huan = huan1 + huan2;
                            locan = locan1 + locan2;
                            intent.putExtra("mark", "3");
                            intent.putExtra("flag", "3");
                            intent.putExtra("locan", locan + "元");
                            intent.putExtra("locan_huan", df.format(huan) + "元");
                            intent.putExtra("intrest", df.format(huan - locan) + "元");
                            intent.putExtra("first_money", df.format(temp_list1.get(0) + temp_list2.get(0)) + "元");
                            intent.putExtra("month_num", year_num + "月");
                            intent.putExtra("month_jun", df.format(huan / year_num) + "元");
                        }
                        break;
                    default:
                        break;
                }
                // Reached only by branches that passed their checks, since failed checks have
                // already returned.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar has to be removed before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_locan);
        // Views are bound before bodymethod because it sets a background on mBtn_Commercial.
        findViewById();
        bodymethod();
    }

    /**
     * No-argument overload of the framework's findViewById(int); it binds every view, routes all
     * button and image clicks to onClick and attaches the input-mode radio listeners.
     */
    protected void findViewById() {
        mBtn_Commercial = (Button) findViewById(R.id.commercial);
        mBtn_GJJ = (Button) findViewById(R.id.gjj);
        mBtn_Mixed = (Button) findViewById(R.id.mixed);
        mBtn_Chengshu = (Button) findViewById(R.id.chengshu);
        mBtn_Calculate = (Button) findViewById(R.id.calculate_action);
        mBack = (ImageView) findViewById(R.id.locan_back);

        mRadio1 = (RadioButton) findViewById(R.id.radio1);
        mRadio2 = (RadioButton) findViewById(R.id.radio2);
        mRadio_danjia = (RadioButton) findViewById(R.id.danjia_r);
        mRadio_total = (RadioButton) findViewById(R.id.locan_r);
        mLayout_Calculate1 = (LinearLayout) findViewById(R.id.calculate1);
        mLayout_Calculate2 = (LinearLayout) findViewById(R.id.calculate2);
        mLayout_Normal = (LinearLayout) findViewById(R.id.normal);
        mLayout_Mixed = (LinearLayout) findViewById(R.id.mixed_locan);
        mDanjia_Edit = (EditText) findViewById(R.id.danjia);
        mMianji_Edit = (EditText) findViewById(R.id.mianji);
        mTotal_Edit = (EditText) findViewById(R.id.zonge);
        mGjj_Edit = (EditText) findViewById(R.id.gjj_locan);
        mCommercial_Edit = (EditText) findViewById(R.id.commcial_locan);
        mBtn_Year = (Button) findViewById(R.id.nianshu);
        mBtn_Rate = (Button) findViewById(R.id.rate);
        mRate_label = (TextView) findViewById(R.id.rate_txt);
        mBtn_Commercial.setOnClickListener(this);
        mBtn_GJJ.setOnClickListener(this);
        mBtn_Mixed.setOnClickListener(this);
        mBtn_Year.setOnClickListener(this);
        mBtn_Rate.setOnClickListener(this);
        mBtn_Chengshu.setOnClickListener(this);
        mBtn_Calculate.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // Choosing price-and-area input shows its layout and records 0 in both flag_calculate and
        // save_mark, so a later commercial or provident-fund press restores it.
        mRadio_danjia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the unchecked event from the other button is
                // ignored.
                if (isChecked) {
                    mLayout_Calculate1.setVisibility(View.VISIBLE);
                    mLayout_Calculate2.setVisibility(View.GONE);
                    flag_calculate = 0;
                    save_mark = 0;
                }
            }
        });
        // Choosing typed-total input shows its layout and records 1 in both fields the same way.
        mRadio_total.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLayout_Calculate1.setVisibility(View.GONE);
                    mLayout_Calculate2.setVisibility(View.VISIBLE);
                    flag_calculate = 1;
                    save_mark = 1;
                }
            }
        });
    }

    /**
     * Highlights the commercial button to match the initial flag_position of 0, then builds both
     * dialog label arrays.
     */
    protected void bodymethod() {
        mBtn_Commercial.setBackgroundResource(R.drawable.bg_cal_btn_sel1);
        initRateArray();
        yearArr = new String[30];
        // Index i labels i + 1 years and (i + 1) * 12 periods, matching the year_num formula in
        // the term dialog; i = 29 gives 30 years and 360 periods.
        for (int i = 0; i < 30; i++) {
            yearArr[i] = (i + 1) + "年(" + (i + 1) * 12 + "期)";
        }
    }

    /**
     * The order of these 14 labels must match the 14 entries of each rate table, since the chosen
     * index selects from all of them.
     */
    private void initRateArray() {
        rateArr = new String[14];
        rateArr[0] = "2015年3月1日基准利率";
        rateArr[1] = "2015年5月11日基准利率";
        rateArr[2] = "15年6月28日利率上限";
        rateArr[3] = "14年11月22日利率\t\t上限(1.1倍)";
        rateArr[4] = "14年11月22日利率下限(85折)";
        rateArr[5] = "14年11月22日利率下限(7折)";
        rateArr[6] = "14年11月22日基准利率";
        rateArr[7] = "12年7月6日利率下限(7折)";
        rateArr[8] = "12年7月6日利率下限(85折)";
        rateArr[9] = "12年7月6日利率上限(1.1倍)";
        rateArr[10] = "12年7月6日基准利率";
        rateArr[11] = "12年6月8日利率上限(1.1倍)";
        rateArr[12] = "12年6月8日利率下限(85折)";
        rateArr[13] = "12年6月8日基准利率";
    }

    @Override
    protected void onRestart() {
        List1.clear();
        super.onRestart();
    }
}
