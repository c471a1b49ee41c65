/*
 * Response holding a single double read from the JSON key Value, defaulting to 0.0 when absent.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class MakeNftsFeeRateBean extends BaseResponseModel {

    private double Value;

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
        this.Value = value;
    }
}
