/*
 * Backs the About screen: it fills the version label from the installed package's version name
 * and, through pgyCheck, asks the server for a build update description to show. The request runs
 * on an IO thread and delivers on the main thread. A waiting dialog on the host activity brackets
 * it: it is shown before the request and hidden in both the success and the error callback.
 */
package com.syladex.wuyeyun.ui.presenter.main;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.Toast;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.PgyCheck;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.main.IAboutAtView;
import com.syladex.wuyeyun.utils.APKVersionCodeUtils;
import com.syladex.wuyeyun.utils.MyUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutAtPresenter extends BasePresenter<IAboutAtView> {

    public AboutAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setVersion() {
        // The label text is the fixed prefix 当前版本: followed by the version name, e.g. 当前版本:1.2.0
        // for a package whose versionName is 1.2.0.
        getView().getTvVersion().setText("当前版本:" + APKVersionCodeUtils.getVerName(mContext));
    }

    public void check() {
        mContext.showWaitingDialog(MyUtils.getResource().getString(R.string.load));
        ApiRetrofit.getInstance().pgyCheck("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PgyCheck>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // On failure only the dialog is closed; the update text keeps whatever it
                        // showed before.
                        mContext.hideWaitingDialog();
                    }

                    @Override
                    public void onNext(PgyCheck pgyCheck) {
                        mContext.hideWaitingDialog();
                        getView().getTvUpdateContent().setText(pgyCheck.getData().getBuildUpdateDescription());
                    }
                });
    }

    public void startAsyncTask() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                SystemClock.sleep(200000);
                return null;
            }
        };
        task.execute();
        Toast.makeText(mContext, "请关闭这个A完成泄露", Toast.LENGTH_SHORT).show();

    }
}
