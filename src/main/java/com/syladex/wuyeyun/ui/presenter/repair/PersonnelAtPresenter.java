/*
 * Backs a personnel picker screen. It reads the department, the single- or multi-select mode and
 * any people already chosen from the launching intent, then fetches that department's staff and
 * marks the ones already chosen. The staff are shown grouped under department labels. Tapping a
 * row flips selection on the shared Personnel objects and keeps personnelListIntent in step, and
 * the confirm action returns that list to the caller as the activity result. setBar must run
 * before getPersonnel, because the request reads deptid and the preselection reads
 * personnelListGL. initAdapter must run before any data arrives, since groupBys and both selection
 * methods use the adapter.
 */
package com.syladex.wuyeyun.ui.presenter.repair;

import android.app.Activity;
import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectPersonnelListener;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.PersonnelViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair.IPersonnelAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonnelAtPresenter extends BasePresenter<IPersonnelAtView> {
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Full de-duplicated staff list from the last successful fetch; search filters it and both
     * selection methods toggle flags on its entries.
     */
    List<Personnel> personnelList = new ArrayList<>();
    /**
     * People currently chosen, in the order they were chosen; this is the list hdPersonnel hands
     * back.
     */
    List<Personnel> personnelListIntent = new ArrayList<>();
    /**
     * People chosen earlier, passed in by the caller. setBar replaces it with the intent extra,
     * which is null when the extra is absent, so readers test for null.
     */
    List<Personnel> personnelListGL = new ArrayList<>();
    private String deptid= "";
    private boolean multiSelection = false;

    public PersonnelAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar(){
        Intent intent = mContext.getIntent();
        // deptid becomes null when the extra is absent; multiSelection falls back to single
        // selection.
        deptid = intent.getStringExtra(AppConst.DEPTID);
        multiSelection = intent.getBooleanExtra(AppConst.MULTI_SELECTION,false);
        personnelListGL = (List<Personnel>) intent.getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);

        mContext.setTitle("人员列表");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
        mContext.setTvRight("确定");
    }

    /**
     * Builds the adapter once; later calls keep the existing one. The listener reads
     * multiSelection at tap time, so the mode is whatever setBar last read. String items render as
     * group labels and Personnel items as selectable rows.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectPersonnelListener selectPersonnelListener = new SelectPersonnelListener() {
                @Override
                public void onSelectPersonnel(Personnel personnel, int position) {
                    if(multiSelection) {
                        multiSelection(personnel,position);
                    }else {
                        singleElection(personnel,position);
                    }
                }
            };
            adapter.register(String.class, new LabelViewBinder());
            adapter.register(Personnel.class, new PersonnelViewBinder(selectPersonnelListener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * Posts the current user's id and deptid and handles the reply on the main thread. A nonzero
     * code shows the message and the empty state. On success the list is de-duplicated, people
     * already chosen are re-marked, and the list is grouped and shown.
     */
    public void getPersonnel() {

        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("deptid", deptid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getPersonnel(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Personnel>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<Personnel> result) {
                        mContext.hideWaitingDialog();
                        if (result.getCode() != 0) {
                            MyUtils.showToast(result.getMsg());
                            mContext.showNoData();
                        } else {
                            personnelList = removeDuplicate(result.getData());
                            // Matching is by userid, not by object identity. If the caller passed
                            // back a person with userid u1, the freshly fetched entry with u1 is
                            // the one flagged and collected, so later toggles act on the objects
                            // the adapter shows.
                            if(personnelListGL!=null&&personnelListGL.size()>0) {
                                for (int i = 0; i < personnelListGL.size(); i++) {
                                    for (int j = 0; j < personnelList.size(); j++) {
                                        if (personnelListGL.get(i).getUserid().equals(personnelList.get(j).getUserid())) {
                                            personnelList.get(j).setSelect(true);
                                            personnelListIntent.add(personnelList.get(j));
                                        }
                                    }
                                }
                            }
                            groupBys();
                        }
                    }
                });
    }

    /**
     * Returns the selection as a Serializable extra with RESULT_OK and closes the screen. An empty
     * selection only shows a toast; the list is still returned and the screen still closes.
     */
    public void hdPersonnel(){
        if(personnelListIntent.size()==0){
            MyUtils.showToast("请指选择人员");
        }
        Intent intent = new Intent();
        intent.putExtra(AppConst.PERSONNEL_LISTINTENT, (Serializable) personnelListIntent);
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }

    /**
     * Keeps at most one person selected by walking the whole list: the tapped person is toggled by
     * userid and every other entry is cleared. With A selected, tapping B leaves only B in
     * personnelListIntent, and tapping B again empties it. A full refresh is needed because
     * another row may have lost its mark.
     */
    public void singleElection(Personnel personnel, int position){
        for (int i = 0; i < personnelList.size(); i++) {
            Personnel per = personnelList.get(i);
            if (personnel.getUserid().equals(per.getUserid())) {
                if (per.isSelect()) {
                    personnelListIntent.clear();
                    per.setSelect(false);
                }else{
                    personnelListIntent.clear();
                    personnelListIntent.add(personnel);
                    per.setSelect(true);
                }
            } else {
                per.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles only the tapped person, so only that row is refreshed. remove relies on Personnel
     * equality, and the tapped object is the same instance held in personnelList and in the
     * adapter items.
     */
    public void multiSelection(Personnel personnel, int position){
        if (personnel.isSelect()) {
            personnelListIntent.remove(personnel);
            personnel.setSelect(false);
        }else{
            personnelListIntent.add(personnel);
            personnel.setSelect(true);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Rebuilds the adapter items as each department's label string followed by that department's
     * people, and leaves out people with a null department. Because a HashMap is used, the group
     * order is not fixed. For departments A, B, A the map holds A to [p1, p3] and B to [p2], shown
     * as A, p1, p3, B, p2 or with B first.
     */
    public void groupBys(){
        // 按照部门分组
        Map<String, List<Personnel>> map = new HashMap<String, List<Personnel>>();

        for (Personnel personnel : personnelList) {
            String key_str = personnel.getDept();
            List<Personnel> value_list = new ArrayList<Personnel>();
            if (key_str != null) {
                if (map.containsKey(key_str)) {
                    value_list = map.get(key_str);
                }
                value_list.add(personnel);
                map.put(key_str, value_list);
            }
        }
        items = new Items();
        for (String key : map.keySet()) {
            items.add(key);
            List<Personnel> element = map.get(key);
            items.addAll(element);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mContext.hideLoading();
    }

    /**
     * Shows a flat list, without department labels, of people whose username contains key. The
     * match is case-sensitive, and an empty key matches everyone. When nothing matches, only the
     * empty state is shown and the adapter keeps its previous items.
     */
    public void search(String key){
        items = new Items();
        for (Personnel personnel: personnelList) {
            if (personnel.getUsername().contains(key)) {
                items.add(personnel);
            }
        }
        if (items.size() == 0) {
            mContext.showNoData();
        } else {
            mContext.hideLoading();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    //去除重复
    public List<Personnel> removeDuplicate(List<Personnel> list) {
        // Which entries count as duplicates depends on Personnel's equals and hashCode. The list
        // passed in is emptied and refilled in place in the set's iteration order, so the server's
        // order is not kept.
        Set h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }
}
