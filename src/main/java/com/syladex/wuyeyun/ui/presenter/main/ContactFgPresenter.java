/*
 * Drives the contacts tab: it fetches the logged-in user's contacts grouped by department and
 * shows them in a multi-type list headed by a search row. Taps go either to the contact search
 * screen or to the phone dialer. initAdapter must run before getContactsList, because a non-empty
 * response is written into the adapter without a null check. Each successful load rebuilds both
 * the displayed rows and a flat list of every contact, and the search row hands that flat list to
 * the search activity.
 */
package com.syladex.wuyeyun.ui.presenter.main;

import android.content.Intent;
import android.net.Uri;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SearchListener;
import com.syladex.wuyeyun.listener.SelectContactDetailListener;
import com.syladex.wuyeyun.model.Search;
import com.syladex.wuyeyun.model.contact.ContactDepartment;
import com.syladex.wuyeyun.model.contact.ContactDetail;
import com.syladex.wuyeyun.ui.activity.contact.ContactSearchActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.SearchViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.contact.ContactDeptnamentViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.contact.ContactSearchAtPresenter;
import com.syladex.wuyeyun.ui.view.main.IContactFgView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactFgPresenter extends BasePresenter<IContactFgView> {

    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Flat copy of every department's contacts from the last non-empty response; the search row
     * passes it to ContactSearchActivity, so a search covers the whole set rather than only the
     * visible rows.
     */
    List<ContactDetail> contactDetailList = new ArrayList<>();

    public ContactFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
    }

    public void setBar() {
        mFragment.setTitle("联系人");
        mFragment.setTvRight("添加");
    }

    public void initAdapter() {
        // Guarded so that repeated calls create, register and attach the adapter only once.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(Search.class, new SearchViewBinder(searchListener));
            adapter.register(ContactDepartment.class, new ContactDeptnamentViewBinder(selectContactDetailListener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void getContactsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed; the request is still sent with whatever the
            // object holds.
            jsonObject.put("userid", MyApplication.loginUser.userid);//userid
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getContactsList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<ContactDepartment>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mFragment.showError();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<ContactDepartment> result) {
                        // An empty department list shows the no-data state and leaves the previous
                        // rows and flat list untouched.
                        if (result.getData().size() == 0) {
                            mFragment.showNoData();
                        } else {
                            // Both collections are replaced rather than cleared, so a new load
                            // never mixes with earlier results.
                            contactDetailList = new ArrayList<>();
                            items = new Items();
                            // The search row always sits at position 0. Example: departments A
                            // with 3 people, B with none and C with 2 give rows [search, A, C] and
                            // a flat list of 5 contacts.
                            items.add(new Search("找人"));
                            for (ContactDepartment contactDepartment : result.getData()) {
                                // Every department is reset to collapsed, including empty ones
                                // that are then left out of the rows.
                                contactDepartment.setOpen(false);
                                if (contactDepartment.getDetailed().size() != 0) {
                                    items.add(contactDepartment);
                                    contactDetailList.addAll(contactDepartment.getDetailed());
                                }
                            }
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            mFragment.hideLoading();
                        }
                    }
                });
    }

    /**
     * 根据电话号码打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    SearchListener searchListener = new SearchListener() {
        @Override
        public void onSearch(String keyword) {
            Intent i = new Intent(mContext, ContactSearchActivity.class);
            // The typed keyword is not used; the whole flat list goes as a Serializable extra,
            // which works because this class only ever assigns it an ArrayList.
            i.putExtra(ContactSearchAtPresenter.CONTACTDETAILLIST, (Serializable) contactDetailList);
            mContext.startActivity(i);
        }
    };

    SelectContactDetailListener selectContactDetailListener = new SelectContactDetailListener() {
        @Override
        public void onSuccess(ContactDetail contactDetail) {
            // A selected contact goes straight to the dialer with its personnelphone value.
            diallPhone(contactDetail.getPersonnelphone());
        }
    };

    public void onDestroy() {
        searchListener = null;
        selectContactDetailListener = null;
    }
}
