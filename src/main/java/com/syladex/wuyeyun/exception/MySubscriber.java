/*
 * Base RxJava subscriber that registers itself with MyApplication under the creating activity's
 * class name. In onStart it cancels itself when no network is available. It turns every error into
 * an ExceptionHandle.ResponeThrowable and passes that to the abstract onError(ResponeThrowable)
 * that subclasses implement.
 */
package com.syladex.wuyeyun.exception;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NetworkUtils;

import rx.Subscriber;

/*
onStart在网络请求执行前调用，网络不可用时提示并取消订阅
*/
public abstract class MySubscriber<T> extends Subscriber<T> {

    private BaseActivity mContext;
    private LazyFragment mFragment;

    public MySubscriber(BaseActivity context) {
        LogUtils.i("MySubscriber_saveSubscription", context.getLocalClassName());
        // context must be non-null; its local class name is the key this subscriber is saved
        // under.
        MyApplication.saveSubscriber(context.getLocalClassName(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("MySubscri_onStart", "MySubscriber.onStart()");
        if (!NetworkUtils.isAvailable(MyApplication.getInstance())) {
            MyUtils.showToast("当前网络不可用，请检查网络情况");
            if (!this.isUnsubscribed()) this.unsubscribe();
        }
    }


    @Override
    public void onError(Throwable e) {

        LogUtils.e("MySubscri_onError", "MySubscriber.throwable =" + e.toString());
        LogUtils.e("MySubscri_onError", "MySubscriber.throwable =" + e.getMessage());


        // The static type ResponeThrowable selects the abstract overload, so neither call recurses
        // into this method. Throwables that are not Exceptions, such as Errors, get UNKNOWN and
        // leave the message field null.
        if (e instanceof Exception) {
            //访问获得对应的Exception
            onError(ExceptionHandle.handleException(e));
        } else {
            //将Throwable 和 未知错误的状态代码传进去,获得异常
            onError(new ExceptionHandle.ResponeThrowable(e, ExceptionHandle.ERROR.UNKNOWN));
        }
    }

    @Override
    public void onCompleted() {
        LogUtils.i("MySubscri_onCompleted", "MySubscriber.onComplete()");
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable responeThrowable);
}
