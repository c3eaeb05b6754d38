/*
 * Lets the user pick a calendar date within optional limits and hands it to a listener on confirm.
 * Builder creates the dialog with the no-argument constructor, so the start date is the current
 * date unless setCurrentDate replaces it. It stores title, limits and listener through private
 * setters before the dialog is shown. onActivityCreated sizes the window at the bottom of the
 * screen, applies limits and start date to the DatePicker and adds unit labels. Every date change
 * runs through onDateChanged, which keeps the int fields and the shared Calendar in step, and the
 * confirm button passes both to the listener.
 */
package com.quamelin.cdm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.DatePickerDialogBinding;

import java.util.Calendar;

/**
 * 日期选择
 */
public class DatePickerDialog extends DialogFragment implements DatePicker.OnDateChangedListener {

    private DatePickerDialogBinding binding;
    private OnDateSetListener dateSetListener; //对象传递监听器
    private String title; //标题
    private long minDate; //最小时间
    private long maxDate; //最大时间

    private int year, monthOfYear, dayOfMonth;//日历
    /**
     * The listener receives this same instance, not a copy, and onDateChanged keeps changing it.
     */
    private Calendar calendar;

    /***构造函数开始***/
    public DatePickerDialog() {
        this(Calendar.getInstance());
    }

    public DatePickerDialog(Calendar calendar) {
        super();
        this.calendar = calendar;
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }
    /***构造函数结束***/

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker rebuilt by the system (rotation, process restart) has lost its title, limits,
        // start date and listener, so it closes and the user opens it again.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DatePickerDialogBinding.inflate(inflater, container, false);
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
     * Writes only year, month and day; the calendar's hour, minute and other fields stay as they
     * were at construction or setCurrentDate.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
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
        if(!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }
        // A limit of 0 or less counts as unset, so a limit at exactly the epoch is never applied.
        if (maxDate > 0) {
            binding.datePicker.setMaxDate(maxDate);
        }
        if (minDate > 0) {
            binding.datePicker.setMinDate(minDate);
        }
        binding.datePicker.init(year, monthOfYear, dayOfMonth, this);
        // The picker clamps the start date into the min and max range, so the fields and calendar
        // are read back from it. For example, a start of today with a max of yesterday leaves the
        // picker on yesterday, and confirm returns that day instead of today.
        onDateChanged(binding.datePicker, binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
        // Relies on the spinner layout of DatePicker, whose first child holds the three
        // NumberPickers inside its own first child.
        ViewGroup ll = (ViewGroup) binding.datePicker.getChildAt(0); // 获取整个布局
        ViewGroup ll2 = (ViewGroup) ll.getChildAt(0); // 获取内部选择器布局

        TextView tv = new TextView(getContext()); // 创建TextView
        tv.setText("年"); // 设置显示值
        tv.setTextColor(Color.parseColor("#2DD178")); // 设置字体颜色
        // The indexes assume year, month, day order: [Y, M, D] becomes [Y, 年, M, D] after this
        // insert and [Y, 年, M, 月, D] after the next. The final append puts 日 after D.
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
        binding.tvCancelSet.setOnClickListener(v -> dismiss());
        // Without a listener, a tap on confirm neither reports a date nor closes the dialog.
        binding.tvSetTime.setOnClickListener(v -> {
            if (dateSetListener != null) { //返回日期
                dateSetListener.onDateSet(calendar, year, monthOfYear, dayOfMonth);
                dismiss();
            }
        });
    }

    /***onDateSetListener***/
    public interface OnDateSetListener {
        void onDateSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth);
    }
    /***onDateSetListener结束***/

    /*****Builder*****/
    public static class Builder {

        /**
         * One dialog instance per Builder; build returns that same object each time, so calling it
         * twice gives the same fragment.
         */
        private final DatePickerDialog dialogFragment = new DatePickerDialog();

        public Builder setTitle(String title) {
            dialogFragment.setTitle(title);
            return this;
        }

        public Builder setMinDate(long date) {
            dialogFragment.setMinDate(date);
            return this;
        }

        public Builder setMaxDate(long date) {
            dialogFragment.setMaxDate(date);
            return this;
        }

        public Builder setCurrentDate(Calendar calendar) {
            dialogFragment.setCurrentDate(calendar);
            return this;
        }

        public Builder setOnDateSetListener(OnDateSetListener dateSetListener) {
            dialogFragment.setOnDateSetListener(dateSetListener);
            return this;
        }

        public DatePickerDialog build() {
            return dialogFragment;
        }
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setMinDate(long date) {
        minDate = date;
    }

    private void setMaxDate(long date) {
        maxDate = date;
    }

    /**
     * Copies the time from the given calendar into the dialog's own instance instead of keeping
     * the caller's object, so later picks leave the caller's calendar unchanged. A null calendar
     * leaves the start date as it is.
     */
    private void setCurrentDate(Calendar calendar) {
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            monthOfYear = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            this.calendar.setTimeInMillis(calendar.getTimeInMillis());
        }
    }
    /*****Builder结束*****/

}
