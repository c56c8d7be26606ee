/*
 * Backs the publish-task screen: it collects the task text, required date, assigned people and an
 * urgency flag, checks them, and posts them to the server. onActivityResult fills the picture and
 * personnel selections from the picker screens and refreshes their grids. saveTask reads those
 * selections, so at least one person must be chosen before a request is sent. changeIsUrgent
 * toggles isUrgent and degree together, and saveTask sends degree as the urgency. On a zero
 * response code, the activity returns RESULT_OK and finishes.
 */
package com.syladex.wuyeyun.ui.presenter.task_publish;

import android.app.Activity;
import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.task_publish.ITaskPublishAtView;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskPublishAtPresenter extends BasePresenter<ITaskPublishAtView> {
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Both fields start as urgent (degree 1), and in this class only changeIsUrgent changes them,
     * always together.
     */
    boolean isUrgent=true;
    int degree=1;
    public TaskPublishAtPresenter(BaseActivity mContext) {
        super(mContext);
    }



    public void setBar(){
        mContext.setTitle("发布任务");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST: // 图片选择
                //多选
                addPicUtils.selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : addPicUtils.selectList) {
                    LogUtils.i("图片-----》", media.getPath());
                }
                gridImageAdapter.setList(addPicUtils.selectList);
                gridImageAdapter.notifyDataSetChanged();
                break;
            case AppConst.IntentRequstCode.ACTIVITY_PERSONNEL:
                // A null intent leaves the earlier personnel selection as it was.
                if (data!=null){
                    addPerUtils.selectList= (List)data.getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);
                    gridPersonnelAdapter.setList(addPerUtils.selectList);
                    gridPersonnelAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    //保存任务
    public void saveTask(){
        String content=getView().getEtContent().getText().toString().trim();
        String requiredate=getView().getTvRequireDate().getText().toString().trim();
        for (int i = 0; i < addPicUtils.selectList.size(); i++) {
            if (i==0){
                MyUtils.imageToBase64(addPicUtils.selectList.get(i).getCompressPath());
            }
            else if (i==1){
                MyUtils.imageToBase64(addPicUtils.selectList.get(i).getCompressPath());
            }
        }
        // The checks run in order and stop at the first failure: content first, then the required
        // date, then at least one assigned person.
        if ("".equals(content)||content==null){
            MyUtils.showToast("请输入本次任务的内容");
            return;
        }
        else if ("".equals(requiredate)||requiredate==null){
            MyUtils.showToast("请选择要求完成时间");
            return;
        }
        else if (addPerUtils.selectList.size()==0){
            MyUtils.showToast("请选择指派的人员");
            return;
        }
        else {
            List<String>personList=new ArrayList<>();
            List<String>personidList=new ArrayList<>();
            for (int i = 0; i < addPerUtils.selectList.size(); i++) {
                // People with an empty user id are skipped for both lists, so names and ids stay
                // paired index by index.
                if (!"".equals(addPerUtils.selectList.get(i).getUserid())){
                    personList.add(addPerUtils.selectList.get(i).getUsername());
                    personidList.add(addPerUtils.selectList.get(i).getUserid());
                }
            }
            mContext.showWaitingDialog(MyUtils.getResource().getString(R.string.load));

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("billid","");
                jsonObject.put("userid", MyApplication.loginUser.userid);
                // String.valueOf on a list gives "[a, b]"; cutting off the brackets and removing
                // the spaces gives "a,b". Spaces inside a name are removed too.
                String persons = String.valueOf(personList).substring(1,String.valueOf(personList).length()-1).replace(" ","");
                jsonObject.put("assigner",persons);

                // The ids get the same conversion, e.g. [12, 34] becomes "12,34", in the same
                // order as the names.
                String personids = String.valueOf(personidList).substring(1,String.valueOf(personidList).length()-1).replace(" ","");
                jsonObject.put("assignerid",personids);
                jsonObject.put("requiredate",requiredate);
                jsonObject.put("content",content);
                jsonObject.put("degree",degree);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRetrofit.getInstance().saveTask(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BaseResponse>(mContext) {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(e.message);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            mContext.hideWaitingDialog();
                            // Any non-zero code is a rejection, and its message is shown; the
                            // screen stays open with the entered data.
                            if (baseResponse.getCode() != 0) {
                                MyUtils.showToast(baseResponse.getMsg());
                            }
                            else {
                                MyUtils.showToast("发布任务成功");
                                // RESULT_OK tells the screen that started this one that a task was
                                // published.
                                mContext.setResult(Activity.RESULT_OK);
                                mContext.finish();
                            }
                        }
                    });
        }
    }


    public void changeIsUrgent(){
        // Flips the flag and keeps degree in step (urgent is 1, not urgent is 0), then sets the
        // icon to show the new state.
        if (isUrgent){
            isUrgent=false;
            degree=0;
            getView().getIvIsUrgent().setImageResource(R.mipmap.ic_select_normal);
        }
        else {
            isUrgent=true;
            degree=1;
            getView().getIvIsUrgent().setImageResource(R.mipmap.ic_select_press);

        }
    }
}
