/*
 * Lets the user choose which buildings are linked to their account and saves that choice.
 * getCommunity loads the user's buildings. It marks those whose id appears in the comma-separated
 * loginUser.buildid and seeds the parallel lists buildids and builds from them. Row toggles then
 * add or remove entries through selectCommunityListener. saveUserBuild joins the ids into one
 * comma string and posts it; on success it writes ids and names back to loginUser, persists the
 * user and finishes with RESULT_OK. initAdapter has to run before getCommunity, because the
 * response handler passes the adapter on to fjData.
 */
package com.syladex.wuyeyun.ui.presenter.repair_publish;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.listener.SelectCommunityListener;
import com.syladex.wuyeyun.model.Build;
import com.syladex.wuyeyun.ui.adapter.multitype.BuildViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.ISelectCommunityAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectCommunityAtPresenter extends BasePresenter<ISelectCommunityAtView> {

    /**
     * Selected building ids, kept index-aligned with the names in builds; both lists grow and
     * shrink only together.
     */
    private List<String> buildids=new ArrayList<>();
    private List<String> builds=new ArrayList<>();
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Comma-joined ids and names built in saveUserBuild; they are copied to loginUser only after
     * the server accepts them.
     */
    private String buildid="";
    private String build="";

    /**
     * Passed to every BuildViewBinder at registration, so each row toggle updates both selection
     * lists and then redraws just that row.
     */
    SelectCommunityListener selectCommunityListener=new SelectCommunityListener() {
        @Override
        public void onRemove(Build build, int position) {
            // remove(Object) drops the first equal string. ""+id gives the same decimal text as
            // String.valueOf in getCommunity, so seeded entries match here.
            buildids.remove(""+build.getBuildid());
            builds.remove(build.getBuild());
            showSureBtn(position);
        }

        @Override
        public void onAdd(Build build, int position) {
            buildids.add(""+build.getBuildid());
            builds.add(build.getBuild());
            showSureBtn(position);
        }
    };

    public SelectCommunityAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar(){
        mContext.setTitle("选择楼盘");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
        mContext.setTvRight("保存");
    }

    /**
     * Builds the adapter only once, so repeated calls keep the first adapter and its binder.
     */
    public void initAdapter(){
        if(adapter==null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Build.class, new BuildViewBinder(selectCommunityListener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    private void showSureBtn(int position){
        // Redraws only the toggled row so its binder can show the new selection state.
        adapter.notifyItemChanged(position);
    }

    public void getCommunity(){
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getUserBuild(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<HttpResult<Build>>(mContext){
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                MyUtils.showToast(e.message);
                mContext.showError();
            }

            @Override
            public void onNext(HttpResult<Build> t) {
                if(t.getData()!=null&&t.getData().size()>0){
                    // For example, a stored "3, 7" loses its spaces to "3,7" and splits into
                    // ["3","7"]; a building with id 7 is then marked selected and added to both
                    // lists.
                    List<String> strings = Arrays.asList(MyApplication.loginUser.buildid.replace(" ", "").split(","));
                    // A piece that is not an integer makes parseInt throw. That stops the marking
                    // at that point, and buildings already marked stay marked.
                    try{
                        for (Build build : t.getData()) {
                            for (String string : strings) {
                                if (build.getBuildid() == Integer.parseInt(string)) {
                                    build.setSelect(true);
                                    buildids.add(String.valueOf(build.getBuildid()));
                                    builds.add(build.getBuild());
                                }
                            }
                        }
                    }catch (Exception e){}

                }
                // fjData merges the response into items through the refresh layout and adapter;
                // the items it returns are kept for the next call.
                items= NListRefresh.getInstance().fjData(t,getView().getRefreshLayout(),items,adapter,mContext);
            }
        });
    }

    public void saveUserBuild(){
        // An empty selection only shows a toast and sends no request.
        if(buildids.size()==0){
            MyUtils.showToast("请选择小区");
        }else{
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            JSONObject jsonObject= new JSONObject();
            try {
                jsonObject.put("userid", MyApplication.loginUser.userid);
                String s = buildids.toString();
                // List.toString gives "[3, 7]"; dropping the brackets and spaces yields "3,7", the
                // format getCommunity reads back.
                buildid=s.substring(1, s.length()-1).replace(" ", "");

                String b = builds.toString();
                // Names are joined the same way, for example ["A", "B"] gives "A,B". Only the ids
                // are sent; the names are stored locally on success.
                build=b.substring(1, b.length()-1).replace(" ", "");
                jsonObject.put("buildid", buildid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRetrofit.getInstance().saveUserBuild(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseResponse>(mContext){
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    mContext.hideWaitingDialog();
                    MyUtils.showToast(e.message);
                }

                @Override
                public void onNext(BaseResponse t) {
                    mContext.hideWaitingDialog();
                    if(t.getCode()!=0){
                        MyUtils.showToast(t.getMsg());
                    }else{
                        MyUtils.showToast("保存成功");
                        // Updating the in-memory user and persisting it means the next
                        // getCommunity pre-selects exactly the saved set.
                        MyApplication.loginUser.setBuildid(buildid);
                        MyApplication.loginUser.setBuild(build);
                        DataUserController.updateUser(MyApplication.loginUser);
                        // RESULT_OK signals the calling screen that the selection changed.
                        mContext.setResult(BaseActivity.RESULT_OK);
                        mContext.finish();
                    }
                }
            });
        }
    }

    public void onDestroy(){
        // Drops this presenter's reference to the row listener when the screen is torn down.
        selectCommunityListener=null;
    }
}
