/*
 * Drives the login screen: it picks a server from the property-company list, posts the
 * credentials, stores the account locally and routes to the main screen or to community selection.
 * The chosen server lives in the static MyApplication.IP, IPID and COMPANY fields. login reads
 * these fields, getCompanyIp writes them, and insertOrUpdate saves them to preferences so that
 * autoLogon can restore them. While IP is empty, login opens the company picker instead, and the
 * picker calls login again once a company is set. Results from the account screen go through
 * getUser, which switches to the chosen account's server before logging in online or entering
 * offline mode.
 */
package com.syladex.wuyeyun.ui.presenter.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.model.PropertyCompany;
import com.syladex.wuyeyun.ui.activity.login.ChangeAccountActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectCommunityActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.login.ILoginAtView;
import com.syladex.wuyeyun.utils.DrawableUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NetUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAtPresenter extends BasePresenter<ILoginAtView> {

    /**
     * Company picker, built on the first getIP call and reused after that; onDestroy drops it.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Id returned by the account screen; 0 means nothing was chosen.
     */
    long id = 0l;
    User selectUser = null;
    PropertyCompany propertyCompany = null;
    /**
     * When false, insertOrUpdate skips storing the account; rememberPwd toggles it.
     */
    boolean isRememberPwd = true;//是否记住密码

    public LoginAtPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }


    /**
     * 自动登录
     */
    public void autoLogon() {
        // insertOrUpdate calls updateAllByIsLogin before flagging the account it saves, so the
        // flag marks the last remembered login.
        User isLogin = DataUserController.findByIslogin("1");//找到存储的账号中为上次登录成功的账号
        if (isLogin != null) {//不为空时查出该账号信息登录
            MyApplication.IP = getSp("IP");
            MyApplication.IPID = getSp("IPID");
            MyApplication.COMPANY = getSp("COMPANY");
            // Without a saved server id no login runs and the fields stay for the user to fill.
            if (!"".equals(MyApplication.IPID)) {
                // 给自动登录功能赋值
                getView().getEtUsername().setText(isLogin.getLoginUsername());
                getView().getEtPassword().setText(isLogin.getLoginPassword());
                // 执行点击登录事件
                login();
            }
        }
    }


    public void login() {
        // With no server chosen, the picker runs first; its selection handler or the
        // single-company shortcut calls login back.
        if ("".equals(MyApplication.IP)) {
            getIP();
        } else {
            String username = getView().getEtUsername().getText().toString().trim();
            String password = getView().getEtPassword().getText().toString().trim();
            // 账号不为空，判断输入框
            if (TextUtils.isEmpty(username)) {
                MyUtils.showToast(MyUtils.getString(R.string.username_not_empty));
            } else if (TextUtils.isEmpty(password)) {
                MyUtils.showToast(MyUtils.getString(R.string.password_not_empty));
            } else {
                // 两个输入框不为空
                mContext.showWaitingDialog(MyUtils.getString(R.string.load));
                JSONObject object = new JSONObject();
                try {
                    object.put("username", username);
                    object.put("password", password);
                    object.put("identification", AppConst.identification);
                    object.put("phonetype", "ANDROID");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request runs on the io scheduler and the callbacks on the main thread, so
                // onNext and onError may touch the view.
                ApiRetrofit.getInstance().login(object)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MySubscriber<HttpResult<User>>(mContext) {

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                                mContext.hideWaitingDialog();
                                MyUtils.showToast(responeThrowable.message);
                            }

                            @Override
                            public void onNext(HttpResult<User> user) {
                                mContext.hideWaitingDialog();
                                // A nonzero code means the server refused the login; its message
                                // is shown and pgyCheck runs.
                                if (user.getCode() != 0) {
                                    MyUtils.showToast(user.getMsg());
                                    pgyCheck();
                                } else {
                                    // Only the first User in the data list is stored, with IPID
                                    // parsed to a long as its iptype; getUser later turns that
                                    // iptype back into a company key.
                                    insertOrUpdate(user.getData().get(0), Long.parseLong(MyApplication.IPID), username, password);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 存储账号
     */
    public void insertOrUpdate(User user, long iptype, String username, String password) {
        // The server fields are saved even when the password is not remembered. updateAllByIsLogin
        // still clears every flag, so autoLogon then finds no account.
        saveSp("IP", MyApplication.IP);
        saveSp("IPID", MyApplication.IPID);
        saveSp("COMPANY", MyApplication.COMPANY);
        DataUserController.updateAllByIsLogin();// 所有登录置为0
        if (!isRememberPwd) {
            goHome(user);
        } else {
            user.setIsLogin("1");
            user.setIptype(iptype);
            user.setLoginUsername(username);
            user.setLoginPassword(password);
            user.setUpdateTime(new Date());
            /**
             * 根据物业类型和用户ID获取用户
             */
            User userOld = DataUserController.findUserByIptypeAndUserid(user);
            if (userOld != null) {//不为空则覆盖旧的账号密码
                user.setId(userOld.getId());
                DataUserController.updateUser(user);
            } else {
                DataUserController.insertUser(user);
            }
            goHome(user);
        }
    }


    /**
     * 前往主页
     *
     * @param user
     */
    public void goHome(User user) {
        // 给MyApplication的登录用户赋值
        MyApplication.loginUser =user;
        mContext.hideWaitingDialog();
        MyUtils.showToast("登录成功");
        Intent intent = new Intent(mContext,MainActivity.class);
        // 判断是否选择小区
        if ("".equals(user.buildid) || user.buildid ==null){
            intent=new Intent(mContext, SelectCommunityActivity.class);
            mContext.startActivityForResult(intent,AppConst.IntentRequstCode.ACTIVITY_SELECT_COMMUNITY);
        }else {
            mContext.startActivity(intent);
            mContext.finish();
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, leaving the login screen unchanged.
        if (mContext.RESULT_OK == resultCode) {
            switch (requestCode) {
                case AppConst.IntentRequstCode.ACTIVITY_SELECT_COMMUNITY:// 选择小区后的结果回调
                    mContext.jumpToActivity(MainActivity.class);
                    mContext.finish();
                    break;
                case AppConst.IntentRequstCode.ACTIVITY_CHANGE_ACCOUNT://选择用户并选择【登录】按钮的结果回调
                    // getUser has already switched the server to the account's company, so login
                    // posts there with the stored credentials.
                    if (getUser(data)) {
                        getView().getEtUsername().setText(selectUser.getLoginUsername());
                        getView().getEtPassword().setText(selectUser.getLoginPassword());
                        login();
                    }
                    break;
                case AppConst.IntentRequstCode.ACTIVITY_OFFLINE_MODE:// 选择用户并选择离线模式按钮的结果回调
                    if (getUser(data)) {
                        // The offline path makes no request: it saves the chosen account again and
                        // goes home with its stored credentials and iptype.
                        insertOrUpdate(selectUser,selectUser.getIptype(),selectUser.getLoginUsername(),selectUser.getLoginPassword());
                    }
                    break;

            }
        }
    }

    /**
     * 获取物业公司
     */
    public void getIP() {
        // After the first build, later calls only reopen the existing picker.
        if (pvCustomOptions != null) {
            pvCustomOptions.show();
        } else {
            pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    getCompanyIp(PropertyCompany.getData().get(options1));
                    if ("".equals(getView().getEtUsername().getText().toString()) || "".equals(getView().getEtPassword().getText().toString())) {
                    } else {
                        login();
                    }
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                            TextView tvTtile = (TextView) v.findViewById(R.id.tv_title);
                            tvTtile.setText("请选择物业公司");
                            ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData fires onOptionsSelect with the current selection
                                    // before the dialog closes.
                                    pvCustomOptions.returnData();
                                    pvCustomOptions.dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomOptions.dismiss();
                                }
                            });
                        }
                    })
                    .isDialog(true)
                    .build();
            //设置数据源
            if (PropertyCompany.getData().size() == 1) {
                getCompanyIp(PropertyCompany.getData().get(0));
                login();
            } else {
                pvCustomOptions.setPicker(PropertyCompany.getData());
                pvCustomOptions.show();
            }
        }
    }

    /**
     * 已知IP开始登录地址匹配
     */
    public void getCompanyIp(PropertyCompany propertyCompany) {
        // Sets the server fields that login and insertOrUpdate read, then drops the cached
        // ApiRetrofit instance so the next request goes through a new one; the button label names
        // the company.
        MyApplication.IP = propertyCompany.getIP();
        MyApplication.IPID = propertyCompany.getIPID();
        MyApplication.COMPANY = propertyCompany.getName();
        ApiRetrofit.clearInstance();
        getView().getBtnLogin().setText("登录" + propertyCompany.getName() + "管理系统");
    }


    public void toChangeAccountActivity() {
        Intent intent = new Intent(mContext, ChangeAccountActivity.class);
        int requestCode = AppConst.IntentRequstCode.ACTIVITY_CHANGE_ACCOUNT;
        // With no network, the account screen gets an offline title and its result comes back as
        // ACTIVITY_OFFLINE_MODE, which enters without calling the server.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            intent.putExtra(AppConst.TITLE, "请选择离线账号");
            requestCode = AppConst.IntentRequstCode.ACTIVITY_OFFLINE_MODE;
        }
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * The label reflects the network state only at the moment of the call.
     */
    public void offlineMode() {
        if (NetUtils.isNetworkAvailable(mContext)) {
            getView().getTvChangeAccount().setText("切换账号");
        } else {
            getView().getTvChangeAccount().setText("离线模式");
        }
    }

    /**
     * 根据ID ，物业类型，查找到唯一用户
     *
     * @param data
     */
    public boolean getUser(Intent data) {
        if (data != null) {
            // A missing extra defaults to 0 and counts as no choice; an unknown id yields null,
            // and both cases return false.
            id = data.getLongExtra("id", 0l);
            if (id != 0) {
                selectUser = DataUserController.findById(id);
                if (selectUser != null) {
                    // getData2 is keyed by iptype as a string, so iptype 3 looks up "3".
                    propertyCompany = PropertyCompany.getData2().get(String.valueOf(selectUser.getIptype()));
                    getCompanyIp(propertyCompany);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 记住密码
     */
    public void rememberPwd() {
        // Flips the flag and swaps the icon: normal for off, pressed for on.
        if (isRememberPwd) {
            isRememberPwd = false;
            getView().getTvRememberPwd().setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.ic_select_normal, 1), null, null, null);
        } else {
            isRememberPwd = true;
            getView().getTvRememberPwd().setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.ic_select_press, 1), null, null, null);
        }
    }

    /**
     * 内存回收
     */
    public void onDestroy() {
        // Drops the picker reference, so the next getIP call builds a new one.
        pvCustomOptions = null;
    }

}
