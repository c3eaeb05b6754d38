/*
 * Lets the user pick a date and a 24-hour time and hands them to a listener, keeping the time no
 * later than now when the chosen day is today. The Builder uses the no-argument constructor, so
 * the dialog starts at the current date and time, and it sets limits and listener before the
 * dialog is shown. onActivityCreated sizes the window, loads the start values into both pickers,
 * spreads their spinners and adds unit labels. Each change then goes through onDateChanged or
 * onTimeChanged, which update the int fields and the shared Calendar and call adjustTimePicker.
 * Confirm passes the calendar and fields to the listener; cancel calls onCancelSet.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.DatetimePickerDialogBinding;

import java.util.Calendar;

/**
 * 日期时间选择
 */
public class DateTimePickerDialog extends DialogFragment implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private DatetimePickerDialogBinding binding;
    private OnDateTimeSetListener mListener; //对象传递监听器
    private int year, monthOfYear, dayOfMonth, hourOfDay, minute; //日历
    private long minDate;  //最小时间
    private long maxDate;  //最大时间
    /**
     * Passed by reference to the listener on confirm, so the receiver sees the same object this
     * dialog keeps changing.
     */
    private final Calendar calendar;

    /***构造函数开始***/
    public DateTimePickerDialog() {
        this(Calendar.getInstance());
    }

    public DateTimePickerDialog(Calendar calendar) {
        super();
        this.calendar = calendar;
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
    /***构造函数结束***/

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker rebuilt by the system (rotation, process restart) has lost its limits, start
        // time and listener, so it closes and the user opens it again.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DatetimePickerDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAttrs();
        initView();
        initListener();
    }

    /**
     * Fields and calendar are updated before adjustTimePicker runs, because it compares against
     * them.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        this.minute = minute;
        this.hourOfDay = hourOfDay;
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        adjustTimePicker();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Checking here as well means that moving back to today's date, with a later time already
        // chosen, pulls the time back to now.
        adjustTimePicker();
    }

    private void initAttrs() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.animationVertical);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView() {
        // A limit of 0 or less counts as unset.
        if (maxDate > 0) {
            binding.datePicker.setMaxDate(maxDate);
        }
        if (minDate > 0) {
            binding.datePicker.setMinDate(minDate);
        }
        // Hour and minute are set before the listener is registered, so the start values do not
        // pass through adjustTimePicker.
        binding.timePicker.setCurrentHour(hourOfDay); //当前时间
        binding.timePicker.setCurrentMinute(minute);
        binding.timePicker.setIs24HourView(true); //24 小时制
        binding.timePicker.setOnTimeChangedListener(this); //时间变化监听器
        binding.datePicker.init(year, monthOfYear, dayOfMonth, this);
        // Gives each spinner in both pickers an equal share of its row's width.
        splitSpace(binding.datePicker);
        splitSpace(binding.timePicker);

        // Uses the same layout as the date labels: with spinners in year, month, day order, the
        // inserts at 1 and 3 place 年 and 月 after year and month. The final append puts 日 last.
        ViewGroup ll = (ViewGroup) binding.datePicker.getChildAt(0); // 获取整个布局
        ViewGroup ll2 = (ViewGroup) ll.getChildAt(0); // 获取内部选择器布局
        TextView tv = new TextView(getContext()); // 创建TextView
        tv.setText("年"); // 设置显示值
        tv.setTextColor(Color.parseColor("#2DD178")); // 设置字体颜色
        ll2.addView(tv, 1); // 将其添加到布局
        tv = new TextView(getContext());
        tv.setText("月");
        tv.setTextColor(Color.parseColor("#2DD178"));
        ll2.addView(tv, 3);
        tv = new TextView(getContext());
        tv.setText("日");
        tv.setTextColor(Color.parseColor("#2DD178"));
        ll2.addView(tv);
    }

    private void initListener() {
        // Cancel always closes the dialog, and reports onCancelSet only when a listener is set.
        binding.tvCancelSet.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancelSet();
            }
            dismiss();
        });
        binding.tvSetTime.setOnClickListener(v -> {
            // Without a listener, confirm does nothing and the dialog stays open.
            if (mListener != null) { //返回时间
                mListener.onDateTimeSet(calendar, year, monthOfYear, dayOfMonth, hourOfDay, minute);
                dismiss();
            }
        });
    }

    /***OnDateTimeSetListener***/
    public interface OnDateTimeSetListener {
        void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute);

        void onCancelSet();
    }
    /***OnDateTimeSetListener结束***/

    /*****Builder*****/
    public static class Builder {

        private final DateTimePickerDialog dialogFragment;

        public Builder() {
            dialogFragment = new DateTimePickerDialog();
        }

        public Builder setMinDate(long date) {
            dialogFragment.setMinDate(date);
            return this;
        }

        public Builder setMaxDate(long date) {
            dialogFragment.setMaxDate(date);
            return this;
        }

        public Builder setOnDateTimeSetListener(OnDateTimeSetListener listener) {
            dialogFragment.setOnDateTimeSetListener(listener);
            return this;
        }

        public DateTimePickerDialog build() {
            return dialogFragment;
        }
    }

    private void setMinDate(long date) {
        minDate = date;
    }

    private void setMaxDate(long date) {
        maxDate = date;
    }

    /**
     * Walks the view tree depth first and sets weight 1 on every NumberPicker it finds. It casts
     * the layout params to LinearLayout.LayoutParams, so each NumberPicker's parent has to be a
     * LinearLayout. Views that are neither NumberPickers nor groups are left alone, and a
     * NumberPicker's own children are not visited.
     */
    private void splitSpace(View view) {
        if (view instanceof NumberPicker) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.weight = 1;
        } else {
            if (view instanceof ViewGroup) {
                for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                    View childView = ((ViewGroup) view).getChildAt(index);
                    splitSpace(childView);
                }
            }
        }
    }

    /***判断要选择的时间是否合法***/
    private void adjustTimePicker() {
        // A fresh Calendar holding the current time, compared with the selected date.
        Calendar calendar = Calendar.getInstance();
        //选择为当前日期时，不可以把时和分调大
        if (dateEquals(calendar, this.calendar)) {
            // Caps the hour at the current hour: at 14:30 today, choosing hour 16 moves the hour
            // spinner back to 14.
            if (hourOfDay > calendar.get(Calendar.HOUR_OF_DAY)) {
                binding.timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            }
            // Minutes are capped only within the current hour: choosing 14:45 at 14:30 moves the
            // minute back to 30, while earlier hours keep any minute.
            if (hourOfDay == calendar.get(Calendar.HOUR_OF_DAY)) {
                if (minute > calendar.get(Calendar.MINUTE)) {
                    binding.timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
                }
            }
        }
    }

    /**
     * Compares only year, month and day, ignoring time of day; a null on either side counts as not
     * equal.
     */
    private boolean dateEquals(Calendar calendar1, Calendar calendar2) {
        return calendar1 != null && calendar2 != null &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

}
