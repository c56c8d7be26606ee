/*
 * Shows one patrol record, found by the bill id in the launching intent, as a list: the record, a
 * label row, then its content entries. initAdapter must run before setDate, because setDate hands
 * its items to the adapter that initAdapter builds. The save button is set from the ISSCAN and
 * ISDRAFT extras. Pressing it (toCompleteEnterActivity) opens the entry screen, prefilled from the
 * record. onActivityResult then writes the returned explanation, state, up to two picture paths
 * and a timestamp back into the record, stores it and finishes with RESULT_OK.
 */
package com.syladex.wuyeyun.ui.presenter.patrol;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.PatrolContent;
import com.syladex.wuyeyun.model.completeEnter.EnterEditText;
import com.syladex.wuyeyun.model.completeEnter.EnterState;
import com.syladex.wuyeyun.model.completeEnter.PicturesPath;
import com.syladex.wuyeyun.ui.activity.common.CompleteEnterActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.PatrolContentViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.PatrolDetailViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.presenter.common.CompleteEnterAtPresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.TimeComparisonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PatrolDetailAtPresenter extends BasePresenter<IPatrolDetailAtView> {

    private MultiTypeAdapter adapter;
    private Items items;

    private long billId = 0l;
    /**
     * True only when the screen was opened from a scan; otherwise the save button is shown
     * disabled.
     */
    private boolean isScan = false;
    /**
     * Loaded in setDate and edited in onActivityResult; it stays null if loading fails, so both
     * later methods rely on setDate having found a record.
     */
    private Patrol patrol = null;
    private List<PicturesPath> selectList = new ArrayList<>();//选中的图片列表

    public PatrolDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Builds the adapter once and attaches it to the view's RecyclerView; later calls do nothing.
     * Each item class maps to one binder: Patrol to the header, String to a label row and
     * PatrolContent to a content row.
     */
    public void initAdapter() {
        if (adapter == null){
            adapter = new MultiTypeAdapter();
            adapter.register(Patrol.class, new PatrolDetailViewBinder());
            adapter.register(String.class, new LabelViewBinder());
            adapter.register(PatrolContent.class, new PatrolContentViewBinder());
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setDate(){
        Intent intent = mContext.getIntent();
        billId = intent.getLongExtra("BILLID", 0l);
        isScan = intent.getBooleanExtra("ISSCAN", false);

        // A missing BILLID extra yields the default 0, so the no-data state is shown without a
        // database lookup.
        if (billId == 0l) {
            MyUtils.showToast("数据异常");
            mContext.showNoData();
            return;
        }

        patrol = DataPatrolController.getPatrolByBillid(billId);
        if (patrol == null) {
            MyUtils.showToast("数据异常");
            mContext.showNoData();
            return;
        }

        // Item order fixes the layout: the record header first, then one label row, then every
        // content entry of the record.
        items = new Items();
        items.add(patrol);
        items.add("请查看需巡查内容");
        items.addAll(patrol.getContent());

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mContext.hideLoading();
        showBtn();
    }

    private void showBtn(){
        if (!isScan){
            getView().getBtnSave().setText("只能通过扫一扫来操作");
            getView().getBtnSave().setVisibility(View.VISIBLE);
            getView().getBtnSave().setEnabled(false);
        }else {
            // ISDRAFT "0" offers completing the patrol, "1" offers editing it, and any other value
            // hides the button. The extra must be present here, since a switch on a null String
            // throws NullPointerException.
            switch (mContext.getIntent().getStringExtra("ISDRAFT")){
                case "0"://完成巡检
                    getView().getBtnSave().setText("完成该巡检");
                    getView().getBtnSave().setVisibility(View.VISIBLE);
                    break;
                case "1"://修改内容
                    getView().getBtnSave().setText("修改内容");
                    getView().getBtnSave().setVisibility(View.VISIBLE);
                    break;
                default:
                    getView().getBtnSave().setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Stops with a toast while getNowDate reports TIME_IS_NOT for the record's start and end
     * dates; otherwise it opens the entry screen with the current explanation and a two-option
     * state list.
     */
    public void toCompleteEnterActivity(){
        //巡检时间未到则不可提交数据
        if (TimeComparisonUtils.getNowDate(patrol.getStartdate(), patrol.getEnddate()) == TimeComparisonUtils.TIME_IS_NOT) {
            MyUtils.showToast("巡检时间未到");
            return;
        }

        Intent intent = new Intent(mContext, CompleteEnterActivity.class);
        intent.putExtra(CompleteEnterAtPresenter.TITLE, "编辑巡查结果");
        EnterEditText enterEditText = new EnterEditText("请输入完成说明",patrol.getExplain());
        intent.putExtra(CompleteEnterAtPresenter.ENTER_EDITTEXT, enterEditText);

        List<EnterState> enterStateList = new ArrayList<>();
        // 正常 (value "1") starts selected. If the record already has a state, the loop below
        // selects only the option whose value equals it, so a state of "0" selects 异常 and clears
        // 正常; a state matching neither leaves both unselected.
        enterStateList.add(new EnterState("正常", "1", true));
        enterStateList.add(new EnterState("异常", "0", false));
        //添加默认值
        if (patrol.getState()!= null){
            for (EnterState enterState:enterStateList){
                if (patrol.getState().equals(enterState.getStateValue())){
                    enterState.setSelect(true);
                    continue;
                }
                enterState.setSelect(false);
            }
        }
        // The cast selects the Serializable overload of putExtra; the list built above is an
        // ArrayList.
        intent.putExtra(CompleteEnterAtPresenter.ENTER_STATE_LIST, (Serializable) enterStateList);
        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_COMPLETE_ENTER);
    }

    /**
     * Only the complete-enter request is handled, and a null intent leaves the record unchanged
     * and the screen open.
     */
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case AppConst.IntentRequstCode.ACTIVITY_COMPLETE_ENTER:
                if (data != null) {
                    //获取返回值
                    patrol.setExplain(data.getStringExtra(CompleteEnterAtPresenter.ENTEREDITTEXT));
                    patrol.setState(data.getStringExtra(CompleteEnterAtPresenter.SELECTSTATE));
                    patrol.setIsDraft("1");//修改为待上传状态 1
                    // Applicant becomes "0" when getNowDate returns 0 for the record's window and
                    // "2" for any other result.
                    if (TimeComparisonUtils.getNowDate(patrol.getStartdate(), patrol.getEnddate()) == 0) {
                        patrol.setApplicant("0");//按时巡检
                    }else {
                        patrol.setApplicant("2");//逾期巡检
                    }
                    // The returned pictures replace earlier ones: both slots are cleared first,
                    // then the first path goes to image1 and the second to image2. A third or
                    // later path is dropped, and an empty list leaves both slots null.
                    selectList = (List<PicturesPath>) data.getSerializableExtra(CompleteEnterAtPresenter.SELECTPIC);
                    //添加图片地址，先清掉原有的图片
                    patrol.setImage1(null);
                    patrol.setImage2(null);
                    for (int i=0;i<selectList.size();i++){
                        if (i==0){
                            patrol.setImage1(selectList.get(i).getPath());
                        }
                        if (i==1){
                            patrol.setImage2(selectList.get(i).getPath());
                        }
                    }
                    //添加提交时间
                    patrol.setReleasetime(TimeComparisonUtils.getDate());
                    // The edited record is stored through DataPatrolController before RESULT_OK
                    // goes back to the caller.
                    DataPatrolController.correctPatrol(patrol);
                    mContext.setResult(Activity.RESULT_OK);
                    mContext.finish();
                }
                break;
            default:
                break;
        }
    }

}
