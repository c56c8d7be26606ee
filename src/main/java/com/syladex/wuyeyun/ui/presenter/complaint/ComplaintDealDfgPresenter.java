/*
 * Collects the handling result for a complaint in a dialog fragment and passes it to the detail
 * activity that hosts the dialog. The checked radio button sets a handling-type code. acceptTask
 * reads the typed text and forwards both to ComplaintDetailActivity.saveComplaint, which does the
 * upload.
 */
package com.syladex.wuyeyun.ui.presenter.complaint;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintDealDfgView;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ComplaintDealDfgPresenter extends BasePresenter<IComplaintDealDfgView>{

    private MultiTypeAdapter adapter;
    private Items items;
    ComplaintDetailActivity complaintDetailActivity;
    /**
     * Handling-type code sent as handletype: "0" for phone, "1" for an on-site visit. It starts as
     * "0", so a choice the user never touches counts as phone.
     */
    private String type="0";


    public ComplaintDealDfgPresenter(BaseActivity context, BaseDialogFragment dialogFragment) {
        super(context, dialogFragment);

    }

    public void setBar(){
        mDialogFragment.setTitle("处理结果");
        mDialogFragment.setTvLeft("返回");
        getView().getEtContent().setHint("请填写处理结果");
    }
    /**
     * When the field is null this casts the context, so the presenter must be built with a
     * ComplaintDetailActivity context or the cast throws.
     */
    public ComplaintDetailActivity getComplaintDetailActivity() {
        return  complaintDetailActivity==null? (ComplaintDetailActivity) mContext:complaintDetailActivity;
    }
    public void acceptTask(){
        String content = getView().getEtContent().getText().toString().trim();
        // Blank or whitespace-only input only shows a toast and saves nothing.
        if ("".equals(content)){
            MyUtils.showToast("请填写处理结果");
        }else {
            getComplaintDetailActivity().saveComplaint(type,content);
        }
    }
    /**
     * Any id other than the two radio buttons leaves the previous code in place.
     */
    public void getDealType(int checkedRadioButtonId){
        switch (checkedRadioButtonId){
            case R.id.rBtnPhone :
                type = "0";
                break;
            case R.id.rBtnComeOn :
                type = "1";
                break;
        }
    }

}
