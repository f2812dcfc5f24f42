/*
 * Splits a totals string into pay and income texts: pay runs from index 10 to just before PaySum,
 * income starts 7 characters after PaySum's index, past the six-letter key and one separator, and
 * a string without PaySum throws StringIndexOutOfBoundsException.
 */
package com.selnovex.app.home.book;

import android.widget.TextView;

import com.selnovex.app.R;
import com.syralio.oceans.base.BaseActivity;

public class CommonMethod extends BaseActivity {
    public void setPayAndIncome(String data) {
        int indexOfPaySum = data.indexOf("PaySum");
        String pay = data.substring(10, indexOfPaySum - 1);
        TextView payoutAmount = findViewById(R.id.payout_amount);
        payoutAmount.setText(pay);
        String income = data.substring(indexOfPaySum + 7);
        TextView incomeAmount = findViewById(R.id.income_amount);
        incomeAmount.setText(income);
    }
}
