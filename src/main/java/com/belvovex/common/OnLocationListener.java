/*
 * Reports a Baidu location lookup's start, its stop, a BDLocation result or error text.
 */
package com.belvovex.common;

import com.baidu.location.BDLocation;

public interface OnLocationListener {

    void onLocationStart();

    void onLocationStop();

    void onLocationSuccess(BDLocation bdLocation);

    void onLocationError(String error);
}
