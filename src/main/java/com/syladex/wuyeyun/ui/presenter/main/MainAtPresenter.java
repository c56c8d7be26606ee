/*
 * Drives the main screen: it fills a four-page ViewPager and a tab bar that mirror each other's
 * selection and opens on index 1, then serves the work page's shortcuts. The repair and
 * energy-read shortcuts split the logged-in user's comma-separated building ids and names into
 * Build pairs. With one building they go straight to the list screen; otherwise they show a bottom
 * picker that is kept in a field and reused. onActivityResult sends scan results to the patrol
 * search screen and community-selection results back to the Me fragment. The refresh methods reach
 * pages through the adapter by fixed index: 0 for messages and 1 for work.
 */
package com.syladex.wuyeyun.ui.presenter.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.Build;
import com.syladex.wuyeyun.model.TabEntity;
import com.syladex.wuyeyun.ui.activity.energy_read.EnergyReadListActivity;
import com.syladex.wuyeyun.ui.activity.oa.ReceiptListActivity;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolScanSearchActivity;
import com.syladex.wuyeyun.ui.activity.repair.RepairListActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.RepairActivity;
import com.syladex.wuyeyun.ui.adapter.MainPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.mian.HomeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MessageFragment;
import com.syladex.wuyeyun.ui.presenter.patrol.PatrolScanSearchAtPresenter;
import com.syladex.wuyeyun.ui.view.main.IMainAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.widget.iosdialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainAtPresenter extends BasePresenter<IMainAtView> {
    /**
     * Created in initViewPager. Every refresh method and the community-selection branch of
     * onActivityResult dereference it, so initViewPager must run before any of them.
     */
    private MainPagerAdapter mainPagerAdapter;
    /**
     * This is updated only through onPageSelected, and refreshCurrentPageMessage() reads it to pick
     * which page to refresh.
     */
    private int nowPosition;
    /**
     * Tab order: index 0 is the message page and 1 is the work page handled by HomeFragment. These
     * three arrays are read with the same index, so they must keep the same length and order.
     */
    private String[] mTitles = {"消息", "工作", "联系人", "我的"};
    int[] mIconUnselectIds = {
            R.mipmap.ic_main_message_normal, R.mipmap.ic_main_home_normal,
            R.mipmap.ic_main_contact_normal, R.mipmap.ic_main_me_normal};
    int[] mIconSelectIds = {
            R.mipmap.ic_main_message_select, R.mipmap.ic_main_home_select,
            R.mipmap.ic_main_contact_select, R.mipmap.ic_main_me_select};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public MainAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Reads the pager and tab bar through getView(), so the view must be bound before this runs.
     */
    public void initViewPager() {
        mainPagerAdapter = new MainPagerAdapter(mContext.getSupportFragmentManager());
        getView().getVp().setAdapter(mainPagerAdapter);
        // Keeps up to three pages on each side of the current one alive. With the four tabs built
        // here, every page stays loaded from any position, as long as the adapter holds as many
        // pages.
        getView().getVp().setOffscreenPageLimit(3);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The tab entities must exist before initTabLayout hands them to setTabData, and the tab
        // data must be set before setCurrentTab(1) below.
        initTabLayout();
        getView().getCtl().setCurrentTab(1);
    }

    /**
     * 初始化标签栏并与页面联动
     */
    private void initTabLayout() {
        getView().getCtl().setTabData(mTabEntities);
        getView().getCtl().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The two listeners keep tab and page in step. A tab tap moves the pager, and each
                // page change, by swipe or by code, moves the tab back and records nowPosition.
                getView().getVp().setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        getView().getVp().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                nowPosition = position;
                getView().getCtl().setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the work page, index 1. nowPosition changes only if the pager reports this
        // selection through onPageSelected.
        getView().getVp().setCurrentItem(1);
    }

    /**
     * 工作页面功能--点击报修显示报修区域
     */
    public void showSelectRepairArea() {
        // Each item opens RepairActivity with its own REPAIRAREA value, "0" for the first item and
        // "1" for the second, and with the item's label as REGIONNAME.
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle("请选择报修区域")
                .addSheetItem("客户区域", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent mainIntent = new Intent(mContext, RepairActivity.class);
                                mainIntent.putExtra("REPAIRAREA", "0");
                                mainIntent.putExtra("REGIONNAME", "客户区域");
                                mContext.startActivity(mainIntent);
                            }
                        })
                .addSheetItem("公共区域", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent mainIntent = new Intent(mContext, RepairActivity.class);
                                mainIntent.putExtra("REPAIRAREA", "1");
                                mainIntent.putExtra("REGIONNAME", "公共区域");
                                mContext.startActivity(mainIntent);
                            }
                        })
                .show();
    }

    /**
     * 工作页面功能--借条点击显示类型
     */
    public void showSelectBorrow() {
        // Each item opens ReceiptListActivity with a TYPE code passed as a string and the item's
        // own label as TYPENAME.
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle("请选择单据类型")
                .addSheetItem("借款", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent mainIntent = new Intent(mContext, ReceiptListActivity.class);
                                mainIntent.putExtra("TYPE", "13");
                                mainIntent.putExtra("TYPENAME", "借款");
                                mContext.startActivity(mainIntent);
                            }
                        })
                .addSheetItem("应付款项", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent mainIntent = new Intent(mContext, ReceiptListActivity.class);
                                mainIntent.putExtra("TYPE", "280");
                                mainIntent.putExtra("TYPENAME", "应付款项");
                                mContext.startActivity(mainIntent);
                            }
                        })
                .addSheetItem("转正", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent mainIntent = new Intent(mContext, ReceiptListActivity.class);
                                mainIntent.putExtra("TYPE", "19");
                                mainIntent.putExtra("TYPENAME", "转正");
                                mContext.startActivity(mainIntent);
                            }
                        })
                .show();
    }

    /**
     * 工作-点击我要报修
     */
    public void showRepair() {
        // Needs a logged-in user, because loginUser, buildid and build are read with no null
        // checks.
        String buildid = MyApplication.loginUser.buildid;
        String build = MyApplication.loginUser.build;
        // Spaces are stripped before splitting. For example, buildid "12, 15" becomes ["12","15"]
        // and build "A, B" becomes ["A","B"], which gives two Build pairs and so the picker.
        List<String> buildidList = Arrays.asList(buildid.replace(" ", "").split(","));
        List<String> buildList = Arrays.asList(build.replace(" ", "").split(","));
        final List<Build> localBuilds = new ArrayList<>();
        // The loop runs over the id list, so build must have at least as many names as there are
        // ids. Each id must also parse as an int, or parseInt throws.
        for (int i = 0; i < buildidList.size(); i++) {
            Build localBuild = new Build();
            localBuild.setBuildid(Integer.parseInt(buildidList.get(i)));
            localBuild.setBuild(buildList.get(i));
            localBuilds.add(localBuild);
        }
        // A single building skips the picker. For example, buildid "12" opens RepairListActivity
        // with "12" and its one name.
        if (buildidList.size() == 1) {
            toRepairListActivity(buildidList.get(0), buildList.get(0));
        } else {
            // The picker is built once and reused on later taps. Each tap gives it this call's
            // localBuilds, so the options follow changes to loginUser.buildid and build.
            repairBuilds = localBuilds;
            if (pvCustomOptionsRepair != null) {
                pvCustomOptionsRepair.setPicker(localBuilds);
                pvCustomOptionsRepair.show();
            } else {
                pvCustomOptionsRepair = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes repairBuilds, the list the picker was last given, and
                        // the id is passed on as a string.
                        toRepairListActivity(repairBuilds.get(options1).getBuildid() + "", repairBuilds.get(options1).getBuild());
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvtitle = (TextView) v.findViewById(R.id.tv_title);
                        tvtitle.setText("请选择报事报修小区");
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect above with the
                                // chosen index, and only then is the dialog closed. The cancel
                                // icon below only dismisses, so nothing opens.
                                pvCustomOptionsRepair.returnData();
                                pvCustomOptionsRepair.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptionsRepair.dismiss();
                            }
                        });
                    }
                }).isDialog(true)
                        .build();
                // A freshly built picker gets the same list as the reuse branch before it is first
                // shown.
                pvCustomOptionsRepair.setPicker(localBuilds);
                pvCustomOptionsRepair.show();
            }
        }

    }

    /**
     * Built lazily on the first multi-building tap in showRepair and kept for the presenter's
     * life. repairBuilds is the list its select callback indexes.
     */
    OptionsPickerView pvCustomOptionsRepair;
    List<Build> repairBuilds;

    /**
     * Passes the building id and name as the string extras BUILDID and BUILD. It is called
     * directly for a single building and from the picker callback otherwise.
     */
    public void toRepairListActivity(String buildid, String build) {
        Intent mainIntent = new Intent(mContext, RepairListActivity.class);
        mainIntent.putExtra("BUILDID", buildid);
        mainIntent.putExtra("BUILD", build);
        mContext.startActivity(mainIntent);
    }

    /**
     * 工作-点击能耗抄表
     */
    public void showtoEnergyRead() {
        // Parses the buildings the same way as showRepair, with the same preconditions, but leads
        // to EnergyReadListActivity and uses its own picker and list fields.
        String buildid = MyApplication.loginUser.buildid;
        String build = MyApplication.loginUser.build;
        List<String> buildidList = Arrays.asList(buildid.replace(" ", "").split(","));
        List<String> buildList = Arrays.asList(build.replace(" ", "").split(","));
        final List<Build> localBuilds = new ArrayList<>();
        for (int i = 0; i < buildidList.size(); i++) {
            Build localBuild = new Build();
            localBuild.setBuildid(Integer.parseInt(buildidList.get(i)));
            localBuild.setBuild(buildList.get(i));
            localBuilds.add(localBuild);
        }
        if (buildidList.size() == 1) {
            toEnergyReadListActivity(buildidList.get(0), buildList.get(0));
        } else {
            // This picker has its own cached instance, separate from the repair one. It too is
            // given the current building list on each tap.
            energyReadBuilds = localBuilds;
            if (pvCustomOptionsEnergyRead != null) {
                pvCustomOptionsEnergyRead.setPicker(localBuilds);
                pvCustomOptionsEnergyRead.show();
            } else {
                pvCustomOptionsEnergyRead = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        toEnergyReadListActivity(energyReadBuilds.get(options1).getBuildid() + "", energyReadBuilds.get(options1).getBuild());
                    }
                }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvtitle = (TextView) v.findViewById(R.id.tv_title);
                        tvtitle.setText("请选择能耗抄表小区");
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As in the repair picker, confirm reports the selection through
                                // onOptionsSelect before dismissing, while cancel only dismisses.
                                pvCustomOptionsEnergyRead.returnData();
                                pvCustomOptionsEnergyRead.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptionsEnergyRead.dismiss();
                            }
                        });
                    }
                }).isDialog(true)
                        .build();
                pvCustomOptionsEnergyRead.setPicker(localBuilds);
                pvCustomOptionsEnergyRead.show();
            }
        }

    }

    /**
     * Built lazily and kept apart from pvCustomOptionsRepair, so each picker keeps its own title
     * and its own list.
     */
    OptionsPickerView pvCustomOptionsEnergyRead;
    List<Build> energyReadBuilds;

    /**
     * Uses the same BUILDID and BUILD extras as toRepairListActivity, only for the energy-read
     * list screen.
     */
    public void toEnergyReadListActivity(String buildid, String build) {
        Intent mainIntent = new Intent(mContext, EnergyReadListActivity.class);
        mainIntent.putExtra("BUILDID", buildid);
        mainIntent.putExtra("BUILD", build);
        mContext.startActivity(mainIntent);
    }

    /**
     * activity返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored.
        if (resultCode == mContext.RESULT_OK) {

            // Only the two request codes below are handled. Any other code that comes back with
            // RESULT_OK falls through and does nothing.
            switch (requestCode) {
                case AppConst.IntentRequstCode.REQUEST_CODE_SCAN:
                    if (data != null) {
                        if (null != data) {
                            Bundle bundle = data.getExtras();
                            if (bundle == null) {
                                return;
                            }
                            // result_type 1 carries the decoded text in result_string. A value of
                            // 2 only shows an error toast, and any other value is ignored.
                            if (bundle.getInt("result_type") == 1) {
                                String result = bundle.getString("result_string");
                                // The parsed value is thrown away; parsing only checks the text.
                                // So "10025" opens the patrol search with that same string as
                                // ADDRESSID, while "A12" or a number past int range such as
                                // "3000000000" lands in the catch and shows a toast.
                                try {
                                    Log.d("二维码结果", result);
                                    // 只接受纯数字的二维码
                                    Integer.parseInt(result);
                                    Intent intent = new Intent(mContext, PatrolScanSearchActivity.class);
                                    intent.putExtra(PatrolScanSearchAtPresenter.ADDRESSID, result);
                                    mContext.startActivity(intent);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    MyUtils.showToast("该二维码不符合规则");
                                }
                            } else if (bundle.getInt("result_type") == 2) {
                                MyUtils.showToast("解析二维码失败");
                            }
                        }
                    }
                    break;
                case AppConst.IntentRequstCode.ACTIVITY_SELECT_COMMUNITY:
                    // Assumes the Me page is current, since
                    // MeFgPresenter.toSelectCommunityActivity starts this request from there. The
                    // cast fails if another page is current.
                    MeFragment meFragment = (MeFragment) mainPagerAdapter.getCurrentFragment();
                    meFragment.meUi();
                    break;
            }
        }
    }

    /**
     * 刷新巡更信息
     */
    public void refreshPatrolMessage() {
        // Relies on the adapter placing a HomeFragment at index 1, the work tab, or the cast
        // fails.
        HomeFragment homeFragment = (HomeFragment) mainPagerAdapter.getItem(1);
        homeFragment.refreshPatrolMessage();
    }

    /**
     * 刷新工作
     */
    public void refreshHomeMessage() {
        HomeFragment homeFragment = (HomeFragment) mainPagerAdapter.getItem(1);
        homeFragment.refreshHomeMessage(false);
    }

    /**
     * 刷新消息
     */
    public void refreshMessage() {
        // Relies on the adapter placing a MessageFragment at index 0, the message tab.
        MessageFragment messageFragment = (MessageFragment) mainPagerAdapter.getItem(0);
        messageFragment.refreshMessage(false);
    }

    /**
     * 刷新当前页面的消息
     */
    public void refreshCurrentPageMessage() {
        // Passes true where refreshMessage and refreshHomeMessage pass false. Positions 2 and 3
        // have no case, so nothing happens there. nowPosition starts at 0, so before any page
        // change this refreshes the message page.
        switch (nowPosition) {
            case 0:
                MessageFragment messageFragment = (MessageFragment) mainPagerAdapter.getItem(0);
                messageFragment.refreshMessage(true);
                break;
            case 1:
                HomeFragment homeFragment = (HomeFragment) mainPagerAdapter.getItem(1);
                homeFragment.refreshHomeMessage(true);
                break;
        }
    }
}
