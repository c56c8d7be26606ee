/*
 * Backs a dialog fragment and writes a picked date, optionally followed by a time, into a given
 * TextView. getDate stores the target view and whether a time is wanted, then opens a date picker
 * seeded with the current date. When a date is set, the text becomes year/MM/dd. If a time was
 * requested, a 24-hour time picker opens, seeded with the hour and minute read alongside that
 * date, and its result is appended. The pickers share mDate and the stored date and time fields,
 * so a second getDate before the first picker closes sends both results to the newer view.
 */
package com.syladex.wuyeyun.ui.presenter.quality;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.syladex.wuyeyun.ui.activity.quality.QualityClassListActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityStateDfgView;

import java.util.Calendar;
import java.util.Locale;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class QualityStateDfgPresenter extends BasePresenter<IQualityStateDfgView> {
    private boolean mHaveTime = false;
    private TextView mDate;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    QualityClassListActivity qualityClassListActivity;
    private MultiTypeAdapter adapter;
    private Items items;

    public QualityStateDfgPresenter(BaseActivity context, BaseDialogFragment dialogFragment) {
        super(context, dialogFragment);
    }

    public void setBar() {
        mDialogFragment.setTitle("整改指派");
        mDialogFragment.setTvLeft("返回");
    }

    /**
     * Returns the field when set, otherwise casts mContext, which throws ClassCastException if the
     * host activity is of another type.
     */
    public QualityClassListActivity getQualityClassListActivity() {
        return qualityClassListActivity == null ? (QualityClassListActivity) mContext : qualityClassListActivity;
    }

    // 获取当前时间
    public void getCurrentDateTime() {
        // The current hour and minute are stored here as well, because getTime seeds the time
        // picker from these fields.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is also what DatePickerDialog takes
        // and returns.
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        mHour = ca.get(Calendar.HOUR_OF_DAY);
        mMinute = ca.get(Calendar.MINUTE);
        // 当DatePickerDialog关闭时，触发该事件
        new DatePickerDialog(mContext, onDateSetListener,
                mYear, mMonth, mDay).show();
    }

    /**
     * This date-only form always clears mHaveTime, so no time picker follows.
     */
    public void getDate(TextView tvEntryDate) {
        mDate = tvEntryDate;
        mHaveTime = false;
        getCurrentDateTime();
    }

    public void getDate(TextView tvEntryDate, boolean haveTime) {
        mDate = tvEntryDate;
        // getDate(TextView) clears mHaveTime again, so a later date-only field asks for no time.
        mHaveTime = haveTime;
        getCurrentDateTime();
    }

    // 选择日期后利用StringBuffer拼接并写入文本框
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            String days;
            // The month is shifted by one from zero-based, and month and day get a leading zero
            // below 10. For example, monthOfYear 2 and dayOfMonth 5 give year/03/05.
            if (mMonth + 1 < 10) {
                if (mDay < 10) {
                    days = new StringBuffer().append(mYear).append("/").append("0").append(mMonth + 1).append("/").
                            append("0").append(mDay).append("").toString();
                } else {
                    days = new StringBuffer().append(mYear).append("/").append("0").append(mMonth + 1).append("/").
                            append(mDay).append("").toString();
                }
            } else {
                if (mDay < 10) {
                    days = new StringBuffer().append(mYear).append("/").append(mMonth + 1).append("/").
                            append("0").append(mDay).append("").toString();
                } else {
                    days = new StringBuffer().append(mYear).append("/").append(mMonth + 1).append("/").
                            append(mDay).append("").toString();
                }
            }

            // The view's text is overwritten, so a time appended by an earlier pick is dropped.
            mDate.setText(days);

            // The time picker only opens after a date has been set, so the time is appended to the
            // new date.
            if (mHaveTime) {
                getTime(mDate);
            }
        }
    };

    /**
     * Called on its own, this seeds the picker from the last getCurrentDateTime, or from 0 for
     * hour and minute if none has run.
     */
    public void getTime(TextView tvEntryDateTime) {
        mDate = tvEntryDateTime;
        // 当TimePickerDialog关闭时，触发该事件
        new TimePickerDialog(mContext, onTimeSetListener, mHour, mMinute, true).show();
    }

    //创建TimePickerDialog的OnTimeSetListener监听器
    private TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay,
                              int minute) {
            // Both fields are padded to two digits, like the date: 9:05 becomes "09:05".
            String times = String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute);
            // The time is appended to whatever the view holds, so after a date pick the text ends
            // like ".../05 09:05".
            mDate.setText(mDate.getText().toString() + " " + times);
        }

    };

}
