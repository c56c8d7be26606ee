/*
 * Shows the contact list. init has the presenter set up the bar, then build the adapter, then load
 * the contacts, in that order. The list is reached through getRvContent, and the presenter's
 * onDestroy runs before the fragment's own.
 */
package com.syladex.wuyeyun.ui.fragment.mian;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.main.ContactFgPresenter;
import com.syladex.wuyeyun.ui.view.main.IContactFgView;

//联系人
public class ContactFragment extends LazyFragment<IContactFgView, ContactFgPresenter> implements IContactFgView {

    private final String TAG = "ContactFragment";

    @Override
    protected void init(View view) {
        mPresenter.setBar();
        mPresenter.initAdapter();
        mPresenter.getContactsList();
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    protected ContactFgPresenter createPresenter() {
        // Casting getActivity() means this fragment only works inside MainActivity.
        return new ContactFgPresenter((MainActivity) getActivity(), this);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_contact;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }
}
