/*
 * Shows one maintenance task passed in through the launching Intent and lets the user submit a
 * maintenance note for it. initAdapter builds a multi-type adapter, and setDate fills it with the
 * task card, a section label and the task's detail rows. toCompleteEnterActivity opens a
 * text-entry screen, and its result comes back through onActivityResult into
 * saveEquipmentMaintain, which posts the note with the user id and the maintainid of the task
 * setDate loaded. initAdapter has to run before setDate, because setDate uses adapter without a
 * null check.
 */
package com.syladex.wuyeyun.ui.presenter.maintain;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.completeEnter.EnterEditText;
import com.syladex.wuyeyun.model.maintain.Maintain;
import com.syladex.wuyeyun.model.maintain.MaintainDetailed;
import com.syladex.wuyeyun.ui.activity.common.CompleteEnterActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.maintain.MaintainDetailViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.maintain.MaintainDetailedViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.presenter.common.CompleteEnterAtPresenter;
import com.syladex.wuyeyun.ui.view.maintain.IMaintainDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MaintainDetailAtPresenter extends BasePresenter<IMaintainDetailAtView> {

    /**
     * Created once by initAdapter and attached to the view's RecyclerView.
     */
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Set by setDate from the Intent extra. It stays null until setDate runs or when the extra is
     * missing.
     */
    private Maintain maintain = null;

    public MaintainDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The null check makes repeated calls harmless: the binders are registered and the adapter is
     * attached only on the first call. Each registered class picks its binder by item type.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();

            adapter.register(Maintain.class, new MaintainDetailViewBinder());
            adapter.register(String.class, new LabelViewBinder());
            adapter.register(MaintainDetailed.class, new MaintainDetailedViewBinder());
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * If the extra under AppConst.MAINTAIN is missing, a toast and the no-data state are shown and
     * items stays unset. Otherwise the list is built in a fixed order: the task, then a String
     * label, then each detail row. For example, a task with 3 detail rows gives 5 items. The label
     * String is drawn by LabelViewBinder because String.class is registered to it.
     */
    public void setDate(){
        Intent intent = mContext.getIntent();
        maintain = (Maintain) intent.getSerializableExtra(AppConst.MAINTAIN);
        if (maintain == null) {
            MyUtils.showToast("数据异常");
            mContext.showNoData();
        } else {
            items = new Items();
            items.add(maintain);
            items.add("保养标准");
            items.addAll(maintain.getDetailed());
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            mContext.hideLoading();
        }
    }

    /**
     * The entry screen gets a title and an EnterEditText holding a hint and empty initial text.
     * The request code used here is the case onActivityResult handles.
     */
    public void toCompleteEnterActivity() {
        Intent intent = new Intent(mContext, CompleteEnterActivity.class);
        intent.putExtra(CompleteEnterAtPresenter.TITLE, "添加保养记录");
        EnterEditText enterEditText = new EnterEditText("请输入保养说明","");
        intent.putExtra(CompleteEnterAtPresenter.ENTER_EDITTEXT, enterEditText);
        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_COMPLETE_ENTER);
    }

    /**
     * Only the complete-enter request code is acted on. A null data Intent is skipped, so nothing
     * is uploaded.
     */
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case AppConst.IntentRequstCode.ACTIVITY_COMPLETE_ENTER:
                if (data != null) {
                    saveEquipmentMaintain(data.getStringExtra(CompleteEnterAtPresenter.ENTEREDITTEXT));
                }
                break;
        }
    }


    /**
     * An empty string stops the upload with a toast. Any other value, null included, fails the
     * equals check and goes on to the request.
     */
    public void saveEquipmentMaintain(String explain) {
        if("".equals(explain)){
            MyUtils.showToast("未填写保养说明");
        }else{
            mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
            JSONObject object = new JSONObject();
            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were put.
            try {
                object.put("userid", MyApplication.loginUser.userid);
                object.put("maintainid", maintain.getMaintainid());
                object.put("explain", explain);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs on the IO scheduler, and its callbacks come on the main thread so
            // they can dismiss the dialog and show toasts.
            ApiRetrofit.getInstance().saveEquipmentMaintain(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BaseResponse>(mContext) {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Both callbacks dismiss the waiting dialog that was shown before the
                            // request was sent.
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(throwable.message);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // Any response that reaches onNext is reported as a successful upload;
                            // its code is not read here.
                            mContext.hideWaitingDialog();
                            mContext.hideWaitingDialog();
                            MyUtils.showToast( "保养记录上传成功");
                        }
                    });
        }
    }


}
