package com.bradelin.nft.widget.wheelpicker.contract;

/**
 * Called when the user confirms a birthday and sex choice. month is 1-based (1 = January), and
 * sex is the code the user profile uses.
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day, int sex);
}
