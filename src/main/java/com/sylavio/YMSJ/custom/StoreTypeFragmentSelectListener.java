/*
 * Callback that supplies a Fragment for a position together with its StoreTypeBean.
 */
package com.sylavio.YMSJ.custom;

import androidx.fragment.app.Fragment;

import com.sylavio.YMSJ.data.beans.StoreTypeBean;

public interface StoreTypeFragmentSelectListener {
    Fragment selectFragment(int position, StoreTypeBean storeTypeBean);
}
