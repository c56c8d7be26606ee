/*
 * Connects MeFragment's thirteen view fields to the views of its layout and later disconnects
 * them. The constructor lets LazyFragment_ViewBinding bind the base fields first, then looks up
 * each id in source and assigns it, cast to the field's type. unbind checks that it has not run
 * already, drops the target, nulls the same fields and finally lets the base class unbind. Both
 * field lists must stay in step with the @BindView fields in MeFragment.
 */
package com.syladex.wuyeyun.ui.fragment.mian;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.LazyFragment_ViewBinding;

public class MeFragment_ViewBinding extends LazyFragment_ViewBinding {

    /**
     * Holds the fragment until unbind; null means the bindings were already cleared.
     */
    private MeFragment target;

    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        // Base-class fields are bound before this class's own.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the quoted field name appears in the error message.
        target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'mTvBarTitle'", TextView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'mTvUsername'", TextView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
        target.mTvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'mTvCommunityName'", TextView.class);
        target.mTvPostName = Utils.findRequiredViewAsType(source, R.id.tvPostName, "field 'mTvPostName'", TextView.class);
        target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tvInTime, "field 'mTvInTime'", TextView.class);
        target.mRlLoginOut = Utils.findRequiredViewAsType(source, R.id.rlLoginOut, "field 'mRlLoginOut'", RelativeLayout.class);
        target.mRlCommunity = Utils.findRequiredViewAsType(source, R.id.rlCommunity, "field 'mRlCommunity'", RelativeLayout.class);
        target.mRlPersonalData = Utils.findRequiredViewAsType(source, R.id.rlPersonalData, "field 'mRlPersonalData'", RelativeLayout.class);
        target.mRlPostName = Utils.findRequiredViewAsType(source, R.id.rlPostName, "field 'mRlPostName'", RelativeLayout.class);
        target.mRlWorkLayout = Utils.findRequiredViewAsType(source, R.id.rlWorkLayout, "field 'mRlWorkLayout'", RelativeLayout.class);
        target.mRlAboutMe = Utils.findRequiredViewAsType(source, R.id.rlAboutMe, "field 'mRlAboutMe'", RelativeLayout.class);
        target.mRlWidget = Utils.findRequiredViewAsType(source, R.id.rlWidget, "field 'mRlWidget'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the guard above catches any later call.
        this.target = null;

        target.mTvBarTitle = null;
        target.mTvUsername = null;
        target.mTvCompanyName = null;
        target.mTvCommunityName = null;
        target.mTvPostName = null;
        target.mTvInTime = null;
        target.mRlLoginOut = null;
        target.mRlCommunity = null;
        target.mRlPersonalData = null;
        target.mRlPostName = null;
        target.mRlWorkLayout = null;
        target.mRlAboutMe = null;
        target.mRlWidget = null;

        // The base unbind comes last, the reverse of the constructor, where super binds first.
        super.unbind();
    }
}
