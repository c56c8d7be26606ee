/*
 * Lets the user filter a contact list passed in by the calling screen and dial a chosen contact.
 * setBar must run before any search, because it reads the list from the CONTACTDETAILLIST intent
 * extra into contactDetailList and wires up the search box. initAdapter must also run first, so
 * that search has an adapter to fill. Each query rebuilds the shown items from that list, and
 * tapping a result opens the dialer with that contact's phone number.
 */
package com.syladex.wuyeyun.ui.presenter.contact;

import android.content.Intent;
import android.net.Uri;

import com.syladex.wuyeyun.listener.SearchListener;
import com.syladex.wuyeyun.listener.SelectContactDetailListener;
import com.syladex.wuyeyun.model.Search;
import com.syladex.wuyeyun.model.complaint.Complaint;
import com.syladex.wuyeyun.model.contact.ContactDetail;
import com.syladex.wuyeyun.ui.adapter.multitype.contact.ContactListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.contact.IContactSearchAtView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ContactSearchAtPresenter extends BasePresenter<IContactSearchAtView> {
    /**
     * Intent extra key under which callers put the serializable List of ContactDetail that every
     * search runs over.
     */
    public static String CONTACTDETAILLIST = "CONTACTDETAILLIST";
    private Items items;
    private MultiTypeAdapter adapter;
    List<ContactDetail> contactDetailList = new ArrayList<ContactDetail>();

    private Complaint complaint;

    public ContactSearchAtPresenter(BaseActivity context) {
        super(context);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            // Tapping a row hands its contact to diallPhone rather than opening a detail screen.
            SelectContactDetailListener selectContractDetailListener = new SelectContactDetailListener() {

                @Override
                public void onSuccess(ContactDetail contactDetail) {
                    diallPhone(contactDetail.getPersonnelphone());
                }
            };
            adapter.register(ContactDetail.class, new ContactListViewBinder(selectContractDetailListener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        contactDetailList = (List<ContactDetail>) intent.getSerializableExtra(CONTACTDETAILLIST);
        SearchListener searchListener = new SearchListener() {
            @Override
            public void onSearch(String name) {
                // An empty query closes the screen instead of showing every contact.
                if ("".equals(name)) {
                    mContext.finish();
                } else {
                    search(name);
                }
            }
        };
        getView().getSearchView().setDate(new Search("请输入联系人姓名"), searchListener, false);
    }

    /**
     * Matches by substring of the contact name: for name "王", both "王明" and "老王" match. A fresh
     * Items is built on each call, so results never pile up across queries. Zero matches shows the
     * no-data state and leaves the adapter's previous items untouched.
     */
    private void search(String name) {
        items = new Items();
        for (ContactDetail contactDetail : contactDetailList) {
            if (contactDetail.getPersonnelname().contains(name)) {
                items.add(contactDetail);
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

    public void noSearch() {
        mContext.hideLoading();
    }

    public void diallPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        android.net.Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }

}
