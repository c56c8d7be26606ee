/*
 * Shows one rectification bill and its items in a two-type list and drives changes to the bill's
 * state. setBar reads the bill id from the BILLID extra. getRectification loads the bill and then
 * calls getRectificationItem, which appends the items, takes the bill state from the first item
 * and updates the action button. goFinshOrChange either opens the assignment dialog or posts a
 * state change, and a successful post reloads the bill, as does a return from the item editor. The
 * personnel list backs the assignment dialog, whose presenter reads and removes entries through
 * methods of the same names on the activity.
 */
package com.syladex.wuyeyun.ui.presenter.rectification;

import android.content.Intent;
import android.view.View;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.RectificationListListener;
import com.syladex.wuyeyun.listener.SelectRectificationItemListener;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.model.rectification.RectificationItem;
import com.syladex.wuyeyun.model.rectification.RectificationList;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.RectificationItemViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.RectificationListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.dialog_fragment.RectificationStateDialogFragment;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RectificationDetailAtPresenter extends BasePresenter<IRectificationDetailAtView> {

    /**
     * Created once in initAdapter, which must run before getRectification because both load
     * callbacks call setItems on it.
     */
    private MultiTypeAdapter adapter;
    /**
     * Holds the bill as its first element, followed by the bill's items, and is rebuilt on each
     * getRectification.
     */
    private Items items;
    /**
     * Set only when the dialog is shown. saveRectificationState dismisses it on success, and
     * onActivityResult asks it to refresh its personnel.
     */
    RectificationStateDialogFragment rectificationStateDialogFragment;

    RectificationList rectificationList = null;
    private String billid = "";


    public RectificationDetailAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(RectificationList.class, new RectificationListViewBinder(rectificationListListener));
            adapter.register(RectificationItem.class, new RectificationItemViewBinder(selectRectificationItemListener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * Tapping the bill header on this screen triggers no action.
     */
    RectificationListListener rectificationListListener = new RectificationListListener() {
        @Override
        public void onSuccess(RectificationList aRectificationList) {

        }
    };

    SelectRectificationItemListener selectRectificationItemListener = new SelectRectificationItemListener() {
        @Override
        public void onSuccess(RectificationItem aRectificationItem) {
            // Items can be edited only while the bill is in progress. The item is passed under the
            // key that RectificationAtPresenter reads, and request code 10002 makes
            // onActivityResult reload the bill on return.
            if ("整改中".equals(rectificationList.getState())) {
                Intent intent = new Intent(mContext, RectificationActivity.class);
                intent.putExtra(RectificationAtPresenter.RECTIFICATIONITEM, aRectificationItem);
                mContext.startActivityForResult(intent, 10002);
            } else {
                MyUtils.showToast("只有整改中的项目才能填写整改内容");
            }
        }
    };

    public void setBar() {
        // Must run before getRectification, which sends this id; if the extra is absent,
        // getStringExtra returns null.
        billid = mContext.getIntent().getStringExtra("BILLID");

        mContext.setTitle("详情");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    //获取整改单
    public void getRectification() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billid", billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getRectification(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RectificationList>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable aResponeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(aResponeThrowable.message);
                    }

                    @Override
                    public void onNext(HttpResult<RectificationList> aHttpResult) {
                        if (aHttpResult.getCode() != 0) {
                            MyUtils.showToast(aHttpResult.getMsg());
                        } else {
                            // A success with an empty data list is treated as an error, and
                            // whatever was on screen before stays there.
                            if (aHttpResult.getData().size() == 0) {
                                MyUtils.showToast(MyUtils.getString(R.string.data_error));
                            } else {
                                rectificationList = aHttpResult.getData().get(0);
                                // The state is cleared so that, if the item query returns no
                                // items, showBtn falls to its default case and hides the button.
                                rectificationList.setState("");
                                // A fresh Items replaces the old one, so a reload after a state
                                // change does not duplicate entries.
                                items = new Items();
                                items.add(rectificationList);
                                adapter.setItems(items);
                                // The item query needs the rectificationList and items set just
                                // above, which is why it is started only from here.
                                getRectificationItem();
                            }
                        }
                    }
                });
    }

    private void showBtn() {
        // Maps the state to the single action button: not started offers start, in progress offers
        // finish, and any other value, including the blank state, hides the button.
        switch (rectificationList.getState()) {
            case "未整改":
                getView().getBtnLogin().setText("开始整改");
                getView().getBtnLogin().setVisibility(View.VISIBLE);
                break;
            case "整改中":
                getView().getBtnLogin().setText("结束整改");
                getView().getBtnLogin().setVisibility(View.VISIBLE);
                break;
            default:
                getView().getBtnLogin().setVisibility(View.GONE);
                break;
        }
    }

    //获取整改项目
    public void getRectificationItem() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("billid", rectificationList.getBillid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getRectificationItem(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RectificationItem>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable aResponeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(aResponeThrowable.message);
                    }

                    @Override
                    public void onNext(HttpResult<RectificationItem> aHttpResult) {
                        if (aHttpResult.getCode() != 0) {
                            MyUtils.showToast(aHttpResult.getMsg());
                        } else {
                            // The bill's state is taken from the first item; with no items it stays
                            // blank and the button is hidden.
                            if (aHttpResult.getData().size() > 0) {
                                rectificationList.setState(aHttpResult.getData().get(0).getState());
                            }
                            // The items are appended after the bill header that getRectification
                            // placed first.
                            items.addAll(aHttpResult.getData());
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            showBtn();
                            // The result is marked OK once the bill has loaded, so the screen that
                            // opened this one gets RESULT_OK whenever this screen is closed
                            // afterwards.
                            mContext.setResult(mContext.RESULT_OK);
                        }
                    }
                });
    }

    public void goFinshOrChange(){
        // In any other state this call does nothing.
        switch (rectificationList.getState()) {
            case "未整改":
                showQualityStateDialogFragment();
                break;
            case "整改中":
                // An in-progress bill is posted directly with button value "1" and empty person
                // fields, without opening the dialog.
                saveRectificationState("1", "","");
                break;
        }
    }

    public void showQualityStateDialogFragment() {
        rectificationStateDialogFragment = new RectificationStateDialogFragment();
        rectificationStateDialogFragment.show(mContext.getFragmentManager(), "QualityStateDialogFragment");
    }

    public void saveRectificationState(String aButtonText, String aPerson,String aPersonid) {
        // Both callbacks hide this waiting dialog.
        mContext.showWaitingDialog(MyUtils.getString(R.string.upload));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("billid", rectificationList.getBillid());
            jsonObject.put("person", aPerson);
            jsonObject.put("personid", aPersonid);
            jsonObject.put("button", aButtonText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveRectificationState(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable aResponeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(aResponeThrowable.message);
                    }

                    @Override
                    public void onNext(BaseResponse aBaseResponse) {
                        mContext.hideWaitingDialog();
                        // The server message is shown whether or not the change succeeded.
                        MyUtils.showToast(aBaseResponse.getMsg());
                        if (aBaseResponse.getCode() == 0) {
                           if(rectificationStateDialogFragment!=null){
                               rectificationStateDialogFragment.dismiss();
                            }
                            // Reloading fetches the new state and so refreshes the button label.
                            getRectification();
                        }
                    }
                });
    }

    /**
     * Assignees for the dialog. The list is public and is changed by getPersonnels,
     * deletePersonnels and onActivityResult.
     */
    public List<Personnel> personnels = new ArrayList<>();

    public List<Personnel> getPersonnels() {
        // When the list is empty it gets one entry with empty id and name, so the dialog grid
        // always has something to show. If a delete empties the list, the next call adds the entry
        // back.
        if (personnels.size() == 0) {
            Personnel personnel = new Personnel();
            personnel.setUserid("");
            personnel.setUsername("");
            personnels.add(personnel);
        }

        return personnels;
    }

    public boolean deletePersonnels(Personnel aPersonnel) {
        // Removes only the first entry whose userid matches and reports whether one was found.
        for (int i = 0; i < personnels.size(); i++) {
            if (aPersonnel.getUserid().equals(personnels.get(i).getUserid())) {
                personnels.remove(i);
                return true;
            }
        }
        return false;
    }

    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        // The chosen people are appended to the current list and then deduplicated by userid.
        if (aRequestCode == AppConst.IntentRequstCode.ACTIVITY_PERSONNEL && aData != null) {
            List<Personnel> personnelListIntent = (List<Personnel>) aData.getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);
            personnels.addAll(personnelListIntent);
            //去重
            for (int i = 0; i < personnels.size() - 1; i++) {
                for (int j = personnels.size() - 1; j > i; j--) {
                    if (personnels.get(j).getUserid().equals(personnels.get(i).getUserid()))
                        personnels.remove(j);
                }
            }
            // Redraws the dialog's grid from the merged list.
            rectificationStateDialogFragment.refreshPersonnel();
        }

        // A return from the item editor reloads the bill whatever the result code.
        if (aRequestCode == 10002) {
            getRectification();
        }
    }

    public void onDestroy() {
        // Clears the listener references held by this presenter.
        rectificationListListener = null;
        selectRectificationItemListener = null;
    }
}
