/*
 * Callback that supplies the Fragment to show for a given pager position.
 */
package com.sylavio.YMSJ.custom;

import androidx.fragment.app.Fragment;

public interface PagerFragmentSelectListener {
    Fragment selectFragment(int position);
}
