/*
 * Fragment whose layout is fragment_help, which holds a list view bound through @BindView. Its
 * data, presenter and loading hooks do nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.help;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.address.myaddress.MyAddressContract;
import com.valviren.appframe.base.BaseFragment;

public class HelpFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.list)
    ListView list;

    /**
     * Static factory. The new fragment takes no arguments.
     */
    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs only when an Unbinder has been stored, and it releases the bound list view
        // when the fragment's view is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_help;
    }

    @Override
    public void initData() {

    }

    @Override
    public MyAddressContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void loadFragment() {

    }
}
