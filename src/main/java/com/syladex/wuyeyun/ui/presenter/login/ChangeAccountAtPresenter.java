/*
 * Lists the accounts stored in the local database in a RecyclerView and lets the screen either
 * pick one, returning its id to the caller as an activity result, or delete one. initAdapter must
 * run before getUserAccount, because getUserAccount hands its items to the adapter that
 * initAdapter builds. Both listener callbacks read the shared items list that getUserAccount
 * fills.
 */
package com.syladex.wuyeyun.ui.presenter.login;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.listener.SelectUserListener;
import com.syladex.wuyeyun.ui.adapter.multitype.UserViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.login.IChangeAccountAtView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChangeAccountAtPresenter extends BasePresenter<IChangeAccountAtView> {
    private MultiTypeAdapter adapter;
    private Items items;

    public ChangeAccountAtPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }


    /**
     * The adapter is built only once, so repeated calls keep the first adapter and listener.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectUserListener listener = new SelectUserListener() {

                @Override
                public void onSuccess(long id) {
                    // Reuses the launching intent so the chosen id reaches the caller's
                    // onActivityResult as the "id" extra.
                    Intent intent=mContext.getIntent();
                    intent.putExtra("id", id);
                    mContext.setResult(mContext.RESULT_OK, intent);
                    mContext.finish();
                }

                @Override
                public void onTrash(int position) {
                    // Deletes the record first and then drops its row; when the last row goes, the
                    // no-data state is shown.
                    DataUserController.deleteByUser((User) items.get(position));
                    adapter.notifyItemRemoved(position);
                    items.remove(position);
                    if (items.size() == 0) {
                        mContext.showNoData();
                    }
                }
            };
            adapter.register(User.class, new UserViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        String title = intent.getStringExtra(AppConst.TITLE);
        // Falls back to a default title when the launcher passes none; the offline flow passes its
        // own.
        if (title == null) {
            title = "切换账号";
        }
        mContext.setTitle(title);
        mContext.setTvLeft("登录");
    }


    /**
     * 获取离现有数据
     */
    public void getUserAccount() {
        // Rebuilds the list on each call; an empty database shows the no-data state and leaves the
        // adapter's items unchanged.
        items = new Items();
        List<User> userList = DataUserController.selectUserList();
        if (userList.size() > 0) {
            items.addAll(userList);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            mContext.hideLoading();
        } else {
            mContext.showNoData();
        }
    }

}
